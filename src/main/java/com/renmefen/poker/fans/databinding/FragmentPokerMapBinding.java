/*
 * Binds R.layout.fragment_poker_map, a FrameLayout root holding one MapView from the Google Play
 * services maps library, as the pokerMap field. With a single required view, bind needs no labeled
 * block: it looks up poker_map and throws NullPointerException with that ID's resource name when
 * it is absent.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.renmefen.poker.fans.R;

public final class FragmentPokerMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView pokerMap;

  private FragmentPokerMapBinding(@NonNull FrameLayout rootView, @NonNull MapView pokerMap) {
    this.rootView = rootView;
    this.pokerMap = pokerMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPokerMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPokerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's top view for bind's FrameLayout cast. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poker_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPokerMapBinding bind(@NonNull View rootView) {
    int id = R.id.poker_map;
    MapView pokerMap = ViewBindings.findChildViewById(rootView, id);
    if (pokerMap == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new FragmentPokerMapBinding((FrameLayout) rootView, pokerMap);
  }
}
