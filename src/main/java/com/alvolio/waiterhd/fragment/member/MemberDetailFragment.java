/*
 * Shows one member's details in a fragment that gets its data only through EventBus: an incoming
 * bundle or the member cached in SPUtil is drawn by initData, and getCurentMemberInfo fetches the
 * member again by phone and redraws. initData also works out isMySelf, depList, mSupDep and
 * mLockStatus. The click handler and dialogs then read these to choose between deleting, freezing,
 * unfreezing and editing. Each status change goes from a confirmation dialog to the delMember
 * request or to an editMember request built by updateStatus, and on success the page posts event
 * 11056 and leaves through doBack. The balance, score and payment-record pages are opened by
 * posting a route event followed by a bundle event.
 */
package com.alvolio.waiterhd.fragment.member;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberLevel;
import com.alvolio.waiterhd.net.response.SupportDep;
import com.alvolio.waiterhd.util.ClickUtil;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CustomSureMessageDialog;
import com.alvolio.waiterhd.widget.CustomTipsDialog;
import com.alvolio.waiterhd.widget.ItemOrderDetailView;
import com.alvolio.waiterhd.widget.ItemOrderDetailWithRightView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/detail/member/fragment")
public class MemberDetailFragment extends BaseVcFragment {


    @BindView(R.id.item_last_xiaofei_time)
    ItemOrderDetailView itemLastXiaofeiTime;
    /**
     * Set in onCreateView and released in onDestroyView; ButterKnife's unbind then nulls the bound
     * view fields, which is why initData, initAuthPage and the load methods check views for null.
     */
    Unbinder unbinder;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.topBar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.item_other_dep)
    TextView itemOtherDep;
    @BindView(R.id.item_balance)
    ItemOrderDetailWithRightView itemBalance;
    @BindView(R.id.item_score)
    ItemOrderDetailWithRightView itemScore;
    @BindView(R.id.item_total_amount)
    ItemOrderDetailWithRightView itemTotalAmount;
    @BindView(R.id.item_tel_phone)
    ItemOrderDetailView itemTelPhone;
    @BindView(R.id.item_member_name)
    ItemOrderDetailView itemMemberName;
    @BindView(R.id.item_sex)
    ItemOrderDetailView itemSex;
    @BindView(R.id.item_birthday)
    ItemOrderDetailView itemBirthday;
    @BindView(R.id.item_email)
    ItemOrderDetailView itemEmail;
    @BindView(R.id.item_note)
    ItemOrderDetailView itemNote;
    @BindView(R.id.item_member_code)
    ItemOrderDetailView itemMemberCode;
    @BindView(R.id.item_recruit_dep)
    ItemOrderDetailView itemRecruitDep;
    @BindView(R.id.item_level)
    ItemOrderDetailView itemLevel;
    @BindView(R.id.item_create_time)
    ItemOrderDetailView itemCreateTime;
    @BindView(R.id.qmHeader)
    QMUILinearLayout qmHeader;
    @BindView(R.id.item_layout)
    QMUIRelativeLayout itemLayout;
    @BindView(R.id.item_layout_bottom)
    QMUIRelativeLayout itemLayoutBottom;
    @BindView(R.id.item_left)
    TextView itemLeft;
    @BindView(R.id.item_center)
    TextView itemCenter;
    @BindView(R.id.item_right)
    TextView itemRight;
    @BindView(R.id.item_prgress)
    ProgressBar itemPrgress;
    @BindView(R.id.ll_bottom_title_menu)
    LinearLayout llBottomTitleMenu;
    /**
     * The member being shown; each 11058 or 11059 event and each successful getMember response
     * replaces it, and it stays null until the first of these, so initData shows the no-data
     * dialog if asked to draw before then.
     */
    private MemberItem mMemberInfo = null;
    private MainActivity mActivity;
    /**
     * Computed in initData by comparing the member's dept_id with the current dept's id; it picks
     * the own-member or other-unit branch for edit, delete, freeze and unfreeze.
     */
    private boolean isMySelf = true; //true 会员属于我自己，false，会员属于其他单位
    /**
     * Business config read from SPUtil in initView; only unLockDialog reads it, for its expiry
     * wording.
     */
    private BussinessResponse depConfig;
    /**
     * Holds a copy of the member's suit_dep from the last initData that had one; a member with a
     * null suit_dep leaves the previous list in place.
     */
    private List<SupportDep> depList = new ArrayList<>();
    /**
     * Sets the center button's label and whether a tap freezes or unfreezes. For another unit's
     * member, initData sets only 0 or 1, or leaves the value unchanged when no entry matches; the
     * value 2 comes only from an own member's lock_status.
     */
    private int mLockStatus = 0; //0：正常状态，1：本单位冻结，2：总会员冻结

    @Override
    protected String getCurentPageName() {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_member_detail;
    }


    @Override
    protected void initTitle() {
        // Every dialog and toast uses mActivity, and initData treats a null value as having no
        // data.
        mActivity = (MainActivity) getActivity();
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBack();
            }
        });
        mTopBar.setTitle(getString(R.string.member_detail));
    }

    /**
     * Leaves the page by posting two events, 10044 and then 10046 carrying the route string, for
     * whoever listens; the fragment removes nothing itself.
     */
    private void doBack() {
        EventBus.getDefault().post(new BaseEventbusBean<>(10044, ""));
        EventBus.getDefault().post(new BaseEventbusBean<>(10046, "/more/select/fragment"));
    }

    @Override
    protected void initView() {
        // Sets the base class's regEvent flag, reads the business config that unLockDialog later
        // uses, styles the cards and applies the permission-based enabling of the bottom buttons.
        regEvent = true;
        depConfig = SPUtil.getBussinessInfo();
        initQMUI();
        initAuthPage();
    }

    @Override
    protected void onEvent(BaseEventbusBean event) {
        super.onEvent(event);
        // 11058 brings a bundle holding the member; 11059 redraws from the member cached in
        // SPUtil; 11065 posts 11056 and fetches again; 10065 applies the permission checks again.
        int type = event.getType();
        if (11058 == type) {
            if (event.getObj() != null) {
                Bundle bundle = (Bundle) event.getObj();
                mMemberInfo = (MemberItem) bundle.getSerializable("K_CURENT_MEMBER");
                // Drawing before the request shows the passed data at once; getCurentMemberInfo
                // then shows the progress bar and redraws with the server's copy.
                initData();
                getCurentMemberInfo();
            }
        } else if (11059 == type) {
            // SPUtil holds the copy that the last successful getMember wrote, so this redraw needs
            // no request.
            mMemberInfo = SPUtil.getCurentMember();
            initData();
        } else if (11065 == type) {
            EventBus.getDefault().post(new BaseEventbusBean<>(11056, ""));
            getCurentMemberInfo();
        } else if (10065 == type) {
            initAuthPage();
        }
    }

    /**
     * Delete and freeze share one permission check and edit has another; the null guards cover a
     * 10065 event that arrives while the views are unbound.
     */
    private void initAuthPage() {
        if (itemLeft != null && itemCenter != null) {
            itemLeft.setEnabled(ViewShowUtils.showDelDongjieMember());
            itemCenter.setEnabled(ViewShowUtils.showDelDongjieMember());
        }
        if (itemRight != null) {
            itemRight.setEnabled(ViewShowUtils.showAddEditMember());
        }
    }

    /**
     * Looks the member up by phone within the current dept. Only a positive code replaces
     * mMemberInfo, caches it through SPUtil and redraws. onComplete is empty; endLoad runs from
     * initData or when the request does not succeed.
     */
    private void getCurentMemberInfo() {
        if (mMemberInfo == null) {
            return;
        }
        //加载进度条
        startLoad();
        Map<String, Object> map = new HashMap<>();
        // The lookup uses the current dept from SPUtil, not the member's home dept.
        map.put("dept_id", SPUtil.getCurentDept().getDep_ID());
        map.put("phone", mMemberInfo.getPhone());
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "getMember", new BaseVpObserver<BaseObj<MemberItem>>() {
            @Override
            public void onNextSuccess(BaseObj<MemberItem> memberItemBaseObj) {
                if (memberItemBaseObj.getCode() > 0) {
                    mMemberInfo = memberItemBaseObj.getData();
                    SPUtil.setCurentMember(mMemberInfo);
                    initData();
                } else {
                    ToastUtils.showTipsFail(mActivity, memberItemBaseObj.getMsg());
                    endLoad();
                }

            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                endLoad();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {

            }

        });
    }

    /**
     * A one-button message dialog. Tag 0 only closes it; any other tag also posts 11056 and leaves
     * through doBack, from either button. initData passes 1 when there is nothing to show, and the
     * delete check passes 0 to warn only.
     */
    public void showNotFindMemberDialog(final int tag, final String title) {
        CustomSureMessageDialog dialog = new CustomSureMessageDialog(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("");
        dialog.setMsg(title);
        dialog.setCancelText("");
        dialog.setSureText(getString(R.string.sure));
        dialog.setShowCancel(false);
        dialog.setShowIvCancel(true);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                if (tag != 0) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(11056, ""));
                    doBack();
                }
            }

            @Override
            public void onClickCancel() {
                if (tag != 0) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(11056, ""));
                    doBack();
                }
            }
        });
        dialog.show();
    }

    /**
     * Points at the depList element itself, so when updateStatus writes its rec_sts, the entry
     * sent in suit_dep changes too.
     */
    private SupportDep mSupDep;

    /**
     * The guards come first: with no activity, no bound views or no member, it shows the
     * leave-page dialog and ends loading. Otherwise it fills the fields, then works out the lock
     * status and level, which differ for own and other-unit members, and ends with endLoad.
     */
    private void initData() {
        if (mActivity == null) {
            showNotFindMemberDialog(1, getString(R.string.no_member_data));
            endLoad();
            return;
        }
        if (itemBalance == null) {
            showNotFindMemberDialog(1, getString(R.string.no_member_data));
            endLoad();
            return;
        }
        if (mMemberInfo == null) {
            showNotFindMemberDialog(1, getString(R.string.no_member_data));
            endLoad();
            return;
        }

        // Sets isMySelf, which each later branch here and in the click handler reads.
        isMySelf = (mMemberInfo.getDept_id() == SPUtil.getCurentDept().getDep_ID());

        //基础数据
        itemBalance.setValue(StringUtils.formatMoneyNoPreWithRegx(mMemberInfo.getAmount()));
        itemScore.setValue("" + mMemberInfo.getScore());
        itemTotalAmount.setValue(StringUtils.formatMoneyNoPreWithRegx(mMemberInfo.getConsumer_all_count()));

        itemTelPhone.setValue(StringUtils.getStringText(mMemberInfo.getPhone()));
        itemMemberName.setValue(StringUtils.getStringText(mMemberInfo.getNick_name()));
        // A sex value of "0" shows as male; any other value, empty included, shows as female.
        itemSex.setValue(getString(StringUtils.getStringText(mMemberInfo.getSex()).equals("0") ? R.string.sex_man : R.string.sex_woman));
        if (StringUtils.isNotEmpty(mMemberInfo.getBirthday())) {
            // The birthday is parsed with DATE_FORMAT, and the create and pay times below with
            // TRUE_TIME_FORMAT; all three are shown in the short English format, and an empty
            // value leaves its field as it was.
            itemBirthday.setValue(TimeUtils.date2String(TimeUtils.string2Date(mMemberInfo.getBirthday(), TimeUtils.DATE_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT));
        }
        itemEmail.setValue(StringUtils.getStringText(mMemberInfo.getEmail()));
        itemNote.setValue(StringUtils.getStringText(mMemberInfo.getNote()));
        itemMemberCode.setValue(StringUtils.getStringText(mMemberInfo.getMember_code()));
        itemRecruitDep.setValue(mMemberInfo.getDep_name());

        // With a null suit_dep, depList and the other-dept text keep what an earlier member set.
        if (mMemberInfo.getSuit_dep() != null) {
            depData(mMemberInfo.getSuit_dep());
        }


        //日期
        if (StringUtils.isNotEmpty(mMemberInfo.getCreate_time())) {
            itemCreateTime.setValue(TimeUtils.date2String(TimeUtils.string2Date(mMemberInfo.getCreate_time(), TimeUtils.TRUE_TIME_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT));
        }
        if (StringUtils.isNotEmpty(mMemberInfo.getPay_time())) {
            itemLastXiaofeiTime.setValue(TimeUtils.date2String(TimeUtils.string2Date(mMemberInfo.getPay_time(), TimeUtils.TRUE_TIME_FORMAT), TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT));
        }
        Logger.d("jdsfhfi:" + JSON.toJSONString(depList) + ",");
        //设置等级
        itemLevel.setValue("");
        if (!isMySelf) {   //非本店会员，设置在本店的状态
            // A member locked at its own unit counts as frozen here, whatever this dept's entry
            // says. Otherwise this dept's entry decides: rec_sts "0" gives 0 and anything else
            // gives 1. Example: entry dept 5 with rec_sts "2" and current dept 5 give mLockStatus
            // 1.
            if (mMemberInfo.getLock_status() == 0) {
                for (SupportDep supportDep : depList) {
                    // dep_id is a string, so the current dept id is turned into one with + ""
                    // before the comparison.
                    if (supportDep.getDep_id().equals(SPUtil.getCurentDept().getDep_ID() + "")) {
                        mSupDep = supportDep;
                        mLockStatus = StringUtils.getStringText(supportDep.getRec_sts()).equals("0") ? 0 : 1;
                        break;
                    }
                }
            } else {  //1：本单位冻结，2：总会员冻结
                mLockStatus = 1;
            }
            //设置等级
            for (SupportDep supportDep : depList) {
                if (supportDep.getDep_id().equals(SPUtil.getCurentDept().getDep_ID() + "")) {
                    mSupDep = supportDep;
                    List<MemberLevel> memberLevel = SPUtil.getMemberLevel();
                    for (MemberLevel memberLevel1 : memberLevel) {
                        // An explicit member_level is matched by id against the cached level list;
                        // with none, the level whose is_default is "1" is shown. The first match
                        // wins.
                        if (StringUtils.isNotEmpty(supportDep.getMember_level())) {
                            if (memberLevel1.getId().equals(StringUtils.getStringText(supportDep.getMember_level()))) {
                                itemLevel.setValue(memberLevel1.getLevel_name());
                                break;
                            }
                        } else {
                            if ("1".equals(StringUtils.getStringText(memberLevel1.getIs_default()))) {
                                itemLevel.setValue(memberLevel1.getLevel_name());
                                break;
                            }
                        }
                    }
                    break;
                }
            }

        } else {
            // For an own member, the lock state and level name come straight from the member
            // record.
            mLockStatus = mMemberInfo.getLock_status();
            itemLevel.setValue(StringUtils.getStringText(mMemberInfo.getMemlevelname()));
        }


        // 0 shows the freeze label and any other status the unfreeze label; onViewClicked uses the
        // same test to pick its dialog.
        itemCenter.setText(getString((mLockStatus == 0) ? R.string.dongjie : R.string.jiedong));

        endLoad();
    }

    /**
     * Replaces depList with the given entries. When at least one dept name results, it writes the
     * joined names to the view and to the member's depStr; an empty result leaves the previous
     * text.
     */
    private void depData(List<SupportDep> depStrList) {
        depList.clear();
        depList.addAll(depStrList);
        String depString = dealDep();
        if (StringUtils.isNotEmpty(depString)) {
            itemOtherDep.setText(depString);
            mMemberInfo.setDepStr(depString);
        }
    }

    /**
     * Joins with slashes the names of entries whose rec_sts is not "1". Example: A "0", B "1", C
     * "2" gives "A/C"; a slash is added only once the builder already holds a name.
     */
    private String dealDep() {
        StringBuilder strBuilder = new StringBuilder();
        for (SupportDep supportDep : depList) {
            if (!supportDep.getRec_sts().equals("1")) {
                if (StringUtils.isNotEmpty(strBuilder.toString())) {
                    strBuilder.append("/");
                }
                strBuilder.append(supportDep.getDep_name());
            }
        }
        return strBuilder.toString();
    }

    private void initQMUI() {
        // The header gets no corner radius and a stronger shadow alpha of 0.3; both cards get the
        // standard radius and a light 0.08 shadow.
        qmHeader.setRadiusAndShadow(QMLayoutConstance.mZeroRadius, QMLayoutConstance.mShadowElevation, 0.3f);
        itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        itemLayoutBottom.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
    }


    /**
     * Timestamps set by startLoad and endLoad, used only to log how long a member load took.
     */
    private long startTime = 0;
    private long endTime = 0;

    private void startLoad() {
        startTime = System.currentTimeMillis();
        L.d(TAG, "开始加载===>" + startTime);
        // The content stays hidden behind the progress bar until endLoad; the null checks cover
        // calls made while the views are unbound.
        if (llContent != null && itemPrgress != null) {
            llContent.setVisibility(View.GONE);
            itemPrgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each exit from initData and each failed getMember reaches this method, so the progress bar
     * is taken down after every load.
     */
    private void endLoad() {
        endTime = System.currentTimeMillis();
        L.d(TAG, "结束加载===>" + endTime + ",耗时==>" + (endTime - startTime));
        if (llContent != null && itemPrgress != null) {
            llContent.setVisibility(View.VISIBLE);
            itemPrgress.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view that the base class inflated fills the @BindView fields; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_balance, R.id.item_total_amount, R.id.item_score, R.id.item_right, R.id.item_left, R.id.item_center})
    public void onViewClicked(View view) {
        // ClickUtil drops repeated taps on the same view.
        if (ClickUtil.getInstance().isDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_balance: //储值余额
                // Each detail page opens by posting its route with 10045, then the member bundle
                // with 11067, tagged with the target class's simple name; the bundle is sent only
                // when a member is loaded. The balance page also receives mLockStatus under
                // K_FACE_NAME.
                EventBus.getDefault().post(new BaseEventbusBean<>(10045, "/detail/balance/member/fragment"));
                if (mMemberInfo != null) {
                    Bundle mBundleObsInfo = new Bundle();
                    mBundleObsInfo.putSerializable("K_CURENT_MEMBER", mMemberInfo);
                    mBundleObsInfo.putInt("K_FACE_NAME", mLockStatus);
                    mBundleObsInfo.putString("K_CURENT_TAG", MemberBalanceFragment.class.getSimpleName());
                    EventBus.getDefault().post(new BaseEventbusBean<>(11067, mBundleObsInfo));
                }
                break;
            case R.id.item_score:  //积分
                EventBus.getDefault().post(new BaseEventbusBean<>(10045, "/detail/score/member/fragment"));
                if (mMemberInfo != null) {
                    Bundle mBundleObsInfo = new Bundle();
                    mBundleObsInfo.putSerializable("K_CURENT_MEMBER", mMemberInfo);
                    mBundleObsInfo.putString("K_CURENT_TAG", MemberScoreDetailFragment.class.getSimpleName());
                    EventBus.getDefault().post(new BaseEventbusBean<>(11067, mBundleObsInfo));
                }
                break;
            case R.id.item_total_amount:  //消费记录
                EventBus.getDefault().post(new BaseEventbusBean<>(10045, "/record/pay/member/fragment"));
                if (mMemberInfo != null) {
                    Bundle mBundleObsInfo = new Bundle();
                    mBundleObsInfo.putSerializable("K_CURENT_MEMBER", mMemberInfo);
                    mBundleObsInfo.putString("K_CURENT_TAG", MemberPayRecordFragment.class.getSimpleName());
                    EventBus.getDefault().post(new BaseEventbusBean<>(11067, mBundleObsInfo));
                }
                break;
            case R.id.item_right:  //修改
                if (mMemberInfo == null) {
                    return;
                }
                // An own member opens the add/edit form in edit mode through 10043 and 11057;
                // another unit's member opens a separate edit page through 10043 and 11068.
                if (isMySelf) {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10043, "/add/member/fragment"));
                    Bundle mBundleObsInfo = new Bundle();
                    mBundleObsInfo.putSerializable("K_CURENT_MEMBER", mMemberInfo);
                    mBundleObsInfo.putBoolean("K_IS_EDIT", true);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11057, mBundleObsInfo));
                } else {
                    EventBus.getDefault().post(new BaseEventbusBean<>(10043, "/edit/other/fragment"));
                    Bundle mBundleObsInfo = new Bundle();
                    mBundleObsInfo.putSerializable("K_CURENT_MEMBER", mMemberInfo);
                    EventBus.getDefault().post(new BaseEventbusBean<>(11068, mBundleObsInfo));
                }
                break;
            case R.id.item_left:  //删除
                //当前会员的积分和余额都为零时，才能删除
                boolean cannotDelete = (mMemberInfo.getScore() > 0 || (new BigDecimal(StringUtils.getStringZero(mMemberInfo.getAmount())).compareTo(new BigDecimal("0")) == 1));
                // The balance rule applies only to own members, and another unit's member always
                // reaches the delete dialog. Example: score 0 and amount "0.01" make compareTo
                // return 1, so an own member gets the warning dialog with tag 0, which only
                // closes.
                if (isMySelf && cannotDelete) {
                    showNotFindMemberDialog(0, getString(R.string.cannot_del_member));
                } else {
                    showDeleteMemberDialog();
                }
                break;
            case R.id.item_center: //冻结

                // A freeze can be undone here only for an own member, or when the member's own
                // lock_status is 0, so that the freeze comes from this dept's entry; a member
                // locked at its own unit gets a warning instead.
                if (mLockStatus == 0) {  //正常状态，点击，冻结会员
                    showFrozenMemberDialog();
                } else {

                    if (isMySelf || mMemberInfo.getLock_status() == 0) {
                        unLockDialog();
                    } else {
                        ToastUtils.showTipsWarning(getString(R.string.unlock_open_dep));
                    }
                }

                break;
        }
    }

    /**
     * Confirming deletes an own member through delMember, or calls updateStatus(4) for another
     * unit's member; the message text differs between the two.
     */
    private void showDeleteMemberDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure));
        dialog.setCancelText(getString(R.string.cancel));
        if (isMySelf) {
            dialog.setMsg(getString(R.string.del_member));
        } else {
            dialog.setMsg(getString(R.string.del_other_member));
        }
        dialog.setShowCancel(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                if (isMySelf) {
                    deleteMember();
                } else {
                    updateStatus(4);
                }

            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Sends the member's phone, home dept and token. Only code 1 counts as success here, unlike
     * the >= 1 test in updateStatus. The HUD shows from onStart and hides in onComplete, which
     * onError calls itself, so the HUD also closes on a failure.
     */
    private void deleteMember() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", mMemberInfo.getPhone());
        map.put("dept_id", mMemberInfo.getDept_id() + "");
        map.put("token", SPUtil.getToken());
        HttpUtil.sendRequest(map, "delMember", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                if (objectBaseObj.getCode() == 1) {
                    ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    EventBus.getDefault().post(new BaseEventbusBean<>(11056, ""));
                    doBack();
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }


    /**
     * Confirming freezes the member: type 0 locks an own member outright, and type 1 marks only
     * this dept's entry for another unit's member.
     */
    private void showFrozenMemberDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.sure));
        dialog.setCancelText(getString(R.string.cancel));
        if (isMySelf) {
            dialog.setMsg(getString(R.string.sure_dongjie));
        } else {
            dialog.setMsg(getString(R.string.other_dongjie));
        }
        dialog.setShowCancel(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                if (isMySelf) {
                    updateStatus(0);
                } else {
                    updateStatus(1);
                }

            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    @SuppressLint("StringFormatInvalid")
    private void unLockDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mActivity);
        dialog.setSureText(getString(R.string.confirm));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setMsg(getString(R.string.unlock_member_status));
        if (isMySelf && mLockStatus == 2) {
            if (StringUtils.getStringText(depConfig.getRecharge_expire_date()).equals("0")) {
                dialog.setMsg(getString(R.string.time_out_forever));
            } else {
                dialog.setMsg(String.format(getString(R.string.time_out_month), depConfig.getExpire_month() + ""));
            }
        }
        // Unlike the freeze and delete dialogs, this one closes when tapped outside.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener() {
            @Override
            public void onClickSure() {
                if (isMySelf) {
                    updateStatus(2);
                } else {
                    updateStatus(3);
                }

            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }


    /**
     * Builds an editMember request whose first keys depend on type: 0 sets lock_status "1" and
     * marks every entry not at "1" as "2"; 1 sets this dept's entry to "2"; 2 sets lock_status
     * "0"; 3 sets the entry to "0"; any other value adds del_dep "1" and sets the entry to "1".
     * Every type except 2 sends the whole depList as suit_dep.
     */
    private void updateStatus(int type) {
        Map<String, Object> map = new HashMap<>();
        if (type == 0) {
            map.put("lock_status", "1");
            // These writes change the depList entries in place before the request is sent, and
            // they stay whatever the response is.
            for (SupportDep supportDep : depList) {
                if (!supportDep.getRec_sts().equals("1")) {
                    supportDep.setRec_sts("2");
                }
            }
            map.put("suit_dep", depList);
        } else if (type == 1) {
            // Types 1, 3 and 4 edit mSupDep, which initData sets only for a member of another unit
            // whose suit_dep holds the current dept.
            mSupDep.setRec_sts("2");
            map.put("suit_dep", depList);
        } else if (type == 2) {
            map.put("lock_status", "0");
        } else if (type == 3) {
            mSupDep.setRec_sts("0");
            map.put("suit_dep", depList);
        } else {
            map.put("del_dep", "1");
            mSupDep.setRec_sts("1");
            map.put("suit_dep", depList);
        }

        // The identity keys are the same for every type: phone, home dept, company and token.
        map.put("phone", mMemberInfo.getPhone());
        map.put("dept_id", mMemberInfo.getDept_id() + "");
        map.put("company_id", mMemberInfo.getCompany_id());
        map.put("token", SPUtil.getToken());

        HttpUtil.sendRequest(map, "editMember", new BaseVpObserver<BaseObj<Object>>() {
            @Override
            protected void onStart() {
                super.onStart();
                showHUD();
            }

            @Override
            public void onNextSuccess(BaseObj<Object> objectBaseObj) {
                // Any code of 1 or more counts as success. The toast follows the type: 2 and 3
                // show unfreeze, 0 and 1 show freeze, and any other type shows delete. The page
                // then posts 11056 and leaves.
                if (objectBaseObj.getCode() >= 1) {
                    if (type == 2 || type == 3) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.jiedong_success));
                    } else if (type == 0 || type == 1) {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.dongjie_success));
                    } else {
                        ToastUtils.showTipsSuccess(mActivity, getString(R.string.delete_success));
                    }


                    EventBus.getDefault().post(new BaseEventbusBean<>(11056, ""));
                    doBack();
                } else {
                    ToastUtils.showTipsFail(mActivity, objectBaseObj.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                L.e(TAG, e.toString());
                onComplete();
                ToastUtils.showTimeOut(mActivity);
            }

            @Override
            public void onComplete() {
                hideHUD();
            }
        });
    }
}
