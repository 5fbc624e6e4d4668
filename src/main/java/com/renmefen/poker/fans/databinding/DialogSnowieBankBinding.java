/*
 * Binds the dialog_snowie_bank layout and exposes its PagingListView listBasic from the
 * com.paging.listview library. inflate feeds bind, which requires list_basic to exist and
 * otherwise throws NullPointerException naming it.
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

public final class DialogSnowieBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with the list_basic ID is of another type, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PagingListView listBasic;

  private DialogSnowieBankBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView listBasic) {
    this.rootView = rootView;
    this.listBasic = listBasic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnowieBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnowieBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_snowie_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnowieBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.list_basic;
      PagingListView listBasic = ViewBindings.findChildViewById(rootView, id);
      if (listBasic == null) {
        break missingId;
      }

      // Reached only once listBasic is found; the root must also be a LinearLayout or the cast
      // throws.
      return new DialogSnowieBankBinding((LinearLayout) rootView, listBasic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
