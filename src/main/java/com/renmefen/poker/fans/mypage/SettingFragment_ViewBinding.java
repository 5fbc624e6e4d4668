/*
 * Attaches SettingFragment's two layouts, five buttons, QR thumbnail, two images and eleven text
 * views to views under one root. The five buttons and the avatar image get debounced click
 * listeners that call their fragment handlers. The constructor fills the 21 fragment fields. It
 * keeps the six clickable views in fields here for unbind, which nulls the fragment fields and
 * then detaches those six listeners. unbind must be called once, after the fragment no longer
 * needs its views.
 */
package com.renmefen.poker.fans.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapThumbnail;
import com.renmefen.poker.fans.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind relies on
   * this.
   */
  private SettingFragment target;

  /**
   * The six View fields below are set in the constructor and read only in unbind to remove
   * listeners. They must stay non-null until then, or unbind throws a NullPointerException.
   */
  private View view2131558603;

  private View view2131558604;

  private View view2131558605;

  private View view2131558606;

  private View view2131558607;

  private View view2131558555;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types make findRequiredViewAsType throw at bind time, naming the
    // field in the message.
    target.layoutAjpcId = Utils.findRequiredViewAsType(source, R.id.layout_ajpc_link, "field 'layoutAjpcId'", LinearLayout.class);
    target.layoutStudentVerify = Utils.findRequiredViewAsType(source, R.id.layout_student_verify, "field 'layoutStudentVerify'", LinearLayout.class);
    // Each button is found once, cast for the typed field, and kept untyped so the same instance
    // can have its listener removed later.
    view = Utils.findRequiredView(source, R.id.button_refresh_game_info, "field 'btnRefreshGameInfo' and method 'onRefreshGameInfo'");
    target.btnRefreshGameInfo = Utils.castView(view, R.id.button_refresh_game_info, "field 'btnRefreshGameInfo'", BootstrapButton.class);
    view2131558603 = view;
    // The listener captures the final target. Debouncing ignores a tap that comes while a previous
    // debounced tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshGameInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_change_password, "field 'btnChangePassword' and method 'onChangePassword'");
    target.btnChangePassword = Utils.castView(view, R.id.button_change_password, "field 'btnChangePassword'", BootstrapButton.class);
    view2131558604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_basic_setting, "field 'btnBasicSetting' and method 'onBasicSetting'");
    target.btnBasicSetting = Utils.castView(view, R.id.button_basic_setting, "field 'btnBasicSetting'", BootstrapButton.class);
    view2131558605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBasicSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_merge_account, "field 'btnMergeAccount' and method 'onMergeAccount'");
    target.btnMergeAccount = Utils.castView(view, R.id.button_merge_account, "field 'btnMergeAccount'", BootstrapButton.class);
    view2131558606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMergeAccount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_ajpc_link, "field 'btnAjpcLink' and method 'onAjpcLink'");
    target.btnAjpcLink = Utils.castView(view, R.id.button_ajpc_link, "field 'btnAjpcLink'", BootstrapButton.class);
    view2131558607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAjpcLink(p0);
      }
    });
    // The avatar label and QR thumbnail have no handlers, so they are only assigned.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.label_avatar, "field 'avatarView'", TextView.class);
    target.imageQRCode = Utils.findRequiredViewAsType(source, R.id.image_qrcode, "field 'imageQRCode'", BootstrapThumbnail.class);
    // The avatar image is both a typed ImageView field and a click target, so it follows the
    // button pattern and gets a field here.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onClickAvatar'");
    target.imageAvatar = Utils.castView(view, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    view2131558555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar(p0);
      }
    });
    // The remaining views are display-only fields; a layout lacking any of them fails during
    // binding, not later.
    target.imageCountry = Utils.findRequiredViewAsType(source, R.id.image_country, "field 'imageCountry'", ImageView.class);
    target.fansPokerIdView = Utils.findRequiredViewAsType(source, R.id.text_fans_poker, "field 'fansPokerIdView'", TextView.class);
    target.renmefenPokerIdView = Utils.findRequiredViewAsType(source, R.id.text_renmefen_poker, "field 'renmefenPokerIdView'", TextView.class);
    target.ajpcIdView = Utils.findRequiredViewAsType(source, R.id.text_ajpc_id, "field 'ajpcIdView'", TextView.class);
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.text_nickname, "field 'nicknameView'", TextView.class);
    target.countryView = Utils.findRequiredViewAsType(source, R.id.text_country, "field 'countryView'", TextView.class);
    target.genderView = Utils.findRequiredViewAsType(source, R.id.text_gender, "field 'genderView'", TextView.class);
    target.hideRateView = Utils.findRequiredViewAsType(source, R.id.text_hide_my_rate, "field 'hideRateView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.text_email, "field 'emailView'", TextView.class);
    target.mobileView = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'mobileView'", TextView.class);
    target.regionView = Utils.findRequiredViewAsType(source, R.id.text_region, "field 'regionView'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above and never reaches the null listener
    // fields.
    this.target = null;

    // After this point the fragment's fields are null, so fragment code must not touch its views
    // after unbind.
    target.layoutAjpcId = null;
    target.layoutStudentVerify = null;
    target.btnRefreshGameInfo = null;
    target.btnChangePassword = null;
    target.btnBasicSetting = null;
    target.btnMergeAccount = null;
    target.btnAjpcLink = null;
    target.avatarView = null;
    target.imageQRCode = null;
    target.imageAvatar = null;
    target.imageCountry = null;
    target.fansPokerIdView = null;
    target.renmefenPokerIdView = null;
    target.ajpcIdView = null;
    target.nicknameView = null;
    target.countryView = null;
    target.genderView = null;
    target.hideRateView = null;
    target.emailView = null;
    target.mobileView = null;
    target.regionView = null;

    // Removing each listener cuts the view's reference to the fragment held by the anonymous
    // class.
    view2131558603.setOnClickListener(null);
    view2131558603 = null;
    view2131558604.setOnClickListener(null);
    view2131558604 = null;
    view2131558605.setOnClickListener(null);
    view2131558605 = null;
    view2131558606.setOnClickListener(null);
    view2131558606 = null;
    view2131558607.setOnClickListener(null);
    view2131558607 = null;
    // The avatar image is detached last, matching the order it was bound in the constructor.
    view2131558555.setOnClickListener(null);
    view2131558555 = null;
  }
}
