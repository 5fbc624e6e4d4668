/*
 * Binds the winning-events layout: a LinearLayout root that must contain a single paging list.
 * bind searches for that list by id and builds the binding, or throws an exception naming the id
 * if it is absent. getRoot exposes the root for attaching to the screen.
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

public final class FragmentWinningEventsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView listWinningEvent;

  private FragmentWinningEventsBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listWinningEvent) {
    this.rootView = rootView;
    this.listWinningEvent = listWinningEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinningEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinningEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false. Attachment to the parent
    // happens below only when the flag is set.
    View root = inflater.inflate(R.layout.fragment_winning_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinningEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one lookup, a failure always reports list_winning_event.
    missingId: {
      id = R.id.list_winning_event;
      PagingListView listWinningEvent = ViewBindings.findChildViewById(rootView, id);
      if (listWinningEvent == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root of another class fails with
      // ClassCastException only once the list has been found.
      return new FragmentWinningEventsBinding((LinearLayout) rootView, listWinningEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
