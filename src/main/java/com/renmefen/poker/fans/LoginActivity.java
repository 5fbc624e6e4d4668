package com.renmefen.poker.fans;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.beardedhen.androidbootstrap.BootstrapButton;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.renmefen.poker.fans.databinding.DialogForgotBinding;
import com.renmefen.poker.fans.databinding.DialogSignupBinding;
import com.renmefen.poker.fans.domain.ErrorDetail;
import com.renmefen.poker.fans.domain.PokerUser;
import com.renmefen.poker.fans.domain.RemoteFansConfig;
import com.renmefen.poker.fans.domain.SocialAuthForm;
import com.renmefen.poker.fans.domain.UserAuthForm;
import com.renmefen.poker.fans.restful.ServiceCaller;
import com.renmefen.poker.fans.restful.ServiceError;
import com.renmefen.poker.fans.restful.ServiceListener;
import com.renmefen.poker.fans.util.BasicActivity;
import com.renmefen.poker.fans.util.FansAppConfigPrefs;

import butterknife.ButterKnife;

/**
 * The launcher: sign-in by username and password, the demo account, Facebook or LINE, plus sign-up
 * and the forgotten-password request. Every sign-in ends in MainActivity with the user set on
 * ServiceCaller. The views and click handlers are bound by LoginActivity_ViewBinding, so the
 * fields and handler names below must keep its names.
 */
public class LoginActivity extends BasicActivity {

    private static final String LOG_TAG = "LoginActivity";

    /**
     * The version sent with the remote config request when the package reports none; the same
     * one ServiceCaller's User-Agent names.
     */
    private static final String APP_VERSION = "2.8.6";
    /**
     * The demo account; ServiceCaller.isDemoAccount recognises it by this username.
     */
    private static final String DEMO_USERNAME = "demo@vendor.example";
    private static final String DEMO_PASSWORD = "demo1234";

    EditText txtUsername;
    EditText txtPassword;
    TextView conactLabel;
    TextView testLabel;
    ImageView imageLogo;
    BootstrapButton btnDemo;
    BootstrapButton btnLogin;
    BootstrapButton btnFBLogin;
    BootstrapButton btnLineLogin;
    LoginButton facebookButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The device token has to reach ServiceCaller before a sign-in copies it into the form.
        startService(new Intent(this, DeleteInstanceIdService.class));

        // Reaching this screen, at start or by signing out, ends the previous user's session.
        ServiceCaller.getInstance().setCurrentUser(null);

        FansAppConfigPrefs prefs = FansAppConfigPrefs.create(this);
        txtUsername.setText(prefs.getUsername());
        txtPassword.setText(prefs.getPassword());

        facebookButton.registerCallback(new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                onFacebookSignedIn(loginResult);
            }
        });

        loadRemoteConfig();
    }

    /**
     * The config is kept for the screens that read it later. Sign-in does not wait for it; if it
     * fails, the defaults (every switch off) stay in force.
     */
    private void loadRemoteConfig() {
        ServiceCaller.getInstance().loadRemoteConfig(getAppVersion(), new ServiceListener<RemoteFansConfig>() {
            @Override
            public void onSuccess(RemoteFansConfig config) {
                ServiceCaller.getInstance().setRemoteFansConfig(config);
                if (config.isUpdateRequired()) {
                    new MaterialDialog.Builder(LoginActivity.this)
                            .title(R.string.login_title_updateRequired)
                            .content(R.string.login_info_updateRequired)
                            .positiveText(R.string.button_ok)
                            .show();
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                Log.d(LOG_TAG, "Remote config not loaded: " + error.getMessage());
            }
        });
    }

    /**
     * The installed package's versionName, or APP_VERSION when the package reports none.
     */
    private String getAppVersion() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (!TextUtils.isEmpty(versionName)) {
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(LOG_TAG, "Package info not found: " + e.getMessage());
        }
        return APP_VERSION;
    }

    public void onLogin() {
        if (!checkRequired(txtUsername, R.string.setting_label_username)) {
            return;
        }
        if (!checkRequired(txtPassword, R.string.setting_label_password)) {
            return;
        }
        signIn(txtUsername.getText().toString(), txtPassword.getText().toString());
    }

    public void onDemo() {
        signIn(DEMO_USERNAME, DEMO_PASSWORD);
    }

    /**
     * The server's user comes back without a password, so the one used here is set on it: later
     * calls authenticate with the current user's username and password.
     */
    private void signIn(final String username, final String password) {
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().authUser(new UserAuthForm(), username, password,
                new ServiceListener<PokerUser>() {
                    @Override
                    public void onSuccess(PokerUser user) {
                        process.dismiss();
                        user.setPassword(password);
                        onSignedIn(user);
                    }

                    @Override
                    public void onFailure(ServiceError error) {
                        process.dismiss();
                        showServiceError(error);
                    }
                });
    }

    /**
     * Clicks the Facebook sign-in button; its callback continues in onFacebookSignedIn.
     */
    public void onFBLogin() {
        facebookButton.performClick();
    }

    private void onFacebookSignedIn(LoginResult loginResult) {
        String facebookUserId = loginResult.getAccessToken().getUserId();
        SocialAuthForm form = new SocialAuthForm();
        form.setPlatform("FACEBOOK");
        form.setPlatformUserId(facebookUserId);
        form.setFansPokerFacebookId(facebookUserId);
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            form.setNickname(profile.getName());
        }
        signInWithPlatform(form);
    }

    public void onLineLogin() {
        LineProfile profile = LineLoginApi.login();
        SocialAuthForm form = new SocialAuthForm();
        form.setPlatform("LINE");
        form.setPlatformUserId(profile.getUserId());
        form.setNickname(profile.getDisplayName());
        signInWithPlatform(form);
    }

    /**
     * Nothing was typed for a social sign-in, so the user is kept as the server returns it,
     * credentials included.
     */
    private void signInWithPlatform(SocialAuthForm form) {
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().authPlatform(form, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser user) {
                process.dismiss();
                onSignedIn(user);
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    /**
     * The user becomes current, its credentials are saved for the next start's form, and the
     * main screen replaces this one.
     */
    private void onSignedIn(PokerUser user) {
        ServiceCaller.getInstance().setCurrentUser(user);
        FansAppConfigPrefs.create(this)
                .setUsername(user.getUsername())
                .setPassword(user.getPassword());

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public void onSignup() {
        if (ServiceCaller.getInstance().getRemoteFansConfig().isDisableRegister()) {
            showServiceError(R.string.login_error_registerDisabled);
            return;
        }

        // With autoDismiss off, the dialog stays open after a failed check or a service error so
        // the input is kept. Only a successful sign-up closes it.
        final DialogSignupBinding signupBinding = DialogSignupBinding.inflate(getLayoutInflater());
        new MaterialDialog.Builder(this)
            .autoDismiss(false)
            .title(R.string.login_title_signup)
            .customView(signupBinding.getRoot(), true)
            .positiveText(R.string.button_ok)
            .negativeText(R.string.button_cancel)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    signup(dialog, signupBinding);
                }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
    }

    /**
     * The e-mail address is the new account's username.
     */
    private void signup(final MaterialDialog dialog, DialogSignupBinding signupBinding) {
        if (!checkRequired(signupBinding.inputNickname, R.string.setting_label_nickname)) {
            return;
        }
        if (!checkRequired(signupBinding.inputEmail, R.string.signup_label_email)) {
            return;
        }
        if (!checkEmail(signupBinding.inputEmail, R.string.signup_label_email)) {
            return;
        }
        if (!checkRequired(signupBinding.inputPassword, R.string.setting_label_password)) {
            return;
        }
        if (!checkRequired(signupBinding.inputConfirmPassword, R.string.setting_label_confirmPassword)) {
            return;
        }

        String password = signupBinding.inputPassword.getText().toString();
        String confirmPassword = signupBinding.inputConfirmPassword.getText().toString();
        // The comparison is exact and case-sensitive. On a mismatch the error is shown on the
        // confirm field, and no request is sent.
        if (!password.equals(confirmPassword)) {
            signupBinding.inputConfirmPassword.setError(getString(R.string.setting_error_passwordMismatched));
            signupBinding.inputConfirmPassword.requestFocus();
            return;
        }

        String nickname = signupBinding.inputNickname.getText().toString();
        String email = signupBinding.inputEmail.getText().toString();

        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().register(nickname, email, password, new ServiceListener<PokerUser>() {
            @Override
            public void onSuccess(PokerUser user) {
                process.dismiss();
                dialog.dismiss();
                showServiceSuccess(R.string.login_info_registered);
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }

    public void onForgot() {
        final DialogForgotBinding forgotBinding = DialogForgotBinding.inflate(getLayoutInflater());
        new MaterialDialog.Builder(this)
            .autoDismiss(false)
            .title(R.string.login_title_forgot)
            .customView(forgotBinding.getRoot(), true)
            .positiveText(R.string.button_ok)
            .negativeText(R.string.button_cancel)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    resetPassword(dialog, forgotBinding);
                }
            })
            .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
    }

    /**
     * The server's answer is shown as it comes.
     */
    private void resetPassword(final MaterialDialog dialog, DialogForgotBinding forgotBinding) {
        if (!checkRequired(forgotBinding.inputEmail, R.string.signup_label_email)) {
            return;
        }

        String email = forgotBinding.inputEmail.getText().toString();
        final MaterialDialog process = showProcessDialog(R.string.system_info_loading);
        ServiceCaller.getInstance().resetPassword(email, new ServiceListener<ErrorDetail>() {
            @Override
            public void onSuccess(ErrorDetail detail) {
                process.dismiss();
                dialog.dismiss();
                new MaterialDialog.Builder(LoginActivity.this)
                        .title(R.string.service_success_title)
                        .content(detail.getMessage())
                        .positiveText(R.string.button_ok)
                        .show();
            }

            @Override
            public void onFailure(ServiceError error) {
                process.dismiss();
                showServiceError(error);
            }
        });
    }
}
