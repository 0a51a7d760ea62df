package com.alvolio.waiterhd.interfaces;

/**
 * Success passes the saved icon path; failure passes no reason.
 */
public interface OnSavePicListener {

    /**
     * 保存成功
     * @param iconUrl icon的路径
     */
    void onSaveSuccess(String iconUrl);

    /**
     * 保存失败
     */
    void onSaveFaile();
}
