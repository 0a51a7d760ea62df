/*
 * Base fragment that inflates a layout chosen by the subclass, binds its views with ButterKnife,
 * and runs initTitle and initView before passing onViewCreated to the lazy-load parent, whose
 * onLazyLoadData hook forwards to loadData. It keeps its hidden or shown state across recreation.
 * It subscribes to EventBus only when regEvent is set, and it collects Rx subscriptions so they
 * can all be disposed on destroy. HUD calls go to the hosting BaseVcActivity. It also opens the
 * picture selector for gallery or camera picks, and the results come back under
 * PictureConfig.CHOOSE_REQUEST.
 */
package com.alvolio.waiterhd.base.mvc;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvp.inter.IView;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseVcFragment extends AbstractLazyLoadFragment implements IView {
    /**
     * Bundle key for whether the fragment was hidden; it is written in onSaveInstanceState and
     * read back in onCreate.
     */
    private final static String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    protected Context mContext;
    /**
     * Points at this fragment itself, so it can be passed wherever an IView is expected.
     */
    public IView mView = this;
    private Unbinder unBinder;
    /**
     * Empty until onViewCreated sets it to the simple class name, so initTitle and initView still
     * see it empty.
     */
    protected String TAG = "";
    /**
     * Created on the first addDisposable call and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Passed to both picker methods as the media that are already selected.
     */
    protected List<LocalMedia> selectList = new ArrayList<>();
    ImmersionBar mImmersionBar;

    /**
     * Must be set before onViewCreated, since registration is decided there; onDestroy unregisters
     * on the same flag.
     */
    protected boolean regEvent;// 是否注册event


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation this restores the saved visibility by committing a hide or show
        // transaction. A missing key reads as false, so the fragment is shown.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // machinery attaches the view.
        return inflater.inflate(getLayout(), container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are bound first so that initTitle and initView can use the bound fields.
        unBinder = ButterKnife.bind(this, view);
        initTitle();
        initView();
        setStatusBarLight(true);
        TAG = this.getClass().getSimpleName();

        // The isRegistered check stops a second registration when the view is created again;
        // EventBus throws on a duplicate register.
        if (regEvent) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // The parent's onViewCreated runs last, after views, title and event registration are
        // ready.
        super.onViewCreated(view, savedInstanceState);
    }

    //加载数据
    @Override
    protected void onLazyLoadData() {
        // Lazy loading ends in loadData, which is empty unless a subclass overrides it.
        loadData();
    }

    //加载数据
    protected void loadData() {

    }

    protected abstract int getLayout();

    protected abstract void initTitle();

    protected abstract void initView();


    /**
     * onViewCreated only passes true, so every fragment puts its activity's status bar into light
     * mode.
     */
    private void setStatusBarLight(boolean isStatusBarLight) {
        if (isStatusBarLight) {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        }
    }


    /**
     * Not called by the base class; a subclass opts in to a dark-font status bar with the title
     * background colour.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(BaseVcFragment.this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorBgTitle);
        mImmersionBar.init();
    }


    protected void initImmersionBar(int color) {
        mImmersionBar = ImmersionBar.with(BaseVcFragment.this)
                .statusBarDarkFont(true)
                .statusBarColor(color);
        mImmersionBar.init();
    }

    /**
     * All disposables added here are disposed together in onDestroy. After that, RxJava's
     * CompositeDisposable disposes any newly added one at once.
     */
    protected void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    /**
     * Each HUD method is skipped while the fragment has no activity, and it casts the host to
     * BaseVcActivity, so the host must be one.
     */
    @Override
    public void showHUD(String content) {
        if (getActivity() != null) {
            ((BaseVcActivity) getActivity()).showHUD(content);
        }
    }

    @Override
    public void dismissHUD() {
        if (getActivity() != null) {
            ((BaseVcActivity) getActivity()).dismissHUD();
        }
    }

    @Override
    public void showHUD() {
        if (getActivity() != null) {
            ((BaseVcActivity) getActivity()).showHUD();
        }
    }

    @Override
    public void showHUD(long autoHideDelayMillis) {
        if (getActivity() != null) {
            ((BaseVcActivity) getActivity()).showHUD(autoHideDelayMillis);
        }
    }

    @Override
    public void hideHUD() {
        if (getActivity() != null) {
            ((BaseVcActivity) getActivity()).hideHUD();
        }
    }


    /**
     * Only code "-1" shows a toast. For example, showError("Timeout", "-1") toasts "Timeout",
     * while showError("x", "500") does nothing here.
     */
    @Override
    public void showError(String errorMsg, String code) {
        if ("-1".equals(code)) {
            ToastUtils.showShort(mContext, errorMsg);
        }
    }

    /**
     * Receives BaseEventbusBean posts on the main thread, but only while registered through
     * regEvent, and hands them to onEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventbusBean eventBusBean) {
        onEvent(eventBusBean);
    }

    /**
     * Empty by default; subclasses override it to react to events.
     */
    protected void onEvent(BaseEventbusBean eventBusBean) {

    }

    /**
     * Views are unbound, events unregistered and subscriptions disposed at fragment destroy, not
     * at view destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unBinder != null) {
            unBinder.unbind();
        }
        if (regEvent) {
            EventBus.getDefault().unregister(this);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 跳转相册
     *
     * @param mode true单选 false多选
     */
    @Override
    public void selectGalary(int count, boolean mode, boolean camera, boolean needCaijian,
                             boolean compressEnble, boolean circle, boolean showCropFrame,
                             boolean shgowCropGrid) {
        // This fragment is the result target, so the picks return to its onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(count)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(mode ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选or单选
                .previewImage(true)// 是否可预览图片
                .isCamera(camera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(needCaijian)// 是否裁剪
                .compress(compressEnble)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(circle)// 是否圆形裁剪
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(shgowCropGrid)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 跳转相机
     */
    @Override
    public void selectCamera(int count, boolean mode, boolean camera, boolean needCaijian,
                             boolean compressEnble, boolean circle, boolean showCropFrame,
                             boolean shgowCropGrid) {
        // Opens the camera directly, with the same crop, compress and preselection options as the
        // gallery picker but without its grid and zoom settings.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(count)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(mode ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选or单选
                .previewImage(true)// 是否可预览图片
                .isCamera(camera)// 是否显示拍照按钮
                .enableCrop(needCaijian)// 是否裁剪
                .compress(compressEnble)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(circle)// 是否圆形裁剪
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(shgowCropGrid)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Logs the running fragment's class name as visible when b is true and as not visible
     * otherwise.
     */
    public void showCurentPage(boolean b) {
        if (b) {
            Logger.i("当前运行的fragment:" + this.getClass().getName() + "===可见");
        } else {
            Logger.i("当前运行的fragment:" + this.getClass().getName() + "===不可见");
        }
    }

    protected abstract String getCurentPageName();
}
