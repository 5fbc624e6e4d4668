/*
 * Stand-in for the Facebook SDK's LoginButton: Facebook's sign-in service can't be reached here,
 * so a click signs in a stand-in identity (user id "fb-stand-in-user", name "Facebook User"),
 * makes its Profile current and hands the result to the registered callback, so the app's own
 * social sign-in path runs.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {

    private static final String STAND_IN_USER_ID = "fb-stand-in-user";
    private static final String STAND_IN_USER_NAME = "Facebook User";

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> signIn());
    }

    /**
     * The callback receives every later sign-in of this button; a new one replaces the old.
     */
    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void signIn() {
        Profile.setCurrentProfile(new Profile(STAND_IN_USER_ID, STAND_IN_USER_NAME));
        if (callback != null) {
            callback.onSuccess(new LoginResult(new AccessToken(STAND_IN_USER_ID)));
        }
    }
}
