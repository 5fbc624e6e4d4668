/*
 * Stand-in for Firebase's InstanceIdResult (com.google.firebase:firebase-iid): Firebase instance
 * ids are a Google service that can't be had here; FirebaseInstanceId makes a local one.
 */
package com.google.firebase.iid;

/**
 * An instance id and the token made for it.
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
