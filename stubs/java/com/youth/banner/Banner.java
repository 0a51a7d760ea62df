// Stands in for Banner: a ViewPager carousel of images (loaded by the ImageLoader) that turns the
// page every delay while auto-play is on; style 1 shows dots, placed left (5), centre (6) or right (7).
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<ImageView> mPages = new ArrayList<>();
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private int mStyle = 1, mIndicatorGravity = Gravity.CENTER, mDelayTime = 2000;
    private boolean mAutoPlay = true;
    /**
     * Touching the banner does not pause the page turning here, unlike Banner, which stops on
     * touch down and restarts on release.
     */
    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // From the last page this scrolls back to page 0, whereas Banner loops forward
                // through an extra page at each end.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mIndicator.getChildCount(); i++) {
                    mIndicator.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        mStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner start() {
        stopAutoPlay();
        mPages.clear();
        mIndicator.removeAllViews();
        mIndicator.setGravity(mIndicatorGravity);
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        for (Object image : mImages) {
            ImageView page = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), image, page);
            mPages.add(page);
            // Only style 1 draws dots here. Other Banner styles, such as the number indicator,
            // draw no indicator in this stub.
            if (mStyle == 1 && mImages.size() > 1) {
                View view = new View(getContext());
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.WHITE);
                view.setBackground(circle);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
                lp.setMargins(dot / 2, dot, dot / 2, dot);
                mIndicator.addView(view, lp);
            }
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(0);
        for (int i = 0; i < mIndicator.getChildCount(); i++) mIndicator.getChildAt(i).setAlpha(i == 0 ? 1f : 0.4f);
        if (mAutoPlay) postDelayed(mNextPage, mDelayTime);
        return this;
    }

    public void stopAutoPlay() {
        removeCallbacks(mNextPage);
    }

    public void releaseBanner() {
        stopAutoPlay();
        mPager.setAdapter(null);
        mPages.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
