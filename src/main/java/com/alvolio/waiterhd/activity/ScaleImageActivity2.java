/*
 * Reads a serialized ScaleImageBean from the launching intent into mUrls, then drives a ViewPager
 * whose adapter builds one ImageView per URL on demand and removes it when the page is destroyed.
 * The page counter is written once after the initial setCurrentItem and afterwards by a
 * page-change listener. The activity is reached through route "/scale/image2/activity" in group
 * "scale".
 */
package com.alvolio.waiterhd.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.ScaleImageBean;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of the K_SCALE_IMAGE_LIST images (ScaleImageBean), opened at its position
 * with the tapped view as shared element "share". Swipe pages, "n/total" shows where, a tap
 * closes.
 */
@Route(path = "/scale/image2/activity")
public class ScaleImageActivity2 extends BaseVcActivity {

    /**
     * Backing list for the adapter; it is filled once in initView before setAdapter, so getCount
     * is already final at the first layout.
     */
    private List<String> mUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scale_image2;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        ScaleImageBean bean = (ScaleImageBean) getIntent().getSerializableExtra("K_SCALE_IMAGE_LIST");
        // A missing bean gives start 0 and an empty list, so the pager shows no pages and the
        // counter is blank; if getImageUrls is null the list stays empty but start keeps the
        // bean's position.
        final int start = bean == null ? 0 : bean.getCurentPosition();
        if (bean != null && bean.getImageUrls() != null) {
            mUrls.addAll(bean.getImageUrls());
        }
        final TextView itemNum = findViewById(R.id.item_num);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ScaleImageActivity2.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Only the page at the starting position gets the transition name "share", so the
                // return transition animates the image the viewer opened on.
                if (position == start) {
                    ViewCompat.setTransitionName(imageView, "share");
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        supportFinishAfterTransition();
                    }
                });
                // Each page loads its URL when instantiated, so a page recreated after being
                // destroyed loads again.
                ImageLoaderHelper.getInstance().loadDefault(ScaleImageActivity2.this, mUrls.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                itemNum.setText((position + 1) + "/" + mUrls.size());
            }
        });
        viewPager.setCurrentItem(start);
        // Set directly because the listener is not relied on for the first page; for example,
        // start 2 with 5 URLs shows "3/5". getCurrentItem is used, so a start past the end shows
        // the item ViewPager clamped to.
        itemNum.setText(mUrls.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + mUrls.size());
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }
}
