/*
 * Lets a waiter look up a dish by typing or scanning a code into a single text field, then either
 * adds the dish straight to the current table's cart or passes it on for further editing. The
 * editor action sends the trimmed code to scanCodeToGetDish, and a found dish goes to
 * addCurentDish. If the dish has a weight spec, tastes or additional items, this screen closes
 * and, 500 ms later, event 11087 is posted carrying mCurentDish. Otherwise it goes to
 * addDishCartInfo, the stored cart count is raised and a fly-to-cart animation plays. After each
 * reply or error, the field is refocused and cleared for the next code.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.ShopCartLocationBean;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.CartInfoRequest;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.GoodsView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码点菜
 */

@Route(path = "/scan/dish/fragment")
public class ScanDishFragment extends BaseVcFragment {

    private static final int MESSAGE_SCAN_CODE = 102;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_edit)
    EditText itemEdit;
    @BindView(R.id.item_img)
    ImageView itemImg;
    @BindView(R.id.item_text)
    TextView itemText;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    /**
     * The host window's decor view. The fly-to-cart GoodsView is added here so its path can cross
     * the whole window, not only this fragment's layout.
     */
    private ViewGroup mViewGroup;

    private MainActivity mActivity = null; //主页面的参数，方便调用里面的公共方法等
    Unbinder unbinder;
    /**
     * The last dish returned by a lookup. The delayed message 101 reads this field when it fires,
     * so it posts whatever dish is held at that moment, not the dish held when the message was
     * queued.
     */
    DishBean mCurentDish;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressLint("ShowToast")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    EventBus.getDefault().post(new BaseEventbusBean(11087, mCurentDish));
                    break;
            }
        }
    };

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_scan_dish;
    }

    @Override
    protected void initTitle() {
        // Kept for later HUD, toast and navigation calls. The cast throws ClassCastException if
        // any other activity hosts this fragment.
        mActivity = (MainActivity) getActivity();
        mViewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
    }

    @Override
    protected void initView() {
        regEvent = true;
        initUI();
        initListener();
    }

    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        super.onEvent(eventbusBean);
        // Event 11088 re-arms the input: focus returns to the field and its text is cleared, ready
        // for the next code.
        if (11088 == eventbusBean.getType()) {
            isFocus(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound after the base class inflates the layout. The returned Unbinder is kept
        // so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why isFocus and the cart callback check
        // itemEdit for null before using it.
        unbinder.unbind();
        // Drops a pending delayed 101 message, so no dish event is posted after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initUI() {
        //头部header
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
        topbar.setTitle(getString(R.string.dish_qr));

        //view样式
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    /**
     * Leaves this screen. The field loses focus without being cleared, the soft keyboard is
     * hidden, and the activity is told to drop its tips dialog and the right-hand sheet.
     */
    private void doBack() {
        isFocus(false);
        InputMethodManager imm = (InputMethodManager) itemEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(itemEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mActivity.showTipsDialog(false);
        mActivity.hideRightFragmentSheet();
    }

    private void initListener() {
        isFocus(true); //默认获取焦点
        // Every editor action hides the keyboard and submits the trimmed text, since neither
        // actionId nor the key event is checked. Returning true consumes the action.
        itemEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                InputMethodManager imm = (InputMethodManager) itemEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(itemEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                String code = itemEdit.getText().toString().trim();
                // Empty or whitespace-only input shows a warning and sends no request.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.input_qr_code));
                    return true;
                }

                getScanDish(code);
                return true;
            }
        });
    }

    /**
     * 扫描Edittext获取焦点
     */
    private void isFocus(boolean isFocus) {
        // After onDestroyView the field is null, and network callbacks can still reach this method
        // then.
        if (itemEdit == null) {
            return;
        }
        if (isFocus) {
            itemEdit.requestFocus();
            // Because focusing also clears, each finished lookup leaves an empty field. Losing
            // focus keeps the text.
            itemEdit.setText("");
        } else {
            itemEdit.clearFocus();
        }
    }

    /**
     * 通过二维码获取菜品信息
     */
    private void getScanDish(String code) {
        // Focus is dropped, without clearing, while the request runs. The callbacks below restore
        // it.
        isFocus(false);

        final Map req = new HashMap();
        req.put("str_param", code);
        // The raw map carries the code as str_param, plus the saved session token.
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
                mActivity.showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<DishBean> result) {
                L.d("成功返回数据==>" + result.getData());
                // A positive code means the lookup succeeded. A null dish inside such a result is
                // reported as not found.
                if (result.getCode() > 0) {
                    mCurentDish = result.getData();
                    if (mCurentDish != null) {
                        addCurentDish(mCurentDish);
                        return;
                    } else {
                        Logger.d("scanCodeToGetDish : No such dish !");
                        ToastUtils.showTipsWarning(getString(R.string.dish_qr_find_empty));
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, result.getMsg());
                }
                isFocus(true);
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava, onError and onComplete exclude each other, so each one must hide the
                // HUD and refocus by itself.
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                mActivity.hideHUD();
                isFocus(true);
            }

            @Override
            public void onComplete() {
                mActivity.hideHUD();
                isFocus(true);
            }
        }));
    }

    //分为两个编辑过程(1有特殊属性的菜款 2无特殊属性的菜款)
    private void addCurentDish(DishBean bookDish) {
        //把当前菜品默认最小起点份数做基准
        int dishNumber = bookDish.getLeast_number();
        //1有特殊属性的菜款
        if (!"0".equals(bookDish.getWeight_spec()) && !StringUtils.getStringText(bookDish.getWeight_spec()).equals("-1")
                || (bookDish.getTaste_set() != null && !bookDish.getTaste_set().isEmpty()) ||
                (bookDish.getDishAdditionalSimpleVOList() != null && !bookDish.getDishAdditionalSimpleVOList().isEmpty())) {
            // Reached when weight_spec is neither "0" nor "-1", or the dish has tastes, or it has
            // additional items. Because && binds tighter than ||, both weight checks form a single
            // term. Such dishes are not added to the cart here.
            doBack();
            // Event 11087 is posted through the handler 500 ms after doBack, and it is dropped if
            // the view is destroyed first.
            mHandler.sendEmptyMessageDelayed(101, 500);
        } else {
            //2无特殊属性的菜款
            final CartInfoRequest request = new CartInfoRequest();
            // The cart request carries the saved current table's id, the dish id as a string and
            // least_number as the quantity. For example, a least_number of 2 adds two portions.
            request.setParam(SPUtil.getCurentTabble().getTable_id());
            request.setStr_param(bookDish.getDish_id() + "");
            request.setParam2(dishNumber);
            //把箱子ID带过去
            if (StringUtils.getStringText(bookDish.getWeight_spec()).equals("-1")) {
                // Only a weight_spec of "-1" also sends the dish's box id.
                request.setBox_id(bookDish.getBox_id());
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
                public void onNextSuccess(BaseObj<Object> result) {
                    L.d("成功返回数据==>" + result.getData());
                    if (result.getCode() == AppResultEnums.SHOPPING_CART_ADD_DISH_SUCCESS.getValue()) {
                        // The local count grows by the quantity sent: with 5 in the cart and a
                        // least_number of 2, 7 is stored. Any other result code leaves the count
                        // unchanged.
                        int cartNumber = SPUtil.getShopCartNum() + dishNumber;
                        SPUtil.setShopCartNum(mActivity, cartNumber);
                        // The animation starts from the input field. It is skipped once the views
                        // have been unbound.
                        if (itemEdit != null)
                            showAddAnimation(itemEdit);
                    } else { //加入购物车不成功时提示
                        ToastUtils.showTipsFail(mActivity, result.getMsg());
                    }

                    isFocus(true); //无论成功或者失败都获取焦点
                }

                @Override
                public void onError(Throwable e) {
                    L.e(TAG, e.toString());
                    ToastUtils.showTimeOut(mActivity);
                    mActivity.hideHUD();
                    isFocus(true);
                }

                @Override
                public void onComplete() {
                    mActivity.hideHUD();
                    isFocus(true);
                }
            }));
        }
    }

    /**
     * 抛物线动画效果
     */
    private void showAddAnimation(View button) {
        int[] start_location = new int[2];//一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        button.getLocationInWindow(start_location);

        // The start point is the centre of the given view in window coordinates. A view at (100,
        // 200) with size 300 by 40 gives (250, 220).
        int startX = start_location[0];
        int startY = start_location[1];
        //动画开始的位置（加号按钮的位置）
        startX = startX + button.getMeasuredWidth() / 2;
        startY = startY + button.getMeasuredHeight() / 2;

        //根据配置文件配置的x值和y值设置动画结束的位置
        ShopCartLocationBean shopCartLocationBean = SPUtil.getShopCartLocationBean(mActivity);
        // With no saved cart location, no animation is shown. The end point is the horizontal
        // middle of the saved cart area, at its saved Y position.
        if (shopCartLocationBean != null) {
            GoodsView goods = new GoodsView(mActivity);
            goods.setCircleStartPoint(startX, startY);
            goods.setCircleEndPoint(shopCartLocationBean.getPositionX() + shopCartLocationBean.getWidth() / 2, shopCartLocationBean.getPositionY());
            // Added to the decor view so the arc is not clipped by this fragment.
            mViewGroup.addView(goods);
            goods.startAnimation();
        }
    }
}
