/*
 * Runs the member-card payment prompt. onCreateView reads the order and VIP number from the
 * arguments. Pressing the editor action sends the trimmed code to "memberCardBeforePay". A
 * positive result code posts event 11060 and closes the prompt. A low-balance code opens a dialog
 * whose confirm button sends the same code to "memberCardPay"; an ORDER_NEED_PAY_SECOND reply
 * there posts 11061 with the returned order. Any other code shows the server message. mActivity is
 * set in initTitle and is used by every later step.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.AppResultEnums;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.VerticalSureDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Lookups by this path string resolve to this fragment, so callers must use the exact same text.
 */
@Route(path = "/tips/member/card/receive/fragment")
public class MemberCardReceiveTipsFragment extends BaseVcFragment {

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qmHeader)
    QMUILinearLayout qmHeader;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.item_tips_content)
    TextView itemTipsContent;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;

    /**
     * Assigned in onCreateView and released in onDestroyView; unbinding sets every bound view
     * field back to null.
     */
    Unbinder unbinder;
    /**
     * Null until initTitle runs; the cast throws ClassCastException if the host is any activity
     * other than MainActivity.
     */
    private MainActivity mActivity;
    /**
     * Stays empty unless arguments were supplied, and in that case it becomes the member-card
     * title resource.
     */
    private String title="";
    /**
     * Stays null when there are no arguments or no "K_OEDER_DETAIL" entry; both payment requests
     * then return without sending anything.
     */
    private OrderDetailResponse mOrderDetailResponse=null;
    /**
     * Read from the "K_CURENT_VIP_NUM" argument; without arguments it keeps the empty default.
     */
    private String curentVipNum="";

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_card_receive_tips;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }


    @Override
    protected void initTitle() {
        // Must run before any click or editor callback, because doBack and both request observers
        // dereference mActivity.
        mActivity= (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
    }

    /**
     * Every way out of this prompt calls this: the back button, full success, partial success and
     * the dialog's cancel button.
     */
    private void doBack(){
        mActivity.hideRightFragmentSheet();
        mActivity.showTipsDialog(false);
    }

    @Override
    protected void initView() {
        regEvent=true;
        // initData reads title, so it depends on onCreateView having already filled that field
        // from the arguments.
        initQMUI();
        initData();
        initListener();
    }

    @Override
    protected void onEvent(BaseEventbusBean baseEventbusBean) {
        super.onEvent(baseEventbusBean);
        switch (baseEventbusBean.getType()){


        }
    }

    private void initListener(){
        // Focuses the input field so that typed or scanned text goes into it as soon as the prompt
        // opens.
        etContent.requestFocus();
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The soft keyboard is hidden before the input is checked, so it closes even when
                // the input turns out to be blank.
                InputMethodManager imm = (InputMethodManager) etContent.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                // Whitespace-only input trims to "" and is swallowed; for example "  " sends no
                // request and leaves the prompt open.
                String code=etContent.getText().toString().trim();
                if(StringUtils.isEmpty(code)){
                    return true;
                }
                mActivity.showTipsDialog(false);
                getScanCode(code);
                // Returning true consumes the action on every path, so it is not passed on to the
                // default editor handling.
                return true;
            }
        });
    }

    private void initData(){
        mTopBar.setTitle(StringUtils.getStringText(title));
    }

    private void initQMUI(){
        // The header gets zero corner radius with shadow alpha 0.3; the item card gets the
        // standard radius with a lighter 0.08 shadow.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation,0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation,0.08f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read before super.onCreateView, so title and the order are set before
        // the base class builds the view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            title =getString(R.string.title_member_card_receive_type);
            mOrderDetailResponse = (OrderDetailResponse) bundle.getSerializable("K_OEDER_DETAIL");
            curentVipNum=bundle.getString("K_CURENT_VIP_NUM");
        }
        View rootView =super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mHandler!=null){
            mHandler.removeCallbacks(null);
        }
        // The unbind call comes last; after it etContent is null, which is why getScanCode checks
        // that field.
        unbinder.unbind();
    }


    private void getScanCode(String code) {
        // Clears the field and refocuses it for the next code, and skips both steps if the views
        // are already unbound.
        if(etContent!=null){
            etContent.setText("");
            etContent.requestFocus();
        }
        L.d("==>code="+code);
        saveReceiveMoney(code);
    }



    private static final int MESSAGE_SCAN_CODE=-12353;
    private Handler mHandler=new Handler(){

        @Override
        @SuppressLint("ShowToast")
        public void handleMessage(Message msg) {
            switch (msg.what){

            }
        }
    };




    /**
     * Builds the request from the order's table and the device and session values, then posts it
     * to "memberCardBeforePay".
     */
    private void saveReceiveMoney(final String bar_code_no) {
        if(mOrderDetailResponse==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("table_id",mOrderDetailResponse.getTable_id());
        // queue_num is added only when the order's table id equals the value from
        // SPUtil.getCurentXuNiTabble().
        if(mOrderDetailResponse.getTable_id()== SPUtil.getCurentXuNiTabble()){
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("bar_code",bar_code_no);
        map.put("terminal_id", DeviceUtils.getDeviceSerial());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map,"memberCardBeforePay",new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The HUD is shown when the request starts and hidden in onComplete.
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> baseObj) {
                L.d("成功返回数据"+baseObj.getData());
                // Any positive code counts as full payment; for example, code 1 calls
                // payAllSuccess. A code of zero or below is then checked against the low-balance
                // value.
                if(baseObj.getCode()>0){
                    payAllSuccess();
                }else{
                    if(baseObj.getCode()==AppResultEnums.MEMBER_USER_CARD_AMOUNT_RUNNING_LOW.getValue()){
                        // bar_code_no is passed on so that a split payment can reuse the code that
                        // was just entered.
                        showNoAvaliableMemberDialog(bar_code_no);
                    }else{
                        mActivity.showSureMsgDialog(baseObj.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG,ex.toString());
                ToastUtils.showTimeOut(mActivity);
                // onComplete is called directly so the HUD is also hidden when the request fails.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });

    }
    /**
     * 会员卡余额不足  混合支付
     * @param barCodeNo
     */
    private void payPartMoney(String barCodeNo){
        // Sends the same fields as saveReceiveMoney, but to "memberCardPay", and expects an
        // updated order back.
        if(mOrderDetailResponse==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("table_id",mOrderDetailResponse.getTable_id());
        if(mOrderDetailResponse.getTable_id()== SPUtil.getCurentXuNiTabble()){
            map.put("queue_num", MainApplication.getQueue_num());
        }
        map.put("bar_code",barCodeNo);
        map.put("terminal_id", DeviceUtils.getDeviceSerial());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map,"memberCardPay",new BaseVpObserver<BaseObj<OrderDetailResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<OrderDetailResponse> baseObj) {
                L.d("成功返回数据"+baseObj.getData());
                // Only ORDER_NEED_PAY_SECOND with non-null data moves forward. With null data
                // nothing else happens except that the HUD is hidden.
                if (baseObj.getCode() == AppResultEnums.ORDER_NEED_PAY_SECOND.getValue()) {//需要混合支付
                    OrderDetailResponse orderDetailResponse=baseObj.getData();
                    if(orderDetailResponse!=null){
                        payPartSuccess(orderDetailResponse);
                    }
                } else {
                   mActivity.showSureMsgDialog(baseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                L.e(TAG,ex.toString());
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
     * 支付全部成功
     */
    private void payAllSuccess(){
        // The event type 11060 is sent with an empty string as its payload, and then the prompt
        // closes.
        EventBus.getDefault().post(new BaseEventbusBean<>(11060,""));
        doBack();
    }

    /**
     * 部分支付成功
     */
    private void payPartSuccess(OrderDetailResponse orderDetailResponse){
        // The event type 11061 carries the order returned by memberCardPay, and then the prompt
        // closes.
        EventBus.getDefault().post(new BaseEventbusBean<>(11061,orderDetailResponse));
        doBack();
    }

    /**
     * 会员卡余额不足！
     * 提示支持改选支付方式
     */
    private void showNoAvaliableMemberDialog(final String bar_code_no){
        VerticalSureDialog verticalSureDialog=new VerticalSureDialog(mActivity);
        verticalSureDialog.setSureText(getString(R.string.compose_pay_type));
        verticalSureDialog.setCancelText(getString(R.string.change_pay_type));
        verticalSureDialog.setMsg(getString(R.string.no_avaliable_member_value));
        // Touching outside the dialog does not close it, so the user must pick one of its two
        // buttons: confirm starts the split payment and cancel closes the prompt.
        verticalSureDialog.setCanceledOnTouchOutside(false);
        verticalSureDialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                payPartMoney(bar_code_no);
            }

            @Override
            public void onClickCancel() {
                doBack();
            }
        });
        verticalSureDialog.show();
    }

}
