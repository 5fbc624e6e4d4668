/*
 * Stand-in for the Facebook SDK's LoginResult (Facebook sign-in can't be had here): what a
 * finished sign-in hands to its FacebookCallback.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
