/*
 * Wraps a layout whose root is itself a RecyclerView, so the holder exposes that one view twice,
 * as getRoot and as list, with no child lookups and no missing-id path.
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

public final class FragmentSpotsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentSpotsListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spots_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotsListBinding bind(@NonNull View rootView) {
    // Guards against a null argument despite the annotation, failing with a message naming the
    // parameter rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // list and the root are the same RecyclerView instance.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentSpotsListBinding((RecyclerView) rootView, list);
  }
}
