/*
 * Binds the dialog_lucky_machine layout and gives typed access to its GridView and the TextView
 * held in spBalance. Inflation goes through inflate to bind, which looks up grid_view and then
 * sp_balance and builds the binding only when both exist.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

public final class DialogLuckyMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView spBalance;

  /**
   * Private because bind is the only caller, so both child references are known to be non-null.
   */
  private DialogLuckyMachineBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull TextView spBalance) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.spBalance = spBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand below rather than by the inflater, so the root gets layout
    // params from parent even when it is not attached.
    View root = inflater.inflate(R.layout.dialog_lucky_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyMachineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order; if grid_view is missing, the message names it and sp_balance is
    // never searched.
    missingId: {
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.sp_balance;
      TextView spBalance = ViewBindings.findChildViewById(rootView, id);
      if (spBalance == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before any
      // ClassCastException from a root that is not a LinearLayout.
      return new DialogLuckyMachineBinding((LinearLayout) rootView, gridView, spBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
