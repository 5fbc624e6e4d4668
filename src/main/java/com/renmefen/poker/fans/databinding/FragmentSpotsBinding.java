/*
 * Binds one card of the spots layout: a CardView root with an image and four autofitting text
 * views. bind treats the root itself as the card, then finds the image and text views by id,
 * building the holder only when all are present. The inflate overloads create the tree from the
 * spots layout and defer to bind, so both paths share the same checks and the same exception on a
 * missing view.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import me.grantland.widget.AutofitTextView;

public final class FragmentSpotsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root; no lookup is done for it, so it can never be the missing view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutofitTextView clubName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AutofitTextView location;

  @NonNull
  public final AutofitTextView name;

  @NonNull
  public final AutofitTextView spotType;

  private FragmentSpotsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AutofitTextView clubName, @NonNull ImageView imageView,
      @NonNull AutofitTextView location, @NonNull AutofitTextView name,
      @NonNull AutofitTextView spotType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clubName = clubName;
    this.imageView = imageView;
    this.location = location;
    this.name = name;
    this.spotType = spotType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before any missing-id check.
    CardView cardView = (CardView) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // ids are checked in the order clubName, imageView, location, name, spotType. With two
    // missing, say location and name, the message names location.
    missingId: {
      id = R.id.clubName;
      AutofitTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.spotType;
      AutofitTextView spotType = ViewBindings.findChildViewById(rootView, id);
      if (spotType == null) {
        break missingId;
      }

      return new FragmentSpotsBinding((CardView) rootView, cardView, clubName, imageView, location,
          name, spotType);
    }
    // Reached only by a break, so id here is always one of the five looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
