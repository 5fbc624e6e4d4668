/*
 * Stand-in for the Facebook SDK's Profile (Facebook sign-in can't be had here): the public
 * profile of the signed-in Facebook user, made current by the stand-in LoginButton's sign-in.
 */
package com.facebook;

public final class Profile {

    private static Profile currentProfile;

    private final String id;
    private final String name;

    public Profile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The profile of the last sign-in, or null before any.
     */
    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
