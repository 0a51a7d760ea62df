/*
 * Reacts to Firebase refreshing this device's instance token. The new token is fetched and logged.
 * When StringUtils.isNotEmpty accepts it, the token is stored through SPUtil and posted on the
 * default EventBus as a BaseEventbusBean with code -10002, so subscribers learn of it.
 */
package com.alvolio.waiterhd.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    String TAG = getClass().getSimpleName();

    @Override
    public void onTokenRefresh() {
        //获取
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        L.d(TAG, "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * A token rejected by StringUtils.isNotEmpty is dropped here, so neither the stored token nor
     * any subscriber sees a change.
     */
    private void sendRegistrationToServer(String refreshedToken) {
        if (StringUtils.isNotEmpty(refreshedToken)) {
            SPUtil.setPushToken(BaseApplication.getAppContext(), refreshedToken);
            EventBus.getDefault().post(new BaseEventbusBean<>(-10002, refreshedToken));
        }
    }
}
