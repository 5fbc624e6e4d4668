/*
 * Binds R.layout.fragment_notices, with a LinearLayout root, a PagingListView, three RadioButton
 * views and a SegmentedGroup, to final typed fields. Both inflate overloads route to bind. bind
 * searches the five IDs in a fixed order and either constructs the binding or throws
 * NullPointerException with the resource name of the first missing ID. The fields are set only by
 * the private constructor and are never null in a returned instance.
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

public final class FragmentNoticesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView listNoticeResult;

  @NonNull
  public final RadioButton optionClub;

  @NonNull
  public final RadioButton optionSystem;

  @NonNull
  public final RadioButton optionUser;

  @NonNull
  public final SegmentedGroup showOptions;

  /**
   * Arguments are positional and three share the RadioButton type. Reordering optionClub,
   * optionSystem and optionUser here or in bind's call would still compile but bind the wrong
   * views.
   */
  private FragmentNoticesBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listNoticeResult, @NonNull RadioButton optionClub,
      @NonNull RadioButton optionSystem, @NonNull RadioButton optionUser,
      @NonNull SegmentedGroup showOptions) {
    this.rootView = rootView;
    this.listNoticeResult = listNoticeResult;
    this.optionClub = optionClub;
    this.optionSystem = optionSystem;
    this.optionUser = optionUser;
    this.showOptions = showOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own top view even when parent is
    // given. parent only shapes the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_notices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is list_notice_result, option_club, option_system, option_user, show_options.
    // The first null breaks out with id holding that ID, so with option_system and show_options
    // both absent, only option_system is reported.
    missingId: {
      id = R.id.list_notice_result;
      PagingListView listNoticeResult = ViewBindings.findChildViewById(rootView, id);
      if (listNoticeResult == null) {
        break missingId;
      }

      id = R.id.option_club;
      RadioButton optionClub = ViewBindings.findChildViewById(rootView, id);
      if (optionClub == null) {
        break missingId;
      }

      id = R.id.option_system;
      RadioButton optionSystem = ViewBindings.findChildViewById(rootView, id);
      if (optionSystem == null) {
        break missingId;
      }

      id = R.id.option_user;
      RadioButton optionUser = ViewBindings.findChildViewById(rootView, id);
      if (optionUser == null) {
        break missingId;
      }

      id = R.id.show_options;
      SegmentedGroup showOptions = ViewBindings.findChildViewById(rootView, id);
      if (showOptions == null) {
        break missingId;
      }

      return new FragmentNoticesBinding((LinearLayout) rootView, listNoticeResult, optionClub,
          optionSystem, optionUser, showOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
