/*
 * Wraps the header_structure_slot layout and binds none of its children, so getRoot is the only
 * view it hands out. The root must be a LinearLayout, because bind casts to that type.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmefen.poker.fans.R;

public final class HeaderStructureSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeaderStructureSlotBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStructureSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStructureSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the root pick up LayoutParams suited to that container
    // without being attached. The addView call below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_structure_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStructureSlotBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is only an annotation. The cast after it throws
    // ClassCastException if the layout's root is some other ViewGroup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderStructureSlotBinding((LinearLayout) rootView);
  }
}
