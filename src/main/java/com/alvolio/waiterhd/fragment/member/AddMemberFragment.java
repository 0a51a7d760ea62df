/*
 * Provides a form for adding a new member or editing an existing one, driven by EventBus messages.
 * Event type 11057 carries the mode and, when editing, the member; it triggers initUI, which loads
 * member levels from SPUtil, fills or clears the fields through initData and attaches the pickers
 * and the phone watcher. Department selection is handed off by posting events, and the result
 * comes back as event 11063, which is merged into depList, the shared list that both the summary
 * text and the saved request read. saveData checks the form, builds a parameter map and sends it
 * as addMember or editMember, then either closes the page or resets it for another entry.
 */
package com.alvolio.waiterhd.fragment.member;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberLevel;
import com.alvolio.waiterhd.net.response.MemberListResponse;
import com.alvolio.waiterhd.net.response.SupportDep;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.PickerUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/add/member/fragment")
public class AddMemberFragment extends BaseVcFragment {

    @BindView(R.id.feedback_head)
    RelativeLayout feedbackHead;
    @BindView(R.id.item_staff_name)
    ItemSelectedAndEditView itemStaffName;
    @BindView(R.id.item_tel_phone)
    ItemSelectedAndEditView itemTelPhone;
    @BindView(R.id.item_member_code)
    ItemSelectedAndEditView itemMemberCode;
    @BindView(R.id.item_birthday)
    ItemSelectedAndEditView itemBirthday;
    @BindView(R.id.item_dep)
    ItemSelectedAndEditView itemDep;
    @BindView(R.id.item_level)
    ItemSelectedAndEditView itemLevel;
    @BindView(R.id.item_email)
    ItemSelectedAndEditView itemEmail;
    @BindView(R.id.et_remrk)
    EditText etRemrk;
    @BindView(R.id.ll_add_member_detail)
    LinearLayout llAddMemberDetail;
    @BindView(R.id.item_more_setting)
    LinearLayout itemMoreSetting;
    @BindView(R.id.item_save)
    TextView itemSave;
    @BindView(R.id.item_save_and_add)
    TextView itemSaveAndAdd;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    @BindView(R.id.item_dec_content)
    RelativeLayout itemDecContent;
    @BindView(R.id.item_detail_arrow)
    ImageView itemDetailArrow;
    @BindView(R.id.item_dep_line)
    View itemLine;
    @BindView(R.id.item_dep_str)
    TextView itemDepStr;
    @BindView(R.id.item_layout)
    QMUILinearLayout itemLayout;
    @BindView(R.id.qm_header)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_check_sex1)
    CheckBox itemCheckSex1;
    @BindView(R.id.item_check_sex2)
    CheckBox itemCheckSex2;
    @BindView(R.id.mTopBar)
    QMUITopBarLayout mTopBar;
    /**
     * Set in initTitle; the cast requires the host activity to be a MainActivity.
     */
    private MainActivity mActivity;
    /**
     * Both start as UNSPECIFIED measure specs from getViewHeight; on each panel toggle height is
     * replaced by the measured pixel height of the detail panel, and that value is passed to
     * measure on the next toggle.
     */
    private int height = 0;
    private int width = 0;
    /**
     * 0 checks the first sex box and 1 the second; saveData sends it as a string.
     */
    private int sex = 0;
    /**
     * Rebuilt from memberLevelList in the same order each time the picker opens, so a picker
     * position indexes memberLevelList directly.
     */
    private List<String> levelList = new ArrayList<>();
    private List<MemberLevel> memberLevelList = new ArrayList<>();
    /**
     * The chosen level; while it is null saveData refuses to send.
     */
    private MemberLevel memberLevel = null;
    Unbinder unbinder;
    /**
     * Starts true, is replaced by the K_IS_EDIT flag of event 11057 (false when absent), and is
     * set false after a save-and-add.
     */
    private boolean isEdit = true;
    /**
     * Departments sent as suit_dep; entries whose rec_sts is "1" stay in the list and are sent,
     * but are left out of the summary text.
     */
    private List<SupportDep> depList = new ArrayList<>();
    /**
     * Only assigned when event 11057 arrives in edit mode; initData reads it only while isEdit is
     * true.
     */
    private MemberItem mMemberInfo = null;

    @Override
    protected void initTitle() {
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts type 10044 with an empty payload, the same event a plain save posts on
                // success.
                EventBus.getDefault().post(new BaseEventbusBean(10044, ""));
            }
        });
    }

    @Override
    protected void initView() {
        regEvent = true;
        initQMUI();
    }

    private void initQMUI() {
        // The header gets zero radius with shadow alpha 0.3, the card keeps its radius with a
        // lighter 0.08 alpha.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }

    private void initUI() {
        // Cleared first so a repeated 11057 event does not duplicate levels.
        memberLevelList.clear();
        memberLevelList.addAll(SPUtil.getMemberLevel());
        initData();
        getViewHeight();
        initClickItemListener();
    }

    private void getViewHeight() {
        // A zero-sized UNSPECIFIED spec lets measure report the panel's natural height even while
        // it is GONE.
        width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void initClickItemListener() {
        itemBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by ClickUtil are ignored so only one picker opens.
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }
                // Passes today's date and the field's current text to the picker; the chosen date
                // is written back formatted by TimeUtils.date2String.
                PickerUtils.showBirthTimePicker(mActivity, itemDecContent, null, TimeUtils.date2String(new Date()), itemBirthday.getValue(),
                        new PickerUtils.TimePickerCallBack() {
                            @Override
                            public void returnDate(Date date) {
                                itemBirthday.setValue(TimeUtils.date2String(date));
                            }
                        });
            }
        });

        itemLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }

                // With no levels stored there is nothing to pick, so the user is warned instead.
                if (memberLevelList == null || memberLevelList.size() == 0) {
                    ToastUtils.showTipsWarning(getString(R.string.add_member_level_first));
                    return;
                }
                levelList.clear();
                for (MemberLevel level : memberLevelList) {
                    levelList.add(level.getLevel_name());
                }
                PickerUtils.showBotomPicker(mActivity, itemDecContent, levelList, memberLevel == null ? "" : memberLevel.getLevel_name(), new PickerUtils.ItemPickerCallBack() {
                    @Override
                    public void returnItem(String itemName, int position) {
                        // Choosing the name already selected changes nothing.
                        if (memberLevel != null && itemName.equals(memberLevel.getLevel_name())) {
                            return;
                        }

                        // Valid because levelList was just built from memberLevelList in the same
                        // order.
                        memberLevel = memberLevelList.get(position);
                        itemLevel.setValue(memberLevel.getLevel_name());
                    }
                });
            }
        });

        itemDep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.getInstance().isDoubleClick(v)) {
                    return;
                }

                // Posts the route of the department picker, then sends it the edit flag under
                // K_FACE_NAME and the current depList; the picker's answer arrives as event 11063.
                EventBus.getDefault().post(new BaseEventbusBean(10043, "/select/dep/member/fragment"));
                Bundle bundle = new Bundle();
                bundle.putBoolean("K_FACE_NAME", isEdit);
                // depList is an ArrayList, so the Serializable cast succeeds.
                bundle.putSerializable("SupportDepList", (Serializable) depList);
                EventBus.getDefault().post(new BaseEventbusBean(11062, bundle));
            }
        });

        itemTelPhone.getEt_value().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each phone edit rebuilds the member code from the new text.
                setCode(StringUtils.getStringText(s.toString()));
            }
        });
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        int type = event.getType();
        // The bundle's K_IS_EDIT decides the mode; the member is read from K_CURENT_MEMBER only in
        // edit mode, and initUI runs only when a payload is present.
        if (11057 == type) {
            if (event.getObj() != null) {
                Bundle b = (Bundle) event.getObj();
                isEdit = b.getBoolean("K_IS_EDIT", false);
                if (isEdit) {
                    mMemberInfo = (MemberItem) b.getSerializable("K_CURENT_MEMBER");
                }
                initUI();
            }
        } else if (11063 == type) {
            if (event.getObj() != null) {
                Bundle b = (Bundle) event.getObj();
                // Unchecked cast; the bundle is expected to hold a list of SupportDep under this
                // key.
                List<SupportDep> depList2 = (List<SupportDep>) b.getSerializable("SupportDepList");
                if (depList2 != null) {
                    // Merge the returned departments: update the status of known ones, append new ones
                    for (SupportDep supportDep : depList2) {
                        // isContain stays true only when no entry in depList has the same dep id;
                        // for example depList {A rec_sts 0} merged with {A rec_sts 1, B} updates A
                        // to "1" and appends B.
                        boolean isContain = true;
                        for (SupportDep dep : depList) {
                            if (supportDep.getDep_id().equals(dep.getDep_id())) {
                                dep.setRec_sts(StringUtils.getStringZero(supportDep.getRec_sts()));
                                isContain = false;
                                break;
                            }
                        }
                        if (isContain) {
                            depList.add(supportDep);
                        }
                    }
                }
                // Runs even when no list came back, so the summary always reflects depList.
                depData();
            }
        }
    }

    // Member code is the department id followed by the last four characters of the phone number
    private void setCode(String s) {
        // For phone 13800001234 and dep id D01 the code is D011234; a phone of four or fewer
        // characters, such as 12, is appended whole, giving D0112.
        if (s.length() > 4) {
            itemMemberCode.setValue(SPUtil.getCurentDept().getDep_ID() + s.substring(s.length() - 4));
        } else {
            itemMemberCode.setValue(SPUtil.getCurentDept().getDep_ID() + s);
        }
    }

    private void depData() {
        // The view may already be unbound when a late event arrives.
        if (itemDepStr == null) {
            return;
        }
        String dep = dealDep();
        if (StringUtils.isNotEmpty(dep)) {
            itemDepStr.setText(dep);
            itemDepStr.setVisibility(View.VISIBLE);
        } else {
            itemDepStr.setVisibility(View.GONE);
        }
    }

    private String dealDep() {
        StringBuilder stringBuilder = new StringBuilder();
        for (SupportDep dep : depList) {
            // Departments with rec_sts "1" are skipped and the rest joined with "/", so A(0),
            // B(1), C(0) gives "A/C"; an empty result hides the summary in depData.
            if (!"1".equals(dep.getRec_sts())) {
                // The separator goes only before the second and later names.
                if (StringUtils.isNotEmpty(stringBuilder.toString())) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(dep.getDep_name());
            }
        }
        return stringBuilder.toString();
    }

    private void initData() {
        itemDep.delLine();
        // The department row and its divider appear only when ViewShowUtils.isOtherDep() is true.
        itemDep.setVisibility(ViewShowUtils.isOtherDep() ? View.VISIBLE : View.GONE);
        itemLine.setVisibility(ViewShowUtils.isOtherDep() ? View.VISIBLE : View.GONE);

        // Cleared so the list holds only the current member's departments or the new-member
        // defaults.
        depList.clear();
        // The member code is never typed; it comes from the phone or from the stored member.
        itemMemberCode.setEnabled(false);
        if (isEdit && mMemberInfo != null) {
            itemStaffName.setValue(StringUtils.getStringText(mMemberInfo.getNick_name()));
            itemTelPhone.setValue(StringUtils.getStringText(mMemberInfo.getPhone()));
            // The phone cannot be changed while editing.
            itemTelPhone.setEnabled(false);
            sex = Integer.valueOf(mMemberInfo.getSex());
            setSex();
            itemBirthday.setValue(StringUtils.getStringText(mMemberInfo.getBirthday()));
            itemEmail.setValue(StringUtils.getStringText(mMemberInfo.getEmail()));
            // The code is set after the phone, so a stored code is what the field ends with; only
            // a missing one is derived from the phone.
            if (StringUtils.isEmpty(mMemberInfo.getMember_code())) {
                setCode(StringUtils.getStringText(mMemberInfo.getPhone()));
            } else {
                itemMemberCode.setValue(StringUtils.getStringText(mMemberInfo.getMember_code()));
            }
            etRemrk.setText(StringUtils.getStringText(mMemberInfo.getNote()));
            // Built from the member's own id and name rather than looked up in memberLevelList;
            // the level picker compares by name only.
            memberLevel=new MemberLevel(mMemberInfo.getMemlevel(),mMemberInfo.getMemlevelname());
            itemLevel.setValue(memberLevel.getLevel_name());

            // The member's departments are loaded only when other departments are shown at all.
            if (mMemberInfo.getSuit_dep() != null && ViewShowUtils.isOtherDep()) {
                depList.addAll(mMemberInfo.getSuit_dep());
            }
        } else {
            itemTelPhone.setValue("");
            itemTelPhone.setEnabled(true);
            itemStaffName.setValue("");
            sex = 0;
            setSex();
            itemBirthday.setValue("");
            itemEmail.setValue("");
            itemMemberCode.setValue("");
            etRemrk.setText("");
            if (memberLevelList.size() > 0) {
                // The first level whose is_default is "1" is preselected for a new member.
                for (MemberLevel memberLevel : memberLevelList) {
                    if (StringUtils.getStringText(memberLevel.getIs_default()).equals("1")) {
                        this.memberLevel = memberLevel;
                        itemLevel.setValue(this.memberLevel.getLevel_name());
                        break;
                    }
                }
            } else {
                // With no levels at all the selection is cleared, so saving warns for a missing
                // level.
                this.memberLevel = null;
                itemLevel.setValue("");
            }

            // A new member defaults to every supported department, each marked checked with "1".
            depList.addAll(SPUtil.getSupportDep());
            for (SupportDep dep : depList) {
                dep.setCheck("1");
            }
        }

        depData();
        // Guarded because the top bar may already be unbound.
        if (mTopBar != null) {
            mTopBar.setTitle(getString(isEdit ? R.string.edit_member : R.string.add_member));
        }
    }

    private void setSex() {
        // Values other than 0 and 1 leave both check boxes as they were.
        switch (sex) {
            case 0:
                itemCheckSex1.setChecked(true);
                itemCheckSex2.setChecked(false);
                break;
            case 1:
                itemCheckSex1.setChecked(false);
                itemCheckSex2.setChecked(true);
                break;
        }
    }

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_check_sex1, R.id.item_check_sex2, R.id.item_more_setting, R.id.item_detail_arrow, R.id.item_save, R.id.item_save_and_add})
    public void onViewClicked(View view) {
        // The double-tap guard covers every view in this handler.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.item_check_sex1:
                sex = 0;
                setSex();
                break;
            case R.id.item_check_sex2:
                sex = 1;
                setSex();
                break;
            case R.id.item_detail_arrow:
            case R.id.item_more_setting:
                // The panel is measured before toggling so the animation knows its full height;
                // the arrow turns to 180 degrees when opening and to 360 when closing, over 500
                // ms.
                llAddMemberDetail.measure(width, height);
                height = llAddMemberDetail.getMeasuredHeight();
                if (llAddMemberDetail.getVisibility() == View.GONE) {
                    itemDetailArrow.animate().setDuration(500).rotation(180).start();
                } else {
                    itemDetailArrow.animate().setDuration(500).rotation(360).start();
                }

                HiddenAnimUtils.newInstance(mActivity, height).setHideView(llAddMemberDetail).toggle();
                break;
            case R.id.item_save:
                // Type 0 closes the page after saving; type 1 keeps the page open for another new
                // member.
                saveData(0);
                break;
            case R.id.item_save_and_add:
                saveData(1);
                break;
        }
    }

    private void saveData(int type) {
        // Without login info nothing is sent and no message is shown.
        if (SPUtil.getLoginInfo() == null) {
            return;
        }
        String phone = itemTelPhone.getValue();
        // The phone is checked before the level, so a form missing both warns about the phone
        // only.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showTipsWarning(getString(R.string.enter_the_mobile));
            return;
        }
        if (memberLevel == null) {
            ToastUtils.showTipsWarning(getString(R.string.enter_member_level));
            return;
        }

        String member_code = itemMemberCode.getValue();
        String nick_name = itemStaffName.getValue();
        String birthday = itemBirthday.getValue();
        String email = itemEmail.getValue();
        String note = etRemrk.getText().toString().trim();

        Map<String, Object> maps = new HashMap<>();
        // Phone, company, department, departments, level, sex and token are always sent; the other
        // fields only when not empty.
        maps.put("phone", phone);
        maps.put("company_id", SPUtil.getCurentDept().getFaher_ID());
        maps.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        if (StringUtils.isNotEmpty(nick_name)) {
            maps.put("nick_name", nick_name);
        }
        maps.put("suit_dep", depList);
        maps.put("memlevel", memberLevel.getId());
        maps.put("memlevelname", memberLevel.getLevel_name());
        if (isEdit) {
            // lock_status "-1" is sent only for edits.
            maps.put("lock_status", "-1");
        }

        maps.put("sex", "" + sex);
        if (StringUtils.isNotEmpty(birthday)) {
            maps.put("birthday", birthday);
        }
        if (StringUtils.isNotEmpty(email)) {
            maps.put("email", email);
        }
        if (StringUtils.isNotEmpty(member_code)) {
            maps.put("member_code", member_code);
        }
        if (StringUtils.isNotEmpty(note)) {
            maps.put("note", note);
        }
        maps.put("token", SPUtil.getToken());

        // The endpoint follows isEdit, so the same map serves both adding and editing.
        HttpUtil.sendRequest(maps, isEdit ? "editMember" : "addMember", new BaseVpObserver<BaseObj<MemberListResponse>>() {
            @Override
            public void onNextSuccess(BaseObj<MemberListResponse> data) {
                // A positive code counts as success; otherwise the server's message is shown.
                if (data.getCode() > 0) {
                    if (isEdit) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.update_success));
                        // Edits also post 11065; both modes then post 11056.
                        EventBus.getDefault().post(new BaseEventbusBean(11065, ""));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.add_success));
                    }

                    EventBus.getDefault().post(new BaseEventbusBean(11056, ""));

                    // Type 0 posts 10044, as the back button does; type 1 switches to add mode and
                    // clears the form, but only if the views are still bound.
                    if (type == 0) {
                        EventBus.getDefault().post(new BaseEventbusBean(10044, ""));
                    } else {
                        isEdit = false;
                        if (itemDep != null) {
                            initData();
                        }
                    }
                } else {
                    ToastUtils.showTipsFail(mActivity, data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are logged and reported to the user as a timeout.
                L.e(TAG, e.toString());
                this.onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected int getLayout() {
        // Layout that the base class inflates and ButterKnife binds in onCreateView.
        return R.layout.fragment_add_member;
    }
}
