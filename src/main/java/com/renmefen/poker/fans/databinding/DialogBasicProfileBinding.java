/*
 * Binds the nine child views of the dialog_basic_profile layout to typed fields. Callers can then
 * read and set the profile dialog's inputs without repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind; bind can also be called directly on a root that is
 * already inflated. bind looks up each id in a fixed order and builds the holder only when every
 * view is present. Otherwise it throws on the first id it cannot find. The fields are final and
 * set once, so each binding stays tied to a single inflated tree.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import fr.ganfra.materialspinner.MaterialSpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class DialogBasicProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputNickname;

  @NonNull
  public final EditText inputRegion;

  @NonNull
  public final RadioButton optionGenderFemale;

  @NonNull
  public final RadioButton optionGenderMale;

  @NonNull
  public final SegmentedGroup showGenderOptions;

  @NonNull
  public final MaterialSpinner spinnerCountry;

  @NonNull
  public final SwitchCompat switchHideMyRate;

  /**
   * Private so that bind is the only way in, which means every field has passed a null check
   * before an instance exists.
   */
  private DialogBasicProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEmail,
      @NonNull EditText inputMobile, @NonNull EditText inputNickname, @NonNull EditText inputRegion,
      @NonNull RadioButton optionGenderFemale, @NonNull RadioButton optionGenderMale,
      @NonNull SegmentedGroup showGenderOptions, @NonNull MaterialSpinner spinnerCountry,
      @NonNull SwitchCompat switchHideMyRate) {
    this.rootView = rootView;
    this.inputEmail = inputEmail;
    this.inputMobile = inputMobile;
    this.inputNickname = inputNickname;
    this.inputRegion = inputRegion;
    this.optionGenderFemale = optionGenderFemale;
    this.optionGenderMale = optionGenderMale;
    this.showGenderOptions = showGenderOptions;
    this.spinnerCountry = spinnerCountry;
    this.switchHideMyRate = switchHideMyRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag leave the returned root detached and without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_basic_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasicProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the code after the labeled block can report
    // exactly which one was absent.
    int id;
    // Any break leaves this block and falls through to the throw below; only the return at its
    // end, reached when all nine lookups succeed, exits normally.
    missingId: {
      id = R.id.input_email;
      // findChildViewById searches the root's descendants, so the view may be nested at any depth
      // under the root.
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_nickname;
      EditText inputNickname = ViewBindings.findChildViewById(rootView, id);
      if (inputNickname == null) {
        break missingId;
      }

      id = R.id.input_region;
      EditText inputRegion = ViewBindings.findChildViewById(rootView, id);
      if (inputRegion == null) {
        break missingId;
      }

      id = R.id.option_gender_female;
      RadioButton optionGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderFemale == null) {
        break missingId;
      }

      id = R.id.option_gender_male;
      RadioButton optionGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (optionGenderMale == null) {
        break missingId;
      }

      id = R.id.show_gender_options;
      SegmentedGroup showGenderOptions = ViewBindings.findChildViewById(rootView, id);
      if (showGenderOptions == null) {
        break missingId;
      }

      id = R.id.spinner_country;
      MaterialSpinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.switch_hide_my_rate;
      SwitchCompat switchHideMyRate = ViewBindings.findChildViewById(rootView, id);
      if (switchHideMyRate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the field type.
      return new DialogBasicProfileBinding((LinearLayout) rootView, inputEmail, inputMobile,
          inputNickname, inputRegion, optionGenderFemale, optionGenderMale, showGenderOptions,
          spinnerCountry, switchHideMyRate);
    }
    // getResourceName turns the int into a name of the form package:id/entry; for example, if
    // input_email is present but input_mobile is not, id still holds R.id.input_mobile and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
