/*
 * Lays out a grid of images whose cells are each loaded through ImageLoaderHelper's default
 * loading. A tap opens a scaled viewer via the hosting activity's share method, which receives the
 * tapped index and the full URL list.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alvolio.waiterhd.base.bean.ScaleImageBean;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.util.ImageLoaderHelper;

import java.util.List;

/**
 * DESC: 自定义图片九宫格
 */
public class CustomNineGridLayout extends NineGridLayout {


    public CustomNineGridLayout(Context context) {
        super(context);
    }

    public CustomNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // 这里写你最大的比例
    protected static final int MAX_W_H_RATIO = 3;

    @Override
    protected boolean displayOneImage(RatioImageView imageView, String url, final int parentWidth) {
        ImageLoaderHelper.getInstance().loadDefault(mContext, url,imageView);
        return true;
    }

    @Override
    protected void displayImage(RatioImageView imageView, String url) {

        ImageLoaderHelper.getInstance().loadDefault(mContext, url,imageView);
    }

    /**
     * Casts mContext to BaseVcActivity, so this grid must live inside such an activity or a tap
     * throws ClassCastException.
     */
    @Override
    protected void onClickImage(View imageView, int i, String url, List<String> urlList) {
        ((BaseVcActivity)mContext).share(imageView,new ScaleImageBean(i,urlList));

    }

}
