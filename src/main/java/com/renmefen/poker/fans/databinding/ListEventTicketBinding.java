/*
 * Gathers the list_event_ticket layout's LinearLayout root and eleven named child views into one
 * immutable holder. inflate creates the tree and forwards it to bind, the single place where
 * instances are made, and bind also serves trees created by other code. Children are found by id
 * in a set sequence. The first missing one stops the search and produces a NullPointerException
 * carrying its resource name, so callers never receive a binding with a null field.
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

public final class ListEventTicketBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind, returned unchanged by getRoot.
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
  public final IconicsImageView feeIcon;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final AutofitTextView memberFee;

  @NonNull
  public final TextView seatCaption;

  @NonNull
  public final TextView seatName;

  @NonNull
  public final TextView serialCaption;

  @NonNull
  public final TextView serialNo;

  @NonNull
  public final BootstrapLabel ticketStatus;

  private ListEventTicketBinding(@NonNull LinearLayout rootView, @NonNull AutofitTextView clubName,
      @NonNull AutofitTextView eventName, @NonNull AutofitTextView expiredDate,
      @NonNull IconicsImageView feeIcon, @NonNull ImageView imageAvatar,
      @NonNull AutofitTextView memberFee, @NonNull TextView seatCaption,
      @NonNull TextView seatName, @NonNull TextView serialCaption, @NonNull TextView serialNo,
      @NonNull BootstrapLabel ticketStatus) {
    this.rootView = rootView;
    this.clubName = clubName;
    this.eventName = eventName;
    this.expiredDate = expiredDate;
    this.feeIcon = feeIcon;
    this.imageAvatar = imageAvatar;
    this.memberFee = memberFee;
    this.seatCaption = seatCaption;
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
  public static ListEventTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes lack a
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEventTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is never delegated to the inflater, the returned view is the layout root
    // itself, which is what bind expects.
    View root = inflater.inflate(R.layout.list_event_ticket, parent, false);
    // A true flag with a null parent would fail at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEventTicketBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; the value left after a break is the id that had no view.
    int id;
    missingId: {
      id = R.id.club_name;
      AutofitTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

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

      id = R.id.fee_icon;
      // The lookup's return type follows this variable, so a view with id fee_icon that is not an
      // IconicsImageView causes a ClassCastException here instead of the missing-view message.
      IconicsImageView feeIcon = ViewBindings.findChildViewById(rootView, id);
      if (feeIcon == null) {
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

      // If every id up to seat_caption resolves but seat_name does not, the break fires with id
      // equal to R.id.seat_name and the exception names seat_name.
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

      return new ListEventTicketBinding((LinearLayout) rootView, clubName, eventName, expiredDate,
          feeIcon, imageAvatar, memberFee, seatCaption, seatName, serialCaption, serialNo,
          ticketStatus);
    }
    // Yields a name such as com.renmefen.poker.fans:id/fee_icon for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is always thrown once control gets here; there is no fallback binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
