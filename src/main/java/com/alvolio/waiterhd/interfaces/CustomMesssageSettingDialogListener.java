package com.alvolio.waiterhd.interfaces;

/**
 * Repeat toggles report separately; confirm passes all message type flags at once.
 */
public interface CustomMesssageSettingDialogListener {

    /**点击取消
     */
    void onClickCancel();

    /**点击确定
     * @param settings 信息类型设置
     */
    void onClickSure(boolean[] settings);

    /**
     * 不工作时间是否重复变化
     * @param isRepeat 是否重复
     */
    void onRepeteChange(boolean isRepeat);
}
