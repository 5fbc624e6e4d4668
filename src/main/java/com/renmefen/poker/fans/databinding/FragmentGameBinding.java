/*
 * Wraps the game layout, a LinearLayout root with one PagingListView. Both inflate methods end in
 * bind, which looks up that list by ID and returns a binding, or throws a NullPointerException
 * with the ID's resource name when it is absent.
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

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView listStampSeal;

  private FragmentGameBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listStampSeal) {
    this.rootView = rootView;
    this.listStampSeal = listStampSeal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given; the view joins parent only through the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id is written before the lookup so the throw below can name it after a break.
    missingId: {
      id = R.id.list_stamp_seal;
      PagingListView listStampSeal = ViewBindings.findChildViewById(rootView, id);
      if (listStampSeal == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child
      // lookup has succeeded.
      return new FragmentGameBinding((LinearLayout) rootView, listStampSeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
