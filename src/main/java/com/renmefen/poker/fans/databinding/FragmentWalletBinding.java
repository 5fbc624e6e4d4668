/*
 * Binds the wallet layout: a LinearLayout root holding a paging list and a balance text. inflate
 * builds the tree, then bind finds the two children by id. The constructor keeps them as public
 * final fields beside the root, which getRoot returns. The first absent child stops construction
 * with an exception naming its resource id.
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

import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView listCommonPoint;

  @NonNull
  public final TextView spBalance;

  private FragmentWalletBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listCommonPoint, @NonNull TextView spBalance) {
    this.rootView = rootView;
    this.listCommonPoint = listCommonPoint;
    this.spBalance = spBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the LinearLayout itself even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is list_common_point, then sp_balance. If both are absent, only
    // list_common_point is named.
    missingId: {
      id = R.id.list_common_point;
      PagingListView listCommonPoint = ViewBindings.findChildViewById(rootView, id);
      if (listCommonPoint == null) {
        break missingId;
      }

      id = R.id.sp_balance;
      TextView spBalance = ViewBindings.findChildViewById(rootView, id);
      if (spBalance == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root that is not a LinearLayout but
      // contains both children therefore fails with ClassCastException at this point.
      return new FragmentWalletBinding((LinearLayout) rootView, listCommonPoint, spBalance);
    }
    // Reached only through a break, so id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
