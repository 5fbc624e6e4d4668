/*
 * Binds the list_date_event layout, a LinearLayout root whose eight children mix several view
 * classes: AutofitTextView, TextView, BootstrapLabel, IconicsImageView and ImageView. Each child
 * is exposed as a public final field. inflate builds the tree and bind resolves the children in
 * field order, returning a binding only when all eight are present.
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

public final class ListDateEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView applyFee;

  @NonNull
  public final AutofitTextView clubName;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final BootstrapLabel eventStatus;

  @NonNull
  public final IconicsImageView feeIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AutofitTextView seats;

  @NonNull
  public final AutofitTextView startEnd;

  private ListDateEventBinding(@NonNull LinearLayout rootView, @NonNull AutofitTextView applyFee,
      @NonNull AutofitTextView clubName, @NonNull TextView eventName,
      @NonNull BootstrapLabel eventStatus, @NonNull IconicsImageView feeIcon,
      @NonNull ImageView imageView, @NonNull AutofitTextView seats,
      @NonNull AutofitTextView startEnd) {
    this.rootView = rootView;
    this.applyFee = applyFee;
    this.clubName = clubName;
    this.eventName = eventName;
    this.eventStatus = eventStatus;
    this.feeIcon = feeIcon;
    this.imageView = imageView;
    this.seats = seats;
    this.startEnd = startEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root but the inflater never attaches it. The
    // explicit addView below does, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_date_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDateEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run apply_fee, club_name, event_name, event_status, fee_icon, image_view, seats,
    // start_end. The first null breaks out with id still set to that entry, and every later entry
    // is skipped.
    missingId: {
      id = R.id.apply_fee;
      AutofitTextView applyFee = ViewBindings.findChildViewById(rootView, id);
      if (applyFee == null) {
        break missingId;
      }

      id = R.id.club_name;
      AutofitTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.event_status;
      // The result of findChildViewById is cast to the declared type at each assignment. A view
      // with the id event_status that is not a BootstrapLabel therefore throws ClassCastException
      // instead of the missing-view error.
      BootstrapLabel eventStatus = ViewBindings.findChildViewById(rootView, id);
      if (eventStatus == null) {
        break missingId;
      }

      id = R.id.fee_icon;
      // The same rule applies to fee_icon: it must be an IconicsImageView, not merely some
      // ImageView, for the assignment to succeed.
      IconicsImageView feeIcon = ViewBindings.findChildViewById(rootView, id);
      if (feeIcon == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seats;
      AutofitTextView seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

      // start_end is the last lookup, so a layout missing both seats and start_end reports only
      // seats.
      id = R.id.start_end;
      AutofitTextView startEnd = ViewBindings.findChildViewById(rootView, id);
      if (startEnd == null) {
        break missingId;
      }

      // All eight views are non-null once this line is reached. The root is cast to LinearLayout
      // here, so any other root type fails with ClassCastException.
      return new ListDateEventBinding((LinearLayout) rootView, applyFee, clubName, eventName,
          eventStatus, feeIcon, imageView, seats, startEnd);
    }
    // This point is reached only through a break. getResourceName converts the id left in id into
    // the name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
