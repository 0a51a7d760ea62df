/*
 * Runs an image carousel on a secondary display. onCreate inflates the layout, finds the Banner
 * and starts it. setData replaces the image list and interval, then restarts the banner.
 * imagePicList is owned here and refilled in place on each call. Removing the display stops
 * autoplay and releases the banner.
 */
package com.alvolio.waiterhd.present;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;

/**
 * description：图片副屏显示部份
 */

public class ImageDisplay extends BasePresentation {
    private final String TAG = "SUNMI";
    Banner banner;
    private int lunBoTime = 2000;//轮播图间隔时间
    private ArrayList<String> imagePicList = new ArrayList<>();
    private Handler myHandle = new Handler(Looper.getMainLooper());

    public ImageDisplay(Context outerContext, Display display) {
        super(outerContext, display);

    }

    /**
     * The old images are cleared first, so a null argument throws after the list is already empty.
     * If this runs before onCreate, banner is still null and the failure is caught in initBanner;
     * onCreate later starts the banner with the list stored here.
     */
    public void setData(ArrayList<String> imagePicList4, int transitionTime) {
        imagePicList.clear();
        imagePicList.addAll(imagePicList4);
        lunBoTime = transitionTime;
        initBanner();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vice_image_layout);
        banner = findViewById(R.id.item_banner);
        initBanner();

    }

    private void initBanner() {
        try {
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(7);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(imagePicList);
            banner.isAutoPlay(true);
            banner.setDelayTime(lunBoTime);
            
            banner.start();
        } catch (Exception e) {
        }
    }


    @Override
    public void onSelect(boolean isFrontDisplay) {

    }

    @Override
    public void onDisplayRemoved() {
        super.onDisplayRemoved();
        if (banner != null) {
            banner.stopAutoPlay();
            banner.releaseBanner();
        }
    }

}
