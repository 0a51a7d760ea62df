/*
 * Loads each banner image with Glide and fits it whole, centred, inside its view.
 */
package com.alvolio.waiterhd.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载：整图居中显示，不裁剪
 */
public class GlideImageInsideLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Set before into(), since Glide picks its transform from the view's scale type.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(path).into(imageView);
    }
}
