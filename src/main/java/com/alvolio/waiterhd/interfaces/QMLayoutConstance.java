/*
 * Shared shadow alpha values and pixel sizes for layouts. The int fields are converted from dp
 * once, when the interface is first initialized, using the application context. That context must
 * therefore exist before any field is read, and the values follow that device's screen density.
 */
package com.alvolio.waiterhd.interfaces;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alvolio.waiterhd.base.constants.BaseApplication;

public interface QMLayoutConstance {
    float mShadowAlpha = 0.08F;
    float mShadowAlpha_1 = 0.1F;
    float mShadowAlpha_2 = 0.3F;
    float mShadowAlpha_3 = 0.5F;
    int mZeroRadius = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 2);
    int mRadius = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 6);
    int mRadius_15 = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 15);
    int mRadius_17 = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 17);
    int mShadowElevation = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 10);
    int mShadowElevation3 = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 3);
    int mShadowElevation20 = QMUIDisplayHelper.dp2px(BaseApplication.getAppContext(), 20);
}
