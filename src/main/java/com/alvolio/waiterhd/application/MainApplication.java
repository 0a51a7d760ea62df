/*
 * Application subclass that runs startup work once and holds process-wide state. onCreate stores
 * the instance for getInstance, then sets up the loading view, the stored server URLs, a throwaway
 * WebView, screen metrics, the Places client, the face SDK with its tracker thresholds,
 * device-info logging, the printer service connection and swipe-back management. Static fields
 * carry the order mode, queue number, screen size and a table-change flag between screens.
 * clearData wipes stored data and returns to the login screen, and the memory callbacks release
 * Glide caches.
 */
package com.alvolio.waiterhd.application;

import android.annotation.TargetApi;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.baidu.aip.FaceSDKManager;
import com.baidu.idl.facesdk.FaceTracker;
import com.bumptech.glide.Glide;
import com.example.loading.Loading;
import com.google.android.libraries.places.api.Places;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.LoginActivity;
import com.alvolio.waiterhd.arouter.RouterCenter;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.face.Config;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.ScreenSetingResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.NativeCacheHelper;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MainApplication extends BaseApplication {
  /** 点单模式 */
  public static int mOrderMode = 1;

  /**
   * Starts as an empty string rather than null, so getQueue_num is usable before any queue number
   * is set.
   */
  public static String queue_num = "";

  /** 是否有关注台位变化 */
  public static boolean hasChangeAttentionTable;

  /**
   * Assigned at the start of onCreate; getInstance returns null before that.
   */
  private static MainApplication mainApplication;
  private String BUGLY_ID = "YOUR_BUGLY_APP_ID";
  private String APP_CHANNEL = "mainchannel";
  protected String TAG = MainApplication.class.getSimpleName();
  /**
   * Filled in pixels by initScreenSize; the three screen fields stay zero until onCreate has run.
   */
  public static int screenWidth;
  public static int screenHeight;
  public static float screenDensity;
  /**
   * clearData sets this to true before wiping stored data.
   */
  public boolean isReStart = false;

  public boolean getAddDish() {
    return isAddDish;
  }

  public void setAddDish(boolean addDish) {
    isAddDish = addDish;
  }

  private boolean isAddDish = false;

  public boolean getReStart() {
    return isReStart;
  }

  public void setIsReStart(boolean isReStart) {
    this.isReStart = isReStart;
  }

  public static String getQueue_num() {
    return queue_num;
  }

  public static void setQueue_num(String queue_num) {
    MainApplication.queue_num = queue_num;
  }

  public static int getOrderMode() {
    return mOrderMode;
  }

  public static void setOrderMode(int orderMode) {
    mOrderMode = orderMode;
  }

  public static boolean hasChangeAttentionTable() {
    return hasChangeAttentionTable;
  }

  public static void setHasChangeAttentionTable(boolean hasChangeAttentionTable) {
    MainApplication.hasChangeAttentionTable = hasChangeAttentionTable;
  }

  public static MainApplication getInstance() {
    return mainApplication;
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Assigned before the init steps so that code they reach can already call getInstance.
    mainApplication = this;

    Loading.beginBuildCommit().addLoadingView(R.layout.loading_view).commit();

    initServerUrl();
    initWebView();
    initScreenSize();

    initGooglePlace();

    initFace();
    initDeviceInfo();

    AidlUtil.getInstance().connectPrinterService(this);
    QMUISwipeBackActivityManager.init(this);

    L.d("===应用初始化进入===");
  }

  /**
   * Reads each stored base URL and writes it back through its setter at every start.
   */
  private void initServerUrl() {
    SPUtil.setBaseUrl(SPUtil.getBaseUrl());
    SPUtil.setBaseH5Url(SPUtil.getBaseH5Url());
  }

  /**
   * Puts brand, model and serial into a map, serializes it as a JSON object and logs it; onCreate
   * ignores the returned string.
   */
  private String initDeviceInfo() {
    Map<String, String> map = new HashMap<>();
    map.put("Brand", DeviceUtils.getDeviceBrand());
    map.put("Model", DeviceUtils.getDeviceModel());
    map.put("Serial", DeviceUtils.getDeviceSerial());
    String deviceInfo = JSON.toJSONString(map);
    L.e("deviceInfo==>" + deviceInfo);
    return deviceInfo;
  }

  private void initFace() {
    // Runs before setFaceConfig because the tracker configured there comes from this same manager.
    FaceSDKManager.getInstance().init(this, Config.licenseID, Config.licenseFileName);
    setFaceConfig();
  }

  private void setFaceConfig() {
    FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);
    // 模糊度阈值
    tracker.set_blur_thr(0.5f);
    // 光照阈值
    tracker.set_illum_thr(40.0f);
    // 裁剪人脸大小
    tracker.set_cropFaceSize(100);
    // 人脸角度阈值
    tracker.set_eulur_angle_thr(45, 45, 45);
    // 最小检测人脸
    tracker.set_min_face_size(100);
    tracker.set_notFace_thr(0.6f);
    //人脸遮挡阈值
    tracker.set_occlu_thr(0.5f);
    //是否进行质量检测
    tracker.set_isCheckQuality(true);
    //是否进行活体检测
    tracker.set_isVerifyLive(false);
  }

  private void initGooglePlace() {
    String apiKey = getString(R.string.google_maps_key);
    // Skips initialisation when the Places client has already been initialised.
    if (!Places.isInitialized()) {
      Places.initialize(getApplicationContext(), apiKey);
    }
  }

  /** 获取屏幕设置 */
  private void getScreenSeting() {
    // With no stored token there is nothing to send, so the request is skipped.
    if (StringUtils.isEmpty(SPUtil.getToken())) {
      return;
    }
    final Map<String, String> request = new HashMap<>();
    request.put("token", SPUtil.getToken());

    // The MethodSelect chooses the ScreenSetting endpoint on the ApiService, and the observer
    // below handles the reply.
    HttpUtil.sendRequest(
            new HttpUtil.MethodSelect<ScreenSetingResponse>() {
              @Override
              public Observable<BaseObj<ScreenSetingResponse>> selectM(ApiService apiService) {
                return apiService.getScreenSetting(request);
              }
            })
        .subscribeWith(
            new BaseVpObserver<BaseObj<ScreenSetingResponse>>() {
              @Override
              protected void onStart() {
                super.onStart();
              }

              @Override
              public void onNextSuccess(BaseObj<ScreenSetingResponse> itemsBaseObj) {
                L.d("成功返回数据" + itemsBaseObj.getData());
                // The setting is saved only when the code is 1 and the data is non-null; any other
                // reply is only logged.
                if (itemsBaseObj.getCode() == 1) {
                  ScreenSetingResponse data = itemsBaseObj.getData();
                  if (data != null) {
                    SPUtil.setScreenSetting(MainApplication.getAppContext(), data);
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                L.e(MainApplication.this.TAG, e.toString());
                // The error is logged and handed to the empty onComplete, so a failed fetch leaves
                // the saved setting as it was.
                onComplete();
              }

              @Override
              public void onComplete() {}
            });
  }

  private void initScreenSize() {
    DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
    screenWidth = dm.widthPixels;
    screenHeight = dm.heightPixels;
    screenDensity = dm.density;
    L.d("===screenWidth===>" + screenWidth);
    L.d("===screenHeight===>" + screenHeight);
    L.d("===screenDensity===>" + screenDensity);
  }

  private String getOtherInfo() {
    Map<String, String> map = new HashMap<>();
    // The department id is added only when a current department is stored; the token, push token
    // and repeat-notify entries are always written.
    LoginResponse.WaiterInfoBean.DeptList curentDept = SPUtil.getCurentDept();
    if (curentDept != null) {
      map.put("curentDepId", String.valueOf(curentDept.getDep_ID()));
    }
    map.put("pushToken", SPUtil.getPushToken());
    map.put("token", SPUtil.getToken());
    // Appending "" turns the value into a String for the String-typed map.
    map.put("isRepeteNotify", SPUtil.getIsRepeteNotify(getAppContext().getBaseContext()) + "");

    return JSON.toJSONString(map);
  }

  /** 预先创建并销毁一个 WebView */
  private void initWebView() {
    // Creates one WebView and destroys it at once. Any exception is swallowed so a WebView failure
    // cannot stop onCreate.
    try {
      WebView webView = new WebView(this);
      webView.destroy();
    } catch (Exception e) {
    }
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs in attachBaseContext, which comes before onCreate, so classes in secondary dex files
    // can load during startup.
    MultiDex.install(base);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  private void onLanguageChange() {
    L.d(TAG, "==>onLanguageChange,lang=" + SPUtil.getLocaleStr());
    // Rewraps this context with the stored locale after logging its string form.
    LanguageUtils.wrap2(this, SPUtil.getLocale());
  }

  /** 开启主线程(UI Tread)的严格模式检测 */
  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  protected void setStrictMode() {
    // The thread policy permits everything, while the VM policy turns on all checks and only logs
    // violations.
    StrictMode.setThreadPolicy(
        new StrictMode.ThreadPolicy.Builder()
            .permitAll()
            .build());
    StrictMode.setVmPolicy(
        new StrictMode.VmPolicy.Builder()
            .detectAll()
            .penaltyLog()
            .build());
  }

  //清数据
  public void clearData() {
    L.d("clearData=====>");
    // The restart flag is set before the wipe.
    MainApplication.getInstance().setIsReStart(true);
    SPUtil.clear(BaseApplication.getAppContext());
    NativeCacheHelper.get(BaseApplication.getAppContext()).clear();

    // The login screen opens first, then every other activity finishes except login, so the finish
    // step keeps the screen just opened.
    RouterCenter.toLoginActivity();
    BaseApplication.getAppContext()
        .getActivityControl()
        .finishiAllExcept(LoginActivity.class.getSimpleName());
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    Log.d(TAG, "onLowMemory----------->");
    try {
      // Glide failures are swallowed so the low-memory callback never throws.
      Glide.get(this).clearMemory();
    } catch (Exception e) {
    }
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    Log.d(TAG, "onTrimMemory----------->" + "+level=" + level);
    // At TRIM_MEMORY_UI_HIDDEN the whole memory cache is cleared, and for every level Glide is
    // then asked to trim at that level.
    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      //清理内存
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
}
