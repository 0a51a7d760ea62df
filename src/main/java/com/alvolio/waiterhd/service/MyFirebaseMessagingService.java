/*
 * Handles incoming Firebase Cloud Messaging messages and token renewals. A data payload is
 * serialised back to JSON with fastjson and parsed into a PushMessage. A non-empty notification
 * body replaces that message's text. Only operations 11, 15, 16 and 17 are posted on the default
 * EventBus, with code 10008. A renewed token goes through the same store-and-post path as the
 * instance-ID service, using code -10002.
 */
package com.alvolio.waiterhd.service;

import com.alibaba.fastjson.JSON;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.PushMessage;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String TAG = getClass().getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        L.e(TAG, "收到推送 From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            // Turning the data map into a JSON string lets fastjson bind its keys onto PushMessage
            // in a single step.
            String data = JSON.toJSONString(remoteMessage.getData());
            L.e(TAG, "收到推送 Message data payload: " + data);
            if (StringUtils.isNotEmpty(data)) {
                PushMessage push = JSON.parseObject(data, PushMessage.class);
                if (push != null) {
                    if (remoteMessage.getNotification()!=null&&StringUtils.isNotEmpty(remoteMessage.getNotification().getBody())) {
                        push.setMessage(remoteMessage.getNotification().getBody());
                    }
                    // Only these four operation codes reach subscribers; any other code is parsed
                    // and then dropped without effect.
                    switch (push.getOperation()) {
                        case "11":
                        case "15":
                        case "16":
                        case "17":
                            EventBus.getDefault().post(new BaseEventbusBean<>(10008, push));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // The notification part is only logged here; its body was already copied into the push
            // above whenever a data payload was present.
            L.e(TAG, "收到通知 Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    @Override
    public void onNewToken(String refreshedToken) {
        L.d(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        if (StringUtils.isNotEmpty(refreshedToken)) {
            SPUtil.setPushToken(BaseApplication.getAppContext(), refreshedToken);
            EventBus.getDefault().post(new BaseEventbusBean<>(-10002, refreshedToken));
        }
    }
}
