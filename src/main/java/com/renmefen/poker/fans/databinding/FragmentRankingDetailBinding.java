/*
 * Binds R.layout.fragment_ranking_detail, a LinearLayout root with one PagingListView, to the
 * listRankingSlot field. Both inflate overloads hand the layout's own top view to bind. bind looks
 * up list_ranking_slot and throws NullPointerException naming that ID if it is absent, so a
 * returned binding always holds a non-null list.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public final class FragmentRankingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView listRankingSlot;

  private FragmentRankingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listRankingSlot) {
    this.rootView = rootView;
    this.listRankingSlot = listRankingSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters because attachToRoot is false.
    // Attachment happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ranking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingDetailBinding bind(@NonNull View rootView) {
    int id = R.id.list_ranking_slot;
    PagingListView listRankingSlot = ViewBindings.findChildViewById(rootView, id);
    if (listRankingSlot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout; any other class throws ClassCastException.
    return new FragmentRankingDetailBinding((LinearLayout) rootView, listRankingSlot);
  }
}
