/*
 * Scans or accepts a typed dish code, looks the dish up on the server, then either adds it
 * straight to the current table's cart or returns it to the caller. A camera decode, an album
 * image decode, or a search action in the edit box sets animPos and calls detailByQr, which stops
 * spotting and requests the dish. doNext then chooses between returning the dish and addDish.
 * addDish posts the cart entry, plays a fly-to-cart animation on success and restarts spotting.
 * Flashlight and brightness handling keep curentStatus and the flashlight bar in step.
 */
package com.alvolio.waiterhd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.ShopCartLocationBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.SoundPoolUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.GoodsView;

import dev.utils.app.ClickUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 扫描Activity
 */
@Route(path = "/scan/dish/activity")
public class ScanDishActivity extends BaseVcActivity implements QRCodeView.Delegate {
    private SoundPoolUtil mSoundPoolUtil;
    /**
     * The brightness callback keeps the flashlight bar visible while this is 1.
     */
    private int curentStatus = 0;// 0-闭；1-开

    @BindView(R.id.zbarview)
    ZBarView mZBarView;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.tv_shoudian)
    TextView tvShoudian;
    @BindView(R.id.ll_shoudian)
    LinearLayout llShoudian;
    @BindView(R.id.edit)
    EditText itemEdit;

    /**
     * Dish from the latest successful lookup, read by doNext and addDish.
     */
    private DishBean mCurentDish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_dish;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        TAG = ScanDishActivity.class.getSimpleName();

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScanDishActivity.this.doOnBackPressed();
            }
        });
        mTopBar.setTitle("");
        // A custom center view stands in for the empty title.
        final View topBarView = View.inflate(mActivity, R.layout.layout_topbar_scan_dish, null);
        mTopBar.setCenterView(topBarView);
        mTopBar.addRightTextButton(getString(R.string.album), R.id.xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectGalary(PictureConfig.SINGLE, true, false, false, true, false, false,false);
            }
        });
       initImmersionBar(R.color.black);
    }

    @Override
    protected void initView() {
        mZBarView.setDelegate(this);

        mSoundPoolUtil = new SoundPoolUtil();
        mSoundPoolUtil.loadDefault(this);

        itemEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false for any other action leaves
                // the edit box's default handling in place.
                if (actionId == 3 /* IME_ACTION_SEARCH */) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) itemEdit.getContext().getSystemService
                            (Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blank or whitespace-only input shows a warning and consumes the action
                    // without sending a request.
                    String content = itemEdit.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_qr_code));
                        return true;
                    }
                    // For a typed code, the add animation starts from the edit box.
                    animPos = itemEdit;
                    detailByQr(content);
                    return true;
                }
                return false;
            }
        });

        // The decor view hosts the animation views, so they draw over the whole window.
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (null != mZBarView) {
            mZBarView.onDestroy();
        }

        if (null != mSoundPoolUtil) {
            mSoundPoolUtil.release();
        }

        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        setTitle("扫描结果为：" + result);
        // 当解码二维码失败时， result 为 null
        if (StringUtils.isNotEmpty(result)) {
            mZBarView.stopSpot();  // 停止识别
            if (null != mSoundPoolUtil) {
                mSoundPoolUtil.play();
            }
            animPos = mZBarView;
            detailByQr(result);
        }
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n " + getString(R.string.add_scan_code_tips);
        // In the dark the hint is appended once and the bar shown. For example, "Scan" becomes
        // "Scan" + "\n " + hint. In bright light the hint and everything after it are cut off, and
        // the bar hides only while the light is off.
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
            if (llShoudian.getVisibility() == View.GONE)
                llShoudian.setVisibility(View.VISIBLE);

        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
            if (llShoudian.getVisibility() == View.VISIBLE && curentStatus == 0)
                llShoudian.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mZBarView.showScanRect();
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The decoded album image comes back through onScanQRCodeSuccess, so it follows the
            // same lookup path as a camera scan.
            String imagePaht = selectList.get(0).getCompressPath(); //压缩之后的文件
            mZBarView.decodeQRCode(imagePaht);
        }
    }

    @OnClick({R.id.tv_shoudian, R.id.ll_shoudian})
    public void onViewClicked(View view) {
        // Ignores a tap that follows the previous one too quickly.
        if (ClickUtils.get(this).isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.ll_shoudian:
            case R.id.tv_shoudian: {
                if (curentStatus == 0) {
                    mZBarView.openFlashlight();
                    curentStatus = 1;
                    tvShoudian.setText(getString(R.string.tap_off));
                } else {
                    mZBarView.closeFlashlight();
                    curentStatus = 0;
                    tvShoudian.setText(getString(R.string.tap_on));
                    llShoudian.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Looks up the dish for a code, sending the stored token with it. A response code above zero
     * with data continues to doNext and leaves spotting stopped, because the screen closes or
     * addDish restarts spotting. A code of zero or below, or empty data, shows a toast and
     * restarts spotting.
     */
    private void detailByQr(String qr) {
        // 开始请求数据
        mZBarView.stopSpot();  // 停止识别

        final Map<String, Object> req = new HashMap<>();
        req.put("str_param", qr);
        req.put("token", SPUtil.getToken());

        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<DishBean>() {
            @Override
            public Observable<BaseObj<DishBean>> selectM(ApiService apiService) {
                return apiService.scanCodeToGetDish(req);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<DishBean>>() {

            @Override
            protected void onStart() {
                super.onStart();
                // The HUD shown here is hidden in onComplete.
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DishBean> obj) {
                L.d("成功返回数据" + obj.getData());
                if (obj.getCode() > 0) {
                    mCurentDish = obj.getData();
                    if (null != mCurentDish) {
                        doNext();
                        return;
                    } else {
                        Logger.d("scanCodeToGetDish : No such dish !");
                        ToastUtils.showTipsWarning(getString(R.string.dish_qr_find_empty));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
                mZBarView.startSpot(); // 重新开启扫描条码
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                onComplete(); // 调用防止弹框卡死
                // After a failure, spotting restarts so the user can scan again.
                mZBarView.startSpot(); // 重新开启扫描条码
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
            }
        }));
    }

    /**
     * A weight spec of "0" or "-1" with no tastes and no additions is added to the cart here. Any
     * other spec, or a dish with tastes or additions, is returned to the caller as the "content"
     * extra with RESULT_OK. For example, spec "0" with an empty taste set and null additions goes
     * to addDish.
     */
    private void doNext() {
        if (mCurentDish.getWeight_spec().equals("0") || StringUtils.getStringText(mCurentDish.getWeight_spec()).equals("-1")) {
            if ((null != mCurentDish.getTaste_set() && !mCurentDish.getTaste_set().isEmpty()) || (null != mCurentDish.getDishAdditionalSimpleVOList() && !mCurentDish.getDishAdditionalSimpleVOList().isEmpty())) {
                Intent intent = new Intent();
                intent.putExtra("content", mCurentDish);
                setResult(RESULT_OK, intent);
                doOnBackPressed();
            } else {
                addDish();
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("content", mCurentDish);
            setResult(RESULT_OK, intent);
            doOnBackPressed();
        }
    }

    /**
     * Coordinates addDish's request with its 2-second timer. It is 0 while both are pending, 1 or
     * 2 once the request succeeds or fails first, and 3 once the timer has fired.
     */
    int tag = 0;

    /**
     * 添加菜品至购物车
     *
     */
    private void addDish() {
        // Resets the coordination state for this add.
        tag = 0;
        mCurentDish.getLeast_number();

        CartInfoRequest request = new CartInfoRequest();
        // The cart entry is keyed by the stored current table and carries the dish id as a string.
        request.setParam(SPUtil.getCurentTabble().getTable_id());
        request.setStr_param(mCurentDish.getDish_id() + "");
        request.setParam2(1);
        // The box id is sent only for weight spec "-1".
        if(StringUtils.getStringText(mCurentDish.getWeight_spec()).equals("-1")){
            request.setBox_id(mCurentDish.getBox_id());
        }


        addDisposable(HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService apiService) {
                return apiService.addDishCartInfo(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {

            @Override
            protected void onStart() {
                super.onStart();
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> obj) {
                L.d("成功返回数据" + obj.getData());
                // Only the add-success code bumps the locally stored cart count by one and plays
                // the animation. Any other code shows the server's message.
                if (obj.getCode() == AppResultEnums.SHOPPING_CART_ADD_DISH_SUCCESS.getValue()) {
                    int shopnum = SPUtil.getShopCartNum();
                    SPUtil.setShopCartNum(mActivity, shopnum + 1);

                    if (animPos != null) {
                        showAddAnimation(animPos);//显示 加菜 动画
                    }

                } else {
                    ToastUtils.showTipsFail(mActivity, obj.getMsg());
                }
                if (tag == 0) {
                    tag = 1;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                L.e(TAG, throwable.toString());
                ToastUtils.showTimeOut(mActivity);
                // The value stays 3 if the timer fired first, so onComplete below still restarts
                // spotting.
                if (tag == 0) {
                    tag = 2;
                }
                onComplete(); // 调用防止弹框卡死
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                // Spotting restarts here only if the timer has already fired; otherwise the timer
                // restarts it. Traced: a reply at 0.5 s sets tag 1, and the timer at 2 s restarts
                // spotting. A reply at 3 s meets tag 3 and restarts spotting here. Either way
                // scanning resumes at the later of the reply and 2 seconds.
                if(tag==3){
                    mZBarView.startSpot(); // 重新开启扫描条码
                }
            }
        }));

        // Keeps the scanner paused for at least 2 seconds after an add. It observes on the main
        // thread because it touches the view.
        addDisposable(Flowable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        if(tag!=0){
                            mZBarView.startSpot(); // 延迟开启扫描条码
                        }
                        tag =3 ;
                    }
                }).subscribe());
    }

    /**
     * Origin view for the add animation, set before each lookup.
     */
    private View animPos;
    private ViewGroup mViewGroup;
    private int mShoppingCartWidth;

    /**
     * 加菜动画
     *
     * @param view
     */
    private void showAddAnimation(View view) {
        // The animation starts at the view's center. A view at window position (100, 200)
        // measuring 80 by 40 starts at (140, 220).
        int[] start_location = new int[2];
        view.getLocationInWindow(start_location);//获取点击View 所在坐标位置

        start_location[0] = start_location[0] + view.getMeasuredWidth() / 2;
        start_location[1] = start_location[1] + view.getMeasuredHeight() / 2;

        // Without a stored cart location no animation is shown. The end point is the cart's
        // horizontal center at its stored y position.
        ShopCartLocationBean location = SPUtil.getShopCartLocationBean(mActivity);
        if (location != null) {
            GoodsView goodsView = new GoodsView(mActivity);
            goodsView.setCircleStartPoint(start_location[0], start_location[1]);
            goodsView.setCircleEndPoint(location.getPositionX() + location.getWidth() / 2, location.getPositionY());
            mViewGroup.addView(goodsView);
            goodsView.startAnimation();
        }
    }

}
