/*
 * Shows a preview screen in one of two modes: a single default picture, or a carousel of images.
 * When the view is created, it binds its views, styles the header, reads the business logo from
 * stored settings and starts an empty carousel. Event 11018 brings a Bundle holding both image
 * lists, the mode and the carousel delay. publisData then switches which layout is visible, loads
 * the default picture and rebuilds the carousel from the shared lists and flags. Tearing down the
 * view releases the carousel before unbinding.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.util.GlideImageInsideLoader;
import com.alvolio.waiterhd.util.GlideImageLoader;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;

@Route(path = "/detail/screen/setting/fragment")
public class ScreenSettingDetailFragment extends BaseVcFragment {
    @BindView(R.id.item_banner)
    Banner banner;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;
    @BindView(R.id.ll_default_type)
    LinearLayout llDefaultType;
    @BindView(R.id.ll_lunbo_type)
    LinearLayout llLunboType;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;
    @BindView(R.id.item_default_pic)
    ImageView itemDefaultPic;
    private MainActivity mActivity;
    private Unbinder unbinder;
    /**
     * Carousel images, refilled on each 11018 event; publisData can append depLogo when the list
     * arrives empty.
     */
    private ArrayList<String> imageDeptPicList = new ArrayList<String>();
    /**
     * Only the first entry is ever displayed, in itemDefaultPic.
     */
    private ArrayList<String> imageDefaultPicList = new ArrayList<String>();
    /**
     * 1 selects the single-picture layout; any other value selects the carousel.
     */
    private int curentType = 1;
    /**
     * Passed to banner.setDelayTime as the interval between slides, in milliseconds.
     */
    private int lunBoTime = 2000;
    /**
     * Starts empty and is filled from SPUtil's business info in initView; it acts as a fallback
     * image in both modes.
     */
    private String depLogo = "";
    private BussinessResponse mBussinessResponse = null;
    //当前的logo是否为内置的logo
    private boolean isInside = false;

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_screen_setting_detail;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void onEvent(BaseEventbusBean action) {
        super.onEvent(action);
        if (11018 == action.getType()) {
            // Both lists are cleared even when the payload turns out to be missing, and in that
            // case publisData is not called.
            imageDeptPicList.clear();
            imageDefaultPicList.clear();
            if (null != action.getObj() && action.getObj() != "") {
                Bundle mBundle = (Bundle) action.getObj();
                if (mBundle != null) {
                    ArrayList<String> mImageDeptPicList = mBundle.getStringArrayList("K_LUNBO_IMAGE_LIST");
                    ArrayList<String> mImageDefaultPicList = mBundle.getStringArrayList("K_DEFAULT_IMAGE_LIST");
                    if (mImageDeptPicList != null) {
                        imageDeptPicList.addAll(mImageDeptPicList);
                    }
                    if (mImageDefaultPicList != null) {
                        imageDefaultPicList.addAll(mImageDefaultPicList);
                    }
                    // A key missing from the Bundle falls back to the same values as the field
                    // initializers: mode 1 and 2000.
                    curentType = mBundle.getInt("K_CURENT_TYPE", 1);
                    lunBoTime = mBundle.getInt("K_LUNBO_TIME", 2000);
                }
                publisData();
            }
        }
    }

    private void publisData() {
        // Example: mode 1 shows llDefaultType, hides the carousel and leaves isInside as it was.
        if (curentType == 1) {
            llDefaultType.setVisibility(View.VISIBLE);
            llLunboType.setVisibility(View.GONE);
        } else {
            //如果轮播为空使用内置的logo
            if (imageDeptPicList.size() == 0 && StringUtils.isNotEmpty(depLogo)) {
                imageDeptPicList.add(depLogo);
                isInside = true;
            } else {
                isInside = false;

            }
            llDefaultType.setVisibility(View.GONE);
            llLunboType.setVisibility(View.VISIBLE);
        }
        // The default picture is loaded in either mode. It uses the first default image, otherwise
        // depLogo, otherwise the bundled default_logo resource.
        if (imageDefaultPicList != null && imageDefaultPicList.size() > 0) {
            ImageLoaderHelper.getInstance().loadDefaultWidth(mActivity, imageDefaultPicList.get(0), itemDefaultPic);

        } else {
            if (StringUtils.isNotEmpty(depLogo)) {
                ImageLoaderHelper.getInstance().loadLogoInside(mActivity, depLogo, itemDefaultPic);
            } else {
                ImageLoaderHelper.getInstance().loadDefaultWidth(mActivity, R.mipmap.default_logo, itemDefaultPic);
            }
        }
        // The banner is reconfigured and restarted each time, so it picks up the refilled list,
        // the delay and the loader choice.
        initBanner();
    }

    @Override
    protected void initView() {
        // Must be set before the event handler can receive 11018 updates.
        regEvent = true;
        initQMUI();
        initDepLogo();
        initBanner();
    }

    private void initDepLogo() {
        mBussinessResponse = SPUtil.getBussinessInfo();
        if (mBussinessResponse != null) {
            depLogo = mBussinessResponse.getDep_logo();
        }
    }

    /**
     * Called from initView with whatever the list holds at that point, and again from publisData
     * with the updated list.
     */
    private void initBanner() {
        //设置样式，里面有很多种样式可以自己都看看效果
        try {
            banner.setBannerStyle(1);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(7);
            //设置图片加载器
            banner.setImageLoader(isInside ? new GlideImageInsideLoader() : new GlideImageLoader());
            //设置图片集合
            banner.setImages(imageDeptPicList);
            //设置是否自动轮播（不设置则默认自动）
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(lunBoTime);
            banner.start();
        } catch (Exception e) {
        }
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView ensures the inflated view exists before ButterKnife
        // looks up the annotated ids.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is released first because unbind sets the banner field to null; the null
        // check guards against a view that was never bound.
        if (banner != null) banner.releaseBanner();
        unbinder.unbind();
    }
}
