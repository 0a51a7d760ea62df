/*
 * Web page screen whose URL comes from the "URL" intent extra and is handed to the base web
 * activity through getUrl.
 */
package com.alvolio.waiterhd.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.waiterhd.base.web.BaseWebActivity;

/**
 * 公共界面
 */
@Route(path = "/web/activity")
public class WebActivity extends BaseWebActivity {

    private String mCurentWebUrl = "";

    @Override
    public String getUrl() {
        return mCurentWebUrl;
    }

    @Override
    protected void initView() {
        // Set before super.initView so the base class sees it while it initialises.
        regEvent = true;
        super.initView();
    }

    @Override
    protected void initTitle() {
        // Read before super.initTitle runs; until then getUrl returns the empty string.
        mCurentWebUrl = getIntent().getStringExtra("URL");
        super.initTitle();
    }
}
