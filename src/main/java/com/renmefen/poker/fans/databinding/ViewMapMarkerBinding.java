/*
 * Gives typed access to the views of the map-marker layout: two plain views, a circular image and
 * the root itself. Inflating always ends in bind, which looks up three children by id and casts
 * the root to RelativeLayout. A missing child throws a NullPointerException naming its resource
 * id.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewMapMarkerBinding implements ViewBinding {
  /**
   * Holds the same object as customMarkerView, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomArrow;

  @NonNull
  public final View bottomPadding;

  @NonNull
  public final RelativeLayout customMarkerView;

  @NonNull
  public final CircleImageView userDp;

  private ViewMapMarkerBinding(@NonNull RelativeLayout rootView, @NonNull View bottomArrow,
      @NonNull View bottomPadding, @NonNull RelativeLayout customMarkerView,
      @NonNull CircleImageView userDp) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.bottomPadding = bottomPadding;
    this.customMarkerView = customMarkerView;
    this.userDp = userDp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below if asked.
    View root = inflater.inflate(R.layout.view_map_marker, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapMarkerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_arrow;
      View bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.bottom_padding;
      View bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      // Needs no lookup because it is the root view, so it can never be the missing child; the
      // cast fails if the root is not a RelativeLayout.
      RelativeLayout customMarkerView = (RelativeLayout) rootView;

      id = R.id.user_dp;
      CircleImageView userDp = ViewBindings.findChildViewById(rootView, id);
      if (userDp == null) {
        break missingId;
      }

      return new ViewMapMarkerBinding((RelativeLayout) rootView, bottomArrow, bottomPadding,
          customMarkerView, userDp);
    }
    // id is the first child found missing, because each lookup stores its id before the null
    // check; a missing user_dp yields that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
