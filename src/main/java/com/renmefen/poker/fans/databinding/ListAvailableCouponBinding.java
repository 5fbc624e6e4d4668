/*
 * Binds the list_available_coupon layout, a LinearLayout root holding five AutofitTextViews and
 * two ImageViews, each exposed as a public final field. inflate creates the tree and passes it to
 * bind. bind resolves all seven children in a fixed order and returns a binding only when every
 * one exists.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class ListAvailableCouponBinding implements ViewBinding {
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
  public final ImageView selectMark;

  @NonNull
  public final AutofitTextView serialNo;

  private ListAvailableCouponBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView clubName, @NonNull AutofitTextView couponName,
      @NonNull AutofitTextView discountAmount, @NonNull AutofitTextView expiredDate,
      @NonNull ImageView imageAvatar, @NonNull ImageView selectMark,
      @NonNull AutofitTextView serialNo) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.couponName = couponName;
    this.discountAmount = discountAmount;
    this.expiredDate = expiredDate;
    this.imageAvatar = imageAvatar;
    this.selectMark = selectMark;
    this.serialNo = serialNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAvailableCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAvailableCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent but is not attached by the inflater. The manual
    // addView below handles attaching, and passing attachToParent true without a parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_available_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAvailableCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order: club_name, coupon_name, discount_amount, expired_date,
    // image_avatar, selectMark, serial_no. The first miss breaks out and skips every later lookup.
    missingId: {
      id = R.id.club_name;
      // findChildViewById returns a View typed to the variable, so a child that has the right id
      // but a different class throws ClassCastException here instead of being reported as missing.
      AutofitTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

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

      // The ids mix underscore and camelCase styles, so selectMark must be referenced exactly as
      // it stands here and in the layout.
      id = R.id.selectMark;
      ImageView selectMark = ViewBindings.findChildViewById(rootView, id);
      if (selectMark == null) {
        break missingId;
      }

      // If both expired_date and serial_no were absent, only expired_date would be reported,
      // because id is set to serial_no only after the expired_date check passes.
      id = R.id.serial_no;
      AutofitTextView serialNo = ViewBindings.findChildViewById(rootView, id);
      if (serialNo == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null views, so no field of the new
      // binding is null. The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ListAvailableCouponBinding((LinearLayout) rootView, clubName, couponName,
          discountAmount, expiredDate, imageAvatar, selectMark, serialNo);
    }
    // This point is reached only via break, when id still names the child that was not found. The
    // result is an exception carrying that resource name rather than a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
