/*
 * Holds typed references to the seventeen child views of the dialog_transfer_point layout and to
 * its LinearLayout root, so callers use fields instead of calling findViewById. An instance comes
 * either from inflate, which inflates the layout and hands the new root to bind, or from bind
 * called directly on a view that is already inflated. bind looks up each id in a fixed order and
 * calls the private constructor only after every lookup has succeeded, so no field is ever null.
 * The first view that is missing stops the lookups and raises a NullPointerException naming that
 * id.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.renmefen.poker.fans.R;

import fr.ganfra.materialspinner.MaterialSpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class DialogTransferPointBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final TextInputLayout inputLayoutUserId;

  @NonNull
  public final TextInputLayout inputLayoutVerifyCode;

  @NonNull
  public final EditText inputRemark;

  @NonNull
  public final EditText inputUserId;

  @NonNull
  public final EditText inputVerifyCode;

  @NonNull
  public final LinearLayout layoutTransferDirection;

  @NonNull
  public final RadioButton optionDirectionFrom;

  @NonNull
  public final RadioButton optionDirectionTo;

  @NonNull
  public final RadioButton optionTransferOther;

  @NonNull
  public final RadioButton optionTransferSelf;

  @NonNull
  public final View seperatorTransferDirection;

  @NonNull
  public final SegmentedGroup showDirectionOptions;

  @NonNull
  public final SegmentedGroup showTransferOptions;

  @NonNull
  public final MaterialSpinner spinnerUnionMembers;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewClub;

  private DialogTransferPointBinding(@NonNull LinearLayout rootView, @NonNull EditText inputAmount,
      @NonNull TextInputLayout inputLayoutUserId, @NonNull TextInputLayout inputLayoutVerifyCode,
      @NonNull EditText inputRemark, @NonNull EditText inputUserId, @NonNull EditText inputVerifyCode,
      @NonNull LinearLayout layoutTransferDirection, @NonNull RadioButton optionDirectionFrom,
      @NonNull RadioButton optionDirectionTo, @NonNull RadioButton optionTransferOther,
      @NonNull RadioButton optionTransferSelf, @NonNull View seperatorTransferDirection,
      @NonNull SegmentedGroup showDirectionOptions, @NonNull SegmentedGroup showTransferOptions,
      @NonNull MaterialSpinner spinnerUnionMembers, @NonNull TextView textViewBalance,
      @NonNull TextView textViewClub) {
    this.rootView = rootView;
    this.inputAmount = inputAmount;
    this.inputLayoutUserId = inputLayoutUserId;
    this.inputLayoutVerifyCode = inputLayoutVerifyCode;
    this.inputRemark = inputRemark;
    this.inputUserId = inputUserId;
    this.inputVerifyCode = inputVerifyCode;
    this.layoutTransferDirection = layoutTransferDirection;
    this.optionDirectionFrom = optionDirectionFrom;
    this.optionDirectionTo = optionDirectionTo;
    this.optionTransferOther = optionTransferOther;
    this.optionTransferSelf = optionTransferSelf;
    this.seperatorTransferDirection = seperatorTransferDirection;
    this.showDirectionOptions = showDirectionOptions;
    this.showTransferOptions = showTransferOptions;
    this.spinnerUnionMembers = spinnerUnionMembers;
    this.textViewBalance = textViewBalance;
    this.textViewClub = textViewClub;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the same root that bind
   * received without casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogTransferPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static DialogTransferPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and the root is added by hand below when requested;
    // passing parent still lets the root's layout attributes become layout params for that parent.
    View root = inflater.inflate(R.layout.dialog_transfer_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so inflating and binding fail in the same way when the
    // layout lacks one of the ids.
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and each must succeed before the next runs. For example, if
   * input_amount is found but input_layout_user_id is not, id still holds
   * R.id.input_layout_user_id when the block is left, and that is the name reported in the
   * exception.
   */
  @NonNull
  public static DialogTransferPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.input_amount;
      // findChildViewById searches the views inside rootView, so an id carried only by rootView
      // itself is not matched.
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_user_id;
      TextInputLayout inputLayoutUserId = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUserId == null) {
        break missingId;
      }

      id = R.id.input_layout_verify_code;
      TextInputLayout inputLayoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.input_remark;
      EditText inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.input_user_id;
      EditText inputUserId = ViewBindings.findChildViewById(rootView, id);
      if (inputUserId == null) {
        break missingId;
      }

      id = R.id.input_verify_code;
      EditText inputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_transfer_direction;
      LinearLayout layoutTransferDirection = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferDirection == null) {
        break missingId;
      }

      id = R.id.option_direction_from;
      RadioButton optionDirectionFrom = ViewBindings.findChildViewById(rootView, id);
      if (optionDirectionFrom == null) {
        break missingId;
      }

      id = R.id.option_direction_to;
      RadioButton optionDirectionTo = ViewBindings.findChildViewById(rootView, id);
      if (optionDirectionTo == null) {
        break missingId;
      }

      id = R.id.option_transfer_other;
      RadioButton optionTransferOther = ViewBindings.findChildViewById(rootView, id);
      if (optionTransferOther == null) {
        break missingId;
      }

      id = R.id.option_transfer_self;
      RadioButton optionTransferSelf = ViewBindings.findChildViewById(rootView, id);
      if (optionTransferSelf == null) {
        break missingId;
      }

      id = R.id.seperator_transfer_direction;
      View seperatorTransferDirection = ViewBindings.findChildViewById(rootView, id);
      if (seperatorTransferDirection == null) {
        break missingId;
      }

      id = R.id.show_direction_options;
      SegmentedGroup showDirectionOptions = ViewBindings.findChildViewById(rootView, id);
      if (showDirectionOptions == null) {
        break missingId;
      }

      id = R.id.show_transfer_options;
      SegmentedGroup showTransferOptions = ViewBindings.findChildViewById(rootView, id);
      if (showTransferOptions == null) {
        break missingId;
      }

      id = R.id.spinner_union_members;
      MaterialSpinner spinnerUnionMembers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnionMembers == null) {
        break missingId;
      }

      id = R.id.text_view_balance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.text_view_club;
      TextView textViewClub = ViewBindings.findChildViewById(rootView, id);
      if (textViewClub == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups. A root of another type can
      // therefore pass every lookup and then fail here with a ClassCastException instead of the
      // missing-view error.
      return new DialogTransferPointBinding((LinearLayout) rootView, inputAmount, inputLayoutUserId,
          inputLayoutVerifyCode, inputRemark, inputUserId, inputVerifyCode, layoutTransferDirection,
          optionDirectionFrom, optionDirectionTo, optionTransferOther, optionTransferSelf,
          seperatorTransferDirection, showDirectionOptions, showTransferOptions, spinnerUnionMembers,
          textViewBalance, textViewClub);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, such as com.renmefen.poker.fans:id/text_view_club, so the message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
