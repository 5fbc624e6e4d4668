/*
 * Wraps a layout whose root is itself a RecyclerView. inflate creates the tree and bind only casts
 * the root, so list and getRoot return the same object and no child lookup can fail.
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

public final class FragmentToursListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentToursListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToursListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToursListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tours_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToursListBinding bind(@NonNull View rootView) {
    // The explicit check runs despite @NonNull because the annotation is not enforced at runtime.
    // A null root fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is the list. A root of any other class fails here with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentToursListBinding((RecyclerView) rootView, list);
  }
}
