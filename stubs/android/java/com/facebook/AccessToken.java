/*
 * Stand-in for the Facebook SDK's AccessToken (Facebook sign-in can't be had here): the grant a
 * sign-in hands back, naming the signed-in Facebook user.
 */
package com.facebook;

public final class AccessToken {

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
