/*
 * Binds the rankings screen layout by inflating R.layout.fragment_rankings or taking an existing
 * view tree, then looking up five required child views by id. The five views are kept in public
 * final fields next to the LinearLayout root. Both inflate overloads end in bind, so each instance
 * that exists has every field non-null. A missing view makes bind throw instead of returning a
 * partial binding. Instances hold no state beyond these view references.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * {@link androidx.viewbinding.ViewBinding} for {@link R.layout#fragment_rankings}.
 */
public final class FragmentRankingsBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it typed as LinearLayout
   * rather than as a plain View.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final PagingListView listTourResult;

  @NonNull public final RadioButton optionClosed;

  @NonNull public final RadioButton optionRanking;

  @NonNull public final RadioButton optionStaged;

  @NonNull public final SegmentedGroup showOptions;

  private FragmentRankingsBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listTourResult, @NonNull RadioButton optionClosed,
      @NonNull RadioButton optionRanking, @NonNull RadioButton optionStaged,
      @NonNull SegmentedGroup showOptions) {
    this.rootView = rootView;
    this.listTourResult = listTourResult;
    this.optionClosed = optionClosed;
    this.optionRanking = optionRanking;
    this.optionStaged = optionStaged;
    this.showOptions = showOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the root gets the parent's layout params
    // without being attached; the single attach happens below through addView. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // The lookups run in the order below and the first null leaves the block; if both
    // option_closed and show_options are missing, only option_closed is reported.
    missingId: {
      id = R.id.list_tour_result;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has this id.
      PagingListView listTourResult = ViewBindings.findChildViewById(rootView, id);
      if (listTourResult == null) {
        break missingId;
      }

      id = R.id.option_closed;
      RadioButton optionClosed = ViewBindings.findChildViewById(rootView, id);
      if (optionClosed == null) {
        break missingId;
      }

      id = R.id.option_ranking;
      RadioButton optionRanking = ViewBindings.findChildViewById(rootView, id);
      if (optionRanking == null) {
        break missingId;
      }

      id = R.id.option_staged;
      RadioButton optionStaged = ViewBindings.findChildViewById(rootView, id);
      if (optionStaged == null) {
        break missingId;
      }

      id = R.id.show_options;
      SegmentedGroup showOptions = ViewBindings.findChildViewById(rootView, id);
      if (showOptions == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // all five children were found.
      return new FragmentRankingsBinding((LinearLayout) rootView, listTourResult, optionClosed,
          optionRanking, optionStaged, showOptions);
    }
    // For example, a missing list yields "Missing required view with ID:
    // com.renmefen.poker.fans:id/list_tour_result".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
