/*
 * Stand-in for the LINE SDK's sign-in: LINE's sign-in service can't be reached here, so login
 * returns a stand-in identity (user id "line-stand-in-user", name "LINE User"), so the app's own
 * social sign-in path runs.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineProfile;

public final class LineLoginApi {

    private static final String STAND_IN_USER_ID = "line-stand-in-user";
    private static final String STAND_IN_USER_NAME = "LINE User";

    private LineLoginApi() {
    }

    /**
     * Signs in and returns the signed-in LINE user.
     */
    public static LineProfile login() {
        return new LineProfile(STAND_IN_USER_ID, STAND_IN_USER_NAME);
    }
}
