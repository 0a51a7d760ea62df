/*
 * Edits which member level a member has in the current department. initTitle caches the activity
 * and the current department. An event of type 11068 then delivers the member, and initUI fills
 * the text views, loads the level list and finds the matching suit_dep entry and its level.
 * Tapping the level row opens a picker that replaces memberLevel. Tapping save writes that level's
 * id into the matched entry and sends the whole suit_dep list to "editMember". On success it posts
 * events 11065, 11056 and 10044.
 */
package com.alvolio.waiterhd.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.activity.MainActivity;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.BaseObj;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.base.mvc.BaseVcFragment;
import com.alvolio.waiterhd.base.mvp.BaseVpObserver;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.api.HttpUtil;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberLevel;
import com.alvolio.waiterhd.net.response.MemberListResponse;
import com.alvolio.waiterhd.net.response.SupportDep;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.PickerUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route path, so it can be looked up by path instead of by class.
 */
@Route(path = "/edit/other/fragment")
public class EditOtherFragment extends BaseVcFragment {

  @BindView(R.id.topbar)
  QMUITopBarLayout mTopBar;
  @BindView(R.id.qm_header)
  QMUILinearLayout qmHeader;
  @BindView(R.id.item_tel_phone)
  TextView itemTelPhone;
  @BindView(R.id.item_staff_name)
  TextView itemStaffName;
  @BindView(R.id.member_level_pre)
  TextView memberLevelPre;
  @BindView(R.id.item_level)
  TextView itemLevel;
  @BindView(R.id.item_level_layout)
  LinearLayout itemLevelLayout;
  @BindView(R.id.item_layout)
  QMUILinearLayout itemLayout;
  @BindView(R.id.save)
  TextView save;
  @BindView(R.id.item_dec_content)
  RelativeLayout itemDecContent;
  /**
   * Set in onCreateView and used in onDestroyView to release the bound views.
   */
  Unbinder unbinder;

  private MainActivity mActivity;
  /**
   * levelList holds the names of memberLevelList in the same order. The picker returns a position
   * that is used to index both lists, so initUI rebuilds them together.
   */
  private List<String> levelList = new ArrayList<>();
  private List<MemberLevel> memberLevelList = new ArrayList<>();
  /**
   * The level shown for the current department. It stays null until initUI resolves one or the
   * user picks one, and save refuses to run while it is null.
   */
  private MemberLevel memberLevel = null;
  private List<SupportDep> depList = new ArrayList<>();
  private LoginResponse.WaiterInfoBean.DeptList currentDep;
  private MemberItem mMemberInfo = null;
  /**
   * The entry inside depList for the current department. save changes it in place, so the new
   * level is sent as part of depList.
   */
  private SupportDep supportDep = null;

  @Override
  protected int getLayout() {
    return R.layout.fragment_edit_other;
  }

  @Override
  protected void initTitle() {
    mActivity = (MainActivity) getActivity();
    mTopBar.setTitle(getString(R.string.edit_member_other));
    mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Leaving goes through event 10044 instead of popping the fragment here; a successful save
        // posts the same event.
        EventBus.getDefault().post(new BaseEventbusBean(10044, ""));
      }
    });
    // Read once here. initUI compares its dep_ID against each suit_dep entry.
    currentDep = SPUtil.getCurentDept();
  }

  @Override
  protected void initView() {
    regEvent = true;
    initQMUI();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds after super.onCreateView has inflated the layout. The returned Unbinder must be kept
    // for onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.item_level_layout, R.id.save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.item_level_layout:
        // The picker opens only when a level list exists and a current level was resolved.
        // Otherwise the user sees a warning to add a level first.
        if (memberLevelList == null || memberLevelList.size() == 0 || memberLevel == null) {
          ToastUtils.showTipsWarning(getString(R.string.add_member_level_first));
        } else {
          PickerUtils.showBotomPicker(mActivity, itemDecContent, levelList, memberLevel.getLevel_name(),
              new PickerUtils.ItemPickerCallBack() {
                @Override
                public void returnItem(String itemKey, int position) {
                  // Choosing the name already shown changes nothing. Otherwise the position maps
                  // back into memberLevelList because levelList was built in the same order.
                  if(itemKey.equals(memberLevel.getLevel_name())) return;
                  memberLevel = memberLevelList.get(position);
                  itemLevel.setText(memberLevel.getLevel_name());
                }
              });
        }
        break;
      case R.id.save:
        save();
        break;
    }
  }

  @Override
  protected void onEvent(BaseEventbusBean bean) {
    super.onEvent(bean);
    // Type 11068 carries a Bundle holding the member under "K_CURENT_MEMBER". A null payload is
    // ignored, and other event types are handled only by super.
    if (11068 == bean.getType()) {
      if (bean.getObj() != null) {
        Bundle bundle = (Bundle) bean.getObj();
        mMemberInfo = (MemberItem) bundle.getSerializable("K_CURENT_MEMBER");
        initUI();
      }
    }
  }

  private void initUI() {
    itemTelPhone.setText(StringUtils.getStringText(mMemberInfo.getPhone()));
    itemStaffName.setText(StringUtils.getStringText(mMemberInfo.getNick_name()));
    memberLevelPre.setText(StringUtils.getStringText(mMemberInfo.getMemlevelname()));
    // Both lists are cleared first, so a second 11068 event replaces the levels instead of
    // appending to them.
    memberLevelList.clear();
    memberLevelList.addAll(SPUtil.getMemberLevel());
    levelList.clear();
    for (MemberLevel level : memberLevelList) {
      levelList.add(level.getLevel_name());
    }
    // Reset so that a level or entry left over from a previously shown member cannot be saved for
    // this one.
    memberLevel = null;
    supportDep = null;
    depList.clear();
    if (mMemberInfo.getSuit_dep() != null && !mMemberInfo.getSuit_dep().isEmpty()) {
      depList.addAll(mMemberInfo.getSuit_dep());
      for (SupportDep dep : depList) {
        // Compares as text by appending "" to the numeric id. For example, dep_ID 12 matches an
        // entry whose dep_id is "12". The first matching entry wins.
        if (dep.getDep_id().equals(currentDep.getDep_ID() + "")) {
          for (MemberLevel level : memberLevelList) {
            // If the entry has no level, the first level with is_default "1" is used. Otherwise
            // the level whose id equals the entry's member_level is used. If neither is found,
            // memberLevel stays null.
            if (StringUtils.isEmpty(dep.getMember_level())) {
              if ("1".equals(StringUtils.getStringText(level.getIs_default()))) {//如果当前门店的等级设置为空，那么就采用默认的
                memberLevel = level;
                break;
              }
            } else {
              if (level.getId().equals(dep.getMember_level())) {
                memberLevel = level;
                break;
              }
            }
          }
          // Set even when no level matched, but memberLevel then stays null, so save still
          // refuses.
          supportDep = dep;
          break;
        }
      }
    }
    itemLevel.setText(memberLevel == null ? "" : StringUtils.getStringText(memberLevel.getLevel_name()));
  }

  private void initQMUI() {
    // The header gets zero radius with shadow alpha 0.3; the item card gets rounded corners with a
    // lighter alpha of 0.08.
    qmHeader.setRadiusAndShadow(
        QMLayoutConstance.mZeroRadius,
        QMLayoutConstance.mShadowElevation,
        0.3F);
    itemLayout.setRadiusAndShadow(
        QMLayoutConstance.mRadius,
        QMLayoutConstance.mShadowElevation,
        0.08F);
  }

  private void save() {
    if (memberLevel == null) {
      ToastUtils.showTipsWarning(BaseApplication.getAppContext(), getString(R.string.enter_member_level));
      return;
    }
    Logger.d("djdfko:" + memberLevel.toString());
    // memberLevel only becomes non-null inside the department match in initUI, and the picker
    // needs it to be non-null already, so supportDep is always set by this point.
    supportDep.setMember_level(memberLevel.getId());
    Map<String, Object> map = new HashMap<>();
    // The full list is sent, so the entries for other departments go back unchanged.
    map.put("suit_dep", depList);
    map.put("phone", mMemberInfo.getPhone());
    map.put("company_id", mMemberInfo.getCompany_id());
    map.put("dept_id", mMemberInfo.getDept_id());
    map.put("token", SPUtil.getToken());
    HttpUtil.sendRequest(map, "editMember",
        new BaseVpObserver<BaseObj<MemberListResponse>>() {
          @Override
          public void onNextSuccess(BaseObj<MemberListResponse> baseObj) {
            // A code above zero counts as success; any other code shows the server's msg.
            if (baseObj.getCode() > 0) {
              ToastUtils.showTipsSuccess(mActivity, getString(R.string.update_success));
              EventBus.getDefault().post(new BaseEventbusBean(11065, ""));
              EventBus.getDefault().post(new BaseEventbusBean(11056, ""));
              EventBus.getDefault().post(new BaseEventbusBean(10044, ""));
            } else {
              ToastUtils.showTipsFail(mActivity, baseObj.getMsg());
            }
          }

          @Override
          public void onError(Throwable e) {
            L.e(TAG, e.toString());
            // Calls onComplete directly, which does nothing here, before showing the timeout
            // toast.
            onComplete();
            ToastUtils.showTimeOut(mActivity);
          }

          @Override
          public void onComplete() {

          }
        });
  }

  @Override
  protected String getCurentPageName() {
    return null;
  }
}
