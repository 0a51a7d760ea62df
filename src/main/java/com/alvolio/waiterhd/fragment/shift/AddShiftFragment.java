/*
 * Runs the shift handover form. The user picks a cashier to take over, enters a cash difference
 * with a + or - sign, an optional note and their login password, then submits. The form is filled
 * only when an EventBus event of type 11017 brings a Bundle with the current shift and a print
 * flag; initData then resets the inputs and loads the cashier list. A successful submit either
 * goes to printShift, which prints and then calls loginOut, or goes straight to loginOut. Logging
 * out ends in clearCurentData, which puts the chosen cashier's mobile first in the stored account
 * list and clears application data.
 */
package com.alvolio.waiterhd.fragment.shift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.application.MainApplication;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.interfaces.WifiPrintBackListener;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.request.BaseRequest;
import com.alvolio.waiterhd.net.response.CashiersResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.ShiftInfoResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.print.utils.WifiPrintUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.PickerUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;
import com.alvolio.waiterhd.widget.ItemPassView;
import com.alvolio.waiterhd.widget.ItemSelectedView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter route path; any navigation to this fragment must use the same string.
 */
@Route(path = "/add/shift/fragment")
public class AddShiftFragment extends BaseVcFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind on it, which
     * sets the bound view fields to null.
     */
    Unbinder unbinder;
    private MainActivity mActivity;
    private ShiftInfoResponse mShiftInfoResponse = null; //本班次的信息
    /**
     * Set from the K_IS_PRINT extra of the 11017 event. save uses it to decide whether a
     * successful handover prints before logging out. It defaults to false.
     */
    private boolean isPrint = false;

    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_shift_person1)
    TextView itemShiftPerson1;
    @BindView(R.id.item_shift_person)
    ItemSelectedView itemShiftPerson;
    @BindView(R.id.item_chae_type)
    TextView itemChaeType;
    @BindView(R.id.item_chae)
    InputFromEndDecimalEditText itemChae;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    @BindView(R.id.item_login_pass)
    ItemPassView itemLoginPass;
    @BindView(R.id.btn_sure)
    QMUIRoundButton btnSure;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;

    /**
     * Cashier list from the last getCashiers reply. personList holds their employee names at the
     * same indices, so a picker position indexes mList directly.
     */
    private List<CashiersResponse> mList = null;
    private List<String> personList = new ArrayList<>();
    /**
     * -1 means no cashier is picked, and save refuses to submit while it stays -1. initData resets
     * it.
     */
    private int takeOverId = -1;
    /**
     * Set together with takeOverId in the picker callback; clearCurentData reads its mobile after
     * logout.
     */
    private CashiersResponse mSelectPerson = null;

    @Override
    protected int getLayout() {
        return R.layout.fragment_add_shift;
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        // The cast requires the host to be MainActivity. mActivity is then the context for pickers
        // and toasts.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back does not navigate here; it posts event type 10044 with an empty string
                // payload.
                EventBus.getDefault().post(new BaseEventbusBean<>(10044, ""));
            }
        });
        mTopBar.setTitle(getString(R.string.jiaojieban));
    }

    @Override
    protected void initView() {
        // Sets the base-class flag regEvent. onEvent below is the only way this screen gets its
        // data.
        regEvent = true;

        initQMUI();

        //交接班界面
        initListener();

    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // Only type 11017 with a payload is handled. The payload is cast to Bundle without a type
        // check.
        if (11017 == event.getType() && event.getObj() != null && event.getObj() != "") {
            Bundle bundle = (Bundle) event.getObj();
            if (bundle != null) {
                mShiftInfoResponse = (ShiftInfoResponse) bundle.getSerializable("K_CURENT_SHIFT_DETAIL"); //本班次的信息
                isPrint = bundle.getBoolean("K_IS_PRINT", false);

                // Every such event runs initData again, so the form is reset and the cashier list
                // fetched again.
                initData();
            }
        }
    }

    //界面数据的初始化
    private void initData() {
        //自己的信息
        initMydata();

        // The request is asynchronous, so the resets below run before the list arrives. Until the
        // first reply, the picker ignores taps because personList is empty.
        getSelectPerson();


        itemShiftPerson.setValue("");
        takeOverId = -1;
        mSelectPerson = null;
        itemChaeType.setText("+");
        // The difference starts at zero, formatted by formatMoneyNoPre, with a + sign.
        itemChae.setText(StringUtils.formatMoneyNoPre(0f));
        etContent.setText("");
        itemLoginPass.setValue("");

    }

    private void initQMUI() {
        // The header gets zero radius and a 0.3 shadow alpha; the form card below gets the
        // standard radius and a lighter 0.08 shadow.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius,
                QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,
                QMLayoutConstance.mShadowElevation, 0.08f);
    }

    //获取交接人
    private void getSelectPerson() {
        final BaseRequest request = new BaseRequest();

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<CashiersResponse>>() {
            @Override
            public Observable<BaseObj<List<CashiersResponse>>> selectM(ApiService service) {
                return service.getCashiers(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<CashiersResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<CashiersResponse>> response) {
                L.d("成功返回数据" + response.getData());
                // A code of 1 or more counts as success. If the returned list is null or empty,
                // personList stays cleared and the picker stays closed.
                if (response.getCode() >= 1) {
                    mList = response.getData();
                    personList.clear();
                    if (mList != null && mList.size() > 0) {
                        personList.clear();
                        // Names are added in mList order, so picker positions map back to mList
                        // entries.
                        for (CashiersResponse personBean : mList) {
                            personList.add(personBean.getEmploy_name());
                        }

                    }

                } else
                    ToastUtils.showTipsFail(mActivity, response.getMsg());


            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull final Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // RxJava never calls onComplete after onError, so the HUD is hidden here by hand.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }


    private void initListener() {
        //交接班人员的点击
        itemShiftPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no loaded names, the tap is ignored instead of opening an empty picker.
                if (personList == null || personList.size() == 0)
                    return;

                PickerUtils.showBotomPicker(mActivity, itemDecContent, personList, itemShiftPerson.getValue(), new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String title, int position) {
                        // Picking the name already shown changes nothing. Otherwise the object and
                        // id come from mList at the picker position, which relies on personList
                        // and mList sharing order.
                        if (itemShiftPerson.getValue().equals(title))
                            return;

                        itemShiftPerson.setValue(title);
                        mSelectPerson = mList.get(position);
                        takeOverId = mList.get(position).getId();
                    }
                });

            }
        });

    }

    //自己的信息
    private void initMydata() {
        // If the saved login or its waiter info is missing, the outgoing name keeps its layout
        // text.
        LoginResponse mLoginResponse = SPUtil.getLoginInfo();
        if (mLoginResponse != null && mLoginResponse.getWaiter_info() != null) {
            LoginResponse.WaiterInfoBean waiterInfoBean = mLoginResponse.getWaiter_info();
            itemShiftPerson1.setText(StringUtils.getStringText(waiterInfoBean.getName()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class inflates the view, and keeps the Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_sure, R.id.item_chae_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                save();
                break;
            case R.id.item_chae_type:
                // The current sign is read before the picker opens. Choosing the same sign returns
                // early.
                final String curentType = itemChaeType.getText().toString().trim();

                List<String> typeList = new ArrayList<>();
                typeList.add("+");
                typeList.add("-");

                PickerUtils.showBotomPicker(mActivity, itemDecContent, typeList, curentType, new PickerUtils.StringPickerCallBack() {
                    @Override
                    public void returnString(String title) {
                        if (curentType.equals(title))
                            return;

                        itemChaeType.setText(title);
                    }
                });
                break;
        }
    }

    private void save() {
        // Both the id and the shown name must be set; the picker callback sets them together.
        if (takeOverId == -1 || StringUtils.isEmpty(itemShiftPerson.getValue())) {
            ToastUtils.showTipsWarning(getString(R.string.enter_shift_person));
            return;
        }



        final String chaeType = itemChaeType.getText().toString().trim();
        // The amount is sent as the typed text; nothing parses or checks it here.
        final String chaeVal = itemChae.getText().toString().trim();
        final String chaeContent = etContent.getText().toString().trim();

        final String pass = itemLoginPass.getEt_value().getText().toString().trim();
        // The password is required; the note may be empty.
        if(StringUtils.isEmpty(pass)){
            ToastUtils.showTipsWarning(getString(R.string.enter_waiter_login_pass));
            return;
        }


        final Map request = new HashMap<>();
        request.put("take_over_id", takeOverId); //交接人id
        request.put("password", pass);
        // The sign becomes a text prefix. If the field reads 5.00 with "-", cash_over_short is
        // "-5.00"; with "+", it is "5.00" unchanged.
        if(chaeType.equals("+"))
            request.put("cash_over_short", chaeVal);
        else
            request.put("cash_over_short", "-" + chaeVal);
        request.put("note", StringUtils.getStringText(chaeContent)); //交接班备注
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<ShiftInfoResponse>() {
            @Override
            public Observable<BaseObj<ShiftInfoResponse>> selectM(ApiService service) {
                return service.addShift(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<ShiftInfoResponse>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<ShiftInfoResponse> response) {
                L.d("成功返回数据" + response.getData());
                // Success needs a code of 1 or more and a non-null body. A success code with a
                // null body does nothing further, and the user stays on the form.
                if (response.getCode() >= 1) {
                    final ShiftInfoResponse loginResponse = response.getData();
                    if (loginResponse != null) {

                        // Printing happens only when the opening event asked for it, and
                        // printShift logs out after it. With isPrint false, the session logs out
                        // at once.
                        if(isPrint){
                            if(StringUtils.isNotEmpty(loginResponse.getShift_time())){
                                // Reformats shift_time from DEFAULT_FORMAT to
                                // DEFAULT_FORMAT_ENGLISH_LONG before printing. An empty time is
                                // left as it is.
                                loginResponse.setShift_time(TimeUtils.date2String(TimeUtils.string2Date(loginResponse.getShift_time(), TimeUtils.DEFAULT_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_LONG));
                            }
                            printShift(loginResponse);

                        } else
                            loginOut();
                    }

                } else
                    ToastUtils.showTipsFail(mActivity, response.getMsg());


            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull final Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);
                // Hides the HUD on failure, since onComplete will not follow onError.
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }

    //退出登录
    private void loginOut() {
        // Without the host activity there is no context for toasts, so logout is skipped.
        if (mActivity == null)
            return;

        final BaseRequest request = new BaseRequest();

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<Object>() {
            @Override
            public Observable<BaseObj<Object>> selectM(ApiService service) {
                return service.loginOut(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> response) {
                L.d("成功返回数据" + response.getData());
                // A code of exactly 1 needs no action here; clearing happens in onComplete.
                if (response.getCode() == 1) {
                } else
                    ToastUtils.showTipsFail(mActivity, response.getMsg());

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull final Throwable e) {
                L.e(TAG, e.toString());
                // This onError does not call onComplete, so a failed logout request shows the
                // timeout toast and skips clearCurentData.
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                // Runs after the logout reply completes, whatever code the reply carried.
                clearCurentData();
            }
        });
    }

    //清空当前的数据
    private void clearCurentData() {
        //恢复默认
        //获取当前账号 账号列表
        String selMobile = mSelectPerson.getMobile_inf();

        // Puts the incoming cashier's mobile at index 0, adding it if absent. [A, B, C] with B
        // becomes [B, A, C]; with D it becomes [D, A, B, C]. A null stored list starts empty.
        List<String> accountList = SPUtil.getAccountList();
        if (accountList == null)
            accountList = new ArrayList<>();

        if (!accountList.contains(selMobile))
            accountList.add(0, selMobile); //本账号放在第一位
        else {
            accountList.remove(selMobile);
            accountList.add(0, selMobile);
        }

        // The reordered list is saved before MainApplication.clearData runs.
        SPUtil.setAccountList(mActivity, accountList); //更新账号列表


        //清空数据
        MainApplication.getInstance().clearData();

    }

    //打印交班单
    private void printShift(ShiftInfoResponse shiftInfoResponse) {
        if (shiftInfoResponse == null)
            return;
        // SPUtil.getPrintSetting(2) chooses the Wi-Fi path; otherwise AidlUtil prints.
        if (SPUtil.getPrintSetting(2)) {//wifi打印
            Map map = new HashMap<>();
            map.put("dep_id", shiftInfoResponse.getDep_id());
            // The whole shift object goes as a JSON string under "data", with dep_id and token
            // beside it.
            map.put("data", JSON.toJSONString(shiftInfoResponse));
            map.put("token", SPUtil.getToken());
            WifiPrintUtil.getInstance().printWifiOrder(mActivity, "printShift", map, new WifiPrintBackListener() {
                @Override
                public void onBack(BaseObj<Object> response) {
                    // Logout follows only a print reply with a positive code. Otherwise the error
                    // is shown and the user stays on this screen after the handover was already
                    // submitted.
                    if (response.getCode() > 0) {
                        ToastUtils.showTipsSuccess(getString(R.string.print_success));
                        loginOut();
                    } else {
                        ToastUtils.showTipsFail(response.getMsg());

                    }
                }
            });

        } else {
            // This call takes no result callback, so logout starts at once.
            AidlUtil.getInstance().printShift(shiftInfoResponse);
            loginOut();

        }
    }


}
