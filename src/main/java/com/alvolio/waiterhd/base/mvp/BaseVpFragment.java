/*
 * Base fragment for MVP screens. onCreateView inflates the layout, binds views, creates or reuses
 * the presenter and attaches the view, runs initTitle and initView, then registers with EventBus
 * when regEvent is set. Loading-dialog calls go to the host activity, which must be a
 * BaseVcActivity, and picture picking starts PictureSelector from the host activity with the
 * shared selectList. View bindings are released in onDestroyView, while the presenter, the view
 * reference and the EventBus registration are released in onDestroy, so the presenter outlives a
 * destroyed and recreated view.
 */
package com.alvolio.waiterhd.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.base.mvp.inter.IPresenter;
import com.alvolio.waiterhd.base.mvp.inter.IView;
import com.alvolio.waiterhd.base.mvp.inter.MvpCallback;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: MVP的Fragment基类 因为使用Lifecycles所以注意把View的生命周期事件传递给Presenter;
 */
public abstract class BaseVpFragment<V extends IView, P extends IPresenter<V>>
        extends Fragment implements MvpCallback<V, P>, IView {

    /**
     * Survives view recreation, because onViewCreated() creates one only when none is set.
     */
    protected P mPresenter;

    protected V mView;

    private Unbinder unBinder;

    /**
     * Must be true before onCreateView runs for EventBus registration; onDestroy and unregistEvent
     * read it to unregister.
     */
    protected boolean regEvent;

    protected String TAG = "";

    /**
     * Set in onAttach; showError uses it for the toast.
     */
    protected Context mContext;

    /**
     * Pictures already chosen, passed to the picker as preselected.
     */
    protected List<LocalMedia> selectList = new ArrayList<>();

    private CompositeDisposable compositeDisposable;

    /**
     * Host activity, cached by the first showHUD call of any overload; dismissHUD and hideHUD do
     * nothing until it is set.
     */
    private BaseVcActivity mBaseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hook for subclasses that runs before any view exists, so it suits reading arguments or
        // savedInstanceState.
        init(savedInstanceState);
    }

    /**
     * Acts on the host activity's status bar; onCreateView always passes true.
     */
    private void setStatusBarLight(boolean darkTitle) {
        if (darkTitle) {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
        }
    }

    ImmersionBar mImmersionBar;

    /**
     * Binds ImmersionBar to this fragment; onDestroy destroys whatever instance was created here.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorBgTitle);
        mImmersionBar.init();
    }

    /**
     * Same as initImmersionBar() except that the caller gives the colour resource.
     */
    protected void initImmersionBar(int statusBar) {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(statusBar);
        mImmersionBar.init();
    }

    @Override
    public void selectGalary(int selectionSize, boolean singleMode, boolean onlyCamera, boolean crop,
                             boolean compressImage, boolean circleDimmedLayer, boolean showCropFrame, boolean showCropGrid) {
        // Launched through getActivity(), so the fragment must be attached; request code
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(selectionSize)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(singleMode ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(onlyCamera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(crop)// 是否裁剪 true or false
                .compress(compressImage)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪 true or false
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void selectCamera(int selectionSize, boolean singleMode, boolean onlyCamera, boolean crop,
                             boolean compressImage, boolean circleDimmedLayer, boolean showCropFrame, boolean showCropGrid) {
        // Camera variant of selectGalary with the same request code and the same preselected list.
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(selectionSize)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(singleMode ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(onlyCamera)// 是否显示拍照按钮 true or false
                .enableCrop(crop)// 是否裁剪 true or false
                .compress(compressImage)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(circleDimmedLayer)// 是否圆形裁剪 true or false
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        // Unbound in onDestroyView.
        unBinder = ButterKnife.bind(this, view);
        // Runs on every view creation; an existing presenter is reattached rather than recreated.
        onViewCreated();
        initTitle();
        initView();
        setStatusBarLight(true);
        // TAG is still empty while initTitle and initView run.
        TAG = getClass().getSimpleName();
        if (regEvent) {
            // The isRegistered check avoids a second register when the view is recreated while the
            // fragment is still registered from before.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 创建View和Presenter，并把View绑定到Presenter
     */
    public void onViewCreated() {
        // getLifecycle() is the fragment's lifecycle, not the view's, so the presenter is observed
        // once and keeps receiving events across view recreation.
        mView = createView();
        if (getPresenter() == null) {
            mPresenter = createPresenter();
            getLifecycle().addObserver(mPresenter);
        }
        mPresenter = getPresenter();
        mPresenter.attachView(getMvpView());
    }

    protected void init(Bundle savedInstanceState) {

    }

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract String getCurentPageName();

    protected void onEvent(BaseEventbusBean event) {

    }

    @Override
    public void showHUD(String title) {
        if (getActivity() != null){
            // The cast requires the host to be a BaseVcActivity; the reference is cached for later
            // calls.
            if (mBaseActivity == null) {
                mBaseActivity = (BaseVcActivity)getActivity();
            }
            mBaseActivity.showHUD(title);
        }
    }

    @Override
    public void dismissHUD() {
        // Does nothing while the fragment is detached or before any showHUD overload has cached
        // the host.
        if (getActivity() != null && mBaseActivity != null){
            mBaseActivity.dismissHUD();
        }
    }

    @Override
    public void showHUD() {
        if (getActivity() != null){
            if (mBaseActivity == null) {
                mBaseActivity = (BaseVcActivity)getActivity();
            }
            mBaseActivity.showHUD();
        }
    }

    @Override
    public void showHUD(long delayMillis) {
        if (getActivity() != null){
            if (mBaseActivity == null) {
                mBaseActivity = (BaseVcActivity)getActivity();
            }
            mBaseActivity.showHUD(delayMillis);
        }
    }

    @Override
    public void hideHUD() {
        if (getActivity() != null && mBaseActivity != null){
            mBaseActivity.hideHUD();
        }
    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        // Only code "-1" produces a toast; any other code, including null, is ignored.
        if ("-1".equals(errorCode)) {
            ToastUtils.showShort(mContext, errorMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventbusBean event) {
        // Delivered on the main thread while registered; forwards the event to the onEvent hook.
        onEvent(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unBinder != null) {
            unBinder.unbind();
            // Reset to null so the check in onDestroy skips a second unbind.
            unBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set only if a subclass called one of the initImmersionBar overloads.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (unBinder != null) {
            unBinder.unbind();
        }
        // The presenter and view references are cleared only here, not in onDestroyView.
        setPresenter(null);
        setMvpView(null);
        if (regEvent) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Lets a subclass stop receiving events before onDestroy; it unregisters only when regEvent is
     * true.
     */
    public void unregistEvent() {
        if (regEvent) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setMvpView(V mView) {
        this.mView = mView;
    }

    @Override
    public V getMvpView() {
        return mView;
    }

    /**
     * Callers pass whether the page has just become visible; only the log line differs between the
     * two cases.
     */
    public void showCurentPage(boolean isShow) {
        if (isShow) {
            Logger.i("当前运行的fragment:" + getClass().getName() + "===可见");
            StringUtils.isNotEmpty(getCurentPageName());
        } else {
            Logger.i("当前运行的fragment:" + getClass().getName() + "===不可见");
            StringUtils.isNotEmpty(getCurentPageName());
        }
    }
}
