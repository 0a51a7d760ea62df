/*
 * Shows the result of a rejected refund: the reject time, reason, refunded amount, payment type
 * name and the person who made the refund. Once these are shown, it asks the server to mark the
 * related message as dealt with. The data arrives as a Bundle inside an event-bus event. onEvent
 * stores the message, payment type and order detail, then calls initData, which fills the text
 * views only when both the order and the message are present and then calls delMsg. The save
 * button leaves this page and posts events that open the order detail page for the same order.
 * ButterKnife binds the views in onCreateView, and onDestroyView releases them.
 */
package com.alvolio.waiterhd.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.bean.MessageBean;
import com.alvolio.waiterhd.base.bean.PayTypeBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/reject/success/fragment")
public class RejectSuccessFragment extends BaseVcFragment {

    @BindView(R.id.top_bar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.q_header)
    QMUILinearLayout qmHeader;
    /**
     * Set in onCreateView and used in onDestroyView, so the two must run in that order for each
     * view.
     */
    Unbinder unbinder;
    @BindView(R.id.item_text1)
    TextView itemText1;
    @BindView(R.id.item_text2)
    TextView itemText2;
    @BindView(R.id.item_text3)
    TextView itemText3;
    @BindView(R.id.item_text4)
    TextView itemText4;
    @BindView(R.id.item_text5)
    TextView itemText5;
    @BindView(R.id.save)
    TextView save;
    /**
     * Cast from getActivity in initTitle, so it stays null until that runs. The toasts in delMsg
     * pass it as their context.
     */
    private MainActivity mActivity = null;
    private MessageBean messageBean;
    private OrderDetailResponse item;
    private PayTypeBean payTypeBean;

    @Override
    protected int getLayout() {
        return R.layout.fragment_reject_success;
    }

    @Override
    protected void initTitle() {
        // Throws ClassCastException if any activity other than MainActivity hosts this fragment.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBack();
            }
        });
        mTopBar.setTitle(getString(R.string.reject_money));


    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // Only events of this type carry this page's data; the base class still sees every event
        // first.
        if (11073 == event.getType()) {
            Bundle getBundle = (Bundle) event.getObj();
            if (getBundle != null) {
                // A missing key gives null, and initData then fills nothing unless both
                // messageBean and item are non-null.
                messageBean = (MessageBean) getBundle.getSerializable("K_ORDER_ID");
                payTypeBean = (PayTypeBean) getBundle.getSerializable("K_PAY_TYPE_LIST");
                item = (OrderDetailResponse) getBundle.getSerializable("K_HIDE_BOTTOM_BTN");
                initData();
            }
        }
    }


    @Override
    protected void initView() {
        regEvent = true; //注册事件总线
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation, 0.3F);
        // Does nothing unless item and messageBean were already set; otherwise the screen stays
        // empty until the 11073 event arrives.
        initData();

    }

    private void doBack() {
        // Posts event type 10028 with an empty payload. Both the back button and the save button
        // send it.
        EventBus.getDefault().post(new BaseEventbusBean(10028, ""));
    }

    @Override
    protected String getCurentPageName() {
        // No page name is reported for this fragment.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class teardown. The binding's unbind throws if it is reached a
        // second time for the same binding.
        unbinder.unbind();
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        // A second guard on top of ButterKnife's debouncing, using ClickUtil's own check for this
        // view.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        //先返回
        doBack();
        //去订单详情
        EventBus.getDefault().post(new BaseEventbusBean(10027, "/order/detail/fragment"));
        // Sent after the route event. It carries the message's order show id and sets
        // K_HIDE_BOTTOM_BTN to true.
        Bundle bundle = new Bundle();
        bundle.putString("K_ORDER_ID", messageBean.getOrder_show_id());
        bundle.putBoolean("K_HIDE_BOTTOM_BTN", true);
        EventBus.getDefault().post(new BaseEventbusBean(10014, bundle));

    }

    private void initData() {
        // Both values must be non-null. payTypeBean is optional: when it is null, item_text4 keeps
        // whatever text it had before.
        if (item != null && messageBean != null){
            itemText1.setText(TimeUtils.fullTime(item.getReject_time()));
            itemText2.setText(StringUtils.getStringText(item.getReject_reason()));
            itemText3.setText(StringUtils.formatMoneyNoPre(item.getRefund_price()));
            if (payTypeBean != null) {
                itemText4.setText(StringUtils.getStringText(payTypeBean.getPayName()));
            }
            itemText5.setText(StringUtils.getStringText(item.getRefund_people_name()));
            // One delete request is sent each time the screen is filled, so a repeated 11073 event
            // carrying the same data sends the request again.
            delMsg();
        }

    }

    private void delMsg() {
        // The request body holds a one-element list with the message's time key, converted to
        // Integer, together with the stored login token.
        Map<String, Object> request = new HashMap<>();
        List<Integer> list = new ArrayList<>();
        list.add(Integer.valueOf(messageBean.getTimeKey()));
        request.put("list", list);
        request.put("token", SPUtil.getToken());

        Observable<BaseObj<Object>> observable = HttpUtil.sendRequest((HttpUtil.MethodSelect<Object>) service -> service.deal(request));
        BaseVpObserver<BaseObj<Object>> disposableObserver = //匿名内部类写法
                new BaseVpObserver<BaseObj<Object>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        showHUD();
                    }

                    public void onNextSuccess(BaseObj<Object> response) {
                        L.d("成功返回数据" + response.getData());
                        // A code of 1 counts as success and posts event -10008. Any other code
                        // shows the server's message in a failure toast.
                        if (response.getCode() == 1) {
                            EventBus.getDefault().post(new BaseEventbusBean(-10008, ""));
                        } else {
                            ToastUtils.showTipsFail(mActivity, response.getMsg());
                        }

                    }

                    // RxJava does not call onComplete after onError, so the explicit call below is
                    // the only thing on this path that hides the HUD shown in onStart.
                    public void onError(Throwable e) {
                        L.e(TAG, e.toString());
                        ToastUtils.showTimeOut(mActivity);
                        onComplete();//必须执行 转圈才消散
                    }

                    public void onComplete() {

                        hideHUD();
                    }
                };
        addDisposable(observable.subscribeWith(disposableObserver));
    }
}
