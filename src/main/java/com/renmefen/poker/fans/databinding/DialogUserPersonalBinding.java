/*
 * Binds the dialog_user_personal layout: its LinearLayout root plus twenty child views, namely
 * twelve EditText inputs, five RadioButton options, two SegmentedGroup containers and one
 * MaterialSpinner. inflate creates the view tree and delegates to bind, which can also be called
 * on a tree that is already inflated. bind resolves the ids one after another and builds the
 * object through the private constructor only when every view exists. Because of this, callers can
 * read any public field without a null check. A missing id instead ends binding with a
 * NullPointerException that names it.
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

import fr.ganfra.materialspinner.MaterialSpinner;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class DialogUserPersonalBinding implements ViewBinding {
  /**
   * Root of the layout; returned by getRoot and never null once construction succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputBirthdate;

  @NonNull
  public final EditText inputCity;

  @NonNull
  public final EditText inputDocumentNo;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirstname;

  @NonNull
  public final EditText inputFirstnameRome;

  @NonNull
  public final EditText inputLastname;

  @NonNull
  public final EditText inputLastnameRome;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputRegion;

  @NonNull
  public final EditText inputZipcode;

  @NonNull
  public final RadioButton optionDocumentDriveLicense;

  @NonNull
  public final RadioButton optionDocumentId;

  @NonNull
  public final RadioButton optionDocumentPassport;

  @NonNull
  public final RadioButton optionGenderFemale;

  @NonNull
  public final RadioButton optionGenderMale;

  @NonNull
  public final SegmentedGroup showDocumentOptions;

  @NonNull
  public final SegmentedGroup showGenderOptions;

  @NonNull
  public final MaterialSpinner spinnerCountry;

  private DialogUserPersonalBinding(@NonNull LinearLayout rootView, @NonNull EditText inputAddress,
      @NonNull EditText inputBirthdate, @NonNull EditText inputCity,
      @NonNull EditText inputDocumentNo, @NonNull EditText inputEmail,
      @NonNull EditText inputFirstname, @NonNull EditText inputFirstnameRome,
      @NonNull EditText inputLastname, @NonNull EditText inputLastnameRome,
      @NonNull EditText inputMobile, @NonNull EditText inputRegion, @NonNull EditText inputZipcode,
      @NonNull RadioButton optionDocumentDriveLicense, @NonNull RadioButton optionDocumentId,
      @NonNull RadioButton optionDocumentPassport, @NonNull RadioButton optionGenderFemale,
      @NonNull RadioButton optionGenderMale, @NonNull SegmentedGroup showDocumentOptions,
      @NonNull SegmentedGroup showGenderOptions, @NonNull MaterialSpinner spinnerCountry) {
    this.rootView = rootView;
    this.inputAddress = inputAddress;
    this.inputBirthdate = inputBirthdate;
    this.inputCity = inputCity;
    this.inputDocumentNo = inputDocumentNo;
    this.inputEmail = inputEmail;
    this.inputFirstname = inputFirstname;
    this.inputFirstnameRome = inputFirstnameRome;
    this.inputLastname = inputLastname;
    this.inputLastnameRome = inputLastnameRome;
    this.inputMobile = inputMobile;
    this.inputRegion = inputRegion;
    this.inputZipcode = inputZipcode;
    this.optionDocumentDriveLicense = optionDocumentDriveLicense;
    this.optionDocumentId = optionDocumentId;
    this.optionDocumentPassport = optionDocumentPassport;
    this.optionGenderFemale = optionGenderFemale;
    this.optionGenderMale = optionGenderMale;
    this.showDocumentOptions = showDocumentOptions;
    this.showGenderOptions = showGenderOptions;
    this.spinnerCountry = spinnerCountry;
  }

  /**
   * Covariant return type: callers receive the LinearLayout root directly, as the same object that
   * was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attaching, leaving the caller
   * to place the returned root.
   */
  @NonNull
  public static DialogUserPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails at addView, so attaching requires a
   * real parent.
   */
  @NonNull
  public static DialogUserPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is kept false. parent is passed only so the root's layout
    // parameters are generated for it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_user_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so this path and a direct bind on an existing view report a
    // missing view with the same message.
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so at a break id names exactly the view that failed.
   * If inputAddress through inputMobile are found but input_region is missing, the block is left
   * with id set to R.id.input_region, and later ids such as input_zipcode are never searched.
   */
  @NonNull
  public static DialogUserPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.input_address;
      // Searches the descendants of rootView, not rootView itself.
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_birthdate;
      EditText inputBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (inputBirthdate == null) {
        break missingId;
      }

      id = R.id.input_city;
      EditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_document_no;
      EditText inputDocumentNo = ViewBindings.findChildViewById(rootView, id);
      if (inputDocumentNo == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_firstname;
      EditText inputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstname == null) {
        break missingId;
      }

      id = R.id.input_firstname_rome;
      EditText inputFirstnameRome = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstnameRome == null) {
        break missingId;
      }

      id = R.id.input_lastname;
      EditText inputLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputLastname == null) {
        break missingId;
      }

      id = R.id.input_lastname_rome;
      EditText inputLastnameRome = ViewBindings.findChildViewById(rootView, id);
      if (inputLastnameRome == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_region;
      EditText inputRegion = ViewBindings.findChildViewById(rootView, id);
      if (inputRegion == null) {
        break missingId;
      }

      id = R.id.input_zipcode;
      EditText inputZipcode = ViewBindings.findChildViewById(rootView, id);
      if (inputZipcode == null) {
        break missingId;
      }

      id = R.id.option_document_drive_license;
      RadioButton optionDocumentDriveLicense = ViewBindings.findChildViewById(rootView, id);
      if (optionDocumentDriveLicense == null) {
        break missingId;
      }

      id = R.id.option_document_id;
      RadioButton optionDocumentId = ViewBindings.findChildViewById(rootView, id);
      if (optionDocumentId == null) {
        break missingId;
      }

      id = R.id.option_document_passport;
      RadioButton optionDocumentPassport = ViewBindings.findChildViewById(rootView, id);
      if (optionDocumentPassport == null) {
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

      id = R.id.show_document_options;
      SegmentedGroup showDocumentOptions = ViewBindings.findChildViewById(rootView, id);
      if (showDocumentOptions == null) {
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

      // rootView is cast to LinearLayout only here, after all twenty lookups. If the root is some
      // other type, this throws ClassCastException, not the missing-view exception.
      return new DialogUserPersonalBinding((LinearLayout) rootView, inputAddress, inputBirthdate,
          inputCity, inputDocumentNo, inputEmail, inputFirstname, inputFirstnameRome, inputLastname,
          inputLastnameRome, inputMobile, inputRegion, inputZipcode, optionDocumentDriveLicense,
          optionDocumentId, optionDocumentPassport, optionGenderFemale, optionGenderMale,
          showDocumentOptions, showGenderOptions, spinnerCountry);
    }
    // Only reachable through a break. getResourceName returns the package:type/entry name, such as
    // com.renmefen.poker.fans:id/input_region, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
