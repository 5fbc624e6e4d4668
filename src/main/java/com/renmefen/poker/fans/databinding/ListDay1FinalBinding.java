/*
 * Binds the list_day1_final layout, a LinearLayout root with five AutofitTextViews and two
 * ImageViews exposed as public final fields. inflate creates the tree and passes it to bind. bind
 * fetches the seven children in field order and throws on the first one it cannot find, so a
 * returned binding always has every field set.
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

public final class ListDay1FinalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView appliedSeats;

  @NonNull
  public final AutofitTextView applyFee;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AutofitTextView location;

  @NonNull
  public final AutofitTextView openDate;

  @NonNull
  public final ImageView selectMark;

  @NonNull
  public final AutofitTextView spotName;

  private ListDay1FinalBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView appliedSeats, @NonNull AutofitTextView applyFee,
      @NonNull ImageView imageView, @NonNull AutofitTextView location,
      @NonNull AutofitTextView openDate, @NonNull ImageView selectMark,
      @NonNull AutofitTextView spotName) {
    this.rootView = rootView;
    this.appliedSeats = appliedSeats;
    this.applyFee = applyFee;
    this.imageView = imageView;
    this.location = location;
    this.openDate = openDate;
    this.selectMark = selectMark;
    this.spotName = spotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDay1FinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDay1FinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only LayoutParams come from parent here. The root is attached below when attachToParent is
    // true, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.list_day1_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDay1FinalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is appliedSeats, applyFee, imageView, location, openDate, selectMark, spotName.
    // For example, if location is the first missing child, id equals R.id.location at the break,
    // and openDate, selectMark and spotName are never looked up.
    missingId: {
      id = R.id.appliedSeats;
      AutofitTextView appliedSeats = ViewBindings.findChildViewById(rootView, id);
      if (appliedSeats == null) {
        break missingId;
      }

      id = R.id.applyFee;
      AutofitTextView applyFee = ViewBindings.findChildViewById(rootView, id);
      if (applyFee == null) {
        break missingId;
      }

      // imageView and selectMark are plain ImageViews. A matching id on any ImageView subclass
      // also passes the cast in the assignment, while any other class throws ClassCastException.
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

      id = R.id.openDate;
      AutofitTextView openDate = ViewBindings.findChildViewById(rootView, id);
      if (openDate == null) {
        break missingId;
      }

      id = R.id.selectMark;
      ImageView selectMark = ViewBindings.findChildViewById(rootView, id);
      if (selectMark == null) {
        break missingId;
      }

      // spotName is checked last, so it is reported missing only when the other six children all
      // exist.
      id = R.id.spotName;
      AutofitTextView spotName = ViewBindings.findChildViewById(rootView, id);
      if (spotName == null) {
        break missingId;
      }

      // The constructor receives only views that passed their null checks. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new ListDay1FinalBinding((LinearLayout) rootView, appliedSeats, applyFee, imageView,
          location, openDate, selectMark, spotName);
    }
    // id holds the value from the lookup that failed, and its resource name becomes the text of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
