/*
 * Wraps the list_event_seat layout in an object with typed references to its LinearLayout root and
 * eleven child views. Either inflate overload builds the tree and hands it to bind, and bind may
 * also be given a tree built elsewhere. bind resolves the eleven ids one by one in a fixed order.
 * The first id with no matching view ends the lookup and raises a NullPointerException naming it,
 * so every field of a returned binding is set.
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
import com.mikepenz.iconics.view.IconicsImageView;
import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class ListEventSeatBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; the cast in bind is what guarantees its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView clubName;

  @NonNull
  public final AutofitTextView eventName;

  @NonNull
  public final AutofitTextView expiredDate;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final AutofitTextView memberFee;

  @NonNull
  public final TextView seatCaption;

  @NonNull
  public final IconicsImageView seatFeeIcon;

  @NonNull
  public final TextView seatName;

  @NonNull
  public final TextView serialCaption;

  @NonNull
  public final TextView serialNo;

  @NonNull
  public final BootstrapLabel ticketStatus;

  /**
   * Private, so every instance comes from bind after all eleven children were found.
   */
  private ListEventSeatBinding(@NonNull LinearLayout rootView, @NonNull AutofitTextView clubName,
      @NonNull AutofitTextView eventName, @NonNull AutofitTextView expiredDate,
      @NonNull ImageView imageAvatar, @NonNull AutofitTextView memberFee,
      @NonNull TextView seatCaption, @NonNull IconicsImageView seatFeeIcon,
      @NonNull TextView seatName, @NonNull TextView serialCaption, @NonNull TextView serialNo,
      @NonNull BootstrapLabel ticketStatus) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.eventName = eventName;
    this.expiredDate = expiredDate;
    this.imageAvatar = imageAvatar;
    this.memberFee = memberFee;
    this.seatCaption = seatCaption;
    this.seatFeeIcon = seatFeeIcon;
    this.seatName = seatName;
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
  public static ListEventSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEventSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; the parent, when
    // present, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.list_event_seat, parent, false);
    // Attaching is done here by hand, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEventSeatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so an early break leaves it pointing at the absent child.
    int id;
    missingId: {
      id = R.id.club_name;
      AutofitTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      // With club_name present and event_name absent, id is R.id.event_name when the break runs,
      // so that name appears in the exception.
      id = R.id.event_name;
      AutofitTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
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

      id = R.id.member_fee;
      AutofitTextView memberFee = ViewBindings.findChildViewById(rootView, id);
      if (memberFee == null) {
        break missingId;
      }

      id = R.id.seat_caption;
      TextView seatCaption = ViewBindings.findChildViewById(rootView, id);
      if (seatCaption == null) {
        break missingId;
      }

      id = R.id.seat_fee_icon;
      // findChildViewById is generic, so the view type is taken from this assignment; a view with
      // this id of another class fails here with ClassCastException rather than with the
      // missing-view message.
      IconicsImageView seatFeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (seatFeeIcon == null) {
        break missingId;
      }

      id = R.id.seat_name;
      TextView seatName = ViewBindings.findChildViewById(rootView, id);
      if (seatName == null) {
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

      // Runs only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListEventSeatBinding((LinearLayout) rootView, clubName, eventName, expiredDate,
          imageAvatar, memberFee, seatCaption, seatFeeIcon, seatName, serialCaption, serialNo,
          ticketStatus);
    }
    // Resolves the numeric id to a name such as com.renmefen.poker.fans:id/seat_fee_icon for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
