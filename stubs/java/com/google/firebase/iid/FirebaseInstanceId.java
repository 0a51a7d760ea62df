// Stands in for Firebase's FirebaseInstanceId: one push token for this process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    /**
     * New random token each run; Firebase's persists across runs.
     */
    private final String mToken = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(new InstanceIdResult(mToken), null);
    }

    public String getToken() {
        return mToken;
    }
}
