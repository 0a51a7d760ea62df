/*
 * Shows a settings menu of check boxes and buttons and turns each click into EventBus events that
 * carry route paths, so that other screens can switch the content they show. The field selecType
 * records which entry is highlighted, and setSelectType redraws every check state from it. SPUtil
 * supplies the stored permissions and business config, which enable or disable entries;
 * initDepConfig must run before initAuthPage because it sets shiftDuty, which both methods read. A
 * Handler runs a version check after a delay and also resets the check icon, and onDestroyView
 * clears its queue.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.arouter.RouterCenter;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.h5config.H5Url;
import com.alvolio.waiterhd.interfaces.RoleEnums;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.FileUtils;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.SystemInfoUtil;
import com.alvolio.waiterhd.util.ToastUtils;

import dev.utils.app.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers the fragment with ARouter under this path, so it can be built by path lookup.
 */
@Route(path = "/more/select/fragment")
public class MoreSelectFragment extends BaseVcFragment {

    @BindView(R.id.item_credit_manage)
    CheckBox itemCreditManage;
    @BindView(R.id.item_prgress)
    ProgressBar itemPrgress;
    @BindView(R.id.item_printer)
    CheckBox itemPrinter;
    @BindView(R.id.item_screen_setting)
    CheckBox itemScreenSetting;
    @BindView(R.id.item_helper_center)
    CheckBox itemHelperCenter;
    @BindView(R.id.item_face_attendance)
    CheckBox itemFaceAttendance;
    @BindView(R.id.item_add_shift)
    CheckBox itemAddShift;
    @BindView(R.id.item_remote_ass)
    CheckBox itemRemoteAss;
    @BindView(R.id.item_member_manage)
    CheckBox itemMemberManage;
    @BindView(R.id.item_web_manage)
    CheckBox itemWebManage;

    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.btn4)
    Button btn4;
    @BindView(R.id.btn5)
    Button btn5;
    @BindView(R.id.item_check_blooth_box)
    CheckBox itemCheckBloothBox;
    @BindView(R.id.item_check_voice_brocast)
    CheckBox itemCheckVoiceBrocast;
    @BindView(R.id.item_soft_name)
    TextView itemSoftName;
    @BindView(R.id.item_version)
    TextView itemVersion;
    @BindView(R.id.item_check_update)
    TextView itemCheckUpdate;
    @BindView(R.id.item_update_time)
    TextView itemUpdateTime;
    @BindView(R.id.item_developer)
    TextView itemDeveloper;

    /**
     * Read only by setSelectType. Clicks on the printer, help, member, Bluetooth box and voice
     * entries change it; other entries leave it as it is.
     */
    private int selecType = 0;//0.打印机 1.帮助中心 2.会员管理 3.蓝牙盒子 4.语音播报
    /**
     * Set in initTitle. It stays null until then, or if getActivity() returned null at that time.
     */
    private MainActivity mActivity = null;
    Unbinder unbinder;

    /**
     * Both codes are handled by mHandler: the first runs a version check and the second restores
     * the check icon.
     */
    public static final int MESSAGE_CHECK_VERSION = -1003;
    public static final int MESSAGE_STOP_CHECK_VERSION = -1004;
    /**
     * Starts false, so the shift entry stays disabled until a stored config reports "1". An empty
     * or missing value leaves it unchanged.
     */
    private boolean shiftDuty = false;//是否 需要 交班 值
    private BussinessResponse curentDepConfig = null;


    @Override
    protected void initTitle() {
        // The cast throws ClassCastException if the host activity is not MainActivity.
        mActivity = ((MainActivity)getActivity());
    }

    @Override
    protected void initView() {
        regEvent = true;
        // Queues the first version check 2000 ms after setup. mHandler handles it by calling
        // mActivity.checkVerion().
        mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_VERSION, 2000);
        initSystemInfo();
        setSelectType();
        // initDepConfig runs first so that shiftDuty is current when initAuthPage also uses it to
        // enable the shift entry.
        initDepConfig();
        initAuthPage();
    }

    /**
     * Calls checkUpgrade(true) directly. The delayed path in mHandler calls the activity's
     * checkVerion instead.
     */
    public void checkVerion() {
        if (mActivity != null) {
            mActivity.checkUpgrade(true);
        }
    }

    /**
     * Runs when the user clicks the update text or icon. Any pending check and stop messages are
     * removed, so a stale delayed check cannot fire again. Only the stop scheduled here is left,
     * 2000 ms ahead. For example, clicks at 0 s and 1 s restore the icon at 3 s, not at 2 s.
     */
    private void startCheck() {
        checkVerion();

        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_CHECK_VERSION);
            mHandler.removeMessages(MESSAGE_STOP_CHECK_VERSION);
            mHandler.sendEmptyMessageDelayed(MESSAGE_STOP_CHECK_VERSION, 2000);
        }

        // ButterKnife's unbind sets bound views to null, so this guard keeps the method from
        // failing after onDestroyView.
        if (itemPrgress != null) {
            itemPrgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progressbar_circle));
            itemPrgress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_circle));
        }
    }

    /**
     * Puts the static update icon back in place of the spinning drawable set by startCheck.
     */
    private void stopCheck() {
        if (itemPrgress != null) {
            itemPrgress.setIndeterminateDrawable(getResources().getDrawable(R.mipmap.icon_check_update));
            itemPrgress.setProgressDrawable(getResources().getDrawable(R.mipmap.icon_check_update));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Queues another delayed check on each resume. sendEmptyMessageDelayed keeps earlier
        // pending messages, so more than one check can be waiting.
        mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_VERSION, 2000);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible posts the refresh event 11070, with an empty payload.
        if (!hidden) {
            //--- 更新数据
            BaseEventbusBean event = new BaseEventbusBean(11070, "");
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onEvent(BaseEventbusBean bean) {
        super.onEvent(bean);
        int type = bean.getType();
        // Type 10065 re-reads permissions, 11041 reloads the business config, and 11049 forces the
        // printer entry to be selected.
        if (10065 == type) {//角色权限模块刷新
            initAuthPage();
        } else if (11041 == type) {//系统参数 （系统模块）刷新
            initDepConfig();
        } else if (11049 == type) {
            selecType = 0;
            setSelectType();
        }
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, so messages run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MESSAGE_CHECK_VERSION://检查版本
                    if (mActivity != null) {
                        mActivity.checkVerion();
                    }
                    break;
                case MESSAGE_STOP_CHECK_VERSION://检查版本 2s 后停止滚动
                    stopCheck();
                    break;
            }
        }
    };

    private void initDepConfig() {
        // Example: shift_duty "1" gives true, "0" gives false, and null, empty or a missing config
        // leaves the previous value.
        curentDepConfig = SPUtil.getBussinessInfo();
        if (curentDepConfig != null && StringUtils.isNotEmpty(curentDepConfig.getShift_duty())) {
            shiftDuty = curentDepConfig.getShift_duty().equals("1");
        }

        // Both conditions are needed. With shiftDuty true but no shift permission, the entry stays
        // disabled.
        itemAddShift.setEnabled(shiftDuty && SPUtil.getPermissions(RoleEnums.ROLE_WAITER_SHIFT.getKey()));
        itemCreditManage.setEnabled(StringUtils.isEnableCredit());
    }


    /**
     * 对, 权限管理菜单，根据权限更新设置状态
     */
    private void initAuthPage() {
        // Each entry's enabled state is rebuilt from the stored permission keys. This method is
        // called again on event 10065.
        itemFaceAttendance.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_WAITER_FACE_ATTENDANCE.getKey()));
        itemScreenSetting.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_CASH_REGISTER_SCREEN.getKey()));
        // Same rule as in initDepConfig, so the shift entry stays consistent whichever refresh ran
        // last.
        itemAddShift.setEnabled(shiftDuty && SPUtil.getPermissions(RoleEnums.ROLE_WAITER_SHIFT.getKey()));
        // Member management is enabled if any one of the three member permissions is granted.
        itemMemberManage.setEnabled(SPUtil.getPermissions(RoleEnums.ROLE_WAITER_MEMBER_ADD_MODIFY.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_WAITER_MEMBER_DELETE_FROZEN.getKey()) ||
                SPUtil.getPermissions(RoleEnums.ROLE_WAITER_MEMBER_RECHARGE.getKey()));
    }

    private void initSystemInfo() {
        //--- 用 AppUtils 工具类, 获取版本号
        String versionName = AppUtils.getAppVersionName();
        String appName = getString(R.string.app_name);

        // Each line is built as "label: value" from the "%s: %s" pattern.
        itemSoftName.setText(String.format("%s: %s", getString(R.string.soft_ware_name), appName));
        itemVersion.setText(String.format("%s: %s", getString(R.string.version_name), versionName));
        // This value is a fixed string in the code, not read from the package.
        itemUpdateTime.setText(String.format("%s: %s", getString(R.string.update_time), "2021-06-22"));
        itemDeveloper.setText(String.format("%s: %s", getString(R.string.developer), getString(R.string.sjoy_developer)));
    }


    /**
     * Forces exactly one entry to be checked, chosen by selecType. Calling it after a click undoes
     * the toggle the CheckBox made on its own.
     */
    private void setSelectType() {
        // Both bold-capable entries are reset to normal first, so only the currently selected
        // entry (3 or 4) ends up bold.
        itemCheckBloothBox.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        itemCheckVoiceBrocast.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        switch (selecType) {
            case 0:
                itemHelperCenter.setChecked(false);
                itemPrinter.setChecked(true);
                itemScreenSetting.setChecked(false);
                itemFaceAttendance.setChecked(false);
                itemAddShift.setChecked(false);
                itemRemoteAss.setChecked(false);
                itemMemberManage.setChecked(false);
                itemWebManage.setChecked(false);
                itemCreditManage.setChecked(false);
                itemCheckBloothBox.setChecked(false);
                itemCheckVoiceBrocast.setChecked(false);
                break;
            case 1:
                itemHelperCenter.setChecked(true);
                itemPrinter.setChecked(false);
                itemScreenSetting.setChecked(false);
                itemFaceAttendance.setChecked(false);
                itemAddShift.setChecked(false);
                itemRemoteAss.setChecked(false);
                itemMemberManage.setChecked(false);
                itemWebManage.setChecked(false);
                itemCreditManage.setChecked(false);
                itemCheckBloothBox.setChecked(false);
                itemCheckVoiceBrocast.setChecked(false);
                break;
            case 2:
                itemHelperCenter.setChecked(false);
                itemPrinter.setChecked(false);
                itemScreenSetting.setChecked(false);
                itemFaceAttendance.setChecked(false);
                itemAddShift.setChecked(false);
                itemRemoteAss.setChecked(false);
                itemMemberManage.setChecked(true);
                itemWebManage.setChecked(false);
                itemCreditManage.setChecked(false);
                itemCheckBloothBox.setChecked(false);
                itemCheckVoiceBrocast.setChecked(false);
                break;
            case 3:
                itemHelperCenter.setChecked(false);
                itemPrinter.setChecked(false);
                itemScreenSetting.setChecked(false);
                itemFaceAttendance.setChecked(false);
                itemAddShift.setChecked(false);
                itemRemoteAss.setChecked(false);
                itemMemberManage.setChecked(false);
                itemWebManage.setChecked(false);
                itemCreditManage.setChecked(false);
                itemCheckBloothBox.setChecked(true);
                itemCheckBloothBox.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                itemCheckVoiceBrocast.setChecked(false);
                break;
            case 4:
                itemHelperCenter.setChecked(false);
                itemPrinter.setChecked(false);
                itemScreenSetting.setChecked(false);
                itemFaceAttendance.setChecked(false);
                itemAddShift.setChecked(false);
                itemRemoteAss.setChecked(false);
                itemMemberManage.setChecked(false);
                itemWebManage.setChecked(false);
                itemCreditManage.setChecked(false);
                itemCheckBloothBox.setChecked(false);
                itemCheckVoiceBrocast.setChecked(true);
                itemCheckVoiceBrocast.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and the views are bound to this fragment only after
        // that.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views become null after unbind, which is why startCheck and stopCheck check for null.
        unbinder.unbind();
        if (mHandler != null) {
            // Passing null removes every pending message, so no check or icon reset runs after the
            // view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_more_select;
    }


    @OnClick({R.id.item_member_manage, R.id.item_web_manage, R.id.item_printer, R.id.item_helper_center,
            R.id.item_screen_setting, R.id.item_add_shift, R.id.item_credit_manage, R.id.item_remote_ass
            , R.id.item_check_update, R.id.item_prgress, R.id.item_check_blooth_box, R.id.item_face_attendance
            , R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.item_check_voice_brocast})
    public void onViewClicked(View v) {
        // For selectable entries, a click on the one already selected only restores the check
        // states. Otherwise selecType is updated and a 10043 event with the route path is posted.
        // Entries that do not change selecType end unchecked after setSelectType.
        switch (v.getId()) {
            case R.id.item_member_manage://会员管理
                if (selecType == 2) {
                    setSelectType();
                 } else {
                    selecType = 2;
                    setSelectType();
                    //--- 显示会员列表页面
                    BaseEventbusBean ebs = new BaseEventbusBean(10043, "/list/member/fragment");
                    EventBus.getDefault().post(ebs);
                    //--- 通知刷新会员数据
                    EventBus.getDefault().post(new BaseEventbusBean(11056, ""));
                    EventBus.getDefault().post(new BaseEventbusBean(11064, ""));
                }
                break;
            case R.id.item_web_manage://Web管控
                setSelectType();
                goToWebManage();
                break;
            case R.id.item_screen_setting://界面设置
                setSelectType();
                // Posts a 10045/10043 pair of routes, then event 11019. The screen, shift, credit
                // and face entries follow this same pattern.
                BaseEventbusBean ebs = new BaseEventbusBean(10045, "/detail/screen/setting/fragment");
                EventBus.getDefault().post(ebs);
                //--- 界面设置
                ebs = new BaseEventbusBean(10043, "/screen/setting/fragment");
                EventBus.getDefault().post(ebs);
                //--- 刷新 ---
                ebs = new BaseEventbusBean(11019, "");
                EventBus.getDefault().post(ebs);
                break;
            case R.id.item_add_shift://交班记录
                setSelectType();
                BaseEventbusBean ebs_add_shift = new BaseEventbusBean(10045, "/shift/list/fragment");
                EventBus.getDefault().post(ebs_add_shift);
                ebs_add_shift = new BaseEventbusBean(10043, "/shift/home/fragment");
                EventBus.getDefault().post(ebs_add_shift);
                break;
            case R.id.item_credit_manage://挂账管理
                setSelectType();
                BaseEventbusBean ebs_credit = new BaseEventbusBean(10045, "/credit/fragment");
                EventBus.getDefault().post(ebs_credit);
                ebs_credit = new BaseEventbusBean(10043, "/credit/home/fragment");
                EventBus.getDefault().post(ebs_credit);

                //--- 更新挂账页面的数据 ---
                EventBus.getDefault().post(new BaseEventbusBean(11086, ""));
                break;
            case R.id.item_face_attendance://人脸考勤
                setSelectType();
                BaseEventbusBean ebs_face = new BaseEventbusBean(10045, "/record/attendance/fragment");
                EventBus.getDefault().post(ebs_face);
                ebs_face = new BaseEventbusBean(10043, "/face/attendance/fragment");
                EventBus.getDefault().post(ebs_face);

                EventBus.getDefault().post(new BaseEventbusBean(11042, ""));
                break;
            case R.id.item_remote_ass://远程协助
                setSelectType();
                ToastUtils.showTipsWarning("Coming soon!");
                break;
            case R.id.item_check_update://检查更新
            // The text and the progress icon both start the same check.
            case R.id.item_prgress:
                startCheck();
                break;
            case R.id.item_helper_center://帮助中心
                if (selecType == 1) {
                    setSelectType();
                } else {
                    selecType = 1;
                    setSelectType();
                    BaseEventbusBean ebs_help = new BaseEventbusBean(10043, "/helper/center/fragment");
                    EventBus.getDefault().post(ebs_help);
                }
                break;
            case R.id.item_printer://打印机设置
                if (selecType == 0) {
                    setSelectType();
                } else {
                    selecType = 0;
                    setSelectType();
                    BaseEventbusBean ebs_printer = new BaseEventbusBean(10043, "/printer/fragment");
                    EventBus.getDefault().post(ebs_printer);
                }
                break;
            case R.id.item_check_blooth_box://展示蓝牙盒子连接页面
                if (selecType == 3) {
                    setSelectType();
                } else {
                    selecType = 3;
                    setSelectType();
                    // Stores the Bluetooth box flag as true before the page is posted, so the flag
                    // is set when the route event goes out.
                    SPUtil.setIsBloothBox(mActivity, true);
                    BaseEventbusBean ebs_bluetooth = new BaseEventbusBean(10043, "/blooth/box/fragment");
                    EventBus.getDefault().post(ebs_bluetooth);
                }
                break;
            case R.id.item_check_voice_brocast://展示语音播报
                if (selecType == 4) {
                    setSelectType();
                } else {
                    selecType = 4;
                    setSelectType();
                    BaseEventbusBean ebs_voice = new BaseEventbusBean(10043, "/voice/broadcast/fragment");
                    EventBus.getDefault().post(ebs_voice);
                }
                break;
            case R.id.btn1://自检
                // Builds a two-line message from the running process count and the available and
                // total memory, each formatted by FileUtils.formatFileSize.
                long mem = SystemInfoUtil.getAvailMemory(mActivity);
                long total = SystemInfoUtil.getTotalMemory(mActivity);
                int count = SystemInfoUtil.getRunningPocessCount(mActivity);
                String x = "";
                x += "运行中进程：";
                x += count + "个";
                x += "\n";
                x += "可用/总内存：";
                x += FileUtils.formatFileSize(mem);
                x += "/";
                x += FileUtils.formatFileSize(total);
                ToastUtils.showTipsInfo(x);
                break;
            case R.id.btn2://清理进程
                SystemInfoUtil.cleanCurentProgress(mActivity);
                break;
            case R.id.btn3://清理内存
                SystemInfoUtil.clearMemory(mActivity);
                break;
            case R.id.btn4://开钱柜
                mActivity.openCashDrawer();
                break;
            case R.id.btn5://测试
                // Fills the voice string resource with a fixed sample amount and passes the result
                // to the activity's speak method.
                String voice = String.format(getString(R.string.voice_receive_success), "998.98");
                mActivity.speak(voice);
                break;
        }

    }


    /**
     * 类描述：跳转到Web 管理平台
     */
    private void goToWebManage() {
        // Nothing happens when no current department is stored.
        LoginResponse.WaiterInfoBean.DeptList dept = SPUtil.getCurentDept();
        if (dept != null) {
            //--- toWebActivity() 跳转到H5Web页面
            RouterCenter.toWebActivity(String.format(H5Url.WEBURL_MANAGE, dept.getDep_ID(), SPUtil.getToken(), LanguageUtils.getCurentLocalLanguage()));
        }
    }

    /**
     * 打开系统浏览器
     * @param url
     */
    private void openBrowser(final String url){
        if (TextUtils.isEmpty(url)
                || url.startsWith("file://")) {
            Toast.makeText(getContext(),url + " 该链接无法使用浏览器打开。", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (mActivity != null) {
            // Checking that at least one activity handles the intent keeps startActivity from
            // throwing ActivityNotFoundException. If none handles it, a warning is shown instead.
            if (mActivity.getPackageManager().queryIntentActivities(intent,
                    0).size() > 0) {
                mActivity.startActivity(intent);
            } else {
                ToastUtils.showTipsWarning(getString(R.string.add_brower));
            }
        }
    }
}
