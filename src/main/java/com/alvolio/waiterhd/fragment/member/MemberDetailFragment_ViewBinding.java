/*
 * Connects MemberDetailFragment's 25 view fields to the views under source by id. Clicks from six
 * of them (balance, score, total amount and the left, center and right bottom items) all go to one
 * onViewClicked method, which must tell them apart by view id. Each lookup requires the view to
 * exist and to match the declared type. unbind nulls every field, detaches the six listeners and
 * clears target, so a second call throws IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.ItemOrderDetailView;
import com.alvolio.waiterhd.widget.ItemOrderDetailWithRightView;

public class MemberDetailFragment_ViewBinding<T extends MemberDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener; the
   * constructor assigns them in the same order they are declared.
   */
  private View view2131231103;

  private View view2131231495;

  private View view2131231601;

  private View view2131231300;

  private View view2131231135;

  private View view2131231476;

  @UiThread
  public MemberDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. A layout missing any of these ids therefore fails at bind time instead of
    // leaving a null field.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    // Clickable views are found untyped and then cast, so the same View can be kept in its field
    // and given a listener. The message names both the field and the method for the error raised
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.item_balance, "field 'itemBalance' and method 'onViewClicked'");
    target.itemBalance = Utils.castView(view, R.id.item_balance, "field 'itemBalance'", ItemOrderDetailWithRightView.class);
    view2131231103 = view;
    // DebouncingOnClickListener passes one click through and ignores further clicks until it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern as itemBalance; the final target is captured, so each anonymous
    // listener keeps calling the fragment until unbind removes it.
    view = Utils.findRequiredView(source, R.id.item_score, "field 'itemScore' and method 'onViewClicked'");
    target.itemScore = Utils.castView(view, R.id.item_score, "field 'itemScore'", ItemOrderDetailWithRightView.class);
    view2131231495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_total_amount, "field 'itemTotalAmount' and method 'onViewClicked'");
    target.itemTotalAmount = Utils.castView(view, R.id.item_total_amount, "field 'itemTotalAmount'", ItemOrderDetailWithRightView.class);
    view2131231601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUIRelativeLayout.class);
    target.itemTelPhone = Utils.findRequiredViewAsType(source, R.id.item_tel_phone, "field 'itemTelPhone'", ItemOrderDetailView.class);
    target.itemMemberName = Utils.findRequiredViewAsType(source, R.id.item_member_name, "field 'itemMemberName'", ItemOrderDetailView.class);
    target.itemSex = Utils.findRequiredViewAsType(source, R.id.item_sex, "field 'itemSex'", ItemOrderDetailView.class);
    target.itemBirthday = Utils.findRequiredViewAsType(source, R.id.item_birthday, "field 'itemBirthday'", ItemOrderDetailView.class);
    target.itemEmail = Utils.findRequiredViewAsType(source, R.id.item_email, "field 'itemEmail'", ItemOrderDetailView.class);
    target.itemNote = Utils.findRequiredViewAsType(source, R.id.item_note, "field 'itemNote'", ItemOrderDetailView.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", ItemOrderDetailView.class);
    target.itemRecruitDep = Utils.findRequiredViewAsType(source, R.id.item_recruit_dep, "field 'itemRecruitDep'", ItemOrderDetailView.class);
    // itemOtherDep is bound as a plain TextView, unlike the ItemOrderDetailView rows around it, so
    // its declared type in the fragment must stay compatible with TextView.
    target.itemOtherDep = Utils.findRequiredViewAsType(source, R.id.item_other_dep, "field 'itemOtherDep'", TextView.class);
    target.itemCreateTime = Utils.findRequiredViewAsType(source, R.id.item_create_time, "field 'itemCreateTime'", ItemOrderDetailView.class);
    target.itemLastXiaofeiTime = Utils.findRequiredViewAsType(source, R.id.item_last_xiaofei_time, "field 'itemLastXiaofeiTime'", ItemOrderDetailView.class);
    target.itemLayoutBottom = Utils.findRequiredViewAsType(source, R.id.item_layout_bottom, "field 'itemLayoutBottom'", QMUIRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.item_left, "field 'itemLeft' and method 'onViewClicked'");
    target.itemLeft = Utils.castView(view, R.id.item_left, "field 'itemLeft'", TextView.class);
    view2131231300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_center, "field 'itemCenter' and method 'onViewClicked'");
    target.itemCenter = Utils.castView(view, R.id.item_center, "field 'itemCenter'", TextView.class);
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_right, "field 'itemRight' and method 'onViewClicked'");
    target.itemRight = Utils.castView(view, R.id.item_right, "field 'itemRight'", TextView.class);
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining containers, the progress bar and the member code row are only displayed and
    // get no listener.
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.itemPrgress = Utils.findRequiredViewAsType(source, R.id.item_prgress, "field 'itemPrgress'", ProgressBar.class);
    target.itemMemberCode = Utils.findRequiredViewAsType(source, R.id.item_member_code, "field 'itemMemberCode'", ItemOrderDetailView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target into a local first lets this null check reject a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the fragment with no references to the released views.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemBalance = null;
    target.itemScore = null;
    target.itemTotalAmount = null;
    target.itemLayout = null;
    target.itemTelPhone = null;
    target.itemMemberName = null;
    target.itemSex = null;
    target.itemBirthday = null;
    target.itemEmail = null;
    target.itemNote = null;
    target.itemLevel = null;
    target.itemRecruitDep = null;
    target.itemOtherDep = null;
    target.itemCreateTime = null;
    target.itemLastXiaofeiTime = null;
    target.itemLayoutBottom = null;
    target.itemLeft = null;
    target.itemCenter = null;
    target.itemRight = null;
    target.llBottomTitleMenu = null;
    target.llContent = null;
    target.itemPrgress = null;
    target.itemMemberCode = null;

    // Each stored clickable view loses its listener before its reference is dropped, which breaks
    // the listener's link back to target.
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231495.setOnClickListener(null);
    view2131231495 = null;
    view2131231601.setOnClickListener(null);
    view2131231601 = null;
    view2131231300.setOnClickListener(null);
    view2131231300 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;

    // Clearing target last is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
