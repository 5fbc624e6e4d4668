/*
 * Turns the tournament card layout into a set of typed view references. inflate builds the view
 * tree from the layout resource. bind then looks up every required child by id, and the private
 * constructor stores the views as public final fields that callers fill in. The card is the root,
 * so rootView and cardView hold the same object, and getRoot returns it for adding to the screen.
 * An absent child stops construction with an exception naming its id, so a returned binding never
 * has a null field.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentToursBinding implements ViewBinding {
  /**
   * Same object as cardView. It stays private and is reached through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView closedTime;

  @NonNull
  public final AutofitTextView clubName;

  @NonNull
  public final TextView fee;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelClosed;

  @NonNull
  public final TextView labelFee;

  @NonNull
  public final TextView labelSeats;

  @NonNull
  public final TextView labelStart;

  @NonNull
  public final AutofitTextView location;

  @NonNull
  public final AutofitTextView name;

  @NonNull
  public final AutofitTextView openDate;

  @NonNull
  public final TextView seats;

  @NonNull
  public final TextView startTime;

  /**
   * Private, so instances come only from bind, directly or through inflate, after every view has
   * been found non-null.
   */
  private FragmentToursBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView closedTime, @NonNull AutofitTextView clubName, @NonNull TextView fee,
      @NonNull ImageView imageView, @NonNull TextView labelClosed, @NonNull TextView labelFee,
      @NonNull TextView labelSeats, @NonNull TextView labelStart, @NonNull AutofitTextView location,
      @NonNull AutofitTextView name, @NonNull AutofitTextView openDate, @NonNull TextView seats,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closedTime = closedTime;
    this.clubName = clubName;
    this.fee = fee;
    this.imageView = imageView;
    this.labelClosed = labelClosed;
    this.labelFee = labelFee;
    this.labelSeats = labelSeats;
    this.labelStart = labelStart;
    this.location = location;
    this.name = name;
    this.openDate = openDate;
    this.seats = seats;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToursBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind always receives the card itself; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tours, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so if both closedTime and fee were absent, the error would
    // name only closedTime. The normal path leaves through the return inside the block, and
    // falling out of it always means a failure.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.closedTime;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type on assignment. A view with this id but of another class therefore throws
      // ClassCastException here instead of being reported as missing.
      TextView closedTime = ViewBindings.findChildViewById(rootView, id);
      if (closedTime == null) {
        break missingId;
      }

      id = R.id.clubName;
      AutofitTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_closed;
      TextView labelClosed = ViewBindings.findChildViewById(rootView, id);
      if (labelClosed == null) {
        break missingId;
      }

      id = R.id.label_fee;
      TextView labelFee = ViewBindings.findChildViewById(rootView, id);
      if (labelFee == null) {
        break missingId;
      }

      id = R.id.label_seats;
      TextView labelSeats = ViewBindings.findChildViewById(rootView, id);
      if (labelSeats == null) {
        break missingId;
      }

      id = R.id.label_start;
      TextView labelStart = ViewBindings.findChildViewById(rootView, id);
      if (labelStart == null) {
        break missingId;
      }

      id = R.id.location;
      AutofitTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      AutofitTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.openDate;
      AutofitTextView openDate = ViewBindings.findChildViewById(rootView, id);
      if (openDate == null) {
        break missingId;
      }

      id = R.id.seats;
      TextView seats = ViewBindings.findChildViewById(rootView, id);
      if (seats == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The root is passed twice in effect: as the private root and as the public cardView.
      return new FragmentToursBinding((CardView) rootView, cardView, closedTime, clubName, fee,
          imageView, labelClosed, labelFee, labelSeats, labelStart, location, name, openDate,
          seats, startTime);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and on both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
