/*
 * Binds the club terms dialog from dialog_club_terms. The root holds a SegmentedGroup with two
 * language RadioButtons, three SwitchCompat toggles for terms, member fee and privacy, and the
 * terms text. The inflate overloads build the tree and pass its root to bind. bind looks up the
 * seven ids in a fixed order and builds the binding only if all resolve; otherwise it throws on
 * the first missing one. Every field is final and assigned once in the private constructor.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmefen.poker.fans.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class DialogClubTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedGroup languageOptions;

  @NonNull
  public final RadioButton optionDefaultLanguage;

  @NonNull
  public final RadioButton optionEnglish;

  @NonNull
  public final SwitchCompat switchAcceptTerms;

  @NonNull
  public final SwitchCompat switchMemberFee;

  @NonNull
  public final SwitchCompat switchPrivacy;

  @NonNull
  public final TextView textClubTerms;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private DialogClubTermsBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedGroup languageOptions, @NonNull RadioButton optionDefaultLanguage,
      @NonNull RadioButton optionEnglish, @NonNull SwitchCompat switchAcceptTerms,
      @NonNull SwitchCompat switchMemberFee, @NonNull SwitchCompat switchPrivacy,
      @NonNull TextView textClubTerms) {
    this.rootView = rootView;
    this.languageOptions = languageOptions;
    this.optionDefaultLanguage = optionDefaultLanguage;
    this.optionEnglish = optionEnglish;
    this.switchAcceptTerms = switchAcceptTerms;
    this.switchMemberFee = switchMemberFee;
    this.switchPrivacy = switchPrivacy;
    this.textClubTerms = textClubTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; addView does the attach, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_club_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubTermsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it names the view that was not found.
    int id;
    // The lookups run in declared order and stop at the first null, so with option_english and
    // switch_privacy both absent, only option_english is reported.
    missingId: {
      id = R.id.language_options;
      SegmentedGroup languageOptions = ViewBindings.findChildViewById(rootView, id);
      if (languageOptions == null) {
        break missingId;
      }

      id = R.id.option_default_language;
      RadioButton optionDefaultLanguage = ViewBindings.findChildViewById(rootView, id);
      if (optionDefaultLanguage == null) {
        break missingId;
      }

      id = R.id.option_english;
      RadioButton optionEnglish = ViewBindings.findChildViewById(rootView, id);
      if (optionEnglish == null) {
        break missingId;
      }

      id = R.id.switch_accept_terms;
      SwitchCompat switchAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptTerms == null) {
        break missingId;
      }

      id = R.id.switch_member_fee;
      SwitchCompat switchMemberFee = ViewBindings.findChildViewById(rootView, id);
      if (switchMemberFee == null) {
        break missingId;
      }

      id = R.id.switch_privacy;
      SwitchCompat switchPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivacy == null) {
        break missingId;
      }

      id = R.id.text_club_terms;
      TextView textClubTerms = ViewBindings.findChildViewById(rootView, id);
      if (textClubTerms == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the root must be a LinearLayout or the cast
      // throws.
      return new DialogClubTermsBinding((LinearLayout) rootView, languageOptions,
          optionDefaultLanguage, optionEnglish, switchAcceptTerms, switchMemberFee, switchPrivacy,
          textClubTerms);
    }
    // Converts the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
