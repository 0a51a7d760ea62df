/*
 * Binds the views of an AddMemberFragment layout to that fragment's fields, and sends clicks on
 * six of them to its onViewClicked method. The constructor looks up each view by id under source
 * and stores it in the target, and it registers the click listeners. unbind reverses all of this.
 * It nulls every target field, detaches each listener and then clears target, so a second unbind
 * throws instead of running again. Each lookup is "required": a missing id or a view of the wrong
 * type makes the constructor throw, using the quoted field description in the message.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

public class AddMemberFragment_ViewBinding<T extends AddMemberFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * The six private View fields hold only the clickable views, so that unbind can still reach them
   * to remove their listeners after the target fields are nulled.
   */
  private View viewItemDetailArrow;

  private View viewItemMoreSetting;

  private View viewItemCheckSex1;

  private View viewItemCheckSex2;

  private View viewItemSave;

  private View viewItemSaveAndAdd;

  /**
   * Touches views and listeners, so it must run on the main thread.
   */
  @UiThread
  public AddMemberFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted string names the
    // field in the error thrown if the id is absent or the type does not match.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTelPhone = Utils.findRequiredViewAsType(source, R.id.item_tel_phone, "field 'itemTelPhone'", ItemSelectedAndEditView.class);
    target.itemStaffName = Utils.findRequiredViewAsType(source, R.id.item_staff_name, "field 'itemStaffName'", ItemSelectedAndEditView.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", ItemSelectedAndEditView.class);
    target.itemDep = Utils.findRequiredViewAsType(source, R.id.item_dep, "field 'itemDep'", ItemSelectedAndEditView.class);
    target.itemDepStr = Utils.findRequiredViewAsType(source, R.id.item_dep_str, "field 'itemDepStr'", TextView.class);
    // For clickable views the lookup and the cast are split. The raw View is kept in a private
    // field and gets the listener, while the cast copy goes to the target field.
    view = Utils.findRequiredView(source, R.id.item_detail_arrow, "field 'itemDetailArrow' and method 'onViewClicked'");
    target.itemDetailArrow = Utils.castView(view, R.id.item_detail_arrow, "field 'itemDetailArrow'", ImageView.class);
    viewItemDetailArrow = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // re-enabled on the main thread, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so the target must tell the views apart with
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_more_setting, "field 'itemMoreSetting' and method 'onViewClicked'");
    target.itemMoreSetting = Utils.castView(view, R.id.item_more_setting, "field 'itemMoreSetting'", LinearLayout.class);
    viewItemMoreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_sex1, "field 'itemCheckSex1' and method 'onViewClicked'");
    target.itemCheckSex1 = Utils.castView(view, R.id.item_check_sex1, "field 'itemCheckSex1'", CheckBox.class);
    viewItemCheckSex1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_sex2, "field 'itemCheckSex2' and method 'onViewClicked'");
    target.itemCheckSex2 = Utils.castView(view, R.id.item_check_sex2, "field 'itemCheckSex2'", CheckBox.class);
    viewItemCheckSex2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemBirthday = Utils.findRequiredViewAsType(source, R.id.item_birthday, "field 'itemBirthday'", ItemSelectedAndEditView.class);
    target.itemEmail = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'itemEmail'", ItemSelectedAndEditView.class);
    target.etRemrk = Utils.findRequiredViewAsType(source, R.id.et_remrk, "field 'etRemrk'", EditText.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
    target.llAddMemberDetail = Utils.findRequiredViewAsType(source, R.id.ll_add_member_detail, "field 'llAddMemberDetail'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    viewItemSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    viewItemSaveAndAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
    // Uses findRequiredView with no cast, so any View type found under this id is accepted.
    target.itemLine = Utils.findRequiredView(source, R.id.item_dep_line, "field 'itemLine'");
    target.itemMemberCode = Utils.findRequiredViewAsType(source, R.id.item_member_code, "field 'itemMemberCode'", ItemSelectedAndEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail with a NullPointerException on
    // the listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target's fields drops its references to the view hierarchy, so the fragment does
    // not keep destroyed views alive.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTelPhone = null;
    target.itemStaffName = null;
    target.itemLevel = null;
    target.itemDep = null;
    target.itemDepStr = null;
    target.itemDetailArrow = null;
    target.itemMoreSetting = null;
    target.itemCheckSex1 = null;
    target.itemCheckSex2 = null;
    target.itemBirthday = null;
    target.itemEmail = null;
    target.etRemrk = null;
    target.feedbackHead = null;
    target.llAddMemberDetail = null;
    target.itemLayout = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;
    target.itemDecContent = null;
    target.itemLine = null;
    target.itemMemberCode = null;

    // The anonymous listeners capture target; clearing them breaks the link from each view back to
    // the fragment.
    viewItemDetailArrow.setOnClickListener(null);
    viewItemDetailArrow = null;
    viewItemMoreSetting.setOnClickListener(null);
    viewItemMoreSetting = null;
    viewItemCheckSex1.setOnClickListener(null);
    viewItemCheckSex1 = null;
    viewItemCheckSex2.setOnClickListener(null);
    viewItemCheckSex2 = null;
    viewItemSave.setOnClickListener(null);
    viewItemSave = null;
    viewItemSaveAndAdd.setOnClickListener(null);
    viewItemSaveAndAdd = null;

    // Cleared last, so that the guard above treats any further unbind call as an error.
    this.target = null;
  }
}
