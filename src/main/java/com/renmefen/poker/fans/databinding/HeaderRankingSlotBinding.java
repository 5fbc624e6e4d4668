/*
 * Binds the header_ranking_slot layout, a LinearLayout root holding two TextViews that callers
 * fill through the public final fields pointView and rankView. inflate builds the view tree and
 * hands it to bind. bind resolves both children once, so later code reads the fields instead of
 * searching the tree again.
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

public final class HeaderRankingSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointView;

  @NonNull
  public final TextView rankView;

  private HeaderRankingSlotBinding(@NonNull LinearLayout rootView, @NonNull TextView pointView,
      @NonNull TextView rankView) {
    this.rootView = rootView;
    this.pointView = pointView;
    this.rankView = rankView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRankingSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRankingSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is added by hand. Callers
    // must supply a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_ranking_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRankingSlotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first child
    // that was not found. For example, if pointView is found but rankView is not, the thrown
    // message uses the resource name of R.id.rankView.
    missingId: {
      id = R.id.pointView;
      // ViewBindings.findChildViewById searches below rootView, so an id placed on the root itself
      // does not count as a match.
      TextView pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.rankView;
      TextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      return new HeaderRankingSlotBinding((LinearLayout) rootView, pointView, rankView);
    }
    // This point is reached only through a break. A missing child is reported as a
    // NullPointerException carrying its resource name, rather than yielding a binding with a null
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
