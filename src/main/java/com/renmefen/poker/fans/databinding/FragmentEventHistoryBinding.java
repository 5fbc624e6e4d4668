/*
 * Wraps the event history layout, a LinearLayout root with one PagingListView. inflate builds the
 * layout and passes it to bind, which looks up that list by ID and returns a binding, or throws a
 * NullPointerException naming the ID if it is absent.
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

public final class FragmentEventHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView listEvent;

  private FragmentEventHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listEvent) {
    this.rootView = rootView;
    this.listEvent = listEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_history, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // With one lookup the label still routes the single failure to the shared error path below.
    missingId: {
      id = R.id.list_event;
      PagingListView listEvent = ViewBindings.findChildViewById(rootView, id);
      if (listEvent == null) {
        break missingId;
      }

      return new FragmentEventHistoryBinding((LinearLayout) rootView, listEvent);
    }
    // Resolves the numeric ID to its resource name so the message reads as list_event rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
