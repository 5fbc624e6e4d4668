/*
 * Binds the list_break_slot layout, a LinearLayout root with a single TextView exposed as
 * textBreak. inflate produces the tree and bind resolves the one child, so it can skip the
 * labelled-block pattern used by bindings that check several views.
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

import com.renmefen.poker.fans.R;

public final class ListBreakSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textBreak;

  private ListBreakSlotBinding(@NonNull LinearLayout rootView, @NonNull TextView textBreak) {
    this.rootView = rootView;
    this.textBreak = textBreak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBreakSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBreakSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for LayoutParams. A true attachToParent adds the root below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.list_break_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBreakSlotBinding bind(@NonNull View rootView) {
    // With only one child to find, the missing-view error is thrown inline. The message is the
    // same as in the multi-view bindings: the text plus the resource name from getResourceName.
    int id = R.id.text_break;
    TextView textBreak = ViewBindings.findChildViewById(rootView, id);
    if (textBreak == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast to LinearLayout only after the child lookup succeeds, so a missing
    // text_break is reported before any ClassCastException from a different root type.
    return new ListBreakSlotBinding((LinearLayout) rootView, textBreak);
  }
}
