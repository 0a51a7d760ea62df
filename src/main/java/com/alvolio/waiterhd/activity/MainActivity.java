/*
 * Runs the main tablet screen. A radio-button tab bar swaps page fragments in one frame, and two
 * right-hand drawer panels hold sheet fragments that other code passes in. Startup runs a chain:
 * login data, then department choice, then department permissions, then the settings requests. The
 * business-info reply, or its cached copy, then rebuilds the tabs for the order mode. One Handler
 * drives the clock, the memory readout, the delayed version check and the message reminders, and
 * onDestroy clears all of them. EventBus events bring tab switches and push messages in and send
 * refresh requests out. A BLE manager reconnects a saved device for the cash drawer.
 */
package com.alvolio.waiterhd.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ficat.easyble.BleDevice;
import com.ficat.easyble.BleManager;
import com.ficat.easyble.gatt.callback.BleConnectCallback;
import com.ficat.easyble.utils.UUIDConstants;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.adapter.TestAdapter;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.arouter.RouterCenter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.MenusList;
import com.alvolio.waiterhd.base.bean.PushMessage;
import com.alvolio.waiterhd.base.bean.TakeawayPay;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.fragment.cashreceive.CashReceiveFragment;
import com.alvolio.waiterhd.fragment.menu.MenuFragment;
import com.alvolio.waiterhd.fragment.message.MessageFragment;
import com.alvolio.waiterhd.fragment.order.OrderFragment;
import com.alvolio.waiterhd.fragment.setting.MoreFragment;
import com.alvolio.waiterhd.fragment.table.HomeFragment;
import com.alvolio.waiterhd.fragment.takeaway.TakeAwayFragment;
import com.alvolio.waiterhd.h5config.H5Url;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.MessageSettingEnums;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.BaseRequest;
import com.alvolio.waiterhd.net.request.MessageRequest;
import com.alvolio.waiterhd.net.response.ApkUpgradeInfo;
import com.alvolio.waiterhd.net.response.AuthoritiesBean;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.CateTypeResponse;
import com.alvolio.waiterhd.net.response.DictItemResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.MessageResponse;
import com.alvolio.waiterhd.net.response.PayTypeBean;
import com.alvolio.waiterhd.net.response.PrintSettingResponse;
import com.alvolio.waiterhd.net.response.ReceiveTipsSettingResponse;
import com.alvolio.waiterhd.net.response.ScreenSetingResponse;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;
import com.alvolio.waiterhd.util.BarUtils;
import com.alvolio.waiterhd.util.Base64Utils;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.FileUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.SystemInfoUtil;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.AdvancedDrawerLayout;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.CustomAppUpdateDialog;
import com.alvolio.waiterhd.widget.CustomSureDialog;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.LogoutDialog;
import com.alvolio.waiterhd.widget.MaxHeightRecyclerView;
import com.alvolio.waiterhd.widget.StateButton;

import dev.utils.app.ActivityUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 项目首页
 */
@Route(path = "/main/activity")
public class MainActivity extends BaseVcActivity implements EasyPermissions.PermissionCallbacks, ComponentCallbacks2 {
    /**
     * Handler message codes. Each `what` value selects one branch of mHandler.handleMessage. Only
     * the version-check code is public; the others are private, so this class alone can post them.
     */
    public static final int MESSAGE_CHECK_VERSION = -1003;
    private static final int MESSAGE_PUBLISH_MEMORY = -1233;
    private static final int MESSAGE_PUBLISH_TIME = -1234;
    private static final int MESSAGE_NOTIFY_MSG_RING = -1235;
    private static final int MESSAGE_NOTIFY_UNHANDLE_MESSAGE = -1236;
    private static final int MESSAGE_RESET_CURENT_TABLE = -1237;
    private static final int MESSAGE_RESET_CURENT_NUM = -1238;
    public static boolean isForeground;
    @BindView(R.id.item_arrow_right)
    ImageView itemArrowRight;
    @BindView(R.id.tab_group)
    RadioGroup tabGroup;
    @BindView(R.id.item_tab_time)
    TextView itemTabTime;
    @BindView(R.id.item_tab_date)
    TextView itemTabDate;
    @BindView(R.id.item_tab_week)
    TextView itemTabWeek;
    @BindView(R.id.item_tab_home)
    RadioButton itemTabHome;
    @BindView(R.id.item_tab_call)
    RadioButton itemTabCall;
    @BindView(R.id.waiter_logo)
    CircularImageView waiterLogo;
    @BindView(R.id.waiter_name)
    TextView waiterName;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    /**
     * Normal-width right drawer panel, filled by showRightFragmentSheet.
     */
    @BindView(R.id.right_frame_layout)
    QMUIFrameLayout rightFrameLayout;
    /**
     * Wide right drawer panel, filled by showRightFragmentSheetBigWidth and checked separately in
     * hideRightFragmentSheet.
     */
    @BindView(R.id.right_frame_layout_big)
    QMUIFrameLayout rightFrameLayout2;
    /**
     * initView locks this drawer closed, so only code opens it. onDrawerOpened unlocks it so the
     * user can swipe it shut, and onDrawerClosed locks it again.
     */
    @BindView(R.id.draw_layou)
    AdvancedDrawerLayout drawLayou;
    /**
     * Root content column. layoutListener scrolls it up by the keyboard height while the home tab
     * is shown.
     */
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_dep_list)
    LinearLayout llDepList;
    @BindView(R.id.dep_logo)
    CircularImageView depLogo;
    @BindView(R.id.dep_name)
    TextView depName;
    @BindView(R.id.float_bubble)
    StateButton floatBubble;
    @BindView(R.id.ll_select_language)
    LinearLayout llSelectLanguage;
    @BindView(R.id.select_language)
    TextView selectLanguage;
    @BindView(R.id.iv_select_language)
    ImageView ivSelectLanguage;
    @BindView(R.id.item_tab_memory)
    TextView itemTabMemory;
    @BindView(R.id.item_tab_order)
    RadioButton itemTabOrder;
    @BindView(R.id.item_tab_cash)
    RadioButton itemTabCash;
    @BindView(R.id.item_tab_take_away)
    RadioButton itemTabTakeAway;
    @BindView(R.id.item_tab_menu)
    RadioButton itemTabMenu;
    @BindView(R.id.item_tab_more)
    RadioButton itemTabMore;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    /**
     * mCurrentFragment is the page shown in frame_layout. hideFragment hides it at the start of
     * every switchTab, so it must always point at the visible page, or two pages would stay shown
     * at once. mCurrentRightFragment is the last fragment placed in either right drawer.
     */
    private BaseVcFragment mCurrentFragment, mCurrentRightFragment;
    private HomeFragment mHomeFragment;
    private MessageFragment mMessageFragment;
    private CashReceiveFragment mCashFragment;
    private MenuFragment mMenuFragment;
    private OrderFragment mOrderFragment;
    private TakeAwayFragment mTakeAwayFragment;
    private MoreFragment mMoreFragment;
    /**
     * Time of the last back press that showed the exit warning, compared against a 2000 ms window
     * in onKeyDown.
     */
    private long mExitTime;
    /**
     * Measured keyboard height in pixels. Once it is positive, addOnSoftKeyBoardVisibleListener
     * returns at once and adds no further listener.
     */
    public int keyboardHeight = 0;
    /**
     * hasChange is true after llMain has been scrolled up for an open keyboard, so later layout
     * passes don't scroll again. isVisiableForLast holds the keyboard state from the previous pass
     * so the height is saved only when the keyboard opens.
     */
    boolean hasChange = false;
    boolean isVisiableForLast = false;
    /**
     * Set while the update dialog is up, so the delayed checkVerion doesn't stack a second dialog.
     * It is cleared on dismiss or when the activity is finishing.
     */
    private boolean hasShowUpdateDialog = false;
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    //记录键盘是否出现以后所做的操作
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //当前界面可视区域
            Rect rect = new Rect();
            // A layout pass can arrive after the views are unbound, so a null root ends the pass.
            if (llMain == null) {
                return;
            }
            llMain.getWindowVisibleDisplayFrame(rect);
            L.d(TAG, "drawLayou.height==" + llMain.getRootView().getHeight());
            L.d(TAG, " rect.bottom==" + rect.bottom);
            //计算root中不可见的高度  键盘的高度
            int mainInvisibleHeight = llMain.getRootView().getHeight() - rect.bottom;
            L.d(TAG, "mainInvisibleHeight==" + mainInvisibleHeight);
            int navigationBarHeight = 0;
            boolean navigationBarShow = BarUtils.isNavigationBarShow(mActivity);
            if (navigationBarShow) {
                //获得虚拟按键的高度
                navigationBarHeight = BarUtils.getBottomNavigatorHeight(mActivity);
                L.d(TAG, "navigationBarHeight==" + navigationBarHeight);
            }
            //将不可见区域视为键盘高度
            if (mainInvisibleHeight > navigationBarHeight + 100) {
                int[] location = new int[2];
                //获取weekTv自己在当前窗口的位置坐标
                itemTabWeek.getLocationInWindow(location);
                int srollHeight = (mainInvisibleHeight - navigationBarHeight);
                // Scrolls only on the first pass after the keyboard appears. Later passes during
                // the same keyboard session return here.
                if (hasChange)
                    return;
                if (srollHeight < 0)
                    return;
                // The extra 20 dp lifts the content a little above the keyboard edge.
                llMain.scrollTo(0, srollHeight + DensityUtils.dip2px(mActivity, 20));
                hasChange = true;
            } else {
                //键盘隐藏
                hasChange = false;
                // Keyboard gone: the flag is cleared so the next appearance scrolls again, and the
                // column goes back to the top.
                llMain.scrollTo(0, 0);
            }
        }
    };
    /**
     * Labels shown in the language popup. initLanguageList refills it, and click positions index
     * into it.
     */
    private List<String> languageList = new ArrayList<>();
    private QMUIPopup mLanguageListPopup;
    /**
     * Display label of the current language, compared with the tapped entry so choosing the same
     * language does nothing.
     */
    private String language = "English";
    private TestAdapter mLanguageListAdapter = null;
    /**
     * defaultChecked, leftTag and contentTag together say what switchTab shows. They are the tab
     * radio id, the route of the page's left pane and the route of its content pane. The tab
     * listener, the 10001 event and getCheckedTab all rewrite them together.
     */
    private int defaultChecked = R.id.item_tab_home;
    private String leftTag = "/open/table/fragment";
    private String contentTag = "/tables/fragment";
    private Tables mDefaultTables = null;
    /**
     * Table id used when the menu tab builds a default table. It starts at 0, and the shown code
     * only ever assigns 0 to it.
     */
    private int tableId = 0;
    /**
     * The push-token request minus its token fields. bindToken fills it, and saveAndroidTokenLog
     * writes it to the log file.
     */
    private Map<String, String> logRequest = new HashMap<>();
    /**
     * Counts activity creations. It is saved to the bundle and to preferences in
     * onSaveInstanceState, and onCreate compares both copies to decide whether to restart from the
     * splash screen.
     */
    private int startNum = 0;
    /**
     * Two minutes between passes of the unhandled-message reminder.
     */
    private long delayRepeteNotify = 120000L;
    /**
     * Ring budget: notifyMessageRing sets soundTime to 3 × 1500 = 4500 ms. Each ring takes 1500
     * off, so a cycle rings at 0, 1500 and 3000 ms and stops when the value reaches 0.
     */
    private int soundTimes = 3;
    private long soundTime = 0L;
    private long soundTimeDelay = 1500L;

    /**
     * Id of the selected tab, so fragments can tell which page is active.
     */
    public int getDefaultChecked() {
        return defaultChecked;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * On each resume, posts type -10000 events carrying the simple names of SplashActivity and
     * LoginActivity. It also registers this instance as the main activity with the application's
     * activity control.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new BaseEventbusBean(-10000, SplashActivity.class.getSimpleName()));
        EventBus.getDefault().post(new BaseEventbusBean(-10000, LoginActivity.class.getSimpleName()));
        BaseApplication.getAppContext().getActivityControl().setMainAtivity(this);
    }

    /**
     * Department logo bitmap built by GetBitmapTask. It stays null until the task succeeds, or
     * stays null when the URL doesn't start with "http", so callers of getmDeptLogo must handle
     * null.
     */
    private Bitmap mDeptLogo = null;
    private GetBitmapTask mGetBitmapTask = null;

    public Bitmap getmDeptLogo() {
        return mDeptLogo;
    }

    /**
     * 获取屏幕设置
     */
    private void getScreenSeting() {
        if (!SPUtil.getPermissions(RoleEnums.ROLE_CASH_REGISTER_SCREEN.getKey())) {
            SPUtil.setScreenSetting(MainApplication.getAppContext(), null);
            initPresentScreen();
            return;
        }
        Map<String, String> request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<ScreenSetingResponse>() {
            @Override
            public Observable<BaseObj<ScreenSetingResponse>> selectM(ApiService apiService) {
                return apiService.getScreenSetting(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<ScreenSetingResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ScreenSetingResponse> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() == 1) {
                    ScreenSetingResponse bean = data.getData();
                    if (bean != null) {
                        SPUtil.setScreenSetting(MainApplication.getAppContext(), bean);
                        initPresentScreen();
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava delivers either onError or onComplete, never both. Error handlers here
                // call onComplete themselves so the HUD is hidden on failure too.
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    //接单小费设置
    private void getReceiveTipsSetting() {
        if (!SPUtil.getPermissions(RoleEnums.ROLE_CASH_DAILY_MGT.getKey())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getReceiveTipsSetting", new BaseVpObserver<BaseObj<ReceiveTipsSettingResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ReceiveTipsSettingResponse> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() >= 1) {
                    ReceiveTipsSettingResponse bean = data.getData();
                    SPUtil.setReceiveTips(mActivity, bean);
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * manager is created in intiBlooth and destroyed in onDestroy. curentDevices is re-read from
     * preferences before each connect, disconnect or drawer action, so it follows the last saved
     * device.
     */
    private BleManager manager;
    private BleDevice curentDevices = null;
    /**
     * Created while the activity is built on the main thread, so every branch runs on the UI
     * thread. The clock, memory and reminder branches reschedule themselves, and only
     * removeCallbacksAndMessages in onDestroy ends all of those loops.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_PUBLISH_TIME:
                    setCurentTime();
                    break;
                case MESSAGE_PUBLISH_MEMORY:
                    setCurentMemory();
                    break;
                case MESSAGE_CHECK_VERSION:
                    //检查更新
                    checkVerion();
                    break;
                case MESSAGE_NOTIFY_MSG_RING:
                    L.d(TAG, "====>soundTime=" + soundTime);
                    // Each pass rings once and takes 1500 ms off the budget. Example: 4500, then
                    // 3000, then 1500, then 0, when the else branch drops any pending ring.
                    if (soundTime > 0) {
                        notifyRing();
                        soundTime -= soundTimeDelay;
                        mHandler.sendEmptyMessageDelayed(MESSAGE_NOTIFY_MSG_RING, soundTimeDelay);
                    } else {
                        mHandler.removeMessages(MESSAGE_NOTIFY_MSG_RING);
                    }
                    break;
                case MESSAGE_NOTIFY_UNHANDLE_MESSAGE:
                    //消息查询
                    setUnHandlerNotify();
                    break;
                // Posted 200 ms after a menu-tab switch that did not clear the table. It arms the
                // clear flag so a later menu switch clears the current table. It checks the
                // activity is still alive because the message can arrive after finish.
                case MESSAGE_RESET_CURENT_TABLE:
                    if (mActivity != null && !mActivity.isFinishing()) {
                        SPUtil.setClearCurentTable(mActivity, "true");
                    }
                    break;
                // Same delayed pattern as above, for the queue number flag.
                case MESSAGE_RESET_CURENT_NUM:
                    if (mActivity != null && !mActivity.isFinishing()) {
                        SPUtil.setClearQueenNum(mActivity, "true");
                    }
                    break;
            }
        }
    };
    private long curentLongTime = 0l;

    /**
     * Updates the clock text each second and reschedules itself even when the view is null. The
     * date and weekday are written only on the first tick after initView resets initCurentDay.
     */
    private void setCurentTime() {
        //当前时间
        curentLongTime = System.currentTimeMillis();
        if (itemTabTime != null) {
            itemTabTime.setText(TimeUtils.getTime(curentLongTime));
            if (!initCurentDay) {
                itemTabDate.setText(TimeUtils.getDate(curentLongTime));
                // weekList holds R.string.week7 at index 0, so TimeUtils.getWeek's result is read
                // as a 0-based index into that order.
                itemTabWeek.setText(weekList[TimeUtils.getWeek(curentLongTime)]);
                initCurentDay = true;
            }
        }
        mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_TIME, 1000);
    }

    /*显示当前内存使用情况*/
    private void setCurentMemory() {
        if (itemTabMemory != null && mActivity != null) {
            SystemInfoUtil.cleanCurentProgress(mActivity);
            SystemInfoUtil.clearMemory(mActivity);
            long curentAppMemory = SystemInfoUtil.getCurentAppMemory(mActivity);
            long allMemory = SystemInfoUtil.getAvailMemory(mActivity);
            String mMemory = FileUtils.formatFileSize(curentAppMemory) + "/" + FileUtils.formatFileSize(allMemory);
            itemTabMemory.setText(mMemory);
        }
        mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_MEMORY, 300000);
    }

    private int unHandlerCount = 0;


    /**
     * Reads the cached unhandled-message response (null means 0). While repeat notification is on
     * and the count is above 0, it rings and reposts itself after delayRepeteNotify. Otherwise it
     * cancels both the reminder and any ring still pending, which ends the loop.
     */
    private void setUnHandlerNotify() {
        Object cache = mActivity.lodeNativeCache("UnHandlerMessage");
        if (cache == null) {
            unHandlerCount = 0;
        } else {
            unHandlerCount = ((MessageResponse) cache).getCount();
        }
        L.d(TAG, "unHandlerCount==>" + unHandlerCount);
        L.d(TAG, "setUnHandlerNotify==>" + SPUtil.getIsRepeteNotify(mActivity));
        if (mHandler != null && SPUtil.getIsRepeteNotify(mActivity) && unHandlerCount > 0) {
            notifyMessageRing();
            mHandler.removeMessages(MESSAGE_NOTIFY_UNHANDLE_MESSAGE);
            mHandler.sendEmptyMessageDelayed(MESSAGE_NOTIFY_UNHANDLE_MESSAGE, delayRepeteNotify);
        } else {
            mHandler.removeMessages(MESSAGE_NOTIFY_UNHANDLE_MESSAGE);
            mHandler.removeMessages(MESSAGE_NOTIFY_MSG_RING);
        }
    }

    /**
     * Clears the old bitmap first so a previous department's logo isn't kept. Only URLs starting
     * with "http" start a load.
     */
    private void createDeptLogo(String imgUrl) {
        mDeptLogo = null;
        if (StringUtils.isNotEmpty(imgUrl) && imgUrl.startsWith("http")) {
            mGetBitmapTask = new GetBitmapTask();
            mGetBitmapTask.execute(imgUrl);
        }
    }

    /**
     * Glide's into(width, height).get() blocks until the bitmap is ready, so it must run off the
     * main thread, which is why this is an AsyncTask. Any load exception is swallowed and returns
     * null.
     */
    private class GetBitmapTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            try {
                // Center-crops the bitmap to 200×200 px and caches both source and result on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .override(200, 200)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                bitmap = Glide.with(BaseApplication.getAppContext())
                        .asBitmap()
                        .load(params[0])
                        .apply(options)
                        .into(200, 200)
                        .get();
            } catch (Exception e) {
            }
            return bitmap;
        }

        /**
         * Runs on the main thread. A null result leaves mDeptLogo as set by createDeptLogo.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                mDeptLogo = bitmap;
            }
        }
    }

    /**
     * Shown only when shift duty is on and the waiter has the shift permission. Sure logs out.
     * Cancel posts event 10001 with a MenuItem for the more tab and the shift routes, and onEvent
     * turns that into a switchTab.
     */
    private void showDialog() {
        final LogoutDialog dialog = new LogoutDialog(mActivity);
        dialog.setSureText(getString(R.string.logout_bottom));
        dialog.setCancelText(getString(R.string.logout_top));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                loginOut();
            }

            @Override
            public void onClickCancel() {
                //切换到交班
                EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(10001, new MenuItem(R.id.item_tab_more, "/shift/home/fragment", "/shift/list/fragment")));
            }
        });
        // Showing a dialog over a finishing activity fails with a window token error, so the
        // dialog is shown only while the activity is alive.
        if (mActivity != null && !isFinishing()) {
            dialog.show();
        }
    }

    //退出登录
    private void showSureLoginoutDialog() {
        CustomSureDialog dialog = new CustomSureDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(getString(R.string.login_out_now));
        dialog.setMsg("");
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setSureText(getString(R.string.sure_text));
        dialog.setShowCancel(true);
        dialog.setShowIvCancel(true);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                loginOut();
            }

            @Override
            public void onClickCancel() {
            }
        });
        if (mActivity != null && !isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Sends the logout request. Local data is cleared in onComplete, which RxJava calls only after
     * a successful stream; the error path leaves the data in place.
     */
    private void loginOut() {
        if (mActivity == null) {
            return;
        }
        BaseRequest request = new BaseRequest();
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.loginOut(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() == 1) {
                    if (mActivity != null) {
                        ToastUtils.showTipsSuccess(mActivity, mActivity.getString(R.string.login_out_success));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                //清空数据
                MainApplication.getInstance().clearData();
            }
        }));
    }

    /**
     * Clicks within the double-click window are dropped. Logout picks the shift dialog or the
     * plain confirm. The language row toggles its popup. The department row opens the list only
     * when there are more than limitDepNum (1) departments.
     */
    @OnClick({R.id.login_out, R.id.ll_select_language, R.id.ll_dep_list})
    public void onViewClicked(View view) {
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.login_out://退出
                if (mActivity == null || isFinishing()) {
                    return;
                }
                if (shiftDuty && SPUtil.getPermissions(RoleEnums.ROLE_WAITER_SHIFT.getKey())) {
                    showDialog();
                } else {
                    showSureLoginoutDialog();
                }
                break;
            case R.id.ll_select_language:
                if (mActivity == null || isFinishing()) {
                    return;
                }
                if (mLanguageListPopup == null || languageList == null || languageList.size() <= 0) {
                    return;
                }
                if (mLanguageListPopup.isShowing()) {
                    mLanguageListPopup.dismiss();
                } else {
                    mLanguageListPopup.show(ivSelectLanguage);
                }
                break;
            case R.id.ll_dep_list:
                if (mDepList.size() > limitDepNum) {
                    showMoreDepList(itemArrowRight);
                }
                break;
        }
    }

    /**
     * Starts a new three-ring cycle only when the previous one has run out (soundTime <= 0).
     * Pushes that arrive mid-cycle don't restart or lengthen it.
     */
    protected void notifyMessageRing() {
        if (soundTime <= 0) {
            mHandler.removeMessages(MESSAGE_NOTIFY_MSG_RING);
            soundTime = soundTimes * soundTimeDelay;
            mHandler.sendEmptyMessageDelayed(MESSAGE_NOTIFY_MSG_RING, 0);
        }
    }

    private QMUIPopup mDepListPopup;

    /**
     * Builds the popup if needed and shows it at the given anchor, which is the arrow beside the
     * department name.
     */
    private void showMoreDepList(View view) {
        if (mActivity == null || isFinishing()) {
            return;
        }
        initDepListPopupIfNeed();
        mDepListPopup.setPopupLeftRightMinMargin(-10);
        mDepListPopup.setAnimStyle(1);
        mDepListPopup.setPreferredDirection(1);
        mDepListPopup.show(view);
    }

    /**
     * Builds the popup once. The adapter lists the names in deptList, and a click reads mDepList
     * at the same position. initDepList fills both lists in the same order, which keeps each
     * position pointing at the same department.
     */
    private void initDepListPopupIfNeed() {
        if (mDepListPopup == null) {
            //初始化部门加载
            mAllDeptListAdapter = new TestAdapter("1", mActivity, deptList);
            mAllDeptListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickUtil.getInstance().isDoubleClick(view)) {
                        return;
                    }
                    //获取
                    mCurentDep = mDepList.get(position);
                    initSelectDep();
                    mDepListPopup.dismiss();
                }
            });
            mDepListPopup = new QMUIPopup(getContext(), 1);
            View contentView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            MaxHeightRecyclerView rlvTopList = contentView.findViewById(R.id.item_select_recyclerView);
            rlvTopList.setLayoutManager(new LinearLayoutManager(mActivity));
            rlvTopList.setAdapter(mAllDeptListAdapter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dip2px(mActivity, 5);
            contentView.setLayoutParams(params);
            mDepListPopup.setContentView(contentView);
            mDepListPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -10));
            mDepListPopup.setAnimStyle(3);
            mDepListPopup.setPreferredDirection(1);
            mDepListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * The steps run in order. initLogin can finish every activity and route to login. initWeek
     * must come before setCurentTime because the clock indexes weekList. The memory readout first
     * runs 60 s later. The drawer is locked closed so a swipe can't open it.
     */
    @Override
    protected void initView() {
        initCurentDay = false;
        regEvent = true;
        layterCheckVersion();
        //查询本地语言
        initLanguage();
        initLanguageList();
        initLogin();
        initQMUI();
        initWeek();
        setCurentTime();
        intiBlooth();
        mHandler.sendEmptyMessageDelayed(MESSAGE_PUBLISH_MEMORY, 60000);
        drawLayou.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawLayou.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            // Unlocks the drawer only when canSlideClose is set, so a sheet can turn off
            // swipe-to-close by calling setCanSlideClose(false) first.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (canSlideClose) {
                    drawLayou.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    return;
                }
            }

            // Relocks the drawer and resets canSlideClose to true for the next sheet. It calls
            // showTipsDialog(false), and if the attention tables changed it posts 10002 and clears
            // the application flag.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawLayou.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                showTipsDialog(false);
                canSlideClose = true;
                if (MainApplication.hasChangeAttentionTable()) {
                    EventBus.getDefault().post(new BaseEventbusBean(10002, ""));
                    MainApplication.setHasChangeAttentionTable(false);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Reads cached upgrade info and offers the update only when its version code is above 106.
     * isMsgNoUpdate true adds a "no new version" toast; the automatic check passes false.
     */
    public void checkUpgrade(boolean isMsgNoUpdate) {
        ApkUpgradeInfo upgradeInfo = SPUtil.getApkUpgradeInfo();
        if (upgradeInfo != null && upgradeInfo.getVersionCode() > 106) {
            showCustomAppUpdateDialog(upgradeInfo);
        } else {
            if (isMsgNoUpdate) {
                // 已经最新版本
                ToastUtils.showTipsInfo(getString(R.string.has_no_new_version));
            }
        }
    }

    /**
     * 版本检测
     */
    private void layterCheckVersion() {
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_CHECK_VERSION);
            mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_VERSION, 2000L);
        }
    }

    public void checkVerion() {
        if (hasShowUpdateDialog) {
            return;
        }
        checkUpgrade(false);
    }

    /**
     * Sets the flag before building the dialog so a second check can't open another. The download
     * URL is BASE_URL + "/app/download/" + versionName + "/waiterHD.apk"; versionName "2.0.1"
     * gives ".../app/download/2.0.1/waiterHD.apk". The dialog can't be cancelled by back or an
     * outside touch.
     */
    private void showCustomAppUpdateDialog(ApkUpgradeInfo upgradeInfo) {
        hasShowUpdateDialog = true;
        String url = H5Url.BASE_URL + "/app/download/" + upgradeInfo.getVersionName() + "/waiterHD.apk";
        CustomAppUpdateDialog dialog = new CustomAppUpdateDialog(mActivity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setApkUrl(url);
        dialog.setMustUpdate(upgradeInfo.getMustUpdate());
        dialog.setVersionName(upgradeInfo.getVersionName());
        dialog.setInfo(upgradeInfo.getUpgrade_info());
        dialog.setTime(upgradeInfo.getUpgrade_time());
        if (mActivity == null || isFinishing()) {
            hasShowUpdateDialog = false;
            return;
        }
        dialog.show();
        // Once the dialog is gone, a later check may show it again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hasShowUpdateDialog = false;
            }
        });
    }

    /**
     * Fires six independent requests without waiting for any of them. It is called from saveAuth,
     * so permission flags are stored before getScreenSeting and getReceiveTipsSetting read them.
     */
    private void initData() {
        getDishTag();
        getBusinessInfo();
        getScreenSeting();
        getPrintSetting();
        getWaiterInfo();
        getReceiveTipsSetting();
    }

    /**
     * Stores the waiter info, even a null one, then refreshes the header name and logo.
     * repeat_bell "1" turns on repeat notification. Each message kind is switched on when
     * message_set contains its key: if it holds only the scan-order key, scan order is true and
     * the other two are false. An empty message_set turns all three off.
     */
    public void getWaiterInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "findWaiterInfo", new BaseVpObserver<BaseObj<WaiterInfoResponse>>() {
            @Override
            public void onNextSuccess(BaseObj<WaiterInfoResponse> data) {
                if (data.getCode() > 0) {
                    WaiterInfoResponse info = data.getData();
                    SPUtil.setWaiterInfo(info);
                    if (info != null && waiterName != null) {
                        waiterName.setText(StringUtils.getStringText(info.getEmploy_name()));
                        ImageLoaderHelper.getInstance().load(mActivity, StringUtils.getStringText(info.getLogo()), waiterLogo);
                        boolean isLOngNotice = StringUtils.isNotEmpty(info.getRepeat_bell()) && info.getRepeat_bell().equals("1");
                        SPUtil.setIsRepeteNotify(mActivity, isLOngNotice);
                        String messageSet = info.getMessage_set();
                        if (StringUtils.isNotEmpty(messageSet)) {
                            SPUtil.setCustomKey(MessageSettingEnums.SCAN_ORDER.getKey(), messageSet.contains(MessageSettingEnums.SCAN_ORDER.getKey()));
                            SPUtil.setCustomKey(MessageSettingEnums.SERVICE_BELL.getKey(), messageSet.contains(MessageSettingEnums.SERVICE_BELL.getKey()));
                            SPUtil.setCustomKey(MessageSettingEnums.DELIVERY_ORDER.getKey(), messageSet.contains(MessageSettingEnums.DELIVERY_ORDER.getKey()));
                        } else {
                            SPUtil.setCustomKey(MessageSettingEnums.SCAN_ORDER.getKey(), false);
                            SPUtil.setCustomKey(MessageSettingEnums.SERVICE_BELL.getKey(), false);
                            SPUtil.setCustomKey(MessageSettingEnums.DELIVERY_ORDER.getKey(), false);
                        }
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //是否开台模式
    private void initOrderMode() {
        if (SPUtil.getBussinessInfo() != null && StringUtils.isNotEmpty(SPUtil.getBussinessInfo().getBusiness_model())) {
            int orderMode = Integer.valueOf(SPUtil.getBussinessInfo().getBusiness_model());
            MainApplication.setOrderMode(orderMode);
            switch (orderMode) {
                case 0: //开单模式
                    tableId = 0;
                    defaultChecked = R.id.item_tab_menu;
                    break;
                case 1:// 开台
                    break;
                case 2:// 开台开单模式
                    tableId = 0;
                    break;
            }
        } else if (SPUtil.getLoginInfo() != null && SPUtil.getLoginInfo().getWaiter_info() != null && StringUtils.isNotEmpty(SPUtil.getLoginInfo().getWaiter_info().getBusiness_model())) {
            int orderMode = Integer.valueOf(SPUtil.getLoginInfo().getWaiter_info().getBusiness_model());
            MainApplication.setOrderMode(orderMode);
            switch (orderMode) {
                case 0: //开单模式
                    tableId = 0;
                    defaultChecked = R.id.item_tab_menu;
                    break;
                case 1:// 开台
                    break;
                case 2:// 开台开单模式
                    tableId = 0;
                    break;
            }
        } else {
            tableId = 0;
        }
    }

    /**
     * Shows the current default tab before installing the listener, so the radio click inside
     * switchTab has no listener to fire on the first call. Each call replaces the previous
     * listener.
     */
    private void initGroupListener() {
        if (tabGroup == null) {
            return;
        }
        switchTab(defaultChecked, leftTag, contentTag);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // switchTab's own performClick re-enters this listener. Because defaultChecked
                // already equals the id, this check stops a second switch. For a real user tap, it
                // maps the tab to its left and content routes.
                if (defaultChecked != checkedId) {
                    defaultChecked = checkedId;
                    if (defaultChecked == R.id.item_tab_home) {
                        leftTag = "/open/table/fragment";
                        contentTag = "/tables/fragment";
                        EventBus.getDefault().post(new BaseEventbusBean(11001, ""));
                    } else if (defaultChecked == R.id.item_tab_menu) {
                        leftTag = "/shop/cart/fragment";
                        contentTag = "/menu/list/fragment";
                    } else if (defaultChecked == R.id.item_tab_call) {
                        leftTag = "/message/call/fragment";
                        contentTag = "/message/list/fragment";
                    } else if (defaultChecked == R.id.item_tab_order) {
                        leftTag = "/order/empty/fragment";
                        contentTag = "/order/list/fragment";
                    } else if (defaultChecked == R.id.item_tab_take_away) {
                        leftTag = "/order/take/away/empty/fragment";
                        contentTag = "/order/take/away/list/fragment";
                    } else if (defaultChecked == R.id.item_tab_cash) {
                        leftTag = "/cash/day/receive/fragment";
                        contentTag = "/history/day/receive/fragment";
                    } else if (defaultChecked == R.id.item_tab_more) {
                        leftTag = "/printer/fragment";
                        contentTag = "/more/select/fragment";
                    }
                    switchTab(defaultChecked, leftTag, contentTag);
                }
            }
        });
    }

    private String[] weekList = null;

    /**
     * Weekday names with R.string.week7 first, matching the index read in setCurentTime.
     */
    private void initWeek() {
        weekList = new String[]{
                mActivity.getString(R.string.week7),
                mActivity.getString(R.string.week1),
                mActivity.getString(R.string.week2),
                mActivity.getString(R.string.week3),
                mActivity.getString(R.string.week4),
                mActivity.getString(R.string.week5),
                mActivity.getString(R.string.week6)
        };
    }

    /**
     * Gives the two drawer panels and the header a shadow with zero corner radius and alpha 0.3.
     */
    private void initQMUI() {
        rightFrameLayout.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        rightFrameLayout2.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    //获取打印设置
    private void getPrintSetting() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getPrintInfo", new BaseVpObserver<BaseObj<List<PrintSettingResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<PrintSettingResponse>> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() >= 1) {
                    List<PrintSettingResponse> mPrintList = data.getData();
                    SPUtil.setPrintList(mActivity, mPrintList);
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    //获取标签
    private void getDishTag() {
        Map<String, Object> request = new HashMap<>();
        request.put("token", SPUtil.getToken());
        request.put("dict_type", "DISH_TAG");
        request.put("dep_id", SPUtil.getCurentDept().getDep_ID());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<CateTypeResponse>>() {
            @Override
            public Observable<BaseObj<List<CateTypeResponse>>> selectM(ApiService apiService) {
                return apiService.getDishTag(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<CateTypeResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<CateTypeResponse>> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() == 1) {
                    if (data.getData() != null) {
                        SPUtil.setDishTag(data.getData());
                    }
                } else {
                    ToastUtils.showTipsFail(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        }));
    }

    private BussinessResponse bussinessResponse = null;

    //首次开单状态
    private void getBusinessInfo() {
        if (SPUtil.getChangeLanguage() && SPUtil.getBussinessInfo() != null) {
            bussinessResponse = SPUtil.getBussinessInfo();
            createDeptLogo(bussinessResponse.getDep_logo());
            if (StringUtils.isNotEmpty(bussinessResponse.getShift_duty())) {
                // A non-empty shift_duty sets shiftDuty to whether it equals "1". An empty value
                // keeps the previous setting.
                shiftDuty = bussinessResponse.getShift_duty().equals("1") ? true : false;
            }
            refreshDepSetting();
        } else {
            addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<BussinessResponse>() {
                @Override
                public Observable<BaseObj<BussinessResponse>> selectM(ApiService apiService) {
                    return apiService.getBusinessInfo(new BaseRequest());
                }
            }).subscribeWith(new BaseVpObserver<BaseObj<BussinessResponse>>() {
                @Override
                protected void onStart() {
                    super.onStart();
                    showHUD();
                }

                @Override
                public void onNextSuccess(BaseObj<BussinessResponse> data) {
                    L.d("成功返回数据" + data.getData());
                    if (data.getCode() == 1) {
                        bussinessResponse = data.getData();
                        if (bussinessResponse != null) {
                            createDeptLogo(bussinessResponse.getDep_logo());
                            SPUtil.setBussinessInfo(mActivity, bussinessResponse);
                            if (StringUtils.isNotEmpty(bussinessResponse.getShift_duty())) {
                                shiftDuty = bussinessResponse.getShift_duty().equals("1") ? true : false;
                            }
                            refreshDepSetting();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    onRequestBusinessError();
                    onComplete();
                }

                @Override
                public void onComplete() {
                    hideHUD();
                }
            }));
        }
    }

    /***
     * 刷新部门相关内容
     */
    private void refreshDepSetting() {
        SPUtil.setChangeLanguage(false);
        initAuthPage();
        setSelectOrderId("");
        setSelectTableId("");
        initOrderMode();
        initFragment();
        getCheckedTab();
        initGroupListener();
        bindToken();
        loadUnHandleMessage();
        EventBus.getDefault().post(new BaseEventbusBean(11041, ""));
    }

    private boolean shiftDuty = false;
    /**
     * mDepList and deptList run in parallel: the department records and their display names in the
     * same order. limitDepNum is how many departments fit before the dropdown arrow appears.
     */
    private List<LoginResponse.WaiterInfoBean.DeptList> mDepList = new ArrayList<>();
    private List<String> deptList = null;
    private TestAdapter mAllDeptListAdapter = null;
    private LoginResponse.WaiterInfoBean.DeptList mCurentDep = null;
    private int limitDepNum = 1;//最多展示几个

    public LoginResponse.WaiterInfoBean.DeptList getCurentDep() {
        return mCurentDep;
    }

    /**
     * 获取登录信息
     */
    private void initLogin() {
        LoginResponse loginInfo = SPUtil.getLoginInfo();
        if (loginInfo == null || loginInfo.getWaiter_info() == null || loginInfo.getWaiter_info().getData() == null) {
            itemArrowRight.setVisibility(View.GONE);
            BaseApplication.getAppContext().getActivityControl().finishiAll();
            RouterCenter.toLoginActivity();
            return;
        }
        //用户部门列表
        List<LoginResponse.WaiterInfoBean.DeptList> deptList = loginInfo.getWaiter_info().getData();
        initDepList(deptList);
        //用户信息
        String userName = StringUtils.getStringText(loginInfo.getWaiter_info().getName());
        String logo = StringUtils.getStringText(loginInfo.getWaiter_info().getUser_logo());
        WaiterInfoResponse waiterInfo = SPUtil.getWaiterInfo();
        if (waiterInfo != null) {
            userName = StringUtils.getStringText(waiterInfo.getEmploy_name());
            logo = StringUtils.getStringText(waiterInfo.getLogo());
        }
        waiterName.setText(userName);
        ImageLoaderHelper.getInstance().load(mActivity, logo, waiterLogo);
    }

    /**
     * Rebuilds both lists, shows the arrow only for two or more departments, and picks the saved
     * department or else the first. initSelectDep returns early when the list is empty and nothing
     * is saved.
     */
    private void initDepList(List<LoginResponse.WaiterInfoBean.DeptList> deptList) {
        mDepList.clear();
        mDepList.addAll(deptList);
        this.deptList = new ArrayList<>();
        for (LoginResponse.WaiterInfoBean.DeptList deps : mDepList) {
            this.deptList.add(deps.getDep_comp_name());
        }
        itemArrowRight.setVisibility(mDepList.size() > limitDepNum ? View.VISIBLE : View.GONE);
        initDepListPopupIfNeed();
        mCurentDep = SPUtil.getCurentDept();
        if (mCurentDep == null && mDepList.size() > 0) {
            mCurentDep = mDepList.get(0);
        }
        initSelectDep();
    }

    /**
     * Persists the choice before the requests, because they and later calls read the current
     * department from preferences. chooseDepAuth leads through saveAuth to initData, so choosing a
     * department reloads the settings.
     */
    private void initSelectDep() {
        if (mCurentDep == null) {
            return;
        }
        SPUtil.setCurentDept(mCurentDep);
        //获取部门权限列表
        chooseDepAuth(mCurentDep.getDep_ID());
        //获取所有支付方式
        initAllPayType(mCurentDep.getDep_ID());

        if (StringUtils.isNotEmpty(mCurentDep.getDep_logo())) {
            ImageLoaderHelper.getInstance().load(mActivity, mCurentDep.getDep_logo(), depLogo);
        }
        String depName = mCurentDep.getDep_comp_name();
        if (StringUtils.isNotEmpty(depName)) {
            this.depName.setText(depName);
            if (mAllDeptListAdapter != null) {
                mAllDeptListAdapter.setSelectText(depName);
                mAllDeptListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * While the language-restart flag is set, stored permissions for this department are used when
     * present. A network reply is saved only when the list is non-empty; an empty list saves
     * nothing and doesn't trigger initData. Errors fall back to the stored list.
     */
    private void chooseDepAuth(int dep_id) {
        if (SPUtil.getChangeLanguage()) {
            List<AuthoritiesBean> auths = SPUtil.getAuth(dep_id);
            if (auths != null) {
                saveAuth(auths);
                return;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "chooseAuth", new BaseVpObserver<BaseObj<List<AuthoritiesBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<AuthoritiesBean>> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() >= 1) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        SPUtil.saveAuth(dep_id, data.getData());
                        saveAuth(data.getData());
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onRequestAuthError(dep_id);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    private void onRequestAuthError(int dep_id) {
        List<AuthoritiesBean> auths = SPUtil.getAuth(dep_id);
        if (auths != null) {
            saveAuth(auths);
        }
    }

    private void onRequestBusinessError() {
        if (SPUtil.getBussinessInfo() != null) {
            bussinessResponse = SPUtil.getBussinessInfo();
            createDeptLogo(bussinessResponse.getDep_logo());
            if (StringUtils.isNotEmpty(bussinessResponse.getShift_duty())) {
                shiftDuty = bussinessResponse.getShift_duty().equals("1") ? true : false;
            }
            refreshDepSetting();
        }
    }

    /**
     * Stores each authority as granted only when isChosen is exactly "1"; "0", empty or null all
     * mean denied. It then posts 10065 and a 10024 carrying Tables("", -1) before initData.
     */
    private void saveAuth(List<AuthoritiesBean> auths) {
        for (AuthoritiesBean bean : auths) {
            boolean hasAuth = StringUtils.isNotEmpty(bean.getIsChosen()) && bean.getIsChosen().equals("1") ? true : false;
            SPUtil.setPermissions(bean.getAuthority(), hasAuth);
        }
        EventBus.getDefault().post(new BaseEventbusBean(10065, ""));
        Tables tables = new Tables("", -1);
        EventBus.getDefault().post(new BaseEventbusBean(10024, tables));
        //请求数据
        initData();
    }

    /**
     * Hides the cash tab without the daily cash permission and the take-away tab when delivery is
     * off, and fetches take-away dictionaries when it is on. If the current tab was just hidden,
     * it falls back to the default tab and switches to it.
     */
    private void initAuthPage() {
        //收银未开单切换首页
        if (itemTabCash != null) {
            itemTabCash.setVisibility(SPUtil.getPermissions(RoleEnums.ROLE_CASH_DAILY_MGT.getKey()) ? View.VISIBLE : View.GONE);
        }
        if (itemTabTakeAway != null) {
            itemTabTakeAway.setVisibility(ViewShowUtils.showDelivery() ? View.VISIBLE : View.GONE);
        }
        //如果外卖有权限
        if (ViewShowUtils.showDelivery()) {
            getTakeAwayDict();
        }
        //如果收银没有现金上交权限
        if ((!SPUtil.getPermissions(RoleEnums.ROLE_CASH_DAILY_MGT.getKey()) && defaultChecked == R.id.item_tab_cash) ||
                !ViewShowUtils.showDelivery() && defaultChecked == R.id.item_tab_take_away) {
            getCheckedTab();
            switchTab(defaultChecked, leftTag, contentTag);
        }
    }

    /**
     * 查询可用支付凭证
     */
    private void initAllPayType(int dep_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("dep_id", dep_id);
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getAllPayType", new BaseVpObserver<BaseObj<List<PayTypeBean>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<PayTypeBean>> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() >= 1) {
                    List<PayTypeBean> payTypeBeans = data.getData();
                    SPUtil.setPayTypeList(mActivity, payTypeBeans);
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    /**
     * Requests the first page of untreated messages, 10 per page, and caches the reply under
     * "UnHandlerMessage". Failures cache null, so the count reads 0. onComplete runs on the error
     * path too and posts 10007, which onEvent routes to initMessagesTop.
     */
    private void loadUnHandleMessage() {
        MessageRequest request = new MessageRequest();
        request.setParam1(1);
        request.setParam2(10);
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<MessageResponse>() {
            @Override
            public Observable<BaseObj<MessageResponse>> selectM(ApiService apiService) {
                return apiService.untreated(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<MessageResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<MessageResponse> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() == 1) {
                    MessageResponse messages = data.getData();
                    mActivity.saveNativeCache("UnHandlerMessage", messages);
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                    mActivity.saveNativeCache("UnHandlerMessage", null);
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                mActivity.saveNativeCache("UnHandlerMessage", null);
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                EventBus.getDefault().post(new BaseEventbusBean(10007, ""));
            }
        }));
    }

    /**
     * A count under 100 shows as a round badge as wide as it is tall. 100 or more shows "99+" at
     * 1.5× the height: height 40 gives width 60. A non-zero count arms the reminder after two
     * minutes; zero hides the badge and cancels it.
     */
    private void initMessagesTop() {
        Object cache = mActivity.lodeNativeCache("UnHandlerMessage");
        if (cache == null) {
            unHandlerCount = 0;
        } else {
            unHandlerCount = ((MessageResponse) cache).getCount();
        }
        if (floatBubble != null) {
            if (unHandlerCount == 0) {
                floatBubble.setVisibility(View.GONE);
                if (mHandler != null)
                    mHandler.removeMessages(MESSAGE_NOTIFY_UNHANDLE_MESSAGE);
            } else {
                String orderCount = unHandlerCount < 100 ? String.valueOf(unHandlerCount) : "99+";
                floatBubble.setText(orderCount);
                ViewGroup.LayoutParams params = floatBubble.getLayoutParams();
                //适配不同位置
                params.width = unHandlerCount < 100 ? params.height : (int) (params.height * 1.5);
                floatBubble.setLayoutParams(params);
                floatBubble.setVisibility(View.VISIBLE);
                if (mHandler != null) {
                    mHandler.removeMessages(MESSAGE_NOTIFY_UNHANDLE_MESSAGE);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_NOTIFY_UNHANDLE_MESSAGE, delayRepeteNotify);
                }
            }
        }
    }

    private boolean canSlideClose = true;

    public boolean getCanSlideClose() {
        return canSlideClose;
    }

    /**
     * Lets a sheet decide, before the drawer opens, whether swiping may close it. onDrawerClosed
     * sets it back to true.
     */
    public void setCanSlideClose(boolean isFalse) {
        canSlideClose = isFalse;
    }

    /**
     * Events 10001 switch tabs from a MenuItem, -10002 rebinds the push token, 10008 handles a
     * push message, 10007 refreshes the badge, 11020 reloads the screen setting and 11053 the
     * print settings.
     */
    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        switch (baseEventbusBean.getType()) {
            case 10001:
                MenuItem item = (MenuItem) baseEventbusBean.getObj();
                if (item != null) {
                    defaultChecked = item.getSelectMenuId();
                    leftTag = item.getSelectLeftTag();
                    contentTag = item.getSelectContentTag();
                    switchTab(defaultChecked, leftTag, contentTag);
                }
                break;
            case -10002:
                bindToken();
                break;
            case 10008:
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                // A payload of the wrong type throws on the cast and is ignored.
                try {
                    PushMessage message = (PushMessage) baseEventbusBean.getObj();
                    if (message != null) {
                        //发布消息
                        publishMessage(message);
                    }
                } catch (Exception e) {
                }
                break;
            case 10007:
                initMessagesTop();
                break;
            case 11020:
                getScreenSeting();
                break;
            case 11053:
                //获取打印设置
                getPrintSetting();
                break;

        }
    }

    //接受到消息状态
    private void publishMessage(PushMessage message) {
        Map<String, String> messageMap = new HashMap<>();
        messageMap.put("receiveMessage", JSON.toJSONString(message));
        FileUtils.saveLogFile("receiveMessage", messageMap);
        switch (message.getOperation()) {
            case "16"://刷新当前页面
                EventBus.getDefault().post(new BaseEventbusBean(-10008, ""));
                EventBus.getDefault().post(new BaseEventbusBean(10002, ""));
                notifyMessageRing();
                loadUnHandleMessage();
                if (StringUtils.isNotEmpty(message.getOrder_id())) {
                    //调用打印机并且查询打印结果
                    EventBus.getDefault().post(new BaseEventbusBean(11045, message.getOrder_id()));
                }
                break;
            case "17"://刷新台号订单状态
                EventBus.getDefault().post(new BaseEventbusBean(-10008, ""));
                loadUnHandleMessage();
                break;
            case "15"://发送消息
                //通知各个页面点击应答状态
                EventBus.getDefault().post(new BaseEventbusBean(10002, ""));
                message.setMessage("");
                break;
            case "11":
                EventBus.getDefault().post(new BaseEventbusBean(-10008, ""));
                EventBus.getDefault().post(new BaseEventbusBean(10002, ""));
                notifyMessageRing();
                loadUnHandleMessage();
                break;
        }
        if (StringUtils.isNotEmpty(message.getMessage())) {
            ToastUtils.showTipsInfo(message.getMessage());
        }
    }

    //绑定Android Token
    private void bindToken() {
        String token = SPUtil.getToken();
        String androidToken = SPUtil.getPushToken();
        L.d("绑定推送token,androidToken==" + androidToken);
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotEmpty(androidToken)) {
            map.put("android_token", androidToken);
        }
        map.put("use_language", LanguageUtils.getCurentLocalLanguage());
        map.put("token", token);
        if (logRequest != null) {
            logRequest.clear();
            logRequest.putAll(map);
            logRequest.remove("token");
            logRequest.remove("android_token");
        }
        // Copies the request, without its tokens, into logRequest first so the permission-gated
        // log file holds the rest of what is about to be sent.
        saveAndroidTokenLog();
        HttpUtil.sendRequest(map, "updatePushtoken", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                if (data.getCode() != 1) {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Selection shared with the fragments. refreshDepSetting clears both. Switching to home clears
     * the table id, and switching to take-away clears the order id.
     */
    private String selectTableId = "";
    private String selectOrderId = "";

    public String getSelectTableId() {
        return selectTableId;
    }

    public void setSelectTableId(String selectTableId) {
        this.selectTableId = selectTableId;
    }

    public String getSelectOrderId() {
        return selectOrderId;
    }

    public void setSelectOrderId(String selectOrderId) {
        this.selectOrderId = selectOrderId;
    }

    private void initFragment() {
        mFragmentList = new ArrayList<Fragment>();
    }

    private List<Fragment> mFragmentList;

    /**
     * Clicks the matching radio so the tab bar agrees with the page, then hides the current page.
     * Each tab reuses the fragment already registered under its tag or creates it through the
     * router. A reused fragment is told to show the new left and content routes. The chosen page
     * is then shown, committed allowing state loss and flushed at once.
     */
    private void switchTab(int itemcheckid, String leftTag, String contentTag) {
        RadioButton btn = findViewById(itemcheckid);
        if (btn != null) {
            btn.performClick();
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideFragment(fragmentTransaction);
        // Only the home tab attaches the keyboard scroll listener; every other branch removes it.
        if (itemcheckid == R.id.item_tab_home) {//台号界面
            //清除缓存本地
            setSelectTableId("");
            addLayoutListener();
            // Looking the fragment up by tag reuses one the manager restored after recreation,
            // instead of adding a duplicate.
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_HOME");
            if (mHomeFragment == null) {
                mHomeFragment = (HomeFragment) RouterCenter.getHomeFragment(leftTag, contentTag);
                if (mHomeFragment != null && !mHomeFragment.isAdded()) {
                    fragmentTransaction.add(R.id.frame_layout, mHomeFragment, "TAG_FRAGMENT_HOME");
                }
            } else {
                if (StringUtils.isNotEmpty(leftTag)) {
                    mHomeFragment.showLeftFragment(leftTag);
                }
                if (StringUtils.isNotEmpty(contentTag)) {
                    mHomeFragment.showContentFragment(contentTag);
                }
            }
            mCurrentFragment = mHomeFragment;
            EventBus.getDefault().post(new BaseEventbusBean(10002, ""));
            showMenuList(false, null);
        } else if (itemcheckid == R.id.item_tab_menu) {//商品界面
            MainApplication.getInstance().setAddDish(false);
            removeLayoutListener();
            mMenuFragment = (MenuFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MENU");
            if (mMenuFragment == null) {
                mMenuFragment = (MenuFragment) RouterCenter.getMenuFragment(leftTag, contentTag);
                if (mMenuFragment != null && !mMenuFragment.isAdded()) {
                    fragmentTransaction.add(R.id.frame_layout, mMenuFragment, "TAG_FRAGMENT_MENU");
                }
            } else {
                if (StringUtils.isNotEmpty(leftTag)) {
                    mMenuFragment.showLeftFragment(leftTag);
                }
                if (StringUtils.isNotEmpty(contentTag)) {
                    mMenuFragment.showContentFragment(contentTag);
                }
            }
            mCurrentFragment = mMenuFragment;
            // Mode 0 always resets the current table to the default one. The queue number is
            // cleared only when the clear flag is already set; otherwise a message sets that flag
            // 200 ms later, so it is cleared on a later menu switch.
            if (MainApplication.getOrderMode() == 0) {
                mDefaultTables = new Tables("", tableId);
                SPUtil.setCurentTabble(mActivity, mDefaultTables);
                if (SPUtil.getClearQueenNum(mActivity)) {
                    MainApplication.setQueue_num("");
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_RESET_CURENT_NUM, 200);
                    }
                }
            } else if (MainApplication.getOrderMode() == 1) {
                //这里需要清空
                if (SPUtil.getClearCurentTable(mActivity)) {
                    SPUtil.setCurentTabble(mActivity, null);
                } else {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_RESET_CURENT_TABLE, 200);
                    }
                }
            } else if (MainApplication.getOrderMode() == 2) {
                // Mode 2 resets to the default table when the current table id equals tableId
                // (both 0 when no table is stored) or when the clear flag is set. Otherwise it
                // only arms the table flag.
                Tables curentTabble = SPUtil.getCurentTabble();
                int curentTableId = curentTabble != null ? curentTabble.getTable_id() : 0;
                if (tableId == curentTableId || SPUtil.getClearCurentTable(mActivity)) {
                    mDefaultTables = new Tables("", tableId);
                    SPUtil.setCurentTabble(mActivity, mDefaultTables);
                    if (SPUtil.getClearQueenNum(mActivity)) {
                        MainApplication.setQueue_num("");
                    } else {
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(MESSAGE_RESET_CURENT_NUM, 200);
                        }
                    }
                } else {
                    if (!SPUtil.getClearCurentTable(mActivity) && mHandler != null)
                        mHandler.sendEmptyMessageDelayed(MESSAGE_RESET_CURENT_TABLE, 200);
                }
            }
            // Posts 10005, adds 10047 for modes 0 and 2, and sends 11014 with K_HIDE_BOTTOM_BTN
            // false in a Bundle.
            EventBus.getDefault().post(new BaseEventbusBean(10005, ""));
            if (MainApplication.getOrderMode() == 0 || MainApplication.getOrderMode() == 2) {
                EventBus.getDefault().post(new BaseEventbusBean(10047, ""));
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("K_HIDE_BOTTOM_BTN", false);
            EventBus.getDefault().post(new BaseEventbusBean(11014, bundle));
            showMenuList(false, null);
        } else if (itemcheckid == R.id.item_tab_call) {//信息界面
            removeLayoutListener();
            mMessageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MESSAGE");
            if (mMessageFragment == null) {
                mMessageFragment = (MessageFragment) RouterCenter.getMessageFragment();
                if (mMessageFragment != null && !mMessageFragment.isAdded()) {
                    fragmentTransaction.add(R.id.frame_layout, mMessageFragment, "TAG_FRAGMENT_MESSAGE");
                }
            } else {
                if (StringUtils.isNotEmpty(leftTag)) {
                    mMessageFragment.showLeftFragment(leftTag);
                }
                if (StringUtils.isNotEmpty(contentTag)) {
                    mMessageFragment.showContentFragment(contentTag);
                }
            }
            mCurrentFragment = mMessageFragment;
            showMenuList(false, null);
            EventBus.getDefault().post(new BaseEventbusBean(-10008, ""));
            if (ViewShowUtils.showDelivery()) {
                EventBus.getDefault().post(new BaseEventbusBean(11054, ""));
            }
        } else if (itemcheckid == R.id.item_tab_order) {//订单界面
            removeLayoutListener();
            mOrderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_ORDER");
            if (mOrderFragment == null) {
                mOrderFragment = (OrderFragment) RouterCenter.getOrderFragment();
                if (mOrderFragment != null && !mOrderFragment.isAdded()) {
                    fragmentTransaction.add(R.id.frame_layout, mOrderFragment, "TAG_FRAGMENT_ORDER");
                }
            } else {
                if (StringUtils.isNotEmpty(leftTag)) {
                    mOrderFragment.showLeftFragment(leftTag);
                }
                if (StringUtils.isNotEmpty(contentTag)) {
                    mOrderFragment.showContentFragment(contentTag);
                }
            }
            mCurrentFragment = mOrderFragment;
            EventBus.getDefault().post(new BaseEventbusBean(10012, ""));
            showMenuList(false, null);
        } else if (itemcheckid == R.id.item_tab_take_away) {//外卖界面
            removeLayoutListener();
            //清除缓存本地
            setSelectOrderId("");
            mTakeAwayFragment = (TakeAwayFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_TAKE_AWAY");
            if (mTakeAwayFragment == null) {
                mTakeAwayFragment = (TakeAwayFragment) RouterCenter.getTakeAwayFragment();
                if (mTakeAwayFragment != null && !mTakeAwayFragment.isAdded()) {
                    fragmentTransaction.add(R.id.frame_layout, mTakeAwayFragment, "TAG_FRAGMENT_TAKE_AWAY");
                }
            } else {
                if (StringUtils.isNotEmpty(leftTag)) {
                    mTakeAwayFragment.showLeftFragment(leftTag);
                }
                if (StringUtils.isNotEmpty(contentTag)) {
                    mTakeAwayFragment.showContentFragment(contentTag);
                }
            }
            mCurrentFragment = mTakeAwayFragment;
            refreshTakeAwayList();
            showMenuList(false, null);
        } else if (itemcheckid == R.id.item_tab_cash) {//收银界面
            removeLayoutListener();
            mCashFragment = (CashReceiveFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_CASH");
            if (mCashFragment == null) {
                mCashFragment = (CashReceiveFragment) RouterCenter.getCashFragment();
                if (mCashFragment != null && !mCashFragment.isAdded()) {
                    fragmentTransaction.add(R.id.frame_layout, mCashFragment, "TAG_FRAGMENT_CASH");
                }
            } else {
                if (StringUtils.isNotEmpty(leftTag)) {
                    mCashFragment.showLeftFragment(leftTag);
                }
                if (StringUtils.isNotEmpty(contentTag)) {
                    mCashFragment.showContentFragment(contentTag);
                }
            }
            mCurrentFragment = mCashFragment;
            EventBus.getDefault().post(new BaseEventbusBean(10015, ""));
            EventBus.getDefault().post(new BaseEventbusBean(11015, ""));
            showMenuList(false, null);
        } else if (itemcheckid == R.id.item_tab_more) {//更多界面
            removeLayoutListener();
            mMoreFragment = (MoreFragment) getSupportFragmentManager().findFragmentByTag("TAG_FRAGMENT_MORE");
            if (mMoreFragment == null) {
                mMoreFragment = (MoreFragment) RouterCenter.getMoreFragment(leftTag, contentTag);
                if (mMoreFragment != null && !mMoreFragment.isAdded()) {
                    fragmentTransaction.add(R.id.frame_layout, mMoreFragment, "TAG_FRAGMENT_MORE");
                }
            } else {
                if (StringUtils.isNotEmpty(leftTag)) {
                    mMoreFragment.showLeftFragment(leftTag);
                }
                if (StringUtils.isNotEmpty(contentTag)) {
                    mMoreFragment.showContentFragment(contentTag);
                }
            }
            mCurrentFragment = mMoreFragment;
            EventBus.getDefault().post(new BaseEventbusBean(11049, ""));
            showMenuList(false, null);
        }
        // showCurentPage(true) pairs with the false set in hideFragment, so each page knows
        // whether it is the visible one.
        if (mCurrentFragment != null) {
            mCurrentFragment.showCurentPage(true);
            fragmentTransaction.show(mCurrentFragment).commitAllowingStateLoss();
        }
        // Runs the commit now so the page is in place before setOrientation. Exceptions, such as a
        // flush during another transaction, are ignored.
        if (fm != null) {
            try {
                fm.executePendingTransactions();
            } catch (Exception e) {
            }
        }
        setOrientation();
    }

    /**
     * Posts event 11036 once for each of eleven status values, so every take-away list refreshes
     * when the tab opens.
     */
    private void refreshTakeAwayList() {
        EventBus.getDefault().post(new BaseEventbusBean(11036, 2));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 4));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 5));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 6));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 17));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 7));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 8));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 30));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 12));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 15));
        EventBus.getDefault().post(new BaseEventbusBean(11036, 11));
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mCurrentFragment != null) {
            mCurrentFragment.showCurentPage(false);
            fragmentTransaction.hide(mCurrentFragment);
        }
    }

    private void hideRightFragment(FragmentTransaction fragmentTransaction) {
        if (mCurrentRightFragment != null) {
            mCurrentRightFragment.showCurentPage(false);
            fragmentTransaction.hide(mCurrentRightFragment);
        }
    }

    //获取跳转位置
    private void getCheckedTab() {
        Intent intent = getIntent();
        if (MainApplication.getOrderMode() == 0) {
            if (itemTabHome != null && itemTabCall != null) {
                itemTabHome.setVisibility(View.GONE);
                itemTabCall.setVisibility(View.GONE);
            }
            defaultChecked = intent.getIntExtra("K_TAB_CHECKED", R.id.item_tab_menu);
            leftTag = "/shop/cart/fragment";
            contentTag = "/menu/list/fragment";
        } else {
            if (itemTabHome != null && itemTabCall != null) {
                itemTabHome.setVisibility(View.VISIBLE);
                itemTabCall.setVisibility(View.VISIBLE);
            }
            defaultChecked = intent.getIntExtra("K_TAB_CHECKED", R.id.item_tab_home);
            leftTag = "/open/table/fragment";
            contentTag = "/tables/fragment";
        }
    }

    /**
     * When recreated from a bundle saved with restart 1 and preferences also holding 1, both are
     * reset and the app restarts through the splash screen. It returns before views are bound.
     * Otherwise views are bound and the count goes up, so a first launch runs 0 → 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            startNum = savedInstanceState.getInt("restart");
            Log.d(TAG, "onCreate===>restart="+startNum);
            if (startNum == 1 && SPUtil.getStartNum() == 1){
                startNum = 0;
                SPUtil.setStartNum(startNum);
                //重启应用
                restartApplication(this,true);
                return;
           }
        }
        Log.d(TAG, "onCreate");
        ButterKnife.bind(this);
        startNum++;
    }

    /**
     * Writes the count to preferences and the bundle. onCreate restarts only when both copies
     * equal 1.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SPUtil.setStartNum(startNum);
        outState.putInt("restart",startNum);
        Log.d(TAG, "onSaveInstanceState");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Request 188 is the picture picker result. The first item's compressed path is converted to
     * Base64 and only logged; an empty path shows an error toast, and null data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                if (data == null) {
                    return;
                }
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                String picturePath = localMedia.get(0).getCompressPath();
                L.d("picturePath==" + picturePath);
                if (StringUtils.isNotEmpty(picturePath)) {
                    String base64Image = Base64Utils.ImageToBase64ByLocal(picturePath);
                    L.d("base64Image==" + base64Image);
                } else {
                    ToastUtils.showTipsFail(mActivity, getString(R.string.error_pic));
                }
                break;
        }
    }

    /**
     * The first back press warns and records the time. A second press within 2000 ms goes to the
     * home screen instead of finishing, so the activity stays alive. Back is always consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.login_out_again));
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.startHomeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stopping the handler ends every self-rescheduling timer. The receiver is unregistered inside
     * try, because intiBlooth registers it only when BLE is supported, and unregistering a
     * receiver that was never registered throws IllegalArgumentException.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy()");
        if (mDeptLogo != null) {
            mDeptLogo = null;
        }
        if (drawLayou != null)
            drawLayou.release();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mGetBitmapTask != null && !mGetBitmapTask.isCancelled()) {
            mGetBitmapTask.cancel(true);
        }
        try {
            if (null != myReceiver)
                mActivity.unregisterReceiver(myReceiver);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        if (manager != null) {
            manager.destroy();
        }
    }

    /**
     * Replaces the normal drawer's content under one shared tag and flushes the transaction so the
     * fragment is attached before the drawer opens. If the drawer is already open, every drawer is
     * closed before it reopens.
     */
    public void showRightFragmentSheet(BaseVcFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        mCurrentRightFragment = fragment;
        if (mCurrentRightFragment != null) {
            fragmentTransaction.replace(R.id.right_frame_layout, mCurrentRightFragment, "TAG_FRAGMENT_MAIN_RIGHT").commitAllowingStateLoss();
        }
        if (fm != null) {
            try {
                fm.executePendingTransactions();
            } catch (Exception e) {
            }
        }
        if (drawLayou != null) {
            if (drawLayou.isDrawerOpen(rightFrameLayout)) {
                drawLayou.closeDrawers();
            }
            drawLayou.openDrawer(rightFrameLayout);
        }
    }


    /**
     * Same as showRightFragmentSheet, but fills and opens the wide panel.
     */
    public void showRightFragmentSheetBigWidth(BaseVcFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        mCurrentRightFragment = fragment;
        if (mCurrentRightFragment != null) {
            fragmentTransaction.replace(R.id.right_frame_layout_big, mCurrentRightFragment, "TAG_FRAGMENT_MAIN_RIGHT").commitAllowingStateLoss();
        }
        if (fm != null) {
            try {
                fm.executePendingTransactions();
            } catch (Exception e) {
            }
        }
        if (drawLayou != null) {
            boolean hasShow = drawLayou.isDrawerOpen(rightFrameLayout2);
            L.d("showRightFragmentSheetBigWidth", "hasShow=" + hasShow);
            if (hasShow) {
                drawLayou.closeDrawers();
            }
            drawLayou.openDrawer(rightFrameLayout2);
        }
    }


    /**
     * Closes whichever of the two right panels is open.
     */
    public void hideRightFragmentSheet() {
        L.d("========>hideRightFragmentSheet");
        if (drawLayou != null) {
            if (drawLayou.isDrawerOpen(rightFrameLayout)) {
                drawLayou.closeDrawer(rightFrameLayout);
            }
            if (drawLayou.isDrawerOpen(rightFrameLayout2)) {
                drawLayou.closeDrawer(rightFrameLayout2);
            }
        }
    }

    //添加键盘监听事件
    public void addLayoutListener() {
        if (llMain == null) {
            return;
        }
        llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        llMain.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    //移除键盘监听事件
    public void removeLayoutListener() {
        if (llMain == null) {
            return;
        }
        llMain.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    // 设置一个监听键盘高度的监听事件
    public void addOnSoftKeyBoardVisibleListener() {
        if (keyboardHeight > 0) return;

        final View decorView = getWindow().getDecorView();
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取当前的可视区域
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int displayHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                // 比例
                double scale = (double) displayHeight / height;
                boolean newVisiable = false;
                int notShowHeight = 0;
                if (scale < 0.8) {
                    // 打开状态
                    newVisiable = true;
                }
                try {
                    // Reads the status bar height id from the platform's internal dimension class
                    // by reflection. If that fails, notShowHeight stays 0 and the status bar
                    // counts as keyboard height.
                    Class<?> r = Class.forName("com.android.internal.R$dimen");
                    Object o = r.newInstance();
                    String status_bar_height_str = r.getField("status_bar_height").get(o).toString();
                    int status_bar_height_value = Integer.parseInt(status_bar_height_str);
                    notShowHeight = getContext().getResources().getDimensionPixelSize(status_bar_height_value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (newVisiable && newVisiable != isVisiableForLast) {
                    keyboardHeight = height - displayHeight - notShowHeight;
                    SPUtil.setKeyBoardHeight(mActivity, keyboardHeight);
                    L.d(TAG, "keyboardHeight==" + keyboardHeight);
                }

                isVisiableForLast = newVisiable;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    //display是否为空
    public void showMenuList(boolean isMenu, MenusList mMenusList) {
        L.d(TAG, "===>mMenusList=" + JSON.toJSONString(mMenusList));
        if (mActivity == null || isFinishing()) {
            return;
        }
        if (isMenu) {
            if (mImageMenuDisplay != null) {
                if (mMenusList != null) {
                    mImageMenuDisplay.update(mMenusList);
                }
                if (!mImageMenuDisplay.isShow && !isFinishing()) {
                    mImageMenuDisplay.show();
                }
            }
        } else {
            if (null != mImageDisplay && !mImageDisplay.isShow && !isFinishing()) {
                mImageDisplay.show();
            }
        }
    }

    /**
     * Passes isMust to the menu display's dialog and makes sure the display is shown.
     * onDrawerClosed calls this with false.
     */
    public void showTipsDialog(boolean isMust) {
        if (mImageMenuDisplay != null && mActivity != null && !isFinishing()) {
            mImageMenuDisplay.showDialog(isMust);
            if (!mImageMenuDisplay.isShow && !isFinishing()) {
                mImageMenuDisplay.show();
            }
        }
    }

    //获取当前语言
    private void initLanguage() {
        String selLanguage = SPUtil.getLocaleStr();
        if (selLanguage.equals("en")) {
            language = "English";
        } else if (selLanguage.equals("zh")) {
            language = "简体中文";
        }
        selectLanguage.setText(language);
    }

    /**
     * Fills the two labels and builds the adapter each call, but builds the popup only once.
     * Picking the current language closes the popup and does nothing more; any other pick asks to
     * restart.
     */
    private void initLanguageList() {
        languageList.clear();
        languageList.add("简体中文");
        languageList.add("English");
        if (languageList.size() == 0) {
            return;
        }
        mLanguageListAdapter = new TestAdapter("0", mActivity, languageList);
        mLanguageListAdapter.setSelectText(language);
        mLanguageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.getInstance().isDoubleClick(view)) {
                    return;
                }
                final String result = languageList.get(position);
                if (mLanguageListPopup != null) {
                    mLanguageListPopup.dismiss();
                }
                if (language.equals(result)) {
                    return;
                }
                showReStartAppCustomDialog(result);
            }
        });
        if (mLanguageListPopup == null) {
            mLanguageListPopup = new QMUIPopup(getContext(), 1);
            View contentView = View.inflate(mActivity, R.layout.layout_item_popuview_select, null);
            RecyclerView rlvTopList = contentView.findViewById(R.id.item_select_recyclerView);
            rlvTopList.setLayoutManager(new LinearLayoutManager(mActivity));
            rlvTopList.setAdapter(mLanguageListAdapter);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtils.dip2px(mActivity, 5);
            contentView.setLayoutParams(params);
            mLanguageListPopup.setContentView(contentView);
            mLanguageListPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mActivity, -15));
            mLanguageListPopup.setAnimStyle(3);
            mLanguageListPopup.setPreferredDirection(1);
            mLanguageListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /***
     * 更改语言直接重启应用程序
     * @param result
     */
    private void showReStartAppCustomDialog(final String result) {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.restart_app));
        dialog.setShowCancel(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                language = result;
                selectLanguage.setText(result);
                if (result.equals("简体中文")) {
                    SPUtil.setLocale(mActivity, "zh");
                } else if (result.equals("English")) {
                    SPUtil.setLocale(mActivity, "en");
                } else {
                    SPUtil.setLocale(mActivity, "ms");
                }
                if (mLanguageListAdapter != null) {
                    mLanguageListAdapter.setSelectText(result);
                    mLanguageListAdapter.notifyDataSetChanged();
                }
                restartApplication(mActivity, false);
            }

            @Override
            public void onClickCancel() {
            }
        });
        if (!isFinishing()) {
            dialog.show();
        }
    }

    /***
     * 重启应用
     * @param context 上下文
     */
    public void restartApplication(Context context, boolean isSplashStart) {
        SPUtil.setChangeLanguage(true);
        if (isSplashStart) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // 杀死该应用进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }


    //外卖字典配置
    private void getTakeAwayDict() {
        //请求取消，拒绝理由
        getDict("getCancelOrderReason", "KEY_DICT_CANCEL_ORDER_REASON");
        getDict("getRejectOrderReason", "KEY_DICT_REJECT_ORDER_REASON");
        getDict("getRunnerService", "KEY_DICT_RUNNING_SERVICE");
        //付款方式
        getDlyPayMent();
    }

    /**
     * view is the request name given to sendRequest2, and key is where the list is stored. A null
     * list is not stored.
     */
    private void getDict(String view, String key) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest2(map, view, new BaseVpObserver<BaseObj<List<DictItemResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<List<DictItemResponse>> data) {
                L.d("成功返回数据" + data.getData());
                if (data.getCode() >= 1) {
                    List<DictItemResponse> mReasonList = data.getData();
                    if (mReasonList != null) {
                        SPUtil.setDictByKey(key, mReasonList);
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //加载付款方式
    private void getDlyPayMent() {
        mCurentDep = SPUtil.getCurentDept();
        Map<String, Object> request = new HashMap<>();
        request.put("dep_id", mCurentDep.getDep_ID());
        request.put("company_id", mCurentDep.getFaher_ID());
        request.put("token", SPUtil.getToken());
        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<TakeawayPay>>() {
            @Override
            public Observable<BaseObj<List<TakeawayPay>>> selectM(ApiService apiService) {
                return apiService.getDlyPayMent(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<TakeawayPay>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<TakeawayPay>> data) {
                if (data.getCode() == 1) {
                    SPUtil.setDlyPay(data.getData());
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * When any permission is denied with "don't ask again", offers the app settings screen,
     * because the system will no longer show the request dialog.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms) && mActivity != null && !isFinishing()) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }

    /**
     * Forwards results to EasyPermissions, which calls back into this activity and reruns the
     * method annotated with request code 4 once every permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //保存pushToken日志
    @AfterPermissionGranted(4)
    private void saveAndroidTokenLog() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            if (logRequest != null) {
                FileUtils.saveLogFile("androidToken", logRequest);
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要打开地址存储等权限", 4, perms);
        }
    }

    private boolean initCurentDay = false;

    /**
     * Drops Glide's in-memory cache; any error is ignored.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.d(TAG, "onLowMemory----------->");
        try {
            Glide.get(this).clearMemory();
        } catch (Exception e) {

        }
    }

    /**
     * Clears Glide's whole memory cache when the UI becomes hidden, and at every level also passes
     * the level to Glide's own trim logic.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Log.d(TAG, "onTrimMemory----------->+level=" + level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            try {
                Glide.get(this).clearMemory();
            } catch (Exception e) {
            }
        }
        try {
            Glide.get(this).trimMemory(level);
        } catch (Exception e) {
        }
    }

    /**
     * 蓝牙连接回调
     */
    private BleConnectCallback connectCallback = new BleConnectCallback() {
        @Override
        public void onStart(boolean startConnectSuccess, String info, BleDevice device) {
            if (!startConnectSuccess) {
                L.d(TAG, "==>开始连接失败：" + info);
                hideHUD();
            } else {
                showHUD("Connecting...");
            }
        }

        @Override
        public void onConnected(BleDevice device) {
            hideHUD();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showTipsSuccess(getString(R.string.connect_success));
                }
            });

            L.d(TAG, "==>连接成功");
            //保存连接对象
            SPUtil.setBlooth(device);
            EventBus.getDefault().post(new BaseEventbusBean(-10014, true));
        }

        @Override
        public void onDisconnected(String info, int status, BleDevice device) {
            L.d(TAG, "==>断开连接");
            EventBus.getDefault().post(new BaseEventbusBean(-10014, false));
        }

        @Override
        public void onFailure(int failCode, String info, BleDevice device) {
            L.d(TAG, "==>连接失败");
            hideHUD();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showTipsFail(getString(R.string.connect_faile));
                }
            });
            EventBus.getDefault().post(new BaseEventbusBean(-10014, false));
        }
    };

    /**
     * 蓝牙初始化
     */
    private void intiBlooth() {
        Log.d(TAG, "==>初始化蓝牙设置");
        if (!BleManager.supportBle(this)) {
            return;
        }
        registBlueToothStateReceiver();
        BleManager.toggleBluetooth(true);
        UUID[] serviceUuids = {UUIDConstants.RX_SERVICE_UUID};
        BleManager.ScanOptions scanOpts = BleManager.ScanOptions.newInstance()
                .scanPeriod(8000)
                .scanDeviceName(null)
                .scanServiceUuids(serviceUuids);
        BleManager.ConnectOptions connectOpts = BleManager.ConnectOptions.newInstance().connectTimeout(12000);
        manager = BleManager.getInstance()
                .setScanOptions(scanOpts)
                .setConnectionOptions(connectOpts)
                .setLog(false, "Mjoy Waiter(HD)")
                .init(getApplication());
        reConnectDevices();
    }


    /**
     * Reconnects the saved device; no saved device or an empty address does nothing.
     */
    private void reConnectDevices() {
        curentDevices = SPUtil.getBlooth();
        if (curentDevices == null || StringUtils.isEmpty(curentDevices.address)) {
            return;
        }
        connectDevices(curentDevices);
    }

    /**
     * Does nothing for a null device or one already connected, so repeated calls don't start
     * parallel connections.
     */
    public void connectDevices(BleDevice devices) {
        if (devices == null) {
            return;
        }
        if (BleManager.getInstance().isConnected(devices.address)) {
            return;
        }
        BleManager.getInstance().connect(devices.address, connectCallback);
    }

    private void disConnectDevices() {
        curentDevices = SPUtil.getBlooth();
        if (curentDevices == null || StringUtils.isEmpty(curentDevices.address)) {
            return;
        }
        BleManager.getInstance().disconnect(curentDevices.address);
    }

    /**
     * Only adapter state changes act: off disconnects the saved device and on reconnects it. ACL
     * connect and disconnect events are just logged.
     */
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            String intentName = intent.getAction();
            if (intentName == null) {
                return;
            }
            switch (intentName) {

                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra reads as 0, which matches none of the adapter state
                    // constants and falls to the default.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

                    switch (state) {

                        case BluetoothAdapter.STATE_OFF:
                            //蓝牙已经关闭
                            L.d(TAG, "==>蓝牙已经关闭");
                            disConnectDevices();
                            break;

                        case BluetoothAdapter.STATE_ON:
                            //蓝牙已经打开
                            L.d(TAG, "==>蓝牙已经打开");
                            reConnectDevices();
                            break;

                        case BluetoothAdapter.STATE_TURNING_ON:
                            //蓝牙正在打开
                            L.d(TAG, "==>蓝牙正在打开");
                            break;

                        case BluetoothAdapter.STATE_TURNING_OFF:
                            //蓝牙正在关闭
                            L.d(TAG, "==>蓝牙正在关闭");
                            break;

                        default:
                            break;
                    }

                    break;

                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    L.d(TAG, "==>蓝牙设备已连接");
                    break;

                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    L.d(TAG, "==>蓝牙设备已断开");
                    break;

                default:
                    break;

            }
        }
    };

    /**
     * Registers for adapter state changes and ACL connect and disconnect broadcasts. onDestroy
     * unregisters the receiver.
     */
    private void registBlueToothStateReceiver() {
        IntentFilter filter = new IntentFilter();

        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);

        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

        //注册
        registerReceiver(myReceiver, filter);
    }

    /**
     * Opens the drawer only when the saved device is connected right now; otherwise it returns
     * without any message.
     */
    public void openCashDrawer() {
        curentDevices = SPUtil.getBlooth();
        if (curentDevices == null || StringUtils.isEmpty(curentDevices.address))
            return;
        //判断是否建立连接
        if (BleManager.getInstance().isConnected(curentDevices.address)) {
            BleManager.getInstance().openDrawer(curentDevices);
        }
    }

}
