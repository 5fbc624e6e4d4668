/*
 * Wraps the free entry layout, a LinearLayout root holding a BootstrapButton, a PagingListView and
 * a remark TextView. Callers inflate through either inflate overload or pass an existing view to
 * bind. bind finds the three children in order and returns the binding, or throws for the first
 * one missing.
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

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.paging.listview.PagingListView;
import com.renmefen.poker.fans.R;

public final class FragmentFreeEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BootstrapButton buttonFree;

  @NonNull
  public final PagingListView listBasic;

  @NonNull
  public final TextView textRemark;

  private FragmentFreeEntryBinding(@NonNull LinearLayout rootView,
      @NonNull BootstrapButton buttonFree, @NonNull PagingListView listBasic,
      @NonNull TextView textRemark) {
    this.rootView = rootView;
    this.buttonFree = buttonFree;
    this.listBasic = listBasic;
    this.textRemark = textRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreeEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreeEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives the same tree as
    // inflating attached, while still letting bind run on the root itself rather than on the
    // parent.
    View root = inflater.inflate(R.layout.fragment_free_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreeEntryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.button_free;
      BootstrapButton buttonFree = ViewBindings.findChildViewById(rootView, id);
      if (buttonFree == null) {
        break missingId;
      }

      // list_basic is the second lookup; if button_free is present but this list is not, the error
      // names list_basic and text_remark is never searched.
      id = R.id.list_basic;
      PagingListView listBasic = ViewBindings.findChildViewById(rootView, id);
      if (listBasic == null) {
        break missingId;
      }

      id = R.id.text_remark;
      TextView textRemark = ViewBindings.findChildViewById(rootView, id);
      if (textRemark == null) {
        break missingId;
      }

      return new FragmentFreeEntryBinding((LinearLayout) rootView, buttonFree, listBasic,
          textRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
