/*
 * Chooses the first real screen at launch: a stored login record plus a non-empty token opens
 * MainActivity, anything else opens LoginActivity, and the splash then closes.
 */
package com.alvolio.waiterhd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

/**
 * 启动页：有保存的登录信息进首页，否则进登录页
 */
@Route(path = "/splash/activity")
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks must pass, so a saved login record without a token still leads to
        // LoginActivity.
        boolean loggedIn = SPUtil.getLoginInfo() != null && StringUtils.isNotEmpty(SPUtil.getToken());
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
