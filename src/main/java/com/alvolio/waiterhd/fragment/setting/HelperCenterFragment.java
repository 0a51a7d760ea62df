/*
 * Shows the help-center web page, with its address built by formatting H5Url.H5URL_HELP_CENTER
 * with the stored token and the current language.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.waiterhd.base.web.BaseWebFragment;
import com.alvolio.waiterhd.h5config.H5Url;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.SPUtil;

/**
 * describe: 帮助中心
 */
@Route(path = "/helper/center/fragment")
public class HelperCenterFragment extends BaseWebFragment {

    /**
     * Holds the last URL, whether read from the "URL" argument or built in getUrl.
     */
    private String mCurentWebUrl = "";


    @Override
    public String getUrl() {
        // Rebuilt on every call, so it replaces any value taken from the "URL" argument in
        // onCreateView.
        mCurentWebUrl = String.format(H5Url.H5URL_HELP_CENTER, SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage());
        return mCurentWebUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without "URL" stores null here.
            mCurentWebUrl = bundle.getString("URL");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
