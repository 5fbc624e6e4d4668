/*
 * Stand-in for the LINE SDK's LineProfile (LINE sign-in can't be had here): the LINE user a
 * sign-in returns.
 */
package com.linecorp.linesdk;

public final class LineProfile {

    private final String userId;
    private final String displayName;

    public LineProfile(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
