// Stands in for Firebase's FirebaseMessaging: the token is always there, so auto-init has nothing to start.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enable) {
    }
}
