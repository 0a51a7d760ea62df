/*
 * Base activity for the MVC screens, which extend it and supply the layout, title and view setup.
 * onCreate sets up the window flags, locale, density and layout, binds views, adds the activity to
 * the application's activity list, and starts text-to-speech and the local cache. It then calls
 * the subclass hooks initTitle and initView and drives a secondary presentation display. Loading
 * feedback runs through hudHandler: show and hide calls post numbered messages, a delayed message
 * opens the loading dialog, and a 20-second follow-up closes it. onDestroy undoes this setup:
 * speech, subscriptions, bindings, EventBus, pending handler messages, dialogs and presentation
 * displays.
 */
package com.alvolio.waiterhd.base.mvc;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.ScaleImageActivity2;
import com.alvolio.waiterhd.arouter.RouterCenter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.ScaleImageBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvp.inter.IView;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.OnDishList;
import com.alvolio.waiterhd.net.response.ScreenSetingResponse;
import com.alvolio.waiterhd.present.BackGroundDisplay;
import com.alvolio.waiterhd.present.ImageDisplay;
import com.alvolio.waiterhd.present.ImageMenuDisplay;
import com.alvolio.waiterhd.present.VideoDisplay;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.KeyboardUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.NativeCacheHelper;
import com.alvolio.waiterhd.util.NotchPhoneHelper;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.ScreenManager;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.CustomSureMessageDialog;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.VerticalCustomTipsDialog;

import dev.utils.app.ClickUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * VC控制器的基类
 */

public abstract class BaseVcActivity extends QMUIActivity implements IView {
    /**
     * Butter Knife binding created in onCreate once the layout is inflated, and released in
     * onDestroy.
     */
    private Unbinder unBinder;
    /**
     * Set true near the end of onDestroy; showHUD(String) and the picture selector methods return
     * early once it is set.
     */
    protected boolean isDestory = false;
    /**
     * Assigned to this in onCreate. Until then it is null, so methods that guard on mActivity ==
     * null do nothing if a subclass calls them earlier.
     */
    public BaseVcActivity mActivity;
    public IView mView = this;
    /**
     * Replaced with the subclass's simple name in onCreate; onEvent compares an event payload
     * against it to decide whether this activity is removed from the activity list.
     */
    public String TAG = "";
    /**
     * Media already picked, handed to every selector call through selectionMedia so the picker
     * opens with them selected.
     */
    protected List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Read in onCreate only after initView returns, and again in onDestroy. A subclass must set it
     * in a field initializer, initTitle or initView, and keep it unchanged, so that register and
     * unregister stay paired.
     */
    protected boolean regEvent;
    /**
     * Also read in onCreate after initView. When true, storage write permission is requested, and
     * the picture selector's cache directory is cleared once it is granted.
     */
    protected boolean regPictureSelecter;
    /**
     * Created lazily by addDisposable; onDestroy clears it, which disposes every subscription
     * added.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Loading dialog for showHUD(String), rebuilt on each call and closed by dismissHUD.
     */
    protected QMUITipDialog mLoadingDialog = null;
    /**
     * Latest dialog from the showTips* methods. Each call overwrites it, and the 2-second dismiss
     * runnables read the field when they run, so they close whichever tip is current at that
     * moment.
     */
    protected QMUITipDialog mTipDialog = null;
    /**
     * Not created here; onDestroy only dismisses it if it is showing.
     */
    protected ProgressDialog dialog;
    /**
     * Set by setNotch and passed with type to NotchPhoneHelper. On unrecognised brands isNotch
     * stays false and type stays 0.
     */
    private Boolean isNotch = false;
    private int type;
    /**
     * Dismissed in onDestroy if a subclass has created it.
     */
    protected VerticalCustomTipsDialog mCustomTipsDialog = null;

    /**
     * Built lazily by initTipsPopuWindow together with mTipsTextView, then reused by every
     * showTipsPopuWindow call.
     */
    private QMUIPopup mPopup = null;
    private TextView mTipsTextView = null;

    //屏幕控制
    private ScreenManager screenManager = null;

    /**
     * Static, so it is shared by all instances; each initPresentScreen call overwrites it with
     * "height greater than width", and the last activity to run that call decides the value.
     */
    public static boolean isVertical;
    /**
     * At most one group is in use at a time: either the background display or the image pair.
     * clearDispaly dismisses and nulls all of them before a new one is built.
     */
    protected BackGroundDisplay mBackGroundDisplay = null;

    protected VideoDisplay mVideoDisplay = null;
    protected ImageDisplay mImageDisplay = null;
    protected ImageMenuDisplay mImageMenuDisplay = null;
    /**
     * Only set when a subclass calls one of the initImmersionBar methods.
     */
    public ImmersionBar mImmersionBar;

    //文字转语音
    private TextToSpeech mTextToSpeech;
    /**
     * While true, dispatchTouchEvent no longer hides the keyboard when the user taps outside the
     * focused field.
     */
    protected boolean isClickButton = false;

    //缓存
    private NativeCacheHelper nativeCache;

    /**
     * Removes any pending show, then schedules message 909999 after 400 ms. Repeated calls inside
     * that window collapse into one dialog, and a hideHUD before the delay ends stops the dialog
     * from ever appearing.
     */
    @Override
    public void showHUD() {
        //展示
        hudHandler.removeMessages(909999);
        hudHandler.sendEmptyMessageDelayed(909999, 400);
    }

    /**
     * Same debounce as showHUD(), with a delay in milliseconds chosen by the caller.
     */
    @Override
    public void showHUD(long time) {
        //展示
        hudHandler.removeMessages(909999);
        hudHandler.sendEmptyMessageDelayed(909999, time);
    }

    /**
     * Same 400 ms debounce, but it posts 909996, so the dialog shows the logging-in text instead
     * of the loading text.
     */
    public void showLogin() {
        //展示
        hudHandler.removeMessages(909996);
        hudHandler.sendEmptyMessageDelayed(909996, 400);
    }

    /**
     * Cancels both pending show messages and the pending 20-second timeout, then sends 909998 so
     * the dismissal runs through the handler's queue.
     */
    @Override
    public void hideHUD() {
        //隐藏
        hudHandler.removeMessages(909999);
        hudHandler.removeMessages(909996);
        hudHandler.removeMessages(909997);
        hudHandler.sendEmptyMessage(909998);
    }

    /**
     * Closes both dialogs at once without touching the handler; the references are kept and may be
     * reused.
     */
    @Override
    public void dismissHUD() {
        //隐藏
        if (null != mLoadingDialog)
            mLoadingDialog.dismiss();
        if (null != mTipDialog)
            mTipDialog.dismiss();
    }

    /**
     * Does nothing after onDestroy or while the activity is finishing, and null text becomes
     * empty. An existing loading dialog is dismissed and replaced, so the shown text is always the
     * latest; the handler's 909999 and 909996 cases call this method.
     */
    @Override
    public void showHUD(String str) {
        if (isDestory) {
            return;
        }
        //展示
        if (mActivity == null || isFinishing())
            return;
        if (str == null)
            str = "";

        if (mLoadingDialog == null) {
            mLoadingDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(str)
                    .create();
            if (!isFinishing())
                mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
            mLoadingDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(str)
                    .create();
            if (!isFinishing())
                mLoadingDialog.show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        LanguageUtils.wrap2(newBase, SPUtil.getLocale());
        super.attachBaseContext(newBase);
    }

    /**
     * Sets the JVM default locale and writes it into the application context's resource
     * configuration, so strings loaded through that context follow it. It is static, so it needs
     * no activity instance.
     */
    public static void setLocale1(Locale locale) {
        Locale.setDefault(locale);
        Context context = BaseApplication.getAppContext();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    /**
     * 隐藏键盘
     **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN, if the focused view is an EditText and the touch lands outside it, the
        // keyboard is hidden and the field loses focus, unless isClickButton is set. The down
        // event still goes through normal dispatch. Other actions go to the window first and fall
        // back to onTouchEvent, and the catch block retries that same path if anything throws.
        try {
            boolean flag = false;
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null && !isClickButton) {
                        KeyboardUtils.hideSoftInput(this);
                        if (editText != null)
                            editText.clearFocus();
                    }
                }
                // Down events always go through the activity's normal dispatch, so the view under
                // the finger still receives the tap that closed the keyboard.
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            // Reached only when no view in the window consumed the event.
            flag = onTouchEvent(ev);
            return flag;
        } catch (Exception e) {
            if (getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Last focused EditText seen by isShouldHideInput. It is recorded even when the tap is inside
     * the field, and dispatchTouchEvent clears its focus.
     */
    EditText editText = null;

    /**
     * Returns true only when v is an EditText and the touch lies strictly outside the rectangle
     * from getLocationInWindow plus the view's size. Example: a field at left 100, top 200, 300
     * wide and 50 tall covers x 100–400 and y 200–250. A tap at (150, 300) returns true and a tap
     * at (150, 220) returns false; taps exactly on an edge count as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            editText = (EditText) v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title feature and the fullscreen flag are requested before super.onCreate and
        // setContentView, because Android rejects requestWindowFeature once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Locale and density are set before setContentView so the inflated layout picks them up.
        setLocale1(SPUtil.getLocale());
        setOrientation();
        // The keyboard stays hidden when the screen opens, and the window pans rather than resizes
        // when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置layout
        setContentView(getLayoutId());
        // Runs after setContentView because setNotch looks up android.R.id.content.
        setNotch();
        TAG = getClass().getSimpleName();
        //绑定管理类
        unBinder = ButterKnife.bind(this);
        //activity入栈
        BaseApplication.getAppContext().getActivityControl().addActivity(this);
        // From here on, mActivity is non-null for the TTS engine, the cache, the subclass hooks
        // and the presentation screen.
        mActivity = this;

        //文字转语音
        initTextToSpeech();
        //本地缓存
        nativeCache = NativeCacheHelper.get(mActivity);

        //初始通用的title
        initTitle();
        //初始化view
        initView();

        // Runs after initView, so subclass views exist before the secondary display is set up.
        initPresentScreen();

        // Always called with true here, so the status bar is made translucent with the transparent
        // colour.
        setStatusBarLight(true);
        // Default is a no-op hook for subclasses.
        initEditorActionListener();

        // The isRegistered check keeps EventBus from throwing on a second registration of the same
        // subscriber.
        if (regEvent && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The subscription's Disposable is ignored, and errors are swallowed by the empty onError.
        if (regPictureSelecter) {
            RxPermissions permissions = new RxPermissions(BaseVcActivity.this);
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean value) {
                            // Granted: the picker's cache directory is deleted. Denied: a toast
                            // explains that permission is needed.
                            if (value) {
                                // permission granted
                                PictureFileUtils.deleteCacheDirFile(mActivity);
                            } else {
                                // permission denied
                                Toast.makeText(mActivity, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                    });
        }

    }

    /**
     * Changes the status bar colour only on API 21 and above. Any exception, such as an unknown
     * colour resource, is printed and ignored.
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int backViewInitOffset() {
        // Value returned to QMUIActivity: 100 dp converted to pixels for this device's density.
        return QMUIDisplayHelper.dp2px(getContext(), 100);
    }

    public void setOrientation() {
        // Called in onCreate before setContentView, so the density from DensityUtils applies to
        // the first inflation.
        DensityUtils.setDefault(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * true makes the status bar translucent over the transparent colour; false switches it to dark
     * mode.
     */
    private void setStatusBarLight(boolean hasFocus) {
        if (hasFocus) {
            QMUIStatusBarHelper.translucent(this, getResources().getColor(R.color.transparent));
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        // Not called by this class. Subclasses call it to get dark status-bar text on the title
        // background colour.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorBgTitle);
        mImmersionBar.init();
    }

    /**
     * colorId is a colour resource id. It is logged, then used as the status bar colour with dark
     * text.
     */
    public void initImmersionBar(int colorId) {
        L.d(TAG, "沉浸式状态栏==" + colorId);
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(colorId);
        mImmersionBar.init();
    }

    /**
     * Layout resource that onCreate inflates before binding views.
     */
    protected abstract int getLayoutId();

    /**
     * Called after binding, the TTS engine and the cache exist, and before initView.
     */
    protected abstract void initTitle();

    protected void initEditorActionListener() {

    }

    /**
     * Called after initTitle and before the presentation screen is set up.
     */
    protected abstract void initView();

    /**
     * Returns the root view of the layout set by setContentView, or null if no content has been
     * set yet.
     */
    public static View getContentView(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    /**
     * Chooses a manufacturer-specific notch check by comparing the device brand, case-sensitively,
     * against four strings and sets type to 1–4 to match. It then passes the flag, the type and
     * the content frame to NotchPhoneHelper; other brands keep the previous values.
     */
    public void setNotch() {
        //判断手机品牌
        String systemBrand = NotchPhoneHelper.getDeviceBrand();
        if ("vivo".equals(systemBrand)) {
            isNotch = NotchPhoneHelper.HasNotchVivo(BaseVcActivity.this);
            type = 1;
        } else if ("HUAWEI".equals(systemBrand)) {
            isNotch = NotchPhoneHelper.hasNotchAtHuawei(BaseVcActivity.this);
            type = 2;
        } else if ("OPPO".equals(systemBrand)) {
            isNotch = NotchPhoneHelper.HasNotchOPPO(BaseVcActivity.this);
            type = 3;
        } else if ("Xiaomi".equals(systemBrand)) {
            isNotch = NotchPhoneHelper.HasNotchXiaoMi();
            type = 4;
        }
        NotchPhoneHelper.onConfigurationChanged(BaseVcActivity.this, isNotch, type, (ViewGroup) findViewById(android.R.id.content));
    }

    protected abstract String getCurentPageName();

    /**
     * The container is created lazily on first use. Anything added here is disposed in onDestroy.
     */
    protected void addDisposable(Disposable s) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(s);
    }

    //EventBus 订阅回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEventbusBean event) {
        // EventBus delivers this on the main thread; subclasses override onEvent instead of this
        // method.
        onEvent(event);
    }

    protected void onEvent(BaseEventbusBean event) {
        // Only for type -10000 events, checked first, is getObj() read, so those events need a
        // non-null payload. When its string equals this activity's simple name, the activity is
        // removed from the application's activity list.
        if (event.getType() == -10000 && event.getObj().toString().equals(TAG))
            BaseApplication.getAppContext().getActivityControl().removeActivity(this);
    }

    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    protected void setUMUserId(String userId) {

    }

    protected void clearUMUserId() {

    }

    /**
     * Opens the image picker in gallery mode with 4 columns and at least 1 pick, in single or
     * multiple mode according to isSingle. Note the mapping: isCroperGrid drives showCropFrame and
     * showHeadeImage drives showCropGrid. The result returns to onActivityResult with
     * PictureConfig.CHOOSE_REQUEST.
     */
    @Override
    public void selectGalary(int maxSeletor, boolean isSingle, boolean isCamera, boolean isCrop, boolean isCompress, boolean isRound, boolean isCroperGrid, boolean showHeadeImage) {
        if (isDestory) {
            return;
        }

        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(maxSeletor)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(isCamera)
                .isZoomAnim(true)
                .enableCrop(isCrop)
                .compress(isCompress)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(isRound)
                .showCropFrame(isCroperGrid)
                .showCropGrid(showHeadeImage)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same settings for the camera. It uses the same CHOOSE_REQUEST code, so the request code
     * alone cannot tell camera results from gallery results.
     */
    @Override
    public void selectCamera(int maxSeletor, boolean isSingle, boolean isCamera, boolean isCrop, boolean isCompress, boolean isRound, boolean isCroperGrid, boolean showHeadeImage) {
        if (isDestory) {
            return;
        }

        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.PictureSina)
                .maxSelectNum(maxSeletor)
                .minSelectNum(1)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//多选 or 单选
                .previewImage(true)
                .isCamera(isCamera)
                .enableCrop(isCrop)
                .compress(isCompress)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(isRound)
                .showCropFrame(isCroperGrid)
                .showCropGrid(showHeadeImage)
                .selectionMedia(selectList)
                .previewEggs(false)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Gives the field focus at once, then asks for the keyboard 200 ms later so the focus change
     * has settled. The TimerTask runs once on the Timer's own thread and cancels the timer so that
     * thread ends.
     */
    public void setEditTextState(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 200);
    }

    /**
     * Opens the camera in video mode with video preview, audio preview and a click sound, at
     * videoQuality 0. It shares the CHOOSE_REQUEST code with the image pickers.
     */
    public void selectVideo(int maxSeletor, boolean isSingle, boolean isCamera, boolean isCrop, boolean isCompress, boolean isRound, boolean isCroperGrid, boolean showHeadeImage) {
        if (isDestory)
            return;
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofVideo())
                .theme(R.style.PictureSina)
                .maxSelectNum(maxSeletor)
                .minSelectNum(1)
                .selectionMode(isSingle ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//多选 or 单选
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(isCamera)
                .enableCrop(isCrop)
                .compress(isCompress)
                .glideOverride(160, 160)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(isRound)
                .showCropFrame(isCroperGrid)
                .showCropGrid(showHeadeImage)
                .openClickSound(true)
                .selectionMedia(selectList)
                .previewEggs(false)
                .minimumCompressSize(100)
                .videoQuality(0)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Only code "-1" produces a toast. Any other code, including null, does nothing here.
     */
    @Override
    public void showError(String msg, String code) {
        if (null == mActivity || isFinishing())
            return;

        //在BaseVcActivity中统一处理返回错误消息
        if ("-1".equals(code)) {
            ToastUtils.showShort(mActivity, msg);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.i("当前运行的activity:" + getClass().getName() + "===onResume");
        // Marks this activity as the current one on every resume, so the activity resumed most
        // recently is the one recorded.
        BaseApplication.getAppContext().getActivityControl().setCurrentAtivity(this);

    }

    @Override
    protected void onPause() {
        super.onPause();

        Logger.i("当前运行的activity:" + getClass().getName() + "===onPause");

    }

    public void back(View view) {
        onBackPressed();
    }


    /**
     * Text-to-speech is stopped and released before super.onDestroy. Then subscriptions, bindings
     * and EventBus are released, isDestory is set, and pending handler work is dropped, so no
     * delayed HUD show or 2-second tip dismissal runs afterwards. Dialogs and presentation
     * displays close last, and the activity leaves the activity list.
     */
    @Override
    protected void onDestroy() {
        if (null != mTextToSpeech) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        super.onDestroy();

        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (unBinder != null)
            unBinder.unbind();

        if (regEvent) {
            // Paired with the conditional registration in onCreate; regEvent must still hold the
            // value it had there.
            EventBus.getDefault().unregister(this);
        }
        isDestory = true;
        if (hudHandler != null) {
            // Remove so that the passed Runnable and Messages can be garbage collected.
            hudHandler.removeCallbacksAndMessages(null);
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (mCustomTipsDialog != null) {
            mCustomTipsDialog.dismiss();
        }
        // Closes any presentation display so none outlives the activity.
        clearDispaly();
        dismissHUD();
        BaseApplication.getAppContext().getActivityControl().removeActivity(this);
    }


    /**
     * 909999 and 909996 open the loading dialog with loading or logging-in text, and each
     * schedules 909997 to close it 20 s later. 909998 closes it at once. Example: showHUD() at t=0
     * opens the dialog at 0.4 s, and without hideHUD it closes at 20.4 s. showHUD does not remove
     * a 909997 left by an earlier show; only hideHUD does.
     */
    public Handler hudHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 909997://超时关闭
                    dismissHUD();
                    break;
                case 909999://加载中
                    //加载等待对话框
                    showHUD(getString(R.string.REFRESH_HEADER_LOADING));
                    hudHandler.sendEmptyMessageDelayed(909997, 20000);
                    break;

                case 909996://登录中
                    //加载等待对话框
                    showHUD(getString(R.string.login_text_ing));
                    hudHandler.sendEmptyMessageDelayed(909997, 20000);
                    break;
                case 909998://停止加载
                    dismissHUD();
                    break;
            }
        }
    };

    /**
     * Shows a tip with a loading icon and closes it after 2 s through hudHandler. The other
     * showTips* methods follow the same pattern and differ only in icon.
     */
    public void showTipsLoading(String strMeassge) {
        //展示
        if (mActivity == null || isFinishing())
            return;
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(strMeassge)
                .create();
        if (!isFinishing())
            mTipDialog.show();

        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mTipDialog) {
                    mTipDialog.dismiss();
                }
            }
        }, 2000);
    }

    public void showTipsSuccess(String strMeassge) {
        //展示
        if (mActivity == null || isFinishing())
            return;
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(strMeassge)
                .create();
        if (!isFinishing())
            mTipDialog.show();

        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mTipDialog) {
                    mTipDialog.dismiss();
                }
            }
        }, 2000);
    }

    /**
     * Same as the other tips, but any exception while building or showing is swallowed.
     */
    public void showTipsFail(String strMeassge) {
        //展示
        try {
            if (mActivity == null || isFinishing())
                return;
            mTipDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                    .setTipWord(strMeassge)
                    .create();
            if (!isFinishing())
                mTipDialog.show();

            hudHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mTipDialog) {
                        mTipDialog.dismiss();
                    }
                }
            }, 2000);

        } catch (Exception e) {
            return;
        }
    }

    public void showTipsInfo(String strMeassge) {
        //展示
        if (mActivity == null || isFinishing())
            return;
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(strMeassge)
                .create();
        if (!isFinishing())
            mTipDialog.show();

        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mTipDialog) {
                    mTipDialog.dismiss();
                }
            }
        }, 2000);
    }

    /**
     * Text-only tip with no icon, also closed after 2 s.
     */
    public void showTipsMsg(String strMeassge) {
        //展示
        if (mActivity == null || isFinishing())
            return;
        mTipDialog = new QMUITipDialog.Builder(mActivity)
                .setTipWord(strMeassge)
                .create();
        if (!isFinishing())
            mTipDialog.show();

        hudHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mTipDialog) {
                    mTipDialog.dismiss();
                }
            }
        }, 2000);
    }

    /**
     * Sets isVertical from the screen size, initialises ScreenManager with this activity and looks
     * up a presentation display. When the saved setting's open_double_screen is "1", order_play
     * "0" takes images from shuffling_img and "1" from default_img, both parsed as JSON string
     * arrays. With images, a landscape presentation display gets the image pair; otherwise it gets
     * the background display.
     */
    protected void initPresentScreen() {
        //展示
        if (mActivity == null || isFinishing())
            return;
        screenManager = ScreenManager.getInstance();
        int screenWidth = DensityUtils.getScreenWidth();
        int screenHeight = DensityUtils.getScreenHeight();
        //判断当前界面是横屏还是竖屏
        isVertical = screenHeight > screenWidth;
        //初始化界面
        screenManager.init(this);

        //获取所有屏幕
        Display[] allDisplays = screenManager.getDisplays();
        Log.e(TAG, "屏幕数量" + allDisplays.length);
        //获取可以显示的屏幕
        Display pDisplay = screenManager.getPresentationDisplays();

        ScreenSetingResponse screenSetingResponse = SPUtil.getScreenSetting();
        //开启了副屏功能
        if (screenSetingResponse != null && StringUtils.isNotEmpty(screenSetingResponse.getOpen_double_screen()) && screenSetingResponse.getOpen_double_screen().equals("1")) {
            ArrayList<String> imageList = new ArrayList<>();
            // Switch time is in seconds, with 2 used when the value is 0 or negative; it is passed
            // on in milliseconds, so 5 becomes 5000 and 0 becomes 2000.
            int roteTime = screenSetingResponse.getShuffling_switch_time() > 0 ? screenSetingResponse.getShuffling_switch_time() : 2;
            //开启了轮播
            if (StringUtils.isNotEmpty(screenSetingResponse.getOrder_play()) && screenSetingResponse.getOrder_play().equals("0") && StringUtils.isNotEmpty(screenSetingResponse.getShuffling_img())) {
                List<String> imgList = JSON.parseArray(screenSetingResponse.getShuffling_img(), String.class);
                if (imgList != null && imgList.size() > 0) {
                    imageList.addAll(imgList);
                }
            } else if (StringUtils.isNotEmpty(screenSetingResponse.getOrder_play()) && screenSetingResponse.getOrder_play().equals("1") && StringUtils.isNotEmpty(screenSetingResponse.getDefault_img())) {
                List<String> imgList = JSON.parseArray(screenSetingResponse.getDefault_img(), String.class);
                //没有开启轮播 默认图片全展示
                if (imgList != null && imgList.size() > 0) {
                    imageList.addAll(imgList);
                }
            }
            // Earlier displays are torn down first, so calling this method again never leaves old
            // dialogs on the second screen.
            clearDispaly();

            if (imageList.size() > 0) {
                //存在图片
                if (pDisplay != null && !isVertical) {
                    // Both displays get the same list and interval, but this method shows only
                    // mImageDisplay; mImageMenuDisplay is created and filled without being shown.
                    mImageDisplay = new ImageDisplay(mActivity, pDisplay);
                    mImageDisplay.setData(imageList, roteTime * 1000);

                    //菜单界面
                    mImageMenuDisplay = new ImageMenuDisplay(mActivity, pDisplay);
                    mImageMenuDisplay.setData(imageList, roteTime * 1000);
                }

                // Without a presentation display, or in portrait, mImageDisplay is still null
                // after clearDispaly, so nothing is shown.
                if (mImageDisplay != null && !isFinishing() && !mImageDisplay.isShow) {
                    mImageDisplay.show();
                }
            } else {
                //不存在图片,显示默认的界面
                if (pDisplay != null && !isVertical) {
                    // Used when dual screen is on but neither image list produced any entries.
                    mBackGroundDisplay = new BackGroundDisplay(mActivity, pDisplay);
                }

                if (mBackGroundDisplay != null && !isFinishing()) {
                    mBackGroundDisplay.show();
                }
            }
        } else {
            // Dual screen off or no saved setting: only the plain background display, and again
            // only in landscape with a presentation display.
            clearDispaly();
            //默认界面
            if (pDisplay != null && !isVertical) {
                mBackGroundDisplay = new BackGroundDisplay(mActivity, pDisplay);
            }

            if (mBackGroundDisplay != null && !isFinishing()) {
                mBackGroundDisplay.show();
            }
        }
    }


    /**
     * Dismisses each display that is showing, cancels all three and nulls the fields. A second
     * call with everything null does nothing.
     */
    protected void clearDispaly() {
        //是否显示背景页面
        if (mBackGroundDisplay != null) {
            if (mBackGroundDisplay.isShow) {
                mBackGroundDisplay.dismiss();
            }
            mBackGroundDisplay.cancel();
        }

        if (mImageDisplay != null) {
            if (mImageDisplay.isShow) {
                mImageDisplay.dismiss();
            }
            mImageDisplay.cancel();
        }

        if (mImageMenuDisplay != null) {
            if (mImageMenuDisplay.isShow) {
                mImageMenuDisplay.dismiss();
            }
            mImageMenuDisplay.cancel();
        }

        mBackGroundDisplay = null;
        mImageDisplay = null;
        mImageMenuDisplay = null;
    }

    /**
     * Routes to the main screen with the given type, then finishes this activity.
     */
    protected void junp2MainActivity(int type) {
        RouterCenter.toMainActivity(type);
        finish();
    }


    @Override
    public void doOnBackPressed() {
        // Hides the keyboard and calls ClickUtils.remove for this activity before QMUIActivity's
        // own back handling.
        KeyboardUtils.hideSoftInput(mActivity);
        ClickUtils.remove(mActivity);
        super.doOnBackPressed();
    }

    /**
     * @param key  标识
     * @param data 需要缓存的数据
     *             缓存本地数据
     */
    public void saveNativeCache(String key, Serializable data) {
        // data is turned into JSON only for the log line. It is stored under the fixed prefix plus
        // key, so key "selectDishList" is stored as "2.1.46_106_selectDishList", and
        // lodeNativeCache must receive the same bare key.
        L.d(TAG, "[" + key + "]==>" + "加入本地缓存数据:data=" + JSON.toJSONString(data));
        nativeCache.put("2.1.46_106_" + key, data);
    }

    /**
     * @param key 标识
     *            获取缓存本地数据
     */
    public Object lodeNativeCache(String key) {
        // The cache is read twice, once for the log and once for the return value.
        L.d(TAG, "[" + key + "]==>" + "加载本地缓存数据:data=" + JSON.toJSONString(nativeCache.getAsObject("2.1.46_106_" + key)));
        return nativeCache.getAsObject("2.1.46_106_" + key);
    }

    /**
     * Plays the device's default notification sound on the notification stream. Volume is only set
     * on API 28 and above, where Ringtone.setVolume exists, and any exception is printed and
     * ignored.
     */
    protected void notifyRing() {
        try {
            Uri url = RingtoneManager.getActualDefaultRingtoneUri(mActivity,
                    RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                r.setVolume(1.0f);
            }
            r.setStreamType(AudioManager.STREAM_NOTIFICATION);
            if (!r.isPlaying())
                r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 查看大图
     *
     * @param view 共享元素的view
     * @param data 大图信息
     */
    public void share(View view, ScaleImageBean data) {
        // Passes data under "K_SCALE_IMAGE_LIST". On API 21 and above it runs a shared-element
        // transition named "share", which the target screen's matching view must also use.
        Intent intent = new Intent(mActivity, ScaleImageActivity2.class);
        intent.putExtra("K_SCALE_IMAGE_LIST", data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android5.0转场动画
            ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(mActivity, view, "share");
            startActivity(intent, activityOptions.toBundle());
        } else
            startActivity(intent);
    }

    /**
     * One-button dialog that cannot be closed by touching outside it; its listener does nothing.
     */
    public void showTipsDialog(String str) {
        if (mActivity == null || isFinishing())
            return;
        CustomTipsDialog mTipsDialog = new CustomTipsDialog(mActivity);
        mTipsDialog.setSureText(getString(R.string.sure_text));
        mTipsDialog.setShowCancel(false);
        mTipsDialog.setMsg(str);
        mTipsDialog.setCanceledOnTouchOutside(false);
        mTipsDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickSure() {

            }
        });
        if (!isFinishing())
            mTipsDialog.show();
    }

    /**
     * Confirm button plus the close icon, with no cancel button; both callbacks do nothing.
     */
    public void showSureMsgDialog(String str) {
        if (mActivity == null || isFinishing())
            return;
        CustomSureMessageDialog mDialog = new CustomSureMessageDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle("");
        mDialog.setMsg(str);
        mDialog.setCancelText("");
        mDialog.setSureText(getString(R.string.sure));
        mDialog.setShowCancel(false);
        mDialog.setShowIvCancel(true);
        mDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickSure() {

            }
        });
        if (!isFinishing())
            mDialog.show();
    }


    /**
     * Cancel and confirm buttons plus the close icon, with clicks going to the caller's listener.
     */
    public void showSureMsgDialog(String str, CustomMsgDialogListener listener) {
        if (mActivity == null || isFinishing())
            return;
        CustomSureMessageDialog mDialog = new CustomSureMessageDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle("");
        mDialog.setMsg(str);
        mDialog.setCancelText(getString(R.string.cancel));
        mDialog.setSureText(getString(R.string.sure));
        mDialog.setShowCancel(true);
        mDialog.setShowIvCancel(true);
        mDialog.setCustomMsgDialogListener(listener);
        if (!isFinishing())
            mDialog.show();
    }

    /**
     * Caller supplies both button texts and the close icon is hidden. The activity check runs
     * after setup, so only show is skipped while finishing.
     */
    public void showSureMsgDialog(String str, String cancelStr, String sureStr, CustomMsgDialogListener listener) {
        CustomSureMessageDialog mDialog = new CustomSureMessageDialog(mActivity);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setTitle("");
        mDialog.setMsg(str);
        mDialog.setCancelText(cancelStr);
        mDialog.setSureText(sureStr);
        mDialog.setShowCancel(true);
        mDialog.setShowIvCancel(false);
        mDialog.setCustomMsgDialogListener(listener);
        if (mActivity == null || isFinishing())
            return;
        mDialog.show();
    }

    /**
     * Builds the popup on first use, then only swaps its text. If the popup is already showing,
     * the text changes in place and the view argument is ignored.
     */
    public void showTipsPopuWindow(String msg, View view) {
        if (mActivity == null || isFinishing())
            return;
        if (null == mPopup || mTipsTextView == null) {
            initTipsPopuWindow();
        }
        mTipsTextView.setText(msg);
        if (!mPopup.isShowing()) {
            mPopup.show(view);
        }
    }

    /**
     * The content gets a 5 dp top margin, and its vertical offset is -15 dp when the popup sits
     * below its anchor.
     */
    protected void initTipsPopuWindow() {
        mPopup = new QMUIPopup(mActivity, 1);
        View popContainer = View.inflate(mActivity, R.layout.layout_business_setting_tip, null);
        mTipsTextView = (TextView) popContainer.findViewById(R.id.item_text);
        mTipsTextView.setText("");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dip2px(mActivity, 5);
        popContainer.setLayoutParams(layoutParams);
        mPopup.setContentView(popContainer);
        mPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
        mPopup.setAnimStyle(3);
        mPopup.setPreferredDirection(1);
    }

    /**
     * Loads a cached object on an IO thread under key[0], or "selectDishList" when no key is
     * given, and delivers it on the main thread. onSubscribe starts the 400 ms HUD debounce, and
     * every callback path ends in hideHUD, so a load faster than 400 ms never shows the dialog.
     * The cast to T is unchecked, so a cached object of another type is not caught here.
     */
    public <T> void cacheDishList(OnDishList<T> onDishList, String... key) {
        Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                String tempKey = "selectDishList";
                if (key != null && key.length > 0) {
                    tempKey = key[0];
                }
                Object data = lodeNativeCache(tempKey);
                emitter.onNext((T) data);
            }
        }, BackpressureStrategy.ERROR)//性能优化 背压 BackpressureStrategy常用来控制背压(背压：上游发送的事件比下游处理的事件要多的情况下, 来采取的策略)
                .subscribeOn(Schedulers.io())//指定sourcestream发生在传入的线程中
                .observeOn(AndroidSchedulers.mainThread())//指定onnext回调主线程
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without limit, so the ERROR backpressure strategy never fails
                        // for the single item emitted.
                        s.request(Long.MAX_VALUE);
                        showHUD();
                    }


                    @Override
                    public void onNext(T o) {
                        if (null == o) {
                            onDishList.onOther("data null");
                        } else {
                            onDishList.onNext(o);
                        }
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An exception thrown while loading arrives here, and its message goes to
                        // onOther.
                        onDishList.onOther(t.getMessage());
                        onComplete();

                    }

                    @Override
                    public void onComplete() {
                        hideHUD();

                    }
                });
    }

    /**
     * Creates the engine bound to a named engine package. Its initialisation finishes later in
     * onInit, while the pitch and rate below are set straight after construction. A saved locale
     * of "zh" selects Chinese and anything else selects US English. Missing data or an unsupported
     * language shuts the engine down and nulls the field, and speak then does nothing.
     */
    private void initTextToSpeech() {
        mTextToSpeech = new TextToSpeech(mActivity, new TextToSpeech.OnInitListener() {
            @Override public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTextToSpeech.setLanguage(Locale.US);
                    String localeStr = SPUtil.getLocaleStr();
                    int result;
                    if (localeStr.equals("en")) {
                        result = mTextToSpeech.setLanguage(Locale.US);
                    } else if (localeStr.equals("zh")) {
                        result = mTextToSpeech.setLanguage(Locale.CHINA);
                    } else {
                        result = mTextToSpeech.setLanguage(Locale.US);
                    }
                    // Unusable language: the engine is released here instead of waiting for
                    // onDestroy.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        L.d("engine", "不支持中文引擎,请下载Google文字转语音引擎");
                        mTextToSpeech.stop();
                        mTextToSpeech.shutdown();
                        mTextToSpeech = null;
                    } else {
                        if (localeStr.equals("zh")) {
                            L.d("engine", "支持中文引擎");
                        } else {
                            L.d("engine", "支持英文引擎");

                        }
                    }

                }
            }
        }, "com.google.android.tts");

        // 1.0 is the engine's normal pitch and normal speech rate.
        mTextToSpeech.setPitch(1.0f); // 设置音调
        mTextToSpeech.setSpeechRate(1.0f); // 设置音速

    }

    /**
     * Speaks only when voice broadcast is enabled, the text is non-empty, and the engine exists
     * and is idle. Text arriving while speech is playing is dropped, so QUEUE_FLUSH is only
     * reached when nothing is queued.
     */
    public void speak(String text) {
        if (SPUtil.getVoiceBroadcast() && !StringUtils.isEmpty(text)) {
            if (null != mTextToSpeech && !mTextToSpeech.isSpeaking()) {
                mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }
}
