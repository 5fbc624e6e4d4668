/*
 * Binds a layout that is nothing but a RecyclerView, so no child lookup is needed. The one view is
 * both the root and the list field, and bind only checks for null and casts.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmefen.poker.fans.R;

/**
 * {@link androidx.viewbinding.ViewBinding} for {@link R.layout#fragment_smart_timer_list}.
 */
public final class FragmentSmartTimerListBinding implements ViewBinding {
  @NonNull private final RecyclerView rootView;

  /**
   * The same object as rootView; list is a public name for the view that getRoot also returns.
   */
  @NonNull public final RecyclerView list;

  private FragmentSmartTimerListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartTimerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartTimerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_smart_timer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartTimerListBinding bind(@NonNull View rootView) {
    // Fails fast with a message naming rootView, since the cast below would let a null through and
    // build a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RecyclerView; no id is checked, so any
    // RecyclerView is accepted.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentSmartTimerListBinding((RecyclerView) rootView, list);
  }
}
