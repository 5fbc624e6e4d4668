/*
 * Binds the settings layout, whose root is a ScrollView holding twenty-two required child views:
 * five BootstrapButtons, two CircleImageViews, a BootstrapThumbnail, two LinearLayouts and twelve
 * TextViews. bind looks each one up by id in a fixed sequence and throws a NullPointerException
 * naming the first that is absent. Only when every lookup succeeds does it pass all of them, in
 * order, to the private constructor, which stores them in public final fields. The two inflate
 * overloads inflate R.layout.fragment_setting and route the tree through the same bind, so a
 * binding from any entry point has every field set.
 */
package com.renmefen.poker.fans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapThumbnail;
import com.renmefen.poker.fans.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * {@link androidx.viewbinding.ViewBinding} for {@link R.layout#fragment_setting}.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Typed as ScrollView, unlike the LinearLayout roots of the other bindings; getRoot returns this
   * type, so callers can scroll without casting.
   */
  @NonNull private final ScrollView rootView;

  @NonNull public final BootstrapButton buttonAjpcLink;

  @NonNull public final BootstrapButton buttonBasicSetting;

  @NonNull public final BootstrapButton buttonChangePassword;

  @NonNull public final BootstrapButton buttonMergeAccount;

  @NonNull public final BootstrapButton buttonRefreshGameInfo;

  @NonNull public final CircleImageView imageAvatar;

  @NonNull public final CircleImageView imageCountry;

  @NonNull public final BootstrapThumbnail imageQrcode;

  @NonNull public final TextView labelAvatar;

  /**
   * Held as a plain LinearLayout, so only container operations such as visibility or adding
   * children are available through this field.
   */
  @NonNull public final LinearLayout layoutAjpcLink;

  @NonNull public final LinearLayout layoutStudentVerify;

  @NonNull public final TextView textAjpcId;

  @NonNull public final TextView textCountry;

  @NonNull public final TextView textEmail;

  @NonNull public final TextView textFansPoker;

  @NonNull public final TextView textGender;

  @NonNull public final TextView textHideMyRate;

  @NonNull public final TextView textMobile;

  @NonNull public final TextView textNickname;

  @NonNull public final TextView textRegion;

  @NonNull public final TextView textStudentVerify;

  @NonNull public final TextView textRenmefenPoker;

  /**
   * Parameters are positional, and the call in bind must pass the twenty-two views in this exact
   * sequence; several share the TextView type, so a swapped pair would still compile but bind the
   * wrong fields.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView,
      @NonNull BootstrapButton buttonAjpcLink, @NonNull BootstrapButton buttonBasicSetting,
      @NonNull BootstrapButton buttonChangePassword, @NonNull BootstrapButton buttonMergeAccount,
      @NonNull BootstrapButton buttonRefreshGameInfo, @NonNull CircleImageView imageAvatar,
      @NonNull CircleImageView imageCountry, @NonNull BootstrapThumbnail imageQrcode,
      @NonNull TextView labelAvatar, @NonNull LinearLayout layoutAjpcLink,
      @NonNull LinearLayout layoutStudentVerify, @NonNull TextView textAjpcId,
      @NonNull TextView textCountry, @NonNull TextView textEmail, @NonNull TextView textFansPoker,
      @NonNull TextView textGender, @NonNull TextView textHideMyRate, @NonNull TextView textMobile,
      @NonNull TextView textNickname, @NonNull TextView textRegion,
      @NonNull TextView textStudentVerify, @NonNull TextView textRenmefenPoker) {
    this.rootView = rootView;
    this.buttonAjpcLink = buttonAjpcLink;
    this.buttonBasicSetting = buttonBasicSetting;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonMergeAccount = buttonMergeAccount;
    this.buttonRefreshGameInfo = buttonRefreshGameInfo;
    this.imageAvatar = imageAvatar;
    this.imageCountry = imageCountry;
    this.imageQrcode = imageQrcode;
    this.labelAvatar = labelAvatar;
    this.layoutAjpcLink = layoutAjpcLink;
    this.layoutStudentVerify = layoutStudentVerify;
    this.textAjpcId = textAjpcId;
    this.textCountry = textCountry;
    this.textEmail = textEmail;
    this.textFansPoker = textFansPoker;
    this.textGender = textGender;
    this.textHideMyRate = textHideMyRate;
    this.textMobile = textMobile;
    this.textNickname = textNickname;
    this.textRegion = textRegion;
    this.textStudentVerify = textStudentVerify;
    this.textRenmefenPoker = textRenmefenPoker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the ScrollView is returned unattached and
    // without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, and the root is added once by addView
    // instead; a null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twenty-two lookups, so when the block is left early it still
    // holds the id that failed.
    int id;
    // Lookups stop at the first null and only that id is reported; a layout missing both
    // text_email and text_region reports text_email, and text_region's absence shows up only after
    // text_email exists.
    missingId: {
      id = R.id.button_ajpc_link;
      // findChildViewById searches below rootView only, so a child whose id matched the root
      // itself would not be found.
      BootstrapButton buttonAjpcLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonAjpcLink == null) {
        break missingId;
      }

      id = R.id.button_basic_setting;
      BootstrapButton buttonBasicSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonBasicSetting == null) {
        break missingId;
      }

      id = R.id.button_change_password;
      BootstrapButton buttonChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.button_merge_account;
      BootstrapButton buttonMergeAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonMergeAccount == null) {
        break missingId;
      }

      id = R.id.button_refresh_game_info;
      BootstrapButton buttonRefreshGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefreshGameInfo == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      // Each assignment fixes the expected class; a view with this id that is not a
      // CircleImageView fails here with ClassCastException rather than through the null path.
      CircleImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_country;
      CircleImageView imageCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageCountry == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      BootstrapThumbnail imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.label_avatar;
      TextView labelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (labelAvatar == null) {
        break missingId;
      }

      id = R.id.layout_ajpc_link;
      // Found the same way as the other views and required just like them; an absent container
      // aborts bind even though its inner views are not bound here.
      LinearLayout layoutAjpcLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutAjpcLink == null) {
        break missingId;
      }

      id = R.id.layout_student_verify;
      LinearLayout layoutStudentVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudentVerify == null) {
        break missingId;
      }

      id = R.id.text_ajpc_id;
      TextView textAjpcId = ViewBindings.findChildViewById(rootView, id);
      if (textAjpcId == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_fans_poker;
      TextView textFansPoker = ViewBindings.findChildViewById(rootView, id);
      if (textFansPoker == null) {
        break missingId;
      }

      id = R.id.text_gender;
      TextView textGender = ViewBindings.findChildViewById(rootView, id);
      if (textGender == null) {
        break missingId;
      }

      id = R.id.text_hide_my_rate;
      TextView textHideMyRate = ViewBindings.findChildViewById(rootView, id);
      if (textHideMyRate == null) {
        break missingId;
      }

      id = R.id.text_mobile;
      TextView textMobile = ViewBindings.findChildViewById(rootView, id);
      if (textMobile == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView textNickname = ViewBindings.findChildViewById(rootView, id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.text_region;
      TextView textRegion = ViewBindings.findChildViewById(rootView, id);
      if (textRegion == null) {
        break missingId;
      }

      id = R.id.text_student_verify;
      TextView textStudentVerify = ViewBindings.findChildViewById(rootView, id);
      if (textStudentVerify == null) {
        break missingId;
      }

      // Checked last, after text_student_verify; the sequence here, not the field list, decides
      // which missing view is named first.
      id = R.id.text_renmefen_poker;
      TextView textRenmefenPoker = ViewBindings.findChildViewById(rootView, id);
      if (textRenmefenPoker == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; the ScrollView cast then throws
      // ClassCastException if the layout's root is of another type.
      return new FragmentSettingBinding((ScrollView) rootView, buttonAjpcLink, buttonBasicSetting,
          buttonChangePassword, buttonMergeAccount, buttonRefreshGameInfo, imageAvatar, imageCountry,
          imageQrcode, labelAvatar, layoutAjpcLink, layoutStudentVerify, textAjpcId, textCountry,
          textEmail, textFansPoker, textGender, textHideMyRate, textMobile, textNickname,
          textRegion, textStudentVerify, textRenmefenPoker);
    }
    // For example, a layout without the email field gives "Missing required view with ID:
    // com.renmefen.poker.fans:id/text_email".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name from getResourceName, so the
    // log shows package, type and entry of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
