/*
 * Binds the lucky-card grid item: a LinearLayout root holding a flip view and front and back
 * images. inflate builds the tree, bind finds the three children by id, and the private
 * constructor stores them as public final fields. The first absent child aborts with an exception
 * naming its resource id.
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
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class GridLuckyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyFlipView easyFlipView;

  @NonNull
  public final ImageView imgBackCard;

  @NonNull
  public final ImageView imgFrontCard;

  /**
   * Set once from bind; every reference is non-null because bind throws before reaching here if
   * any lookup fails.
   */
  private GridLuckyCardBinding(@NonNull LinearLayout rootView,
      @NonNull EasyFlipView easyFlipView, @NonNull ImageView imgBackCard,
      @NonNull ImageView imgFrontCard) {
    this.rootView = rootView;
    this.easyFlipView = easyFlipView;
    this.imgBackCard = imgBackCard;
    this.imgFrontCard = imgFrontCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridLuckyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridLuckyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind always gets the item's own LinearLayout root.
    View root = inflater.inflate(R.layout.grid_lucky_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridLuckyCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // easyFlipView is looked up first, so it is the id reported when several children are
      // missing.
      id = R.id.easyFlipView;
      EasyFlipView easyFlipView = ViewBindings.findChildViewById(rootView, id);
      if (easyFlipView == null) {
        break missingId;
      }

      id = R.id.imgBackCard;
      // Both images are searched from the root independently. The binding does not check that they
      // sit inside easyFlipView.
      ImageView imgBackCard = ViewBindings.findChildViewById(rootView, id);
      if (imgBackCard == null) {
        break missingId;
      }

      id = R.id.imgFrontCard;
      ImageView imgFrontCard = ViewBindings.findChildViewById(rootView, id);
      if (imgFrontCard == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a wrong root type surfaces here as
      // ClassCastException.
      return new GridLuckyCardBinding((LinearLayout) rootView, easyFlipView, imgBackCard,
          imgFrontCard);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
