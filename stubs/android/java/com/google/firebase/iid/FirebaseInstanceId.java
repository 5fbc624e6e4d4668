/*
 * Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid): Firebase
 * instance ids are a Google service that can't be had here. This one makes a local id and token
 * from random UUIDs, keeps them in the app's SharedPreferences and deletes them for real.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * The instance id of the default {@link FirebaseApp}.
 */
public class FirebaseInstanceId {
    private static final String PREFS_NAME = "com.google.firebase.iid.FirebaseInstanceId";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final FirebaseApp app;
    private final SharedPreferences prefs;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
        this.prefs = app.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @throws IllegalStateException if the default FirebaseApp is not initialized
     */
    public static synchronized FirebaseInstanceId getInstance() {
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        if (instance == null || instance.app != defaultApp) {
            instance = new FirebaseInstanceId(defaultApp);
        }
        return instance;
    }

    /**
     * Deletes the id and its token; the next {@link #getInstanceId} makes new ones. Blocks until
     * written.
     *
     * @throws IOException if the deletion could not be written
     */
    public synchronized void deleteInstanceId() throws IOException {
        if (!prefs.edit().remove(KEY_ID).remove(KEY_TOKEN).commit()) {
            throw new IOException("Could not delete the instance id");
        }
    }

    /**
     * The kept id and token, made and kept first if there are none. The task fails with an
     * IOException if new ones could not be written.
     */
    public synchronized Task<InstanceIdResult> getInstanceId() {
        String id = prefs.getString(KEY_ID, null);
        String token = prefs.getString(KEY_TOKEN, null);
        if (id == null || token == null) {
            id = newId();
            token = id + ":" + UUID.randomUUID().toString().replace("-", "");
            if (!prefs.edit().putString(KEY_ID, id).putString(KEY_TOKEN, token).commit()) {
                return Tasks.forException(new IOException("Could not write the instance id"));
            }
        }
        return Tasks.forResult(new Result(id, token));
    }

    /** 22 URL-safe base64 characters from the 16 bytes of a random UUID. */
    private static String newId() {
        UUID uuid = UUID.randomUUID();
        byte[] bytes = ByteBuffer.allocate(16)
                .putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits())
                .array();
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static final class Result implements InstanceIdResult {
        private final String id;
        private final String token;

        Result(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getToken() {
            return token;
        }
    }
}
