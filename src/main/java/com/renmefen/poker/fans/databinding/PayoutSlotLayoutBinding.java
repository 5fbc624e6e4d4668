/*
 * Binds the payout_slot_layout layout: a LinearLayout root with two required AutoResizeTextView
 * children. inflate inflates detached, attaches only when asked, then calls bind, which finds both
 * ids in order and builds the binding or throws naming the first missing one.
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

import com.lb.auto_fit_textview.AutoResizeTextView;
import com.renmefen.poker.fans.R;

public final class PayoutSlotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoResizeTextView labelPayoutAmount;

  @NonNull
  public final AutoResizeTextView labelSlotName;

  /**
   * Private; bind runs it only when both labels were found.
   */
  private PayoutSlotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeTextView labelPayoutAmount, @NonNull AutoResizeTextView labelSlotName) {
    this.rootView = rootView;
    this.labelPayoutAmount = labelPayoutAmount;
    this.labelSlotName = labelSlotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutSlotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutSlotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payout_slot_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutSlotLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // With both labels absent, the first check breaks, so only label_payout_amount is reported.
    missingId: {
      id = R.id.label_payout_amount;
      AutoResizeTextView labelPayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelPayoutAmount == null) {
        break missingId;
      }

      id = R.id.label_slot_name;
      AutoResizeTextView labelSlotName = ViewBindings.findChildViewById(rootView, id);
      if (labelSlotName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new PayoutSlotLayoutBinding((LinearLayout) rootView, labelPayoutAmount, labelSlotName);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
