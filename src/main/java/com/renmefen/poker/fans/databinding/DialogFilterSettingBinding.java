/*
 * Wraps the dialog_filter_setting layout so callers reach its two EditTexts, four RadioButtons and
 * two SegmentedGroup views through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. A binding
 * therefore exists only when all eight children were found, so callers need no null checks on the
 * fields. The object holds no state beyond these references and the root view.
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

public final class DialogFilterSettingBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputLocation;

  @NonNull
  public final EditText inputPrize;

  @NonNull
  public final RadioButton optionDay;

  @NonNull
  public final RadioButton optionOnlineNo;

  @NonNull
  public final RadioButton optionOnlineYes;

  @NonNull
  public final RadioButton optionWeek;

  @NonNull
  public final SegmentedGroup showOnlineOptions;

  @NonNull
  public final SegmentedGroup showOptions;

  /**
   * Private so that instances come only from bind, which has null-checked every argument first.
   */
  private DialogFilterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputLocation, @NonNull EditText inputPrize,
      @NonNull RadioButton optionDay, @NonNull RadioButton optionOnlineNo,
      @NonNull RadioButton optionOnlineYes, @NonNull RadioButton optionWeek,
      @NonNull SegmentedGroup showOnlineOptions, @NonNull SegmentedGroup showOptions) {
    this.rootView = rootView;
    this.inputLocation = inputLocation;
    this.inputPrize = inputPrize;
    this.optionDay = optionDay;
    this.optionOnlineNo = optionOnlineNo;
    this.optionOnlineYes = optionOnlineYes;
    this.optionWeek = optionWeek;
    this.showOnlineOptions = showOnlineOptions;
    this.showOptions = showOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, and
    // attaching is done by addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_filter_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID, which skips
    // the return. For example, if input_location is found but input_prize is not, id equals
    // R.id.input_prize when the throw runs.
    missingId: {
      id = R.id.input_location;
      EditText inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.input_prize;
      EditText inputPrize = ViewBindings.findChildViewById(rootView, id);
      if (inputPrize == null) {
        break missingId;
      }

      id = R.id.option_day;
      RadioButton optionDay = ViewBindings.findChildViewById(rootView, id);
      if (optionDay == null) {
        break missingId;
      }

      id = R.id.option_online_no;
      RadioButton optionOnlineNo = ViewBindings.findChildViewById(rootView, id);
      if (optionOnlineNo == null) {
        break missingId;
      }

      id = R.id.option_online_yes;
      RadioButton optionOnlineYes = ViewBindings.findChildViewById(rootView, id);
      if (optionOnlineYes == null) {
        break missingId;
      }

      id = R.id.option_week;
      RadioButton optionWeek = ViewBindings.findChildViewById(rootView, id);
      if (optionWeek == null) {
        break missingId;
      }

      id = R.id.show_online_options;
      SegmentedGroup showOnlineOptions = ViewBindings.findChildViewById(rootView, id);
      if (showOnlineOptions == null) {
        break missingId;
      }

      id = R.id.show_options;
      SegmentedGroup showOptions = ViewBindings.findChildViewById(rootView, id);
      if (showOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all eight lookups succeed.
      return new DialogFilterSettingBinding((LinearLayout) rootView, inputLocation, inputPrize,
          optionDay, optionOnlineNo, optionOnlineYes, optionWeek, showOnlineOptions,
          showOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
