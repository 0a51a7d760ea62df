/*
 * Contract a screen fulfils for its presenter: showing and dismissing a HUD, showing errors,
 * supplying a Context, and picking images from the camera or gallery with a count and option
 * flags; as a LifecycleOwner it lets presenters observe its lifecycle.
 */
package com.alvolio.waiterhd.base.mvp.inter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

/**
 * View interface 接口约定 P持有V 依赖 v持有context
 **/
public interface IView extends LifecycleOwner {
    void showHUD ();

    void showHUD (String msg);

    void showHUD (long timeout);

    void dismissHUD ();

    void showError (String title, String msg);

    void hideHUD ();

    Context getContext();

    //相机中选取一张图片
    void selectCamera(int maxCount,boolean needCrop,boolean needCompress,boolean isshowCamera,boolean displayGif,boolean freeStyle,boolean isMirror,boolean useMd5);

    //相册中选择一张图片
    void selectGalary(int maxCount,boolean needCrop,boolean needCompress,boolean isshowCamera,boolean displayGif,boolean freeStyle,boolean isMirror,boolean useMd5);
}
