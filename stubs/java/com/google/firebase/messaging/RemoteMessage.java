// Stands in for Firebase's RemoteMessage, read from the extras of a push: "from", the
// notification body under "gcm.notification.body", and every other string extra as data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle == null ? new Bundle() : bundle;
    }

    public String getFrom() {
        return mBundle.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : mBundle.keySet()) {
            Object value = mBundle.get(key);
            if (value instanceof String && !key.equals("from") && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        String body = mBundle.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        private final String mBody;

        Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}
