/*
 * Connects LoginActivity to its layout: the constructor looks up the input fields, labels, logo
 * and buttons by id and stores them in the activity's fields. It also routes clicks on the demo,
 * login, Facebook, LINE, sign-up and forgot-password views to the matching activity methods. The
 * views that carry listeners are kept in this object so that unbind can detach every listener and
 * null every field it set. unbind must follow construction and may run only once.
 */
package com.renmefen.poker.fans;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.facebook.login.widget.LoginButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the activity has no fields for
   * the sign-up and forgot links.
   */
  private View viewButtonDemo;
  private View viewButtonLogin;
  private View viewButtonFacebookLogin;
  private View viewButtonLineLogin;
  private View viewLinkSignup;
  private View viewLinkForgot;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity's
   * content view has been set or the required lookups will throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'txtUsername'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'txtPassword'", EditText.class);
    target.conactLabel = Utils.findRequiredViewAsType(source, R.id.label_conact_us, "field 'conactLabel'", TextView.class);
    target.testLabel = Utils.findRequiredViewAsType(source, R.id.test_label, "field 'testLabel'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    // The description string only feeds the exception message raised when the id is absent;
    // castView then checks that the same view is a BootstrapButton.
    view = Utils.findRequiredView(source, R.id.button_demo, "field 'btnDemo' and method 'onDemo'");
    target.btnDemo = Utils.castView(view, R.id.button_demo, "field 'btnDemo'", BootstrapButton.class);
    viewButtonDemo = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread runs the re-enable task it posts, so a double tap does not call onDemo
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDemo();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "field 'btnLogin' and method 'onLogin'");
    target.btnLogin = Utils.castView(view, R.id.button_login, "field 'btnLogin'", BootstrapButton.class);
    viewButtonLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_facebook_login, "field 'btnFBLogin' and method 'onFBLogin'");
    target.btnFBLogin = Utils.castView(view, R.id.button_facebook_login, "field 'btnFBLogin'", BootstrapButton.class);
    viewButtonFacebookLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFBLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_line_login, "field 'btnLineLogin' and method 'onLineLogin'");
    target.btnLineLogin = Utils.castView(view, R.id.button_line_login, "field 'btnLineLogin'", BootstrapButton.class);
    viewButtonLineLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLineLogin();
      }
    });
    // The Facebook LoginButton is bound without a click handler; only btnFBLogin routes to
    // onFBLogin.
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.button_facebook, "field 'facebookButton'", LoginButton.class);
    // Bound for its click only, so no activity field is set and only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.link_signup, "method 'onSignup'");
    viewLinkSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignup();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_fogot, "method 'onForgot'");
    viewLinkForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgot();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice is a state error because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtUsername = null;
    target.txtPassword = null;
    target.conactLabel = null;
    target.testLabel = null;
    target.imageLogo = null;
    target.btnDemo = null;
    target.btnLogin = null;
    target.btnFBLogin = null;
    target.btnLineLogin = null;
    target.facebookButton = null;

    // The anonymous listeners capture the activity through the final constructor parameter, so
    // they are removed here; nulling this.target alone would not release that reference.
    viewButtonDemo.setOnClickListener(null);
    viewButtonDemo = null;
    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
    viewButtonFacebookLogin.setOnClickListener(null);
    viewButtonFacebookLogin = null;
    viewButtonLineLogin.setOnClickListener(null);
    viewButtonLineLogin = null;
    viewLinkSignup.setOnClickListener(null);
    viewLinkSignup = null;
    viewLinkForgot.setOnClickListener(null);
    viewLinkForgot = null;
  }
}
