/*
 * Base activity for MVP screens. It sets the content layout, binds views, creates or reuses the
 * presenter, attaches the view to it and adds the presenter as a lifecycle observer, then hands
 * off to the subclass hooks initTitle, initView and initListener. A main-thread handler drives a
 * delayed loading dialog, so a short task that calls hideHUD before the delay ends never shows it.
 * Gallery and camera picking go through PictureSelector with the shared selectList, and the result
 * comes back through onActivityResult. onDestroy detaches the presenter, unbinds views, leaves
 * EventBus, drops pending dialog messages and removes the activity from the application's activity
 * list.
 */
package com.alvolio.waiterhd.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvp.inter.IPresenter;
import com.alvolio.waiterhd.base.mvp.inter.IView;
import com.alvolio.waiterhd.base.mvp.inter.MvpCallback;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.NotchPhoneHelper;
import com.alvolio.waiterhd.util.StatuBarCompat;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: MVP的Activity基类,因为使用Lifecycles所以注意把View的生命周期事件传递给Presenter;
 */
public abstract class BaseVpActivity<V extends IView, P extends IPresenter<V>> extends AppCompatActivity implements MvpCallback<V, P>, IView {

    private CompositeDisposable compositeDisposable;

    /**
     * Presenter for this screen; created or reused in onViewCreated and cleared in onDestroy.
     */
    protected P mPresenter;

    protected V mView;

    /**
     * Loading dialog last built by showHUD(String); dismissHUD only dismisses it and keeps the
     * reference, so the next showHUD(String) dismisses it again and builds a new one.
     */
    protected QMUITipDialog mLoadingDialog = null;

    /**
     * Set at the end of onDestroy; once true, showHUD(String), selectGalary and selectCamera
     * return without doing anything.
     */
    protected boolean isDestory = false;

    private Unbinder unBinder;

    /**
     * Must already be true when onCreate runs (for example set in a subclass constructor or field
     * initializer) for the activity to be registered with EventBus; onDestroy reads it again to
     * unregister.
     */
    protected boolean regEvent;

    /**
     * Simple class name, filled in onCreate after setContentView.
     */
    protected String TAG = "";

    /**
     * Pictures already chosen, passed to the picker so earlier picks appear as selected.
     */
    protected List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Same object as this, assigned in onCreate; the dialog and picker code uses it, so those
     * calls must not run before onCreate.
     */
    public BaseVpActivity mActivity;

    /**
     * Notch result from setNotch; stays false for any brand that setNotch does not check.
     */
    private Boolean isNotch = false;

    /**
     * Brand code set by setNotch: 1 vivo, 2 HUAWEI, 3 OPPO, 4 Xiaomi, and 0 when no brand matches.
     */
    private int type;

    protected abstract String getCurentPageName();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initTitle();

    protected void loadData() {
    }

    protected void setUMUserId(String id) {
    }

    protected void onEvent(BaseEventbusBean event){}

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so whatever setOrientation changes is already in place
        // when the layout inflates.
        setOrientation();
        setContentView(getLayoutId());
        // Runs after setContentView, so the content container handed to the notch helper already
        // holds the layout.
        setNotch();//设置刘海屏
        TAG = getClass().getSimpleName();
        // Views are bound before onViewCreated and the init hooks, so those methods can use the
        // bound fields.
        unBinder = ButterKnife.bind(this);
        // Adds the activity to the application's activity list; removeActivity in onDestroy undoes
        // it.
        BaseApplication.getAppContext().getActivityControl().addActivity(this);
        mActivity = this;
        // The presenter exists and has the view attached before initTitle and initView run, so
        // those hooks can call mPresenter.
        onViewCreated();
        initImmersionBar();
        initTitle();
        initView();
        // Runs after initImmersionBar, so QMUI's light status-bar mode is applied last.
        setStatusBarLight(true);
        if (regEvent){
            // The isRegistered check skips a second register when a subclass has already
            // registered this object.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        // initListener runs last and attaches the view to the presenter a second time.
        initListener();
    }

    /**
     * true selects QMUI's light status-bar mode and false its dark mode; onCreate always passes
     * true.
     */
    private void setStatusBarLight(boolean darkTitle) {
        if (darkTitle) {
            QMUIStatusBarHelper.setStatusBarLightMode((Activity) mActivity);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode((Activity) mActivity);
        }
    }

    ImmersionBar mImmersionBar;

    /**
     * Called from onCreate before initTitle; subclasses can override it or call the int overload
     * to use another colour resource.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorBgTitle);
        mImmersionBar.init();
    }

    /**
     * Same as initImmersionBar() except that the caller gives the status-bar colour resource.
     */
    protected void initImmersionBar(int statusBar) {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(statusBar);
        mImmersionBar.init();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 创建View和Presenter，并把View绑定到Presenter
     */
    public void onViewCreated() {
        // createView runs on every call; a presenter already set through setPresenter is reused
        // and not added as an observer again, otherwise a new one is created and observed so it
        // receives this activity's lifecycle events.
        mView = createView();
        if (getPresenter() == null) {
            mPresenter = createPresenter();
            getLifecycle().addObserver(mPresenter);
        }
        mPresenter = getPresenter();
        mPresenter.attachView(getMvpView());
    }

    @CallSuper
    protected void initListener() {
        // Repeats the attach done in onViewCreated; overriding methods must call super, as
        // @CallSuper marks.
        mPresenter.attachView(getMvpView());
    }

    /**
     * Delivered on the main thread, and only if regEvent was true in onCreate; forwards the event
     * to the onEvent hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventbusBean event) {
        onEvent(event);
    }

    public void setOrientation() {
        DensityUtils.setDefault(this);
    }

    /**
     * 获取activity的layout布局
     */
    public static View getContentView(Activity context) {
        // android.R.id.content is the frame that setContentView fills, so child 0 is the inflated
        // layout root; getChildAt returns null if no layout has been set.
        ViewGroup contentViewGroup = (ViewGroup) context.findViewById(android.R.id.content);
        View contentView = contentViewGroup.getChildAt(0);
        return contentView;
    }

    /**
     * 设置刘海屏
     */
    public void setNotch() {
        //刘海屏全面屏设配
        String BRAND = NotchPhoneHelper.getDeviceBrand();
        // Brand names are compared exactly, including case; any other brand leaves isNotch false
        // and type 0 and still reaches the helper call below.
        if ("vivo".equals(BRAND)) {
            isNotch = NotchPhoneHelper.HasNotchVivo(this);
            type = 1;
        } else if ("HUAWEI".equals(BRAND)) {
            isNotch = NotchPhoneHelper.hasNotchAtHuawei(this);
            type = 2;
        } else if ("OPPO".equals(BRAND)) {
            isNotch = NotchPhoneHelper.HasNotchOPPO(this);
            type = 3;
        } else if ("Xiaomi".equals(BRAND)) {
            isNotch = NotchPhoneHelper.HasNotchXiaoMi();
            type = 4;
        }

        NotchPhoneHelper.onConfigurationChanged(this, isNotch, type, (ViewGroup) findViewById(android.R.id.content));
    }

    /**
     * Created on the main thread, so its messages are handled there. 909999 shows the dialog and
     * schedules 909997 twenty seconds later; 909997 and 909998 both dismiss it. For example,
     * showHUD() at 0 ms shows the dialog at 400 ms and closes it at 20400 ms unless hideHUD runs
     * first.
     */
    public Handler hudHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 909999: // 显示加载框，20秒后自动关闭
                    showHUD(getString(R.string.REFRESH_HEADER_LOADING));
                    // Automatic close after 20000 ms, so a request that never calls hideHUD does
                    // not leave the dialog on screen.
                    hudHandler.sendEmptyMessageDelayed(909997, 20000);
                    break;
                case 909997:
                case 909998:
                    dismissHUD();
                    break;

            }
        }
    };

    @Override
    public void showHUD() {
        // Removing the pending show first means repeated calls restart the 400 ms delay instead of
        // showing twice; a hideHUD within those 400 ms cancels the show entirely.
        hudHandler.removeMessages(909999);
        hudHandler.sendEmptyMessageDelayed(909999, 400);
    }

    @Override
    public void showHUD(long delayMillis) {
        // Same as showHUD() with a delay chosen by the caller; 0 shows the dialog on the next
        // handler pass.
        hudHandler.removeMessages(909999);
        hudHandler.sendEmptyMessageDelayed(909999, delayMillis);
    }

    @Override
    public void hideHUD() {
        // Cancels a pending show and the 20 s automatic close, then dismisses through the handler,
        // so the dismiss runs after messages already due.
        hudHandler.removeMessages(909999);
        hudHandler.removeMessages(909997);
        hudHandler.sendEmptyMessage(909998);
    }

    @Override
    public void dismissHUD() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showHUD(String title) {
        // After onDestroy no dialog is built, so late calls do nothing.
        if (isDestory) {
            return;
        }
        // A null title becomes an empty tip word.
        if (title == null) {
            title = "";
        }
        if (null == mLoadingDialog) {
            mLoadingDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(title)
                    .create();
            // Not shown while the activity is finishing, but the dialog is still kept in
            // mLoadingDialog.
            if (!isFinishing())
                mLoadingDialog.show();
        } else {
            // An existing dialog is dismissed and replaced rather than updated, so the new title
            // always appears in a fresh dialog.
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            mLoadingDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(title)
                    .create();
            if (!isFinishing())
                mLoadingDialog.show();
        }


    }

    @Override
    public void showError(String errorMsg, String errorCode) {
        // Only code "-1" produces a toast; any other code, including null, is ignored here.
        if ("-1".equals(errorCode)) {
            ToastUtils.showShort(mActivity, errorMsg);
        }
    }

    @Override
    public void selectGalary(int selectionSize, boolean singleMode, boolean onlyCamera, boolean crop,
                             boolean compressImage, boolean circleDimmedLayer, boolean showCropFrame, boolean showCropGrid) {
        if (isDestory) {
            return;
        }
        // selectionSize is the upper limit and at least one picture is required; the result
        // arrives in onActivityResult with request code PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create((Activity) mActivity)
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
        if (isDestory) {
            return;
        }
        // Opens the camera instead of the gallery but uses the same request code as selectGalary,
        // so onActivityResult cannot tell the two apart by request code alone.
        PictureSelector.create((Activity) mActivity)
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
    protected void onResume() {
        super.onResume();
        Logger.i("当前运行的activity:" + getClass().getName() + "===onResume");
        StringUtils.isNotEmpty(getCurentPageName());
        // Marks this activity as current in the application's activity list each time it comes to
        // the front.
        BaseApplication.getAppContext().getActivityControl().setCurrentAtivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i("当前运行的activity:" + getClass().getName() + "===onPause");
        StringUtils.isNotEmpty(getCurentPageName());
    }


    /**
     * The signature fits android:onClick, so a layout can bind a back button to it.
     */
    public void back(View v) {
        onBackPressed();
    }

    /**
     * 关闭输入法
     */
    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling runs.
        KeyboardUtils.hideSoftInput(mActivity);
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view before the references below are cleared.
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        super.onDestroy();
        if (unBinder != null) {
            unBinder.unbind();
        }
        // After these two calls getPresenter and getMvpView return null.
        setPresenter(null);
        setMvpView(null);
        if (regEvent){
            EventBus.getDefault().unregister(this);
        }
        // Set before the handler is cleared and the dialog dismissed, so any later showHUD(String)
        // returns at once.
        isDestory = true;
        // Drops any pending show or automatic close so that neither runs after destruction.
        if (hudHandler != null) hudHandler.removeCallbacksAndMessages(null);
        dismissHUD();
        BaseApplication.getAppContext().getActivityControl().removeActivity(this);
    }

    protected void setImmeriveStatuBar() {
        // Alternative status-bar setup through StatuBarCompat, using the title-bar colour.
        StatuBarCompat.setImmersiveStatusBar(true, getResources().getColor(R.color.colorTitleBar), this);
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

    @Override
    public Context getContext() {
        return this;
    }
}
