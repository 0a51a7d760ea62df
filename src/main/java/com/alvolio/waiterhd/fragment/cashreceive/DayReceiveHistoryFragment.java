/*
 * Lets the user choose a reporting date range, either from three presets or from two date pickers,
 * and then email or print the daily cash report for that range. initView builds the preset tags,
 * shows the yesterday range and loads the saved print options. The option checkboxes and the date
 * fields share integer fields and the startDate/endDate pair, which every validation reads. Each
 * option toggle is posted to the server and kept in local preferences only on success. The print
 * button then either has the server print (print setting 4) or fetches the report list and prints
 * it on the local printer.
 */
package com.alvolio.waiterhd.fragment.cashreceive;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomEamilDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.ApiService;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.net.response.ReceiveTipsSettingResponse;
import com.alvolio.waiterhd.print.utils.AidlUtil;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.PickerUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CustomSendEmailDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日收支历史查询
 */

@Route(path = "/history/day/receive/fragment")
public class DayReceiveHistoryFragment extends BaseVcFragment {

    /**
     * Bound in onCreateView and released in onDestroyView, after pending handler messages are
     * cleared.
     */
    Unbinder unbinder;
    @BindView(R.id.layout_home)
    LinearLayout layoutHome;//最外部布局
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;
    @BindView(R.id.item_satart_date)
    TextView itemSatartDate;
    @BindView(R.id.item_end_date)
    TextView itemEndDate;
    @BindView(R.id.flow_select_time)
    TagFlowLayout mTagFlowLayoutSelectTime;

    @BindView(R.id.item_type_1)
    CheckBox itemType1;
    @BindView(R.id.item_type_1_item)
    CheckBox itemType1Item;
    @BindView(R.id.item_type_2)
    CheckBox itemType2;
    @BindView(R.id.item_btn_left)
    QMUIRoundButton itemBtnLeft;
    @BindView(R.id.item_btn_right)
    QMUIRoundButton itemBtnRight;

    @BindView(R.id.item_msg)
    TextView itemMsg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_tips_msg)
    LinearLayout llTipsMsg;
    @BindView(R.id.item_content_dain)
    CheckBox itemContentDain;
    @BindView(R.id.item_content_member)
    CheckBox itemContentMember;
    @BindView(R.id.item_content_takeaway)
    CheckBox itemContentTakeaway;
    @BindView(R.id.ll_print_content)
    LinearLayout llPrintContent;

    /**
     * Holds the selected preset index in its single slot. It is created in initTagViewTime, read
     * by the adapter and written by the tag click listener and by onEvent.
     */
    private int[] positionArrayTime = null;
    private List<String> tagsTime = null;
    /**
     * Parsed from the date texts, so they match what is shown. Every range check compares their
     * millisecond values.
     */
    private Date startDate = null;
    private Date endDate = null;
    private TagAdapter tagAdapter = null;

    private MainActivity mActivity;
    /**
     * 0 turns the full report off, 1 turns it on, and 2 turns it on with item detail. setCheckData
     * shows the detail checkbox only when the value is above 0 and ticks it only at 2.
     */
    private int checkTypeAll = 1;
    private int checkTypeSimple = 0;//0:简洁模式关 1:简洁模式开

    /**
     * Cached copy of the saved print settings. saveCheckData changes it in memory before the
     * server confirms, and SPUtil.getReceiveTips reloads it.
     */
    private ReceiveTipsSettingResponse mReceiveTipsSettingResponse = null;
    /**
     * Each flag is 1 to include its section and 0 to leave it out. saveCheckData writes them into
     * print_daily_content as the codes 1, 2 and 3.
     */
    private int printDain = 1;//堂食
    private int printMember = 1;//会员
    private int printTakeAway = 1;//外卖

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) this.getActivity();
    }

    /**
     * Event 11015 resets the range to the yesterday preset and redraws the tags. Event 10065
     * reloads the saved print options into the checkboxes.
     */
    @Override
    protected void onEvent(BaseEventbusBean eventbusBean) {
        if (eventbusBean.getType() == 11015) {
            positionArrayTime[0] = 0;
            if (tagAdapter != null) {
                tagAdapter.notifyDataChanged();
            }
            changeTime(positionArrayTime[0]);
        } else if (10065 == eventbusBean.getType()) {
            initDefaultCheck();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_day_receive_history;
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();

        // 默认是不显示 Tips
        llTipsMsg.setVisibility(View.GONE);
        // The tags are built before changeTime so the adapter already marks index 0. changeTime
        // fills the date texts and parses them into startDate and endDate before any button can
        // validate them.
        initTagViewTime();
        changeTime(0);
        initDefaultCheck();
    }

    private void initQMUI() {
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
    }

    /**
     * 初始化tagview
     */
    private void initTagViewTime() {
        tagsTime = new ArrayList<>();
        tagsTime.clear();
        tagsTime.add(getString(R.string.last_day));
        tagsTime.add(getString(R.string.last_seven_day));
        tagsTime.add(getString(R.string.last_thirty_day));

        positionArrayTime = new int[1];
        // Each tag is inflated as a CheckBox and is checked only when its position equals the
        // stored index. Calling notifyDataChanged therefore redraws a single selection.
        tagAdapter = new TagAdapter<String>(tagsTime) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                CheckBox tv = (CheckBox) LayoutInflater.from(mActivity).inflate(R.layout.layout_item_flow, mTagFlowLayoutSelectTime, false);
                tv.setText(o);
                tv.setChecked(positionArrayTime[0] == (position));
                return tv;
            }
        };

        TagFlowLayout.OnTagClickListener onTagClickListener = new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Stores the index before redrawing so getView ticks the new tag. Returning true
                // consumes the click.
                positionArrayTime[0] = (position);
                tagAdapter.notifyDataChanged();

                changeTime(position);
                return true;
            }
        };
        mTagFlowLayoutSelectTime.setAdapter(tagAdapter);
        mTagFlowLayoutSelectTime.setOnTagClickListener(onTagClickListener);
    }

    /**
     * Returns early when the date views are not bound. Preset 0 sets both ends to yesterday, and
     * presets 1 and 2 move only the start back, with the end on yesterday. Any other position
     * leaves the texts as they are but still parses them again.
     */
    private void changeTime(int position) {
        if (itemSatartDate == null || itemEndDate == null) {
            return;
        }
        switch (position) {
            case 0:
                itemSatartDate.setText(TimeUtils.getYestoday());
                itemEndDate.setText(TimeUtils.getYestoday());
                break;
            case 1:
                itemSatartDate.setText(TimeUtils.getYestoday7());
                itemEndDate.setText(TimeUtils.getYestoday());
                break;
            case 2:
                itemSatartDate.setText(TimeUtils.getYestoday30());
                itemEndDate.setText(TimeUtils.getYestoday());
                break;
        }
        startDate = TimeUtils.shortString2Date(itemSatartDate.getText().toString().trim());
        endDate = TimeUtils.shortString2Date(itemEndDate.getText().toString().trim());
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
        // Drops a pending delayed hide so that handleMessage cannot touch llTipsMsg after the
        // views are unbound.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }

    /**
     * Message 0 shows the banner, and handleMessage then queues message 1 to hide it 2000 ms
     * later.
     */
    private void showTips(String msg) {
        itemMsg.setText(msg);
        mHandler.sendEmptyMessage(0);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    llTipsMsg.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(1, 2000);
                    break;
                case 1:
                    llTipsMsg.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @OnClick({R.id.iv_close, R.id.item_btn_left, R.id.item_btn_right, R.id.item_end_date, R.id.item_satart_date, R.id.item_type_1, R.id.item_type_1_item, R.id.item_type_2, R.id.item_content_dain, R.id.item_content_member, R.id.item_content_takeaway})
    public void onViewClicked(View view) {
        // Repeated taps caught by ClickUtil are ignored, so a fast double tap cannot open two
        // pickers or send two requests.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_end_date:
                PickerUtils.showTimePicker(mActivity, itemDecContent, null, TimeUtils.getYestoday(), itemEndDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {
                        // The picked end is rejected if it falls before startDate or after the
                        // current time. In either case endDate and the text stay unchanged.
                        if (date.getTime() - startDate.getTime() < 0) {
                            showTips(getString(R.string.start_time_limit_end_time));
                            return;
                        }
                        if (date.getTime() > new Date().getTime()) {
                            showTips(getString(R.string.no_search_data_after_today));
                            return;
                        }
                        endDate = date;
                        itemEndDate.setText(TimeUtils.date2String(endDate));
                    }
                });
                break;
            case R.id.item_satart_date:
                PickerUtils.showTimePicker(mActivity, itemDecContent, null, TimeUtils.getYestoday(), itemSatartDate.getText().toString().trim(), new PickerUtils.TimePickerCallBack() {
                    @Override
                    public void returnDate(Date date) {
                        // The picked start is checked only against endDate, because a start that
                        // is not after the end also cannot be after today.
                        if (endDate.getTime() - date.getTime() < 0) {
                            showTips(getString(R.string.start_time_limit_end_time));
                            return;
                        }

                        startDate = date;
                        itemSatartDate.setText(TimeUtils.date2String(startDate));
                    }
                });
                break;

            case R.id.item_type_1:
                // Switches between off and on: 0 becomes 1, and both 1 and 2 become 0, so turning
                // the full report off also drops the detail level.
                checkTypeAll = checkTypeAll <= 0 ? 1 : 0;
                setCheckData();
                saveCheckData();
                break;
            case R.id.item_type_1_item:
                // Switches the detail level: 1 becomes 2, and 2 becomes 1. Because the value is
                // not 1, 0 also becomes 1, but the detail checkbox is hidden at 0.
                checkTypeAll = checkTypeAll == 1 ? 2 : 1;
                setCheckData();
                saveCheckData();
                break;
            case R.id.item_type_2:
                // Adding one modulo 2 flips the flag between 0 and 1.
                checkTypeSimple = (checkTypeSimple + 1) % 2;
                setCheckData();
                saveCheckData();
                break;

            case R.id.item_content_dain:
                // Each content toggle works the same way: a value of 0 or less becomes 1, and
                // anything else becomes 0.
                printDain = printDain <= 0 ? 1 : 0;
                setPrintCheckData();
                saveCheckData();
                break;
            case R.id.item_content_member:
                printMember = printMember <= 0 ? 1 : 0;
                setPrintCheckData();
                saveCheckData();
                break;
            case R.id.item_content_takeaway:
                printTakeAway = printTakeAway <= 0 ? 1 : 0;
                setPrintCheckData();
                saveCheckData();
                break;

            case R.id.iv_close:
                llTipsMsg.setVisibility(View.GONE);
                // Cancels the queued hide because the banner is already gone.
                mHandler.removeMessages(1);
                break;

            case R.id.item_btn_left:
                // The same three range checks as the print button, run before the email dialog
                // opens.
                if (endDate.getTime() - startDate.getTime() < 0) {
                    showTips(getString(R.string.start_time_limit_end_time));
                    return;
                }
                // The cast to long keeps the product from overflowing int: 86400000 * 31 =
                // 2,678,400,000, which exceeds 2,147,483,647. A range exactly 31 days long passes,
                // and one 32 days long is rejected.
                if (endDate.getTime() - startDate.getTime() > (long) 86400000 * 31) {
                    showTips(getString(R.string.limit_31_days_data));
                    return;
                }
                if (endDate.getTime() > new Date().getTime()) {
                    showTips(getString(R.string.no_search_data_after_today));
                    return;
                }
                showEmailDialog();
                break;
            case R.id.item_btn_right:
                // Reloads the saved settings first. Empty print content blocks printing only when
                // saved settings exist.
                mReceiveTipsSettingResponse = SPUtil.getReceiveTips();
                if (mReceiveTipsSettingResponse != null && StringUtils.isEmpty(mReceiveTipsSettingResponse.getPrint_daily_content())) {
                    ToastUtils.showTipsWarning(getString(R.string.no_print_data));
                    return;
                }
                if (endDate.getTime() - startDate.getTime() < 0) {
                    showTips(getString(R.string.start_time_limit_end_time));
                    return;
                }
                if (endDate.getTime() - startDate.getTime() > (long) 86400000 * 31) {
                    showTips(getString(R.string.limit_31_days_data));
                    return;
                }
                if (endDate.getTime() > new Date().getTime()) {
                    showTips(getString(R.string.no_search_data_after_today));
                    return;
                }
                // With the full report and simple mode both off there is nothing to print, and
                // getHistory would also send an empty dailyType.
                if (checkTypeAll == 0 && checkTypeSimple == 0) {
                    showTips(getString(R.string.please_update_tips_print_setting));
                    return;
                }
                getHistory();
                break;
        }

    }

    /**
     * Writes the new options into the cached settings, then posts them together with the dep_id,
     * faher_ID and id of those settings. Without cached settings only the token is sent. The
     * server's answer decides whether the change stays.
     */
    private void saveCheckData() {
        Map<String, Object> map = new HashMap<>();
        if (mReceiveTipsSettingResponse != null) {
            mReceiveTipsSettingResponse.setPrint_daily_order(checkTypeAll + "");
            mReceiveTipsSettingResponse.setPrint_jane_daily(checkTypeSimple + "");
            String printContent = "";
            if (printDain == 1) {
                printContent += "1,";
            }
            if (printMember == 1) {
                printContent += "2,";
            }
            if (printTakeAway == 1) {
                printContent += "3,";
            }
            // Trims the trailing comma. For example, dine-in plus takeaway gives "1,3,", which
            // becomes "1,3". If nothing is selected the result is an empty string.
            if (printContent.endsWith(",")) {
                printContent = printContent.substring(0, printContent.lastIndexOf(","));
            }
            mReceiveTipsSettingResponse.setPrint_daily_content(printContent);

            map.put("dep_id", mReceiveTipsSettingResponse.getDep_id());
            map.put("faher_ID", mReceiveTipsSettingResponse.getFaher_ID());
            map.put("id", mReceiveTipsSettingResponse.getId());

            map.put("print_daily_order", checkTypeAll + "");
            map.put("print_jane_daily", checkTypeSimple + "");
            map.put("print_daily_content", printContent);
        }
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "setReceiveTipsSetting", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> data) {
                L.d("成功返回数据" + data.getData());

                // A code of 1 or more counts as success, and only then is the updated cache stored
                // locally.
                if (data.getCode() >= 1) {
                    SPUtil.setReceiveTips(mActivity, mReceiveTipsSettingResponse);
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                    // On rejection the options are reloaded from local preferences, which rolls
                    // the checkboxes back to the last saved state.
                    initDefaultCheck();
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                ToastUtils.showTimeOut(mActivity);

                // Reverts the checkboxes as on rejection. onComplete is called here so the HUD is
                // hidden on the error path as well.
                initDefaultCheck();
                onComplete();
            }

            @Override
            public void onComplete() {
                hideHUD();
            }

        });
    }

    /**
     * 初始化数据
     */
    private void initDefaultCheck() {
        // 判断是否已经初始化了组件
        if (mActivity != null && itemContentDain != null) {
            // Reads the options back from the stored strings. For example, the content "1,3" gives
            // dine-in 1, member 0 and takeaway 1. Without saved settings the current field values
            // are kept.
            mReceiveTipsSettingResponse = SPUtil.getReceiveTips();
            if (mReceiveTipsSettingResponse != null) {
                checkTypeAll = Integer.valueOf(mReceiveTipsSettingResponse.getPrint_daily_order());
                checkTypeSimple = Integer.valueOf(mReceiveTipsSettingResponse.getPrint_jane_daily());

                String contentStr = StringUtils.getStringText(mReceiveTipsSettingResponse.getPrint_daily_content());
                printDain = contentStr.contains("1") ? 1 : 0;
                printMember = contentStr.contains("2") ? 1 : 0;
                printTakeAway = contentStr.contains("3") ? 1 : 0;
            }
            // 是否存在外卖
            if (printTakeAway == 1 && !ViewShowUtils.showDelivery()) {
                // Turns takeaway off when deliveries are not shown. setPrintCheckData also
                // disables that checkbox, so it cannot be turned back on.
                printTakeAway = 0;
            }


            setCheckData();
            setPrintCheckData();
        }
    }

    /**
     * Mirrors checkTypeAll and checkTypeSimple into the checkboxes. It is called after every
     * toggle and reload, so the screen follows the fields rather than the CheckBox's own toggled
     * state.
     */
    private void setCheckData() {
        itemType1.setChecked(checkTypeAll > 0);
        itemType1Item.setVisibility(checkTypeAll > 0 ? View.VISIBLE : View.GONE);
        itemType1Item.setChecked(checkTypeAll == 2);
        itemType2.setChecked(checkTypeSimple > 0);
    }

    private void setPrintCheckData() {
        itemContentDain.setChecked(printDain > 0);
        itemContentMember.setChecked(printMember > 0);
        itemContentTakeaway.setChecked(printTakeAway > 0);
        itemContentTakeaway.setEnabled(ViewShowUtils.showDelivery());
    }

    /**
     * The dialog starts with its default box unticked and cannot be dismissed by an outside tap.
     * Confirming passes the typed address and the box's state on to sendToEmail.
     */
    private void showEmailDialog() {
        CustomSendEmailDialog dialog = new CustomSendEmailDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setChecked(false);
        dialog.setCustomEamilDialogListener(new CustomEamilDialogListener() {
            @Override
            public void onClickSure(String email, boolean isDefault) {
                sendToEmail(email, isDefault);
            }
        });
        dialog.show();
    }

    /**
     * Does nothing without an activity or login info. It sends the displayed date texts rather
     * than the Date fields, with type "1" and the current department, to the same endpoint that
     * getHistory uses.
     */
    private void sendToEmail(String email, boolean isChecked) {
        if (mActivity == null) {
            return;
        }
        if (SPUtil.getLoginInfo() == null) {
            return;
        }
        String startTime = itemSatartDate.getText().toString().trim();
        String endTime = itemEndDate.getText().toString().trim();

        Map request = new HashMap<>();
        request.put("begin_time", startTime);
        request.put("last_time", endTime);
        request.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        request.put("mail", email);
        request.put("type", "1");
        request.put("isdefault", isChecked ? "1" : "0");
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<CashDailyReportResponse>>() {
            @Override
            public Observable<BaseObj<List<CashDailyReportResponse>>> selectM(ApiService apiService) {
                return apiService.findCashHistory(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<CashDailyReportResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<CashDailyReportResponse>> data) {
                L.d("成功返回数据" + data.getData());

                // The email request sets only a toast; the returned report list is not used.
                if (data.getCode() >= 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.send_to_email_success));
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
     * Requests the report with type "0". When print setting 4 is on, it adds isprint and a
     * dailyType code so the server prints. The request also carries the saved content codes.
     */
    private void getHistory() {
        if (mActivity == null) {
            return;
        }
        String startTime = itemSatartDate.getText().toString().trim();
        String endTime = itemEndDate.getText().toString().trim();

        Map<String, String> request = new HashMap<>();
        request.put("begin_time", startTime);
        request.put("last_time", endTime);
        request.put("type", "0");

        if (SPUtil.getPrintSetting(4)) {
            String dailyType = "";
            // Maps the options to dailyType: checkTypeAll 0 gives "2" only with simple mode on, 1
            // gives "0" or "3" with simple, and 2 gives "1" or "4" with simple. For example,
            // detail level plus simple mode sends "4".
            switch (checkTypeAll) {
                case 0:
                    if (checkTypeSimple > 0) {
                        dailyType = "2";
                    }
                    break;
                case 1:
                    dailyType = "0";
                    if (checkTypeSimple > 0) {
                        dailyType = "3";
                    }
                    break;
                case 2:
                    dailyType = "1";
                    if (checkTypeSimple > 0) {
                        dailyType = "4";
                    }
                    break;
            }
            request.put("isprint", "1");
            request.put("dailyType", dailyType);
        }

        // Reloads the settings so the request carries the last content saved locally, not
        // unconfirmed edits.
        mReceiveTipsSettingResponse = SPUtil.getReceiveTips();
        if (mReceiveTipsSettingResponse != null) {
            request.put("print_daily_content", mReceiveTipsSettingResponse.getPrint_daily_content());
        }
        request.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(new HttpUtil.MethodSelect<List<CashDailyReportResponse>>() {
            @Override
            public Observable<BaseObj<List<CashDailyReportResponse>>> selectM(ApiService apiService) {
                return apiService.findCashHistory(request);
            }
        }).subscribeWith(new BaseVpObserver<BaseObj<List<CashDailyReportResponse>>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<List<CashDailyReportResponse>> data) {
                L.d("成功返回数据" + data.getData());

                if (data.getCode() >= 1) {
                    // When the server prints, only a success toast is shown. Otherwise the
                    // returned list is printed locally, or a warning is shown if it is empty.
                    if (SPUtil.getPrintSetting(4)) {
                        ToastUtils.showTipsSuccess(getString(R.string.print_success));
                    } else {
                        List<CashDailyReportResponse> reportList = data.getData();
                        if (reportList != null && reportList.size() > 0) {
                            printSaleShiftReportList(reportList);
                        } else {
                            ToastUtils.showTipsWarning(getString(R.string.no_history));
                        }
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
                hideHUD();
            }

        });
    }

    /**
     * Prints the simple report first and then the full or detailed one, so both can come out in
     * one call. For example, checkTypeAll 1 with simple mode on prints the simple report and then
     * the standard one. Without a printer connection only a warning is shown.
     */
    private void printSaleShiftReportList(List<CashDailyReportResponse> reportData) {
        if (reportData != null) {
            if (AidlUtil.getInstance().isConnect()) {
                if (checkTypeSimple > 0) {
                    AidlUtil.getInstance().printSaleShiftReportListSimple(reportData);
                }
                if (checkTypeAll == 2) {
                    AidlUtil.getInstance().printSaleShiftReportListAll(reportData);
                } else if (checkTypeAll == 1) {
                    AidlUtil.getInstance().printSaleShiftReportList(reportData);
                }
            } else {
                ToastUtils.showTipsWarning(getString(R.string.no_dial_model));
            }
        }
    }
}
