/*
 * Binds the winning-rates layout: a paging list, three radio options and the segmented group
 * around them, all under a LinearLayout root. inflate builds the tree, bind looks up the five
 * children by id in a fixed order, and the private constructor stores them as public final fields.
 * An absent child aborts with an exception naming its resource, so a returned binding has every
 * field set.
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

public final class FragmentWinningRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView listWinningRate;

  @NonNull
  public final RadioButton optionLong;

  @NonNull
  public final RadioButton optionMiddle;

  @NonNull
  public final RadioButton optionShort;

  @NonNull
  public final SegmentedGroup showOptions;

  /**
   * Private, so every instance has passed the full set of lookups in bind.
   */
  private FragmentWinningRatesBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listWinningRate, @NonNull RadioButton optionLong,
      @NonNull RadioButton optionMiddle, @NonNull RadioButton optionShort,
      @NonNull SegmentedGroup showOptions) {
    this.rootView = rootView;
    this.listWinningRate = listWinningRate;
    this.optionLong = optionLong;
    this.optionMiddle = optionMiddle;
    this.optionShort = optionShort;
    this.showOptions = showOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinningRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinningRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself, not the parent, is bound.
    View root = inflater.inflate(R.layout.fragment_winning_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinningRatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is list, the long, middle and short options, then the group. If option_middle and
    // show_options were both absent, the error would name option_middle.
    missingId: {
      id = R.id.list_winning_rate;
      PagingListView listWinningRate = ViewBindings.findChildViewById(rootView, id);
      if (listWinningRate == null) {
        break missingId;
      }

      id = R.id.option_long;
      // Each option is searched from the root, not from showOptions, so it is found wherever it
      // sits in the tree. The binding does not check that the buttons belong to the group.
      RadioButton optionLong = ViewBindings.findChildViewById(rootView, id);
      if (optionLong == null) {
        break missingId;
      }

      id = R.id.option_middle;
      RadioButton optionMiddle = ViewBindings.findChildViewById(rootView, id);
      if (optionMiddle == null) {
        break missingId;
      }

      id = R.id.option_short;
      RadioButton optionShort = ViewBindings.findChildViewById(rootView, id);
      if (optionShort == null) {
        break missingId;
      }

      id = R.id.show_options;
      SegmentedGroup showOptions = ViewBindings.findChildViewById(rootView, id);
      if (showOptions == null) {
        break missingId;
      }

      // The root is cast only at this point, after all five lookups have succeeded.
      return new FragmentWinningRatesBinding((LinearLayout) rootView, listWinningRate, optionLong,
          optionMiddle, optionShort, showOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
