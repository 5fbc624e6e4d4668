/*
 * Binds the list_ranking_slot layout: a LinearLayout root holding two CircleImageView children and
 * three TextViews, all required. The one-argument inflate delegates with no parent and no attach.
 * The three-argument form inflates, optionally attaches, then calls bind, which resolves the five
 * ids in order and either constructs the binding or throws NullPointerException.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ListRankingSlotBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final CircleImageView imageCountry;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView pointView;

  @NonNull
  public final TextView rankView;

  private ListRankingSlotBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull CircleImageView imageCountry,
      @NonNull TextView nicknameView, @NonNull TextView pointView, @NonNull TextView rankView) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageCountry = imageCountry;
    this.nicknameView = nicknameView;
    this.pointView = pointView;
    this.rankView = rankView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRankingSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRankingSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_ranking_slot, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps the return value the binding's own
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRankingSlotBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each check runs only if every earlier one passed, so with image_avatar and nicknameView both
    // missing, only image_avatar is reported.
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

      id = R.id.nicknameView;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.pointView;
      TextView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.rankView;
      TextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      // All five locals are non-null at this point; the LinearLayout cast is the last way binding
      // can fail.
      return new ListRankingSlotBinding((LinearLayout) rootView, imageAvatar, imageCountry,
          nicknameView, pointView, rankView);
    }
    // getResourceName turns the numeric id back into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
