/*
 * Binds the dialog_snowie_apply layout and exposes three EditTexts (inputEmail, inputFee,
 * inputInviter), four RadioButtons and the two SegmentedGroup views payChannelOptions and
 * planOptions. Both inflate overloads hand the inflated tree to bind, which is the only caller of
 * the private constructor. bind resolves all nine views by ID in a fixed order and returns a
 * binding only when every one is found. Reading or changing the inputs and selections is left to
 * the caller, since the binding holds only references and the root.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class DialogSnowieApplyBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFee;

  @NonNull
  public final EditText inputInviter;

  /**
   * Each RadioButton is found by its own ID under the root, separately from the SegmentedGroup
   * fields.
   */
  @NonNull
  public final RadioButton optionPayBank;

  @NonNull
  public final RadioButton optionPayCredit;

  @NonNull
  public final RadioButton optionPlanBasic;

  @NonNull
  public final RadioButton optionPlanPro;

  @NonNull
  public final SegmentedGroup payChannelOptions;

  @NonNull
  public final SegmentedGroup planOptions;

  /**
   * Arguments arrive already null-checked by bind.
   */
  private DialogSnowieApplyBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEmail,
      @NonNull EditText inputFee, @NonNull EditText inputInviter,
      @NonNull RadioButton optionPayBank, @NonNull RadioButton optionPayCredit,
      @NonNull RadioButton optionPlanBasic, @NonNull RadioButton optionPlanPro,
      @NonNull SegmentedGroup payChannelOptions, @NonNull SegmentedGroup planOptions) {
    this.rootView = rootView;
    this.inputEmail = inputEmail;
    this.inputFee = inputFee;
    this.inputInviter = inputInviter;
    this.optionPayBank = optionPayBank;
    this.optionPayCredit = optionPayCredit;
    this.optionPlanBasic = optionPlanBasic;
    this.optionPlanPro = optionPlanPro;
    this.payChannelOptions = payChannelOptions;
    this.planOptions = planOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSnowieApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSnowieApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_snowie_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSnowieApplyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Nine lookups run in sequence. If, say, option_plan_pro is missing, id holds
    // R.id.option_plan_pro at the break, and pay_channel_options and plan_options are never
    // searched.
    missingId: {
      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_fee;
      EditText inputFee = ViewBindings.findChildViewById(rootView, id);
      if (inputFee == null) {
        break missingId;
      }

      id = R.id.input_inviter;
      EditText inputInviter = ViewBindings.findChildViewById(rootView, id);
      if (inputInviter == null) {
        break missingId;
      }

      id = R.id.option_pay_bank;
      RadioButton optionPayBank = ViewBindings.findChildViewById(rootView, id);
      if (optionPayBank == null) {
        break missingId;
      }

      id = R.id.option_pay_credit;
      RadioButton optionPayCredit = ViewBindings.findChildViewById(rootView, id);
      if (optionPayCredit == null) {
        break missingId;
      }

      id = R.id.option_plan_basic;
      RadioButton optionPlanBasic = ViewBindings.findChildViewById(rootView, id);
      if (optionPlanBasic == null) {
        break missingId;
      }

      id = R.id.option_plan_pro;
      RadioButton optionPlanPro = ViewBindings.findChildViewById(rootView, id);
      if (optionPlanPro == null) {
        break missingId;
      }

      id = R.id.pay_channel_options;
      SegmentedGroup payChannelOptions = ViewBindings.findChildViewById(rootView, id);
      if (payChannelOptions == null) {
        break missingId;
      }

      id = R.id.plan_options;
      SegmentedGroup planOptions = ViewBindings.findChildViewById(rootView, id);
      if (planOptions == null) {
        break missingId;
      }

      // The cast runs last, so missing children are reported before a wrong root type causes
      // ClassCastException.
      return new DialogSnowieApplyBinding((LinearLayout) rootView, inputEmail, inputFee,
          inputInviter, optionPayBank, optionPayCredit, optionPlanBasic, optionPlanPro,
          payChannelOptions, planOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
