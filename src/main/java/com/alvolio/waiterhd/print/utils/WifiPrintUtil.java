/*
 * Sends order print jobs to a server endpoint over HTTP rather than driving a printer itself. The
 * public methods build a PrintOrderRequest from the table id and shown order id, sometimes adding
 * repeat flags or one dish's id, name, count and reason. They then hand it to one of two private
 * printOrder overloads. The plain overload only logs the reply; the activity overload also shows a
 * HUD on start, hides it on completion or error, and forwards the reply to a listener.
 * printWifiOrder instead sends caller-supplied params to a caller-supplied url, and one eagerly
 * created instance is shared through getInstance.
 */
package com.alvolio.waiterhd.print.utils;

import android.content.Context;

import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcActivity;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.interfaces.WifiPrintCallBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.PrintOrderRequest;
import com.alvolio.waiterhd.net.response.BackDishResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class WifiPrintUtil {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static WifiPrintUtil mWifiUtil = new WifiPrintUtil();

    public static WifiPrintUtil getInstance() {
        return mWifiUtil;
    }

    private WifiPrintUtil() {

    }

    private Context context;

    /**
     * 打印支付完成账单
     */
    public void printPayOrderDetail(OrderDetailResponse mSettleDetail, String printPayInfo, String printtotalPriceInfo, String cash) {
        // Only the table id and shown order id are sent; the pay info, total and cash strings are
        // not used. The "" + prefix turns the table id into text (12 becomes "12"). The call uses
        // the logging-only overload, so there is no HUD or callback.
        printOrder(new PrintOrderRequest("" + mSettleDetail.getTable_id(), mSettleDetail.getOrder_id_show(), ""));
    }

    /**
     * 打印支付完成账单
     */
    public void printPayOrderDetail(CompleteOrderDetailResponse mSettleDetail, String printPayInfo, String printtotalPriceInfo, String cash) {
        // Same request and fire-and-forget path as the OrderDetailResponse overload above.
        printOrder(new PrintOrderRequest("" + mSettleDetail.getTable_id(), mSettleDetail.getOrder_id_show(), ""));
    }

    /**
     * 打印订单详情
     */
    public void printOrderDetail(OrderDetailResponse mSettleDetail) {
        // Sends the same fields as printPayOrderDetail, also with no HUD or callback.
        printOrder(new PrintOrderRequest("" + mSettleDetail.getTable_id(), mSettleDetail.getOrder_id_show(), ""));
    }

    /**************************************************打印制单********************************************************/

    // 菜品制单
    public void printMakeList(BaseVcActivity mActivity, String type, OrderDetailResponse orderDetailDto, WifiPrintCallBackListener mWifiPrintCallBackListener) {
        PrintOrderRequest mPrintOrderRequest = new PrintOrderRequest("" + orderDetailDto.getTable_id(), orderDetailDto.getOrder_id_show(), "");
        // type.equals throws NullPointerException when type is null, so callers must pass ""
        // rather than null. An empty type sets both reprint and isRepeat to ""; any other value,
        // such as "1", goes into isRepeat only and leaves reprint as the constructor set it.
        if (type.equals("")) {
            mPrintOrderRequest.setReprint("");
            mPrintOrderRequest.setIsRepeat("");
        } else {
            mPrintOrderRequest.setIsRepeat(type);
        }
        // Goes through the activity overload so the HUD shows and the listener receives the server
        // reply.
        printOrder(mActivity, mPrintOrderRequest, mWifiPrintCallBackListener);

    }

    // 菜品制单
    public void printMakeList(BaseVcActivity mActivity, String type, CompleteOrderDetailResponse orderDetailDto, WifiPrintCallBackListener mWifiPrintCallBackListener) {
        PrintOrderRequest mPrintOrderRequest = new PrintOrderRequest("" + orderDetailDto.getTable_id(), orderDetailDto.getOrder_id_show(), "");
        // Same branching as the OrderDetailResponse overload above.
        if (type.equals("")) {
            mPrintOrderRequest.setReprint("");
            mPrintOrderRequest.setIsRepeat("");
        } else {
            mPrintOrderRequest.setIsRepeat(type);
        }
        printOrder(mActivity, mPrintOrderRequest, mWifiPrintCallBackListener);
    }

    // 退菜打印
    public void printBackDishList(BaseVcActivity mActivity, OrderDetailResponse mSettleDetail, DishBean mBackDishItem, BackDishResponse mBackDishResult, WifiPrintCallBackListener mWifiPrintCallBackListener) {
        String mWeightSpectText = StringUtils.getStringText(mBackDishItem.getWeight_spec());
        String mSpecDetailText = StringUtils.getStringText(mBackDishItem.getSpec_detail());
        // With no weight spec, the spec detail text is parsed as the count ("2.5" gives 2.5f);
        // with a weight spec, the dish count is used. Float.valueOf throws NumberFormatException
        // when that text is empty or not numeric, before any request is built.
        float mNum = mWeightSpectText.equals("") ? (Float.valueOf(mSpecDetailText)) : (mBackDishItem.getDish_num());
        String mDishName = mBackDishItem.getDish_name();
        String mReasontxt = mBackDishItem.getDish_reason();
        PrintOrderRequest mPrintOrderRequest = new PrintOrderRequest("" + mSettleDetail.getTable_id(), mSettleDetail.getOrder_id_show(), "");
        mPrintOrderRequest.setDish_id("" + mBackDishItem.getDish_id());
        mPrintOrderRequest.setSecond_id("" + mBackDishItem.getDish_second_type());
        mPrintOrderRequest.setDish_name(mDishName);
        // Concatenating a float always gives a decimal form, so a count of 3 is sent as "3.0".
        mPrintOrderRequest.setDish_num("" + mNum);
        mPrintOrderRequest.setDish_reson(mReasontxt);
        // The cart id comes from the back-dish result here, while the reminder print takes it from
        // the dish item.
        mPrintOrderRequest.setDish_id_cart(mBackDishResult.getDish_id_cart());
        printOrder(mActivity, mPrintOrderRequest, mWifiPrintCallBackListener);

    }

    // 催菜打印
    public void printReminderDishList(BaseVcActivity mActivity, OrderDetailResponse mSettleDetail, DishBean mReminderDishItem, WifiPrintCallBackListener mWifiPrintCallBackListener) {
        String mWeightSpectText = StringUtils.getStringText(mReminderDishItem.getWeight_spec());
        String mSpecDetailText = StringUtils.getStringText(mReminderDishItem.getSpec_detail());
        // Same count rule as the back-dish print.
        float mNum = mWeightSpectText.equals("") ? (Float.valueOf(mSpecDetailText)) : (mReminderDishItem.getDish_num());
        String mDishName = mReminderDishItem.getDish_name();

        PrintOrderRequest mPrintOrderRequest = new PrintOrderRequest("" + mSettleDetail.getTable_id(), mSettleDetail.getOrder_id_show(), "");
        mPrintOrderRequest.setDish_id("" + mReminderDishItem.getDish_id());
        mPrintOrderRequest.setSecond_id("" + mReminderDishItem.getDish_second_type());
        mPrintOrderRequest.setDish_name(mDishName);
        mPrintOrderRequest.setDish_num("" + mNum);
        // Reminders carry no reason, so the reason field is sent empty.
        mPrintOrderRequest.setDish_reson("");
        mPrintOrderRequest.setDish_id_cart(mReminderDishItem.getDish_id_cart());
        printOrder(mActivity, mPrintOrderRequest, mWifiPrintCallBackListener);

    }

    /**
     * The reply and any failure are only logged; nothing reaches the caller.
     */
    private void printOrder(PrintOrderRequest mPrintOrderRequest) {
        if (mPrintOrderRequest == null)
            return;

        // The MethodSelect chooses which ApiService call HttpUtil runs, here printWifiOrder with
        // the captured request.
        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<String>>() {
            @Override
            public Observable<BaseObj<List<String>>> selectM(ApiService mApi) {
                return mApi.printWifiOrder(mPrintOrderRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<String>>>() {
            @Override
            public void onNextSuccess(BaseObj<List<String>> value) {
                L.e("", "" + String.valueOf(value.getData()));
            }

            @Override
            public void onError(Throwable mE) {
                L.e("", mE.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The activity and the listener may each be null, in which case the HUD step or the callback
     * is skipped.
     */
    private void printOrder(BaseVcActivity mActivity, PrintOrderRequest mPrintOrderRequest, WifiPrintCallBackListener mWifiPrintCallBackListener) {
        if (mPrintOrderRequest == null)
            return;

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<String>>() {
            @Override
            public Observable<BaseObj<List<String>>> selectM(ApiService mApi) {
                return mApi.printWifiOrder(mPrintOrderRequest);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<String>>>() {
            @Override
            protected void onStart() {
                // The base observer's start handling runs before the HUD is shown.
                super.onStart();
                if (mActivity != null) {
                    mActivity.showHUD();
                }
            }

            @Override
            public void onNextSuccess(BaseObj<List<String>> value) {
                L.e("", "" + String.valueOf(value.getData()));
                // The listener gets the whole BaseObj and must check its status and data itself;
                // it is not called on error.
                if (mWifiPrintCallBackListener != null)
                    mWifiPrintCallBackListener.onBack(value);
            }

            @Override
            public void onError(Throwable mE) {
                L.e("", mE.toString());
                // An Rx observer gets either onError or onComplete, not both, so calling
                // onComplete here is what hides the HUD after a failure.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mActivity != null) {
                    mActivity.hideHUD();
                }
            }
        });
    }

    /**
     * 服务端打印接口
     *
     * @param url        接口url
     * @param params     接口入参
     */
    public void printWifiOrder(BaseVcActivity mActivity, String url, Map params,
                               WifiPrintBackListener mWifiPrintBackListener) {
        // A null params map returns at once, with no HUD, toast or callback; the url is not
        // checked.
        if (params == null)
            return;

        // This sendRequest overload takes the url and params directly instead of a MethodSelect,
        // so the caller chooses the endpoint.
        HttpUtil.sendRequest(params, url, new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                if (mActivity != null) {
                    mActivity.showHUD();
                }
            }

            @Override
            public void onNextSuccess(BaseObj<Object> value) {
                L.e("", "" + value.getData());
                if (mWifiPrintBackListener != null)
                    mWifiPrintBackListener.onBack(value);
            }

            @Override
            public void onError(Throwable e) {
                // Any error shows the time-out toast, whatever its cause, and the listener is not
                // called.
                ToastUtils.showTimeOut(mActivity);
                // Hides the HUD after a failure, as in the printOrder overload.
                onComplete();
            }

            @Override
            public void onComplete() {
                if (mActivity != null) {
                    mActivity.hideHUD();
                }
            }
        });
    }
}
