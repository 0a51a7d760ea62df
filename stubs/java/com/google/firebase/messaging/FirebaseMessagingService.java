// Stands in for Firebase's FirebaseMessagingService. The host hands a push to the app's service by
// starting it with the message's extras (see RemoteMessage), or calls onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
