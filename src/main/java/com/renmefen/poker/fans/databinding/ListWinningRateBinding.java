/*
 * Binds the list_winning_rate layout: a LinearLayout root, two CircleImageView children, one
 * ImageView and three TextViews, all six required. inflate inflates without attaching, adds the
 * view to the parent only when asked and calls bind. bind looks the ids up in a fixed order and
 * returns a populated instance or throws for the first one missing.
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

import com.renmefen.poker.fans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListWinningRateBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final CircleImageView imageCountry;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView rateView;

  private ListWinningRateBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull CircleImageView imageCountry,
      @NonNull ImageView indicator, @NonNull TextView nicknameView, @NonNull TextView rankView,
      @NonNull TextView rateView) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageCountry = imageCountry;
    this.indicator = indicator;
    this.nicknameView = nicknameView;
    this.rankView = rankView;
    this.rateView = rateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWinningRateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attach and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWinningRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root itself and bind
    // can cast it.
    View root = inflater.inflate(R.layout.list_winning_rate, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWinningRateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image_avatar;
      CircleImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_country;
      CircleImageView imageCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageCountry == null) {
        break missingId;
      }

      // indicator is a plain ImageView, while the two images before it must be CircleImageView; a
      // view of another type under one of these ids fails with ClassCastException on assignment
      // rather than counting as missing.
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nicknameView;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.rankView;
      TextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.rateView;
      TextView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ListWinningRateBinding((LinearLayout) rootView, imageAvatar, imageCountry,
          indicator, nicknameView, rankView, rateView);
    }
    // If rateView alone is missing, the first five checks pass and id is R.id.rateView when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
