/*
 * Turns the list_event_coupon layout into one object holding typed references to its root and
 * eight child views. inflate builds the view tree and passes it to bind, which can also be called
 * alone on a tree inflated elsewhere. bind looks the children up by id in a fixed order and throws
 * at the first one that is absent, so a binding it returns has no null fields. The root must be a
 * LinearLayout, or the final cast in bind fails.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapLabel;
import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class ListEventCouponBinding implements ViewBinding {
  /**
   * Read only through getRoot, whose LinearLayout return type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView clubName;

  @NonNull
  public final AutofitTextView couponName;

  @NonNull
  public final AutofitTextView discountAmount;

  @NonNull
  public final AutofitTextView expiredDate;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView serialCaption;

  @NonNull
  public final TextView serialNo;

  @NonNull
  public final BootstrapLabel ticketStatus;

  private ListEventCouponBinding(@NonNull LinearLayout rootView, @NonNull AutofitTextView clubName,
      @NonNull AutofitTextView couponName, @NonNull AutofitTextView discountAmount,
      @NonNull AutofitTextView expiredDate, @NonNull ImageView imageAvatar,
      @NonNull TextView serialCaption, @NonNull TextView serialNo,
      @NonNull BootstrapLabel ticketStatus) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.couponName = couponName;
    this.discountAmount = discountAmount;
    this.expiredDate = expiredDate;
    this.imageAvatar = imageAvatar;
    this.serialCaption = serialCaption;
    this.serialNo = serialNo;
    this.ticketStatus = ticketStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEventCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build layout parameters from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEventCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, not the parent; a given parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.list_event_coupon, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEventCouponBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the child that was not found.
    int id;
    missingId: {
      id = R.id.club_name;
      AutofitTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      // If club_name is found but coupon_name is not, id equals R.id.coupon_name at the break and
      // the message names coupon_name.
      id = R.id.coupon_name;
      AutofitTextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      AutofitTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.expired_date;
      AutofitTextView expiredDate = ViewBindings.findChildViewById(rootView, id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.serial_caption;
      TextView serialCaption = ViewBindings.findChildViewById(rootView, id);
      if (serialCaption == null) {
        break missingId;
      }

      id = R.id.serial_no;
      TextView serialNo = ViewBindings.findChildViewById(rootView, id);
      if (serialNo == null) {
        break missingId;
      }

      id = R.id.ticket_status;
      BootstrapLabel ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      return new ListEventCouponBinding((LinearLayout) rootView, clubName, couponName,
          discountAmount, expiredDate, imageAvatar, serialCaption, serialNo, ticketStatus);
    }
    // Gives the full resource name, e.g. com.renmefen.poker.fans:id/club_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
