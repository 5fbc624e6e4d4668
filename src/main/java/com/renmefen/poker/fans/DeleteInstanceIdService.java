/*
 * Makes sure the shared ServiceCaller holds a device push token when the service's intent is
 * handled. A token saved under "deviceToken" in the "SavedData" preferences is passed on directly;
 * when none is saved, the Firebase instance ID is deleted and a new one requested, and its token
 * is handed to ServiceCaller once that request succeeds.
 */
package com.renmefen.poker.fans;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.renmefen.poker.fans.restful.ServiceCaller;

import java.io.IOException;

public class DeleteInstanceIdService extends IntentService {
    private static final String TAG = DeleteInstanceIdService.class.getSimpleName();

    public DeleteInstanceIdService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Mode 0 is Context.MODE_PRIVATE; a missing key yields null, which TextUtils.isEmpty
            // treats the same as an empty string.
            String deviceToken = getSharedPreferences("SavedData", 0).getString("deviceToken", null);
            if (TextUtils.isEmpty(deviceToken)) {
                Log.d(TAG, "Delete old token");
                // Blocking call that may throw IOException; it can run here because onHandleIntent
                // executes on the IntentService worker thread.
                FirebaseInstanceId.getInstance().deleteInstanceId();

                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String deviceToken = instanceIdResult.getToken();
                        Log.d(TAG, "Getting new token : " + deviceToken);
                        ServiceCaller.getInstance().setDeviceToken(deviceToken);
                    }
                });

            } else {
                ServiceCaller.getInstance().setDeviceToken(deviceToken);
            }
        } catch (IOException e) {
            // Only deleteInstanceId throws here, so on failure no new token is requested and
            // ServiceCaller is not updated.
            Log.d(TAG, "delete token failed :" + e.getMessage());
        }
    }
}
