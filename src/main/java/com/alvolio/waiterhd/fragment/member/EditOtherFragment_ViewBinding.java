/*
 * Binds the ten view fields of EditOtherFragment and routes clicks on the level row and the save
 * button to its onViewClicked method. The fragment's ButterKnife.bind call in onCreateView
 * produces this binding, and the Unbinder it returns is this object, so its unbind runs in
 * onDestroyView. The constructor throws if a required id is missing or has the wrong type. unbind
 * nulls the fields, removes both listeners and clears target. A second call throws
 * IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class EditOtherFragment_ViewBinding<T extends EditOtherFragment> implements Unbinder {
  /**
   * A null value means the bindings were cleared; unbind checks this first.
   */
  protected T target;

  /**
   * These two fields are kept only so unbind can remove the click listeners after the target
   * fields are nulled.
   */
  private View viewItemLevelLayout;

  private View viewSave;

  @UiThread
  public EditOtherFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTelPhone = Utils.findRequiredViewAsType(source, R.id.item_tel_phone, "field 'itemTelPhone'", TextView.class);
    target.itemStaffName = Utils.findRequiredViewAsType(source, R.id.item_staff_name, "field 'itemStaffName'", TextView.class);
    target.memberLevelPre = Utils.findRequiredViewAsType(source, R.id.member_level_pre, "field 'memberLevelPre'", TextView.class);
    target.itemLevel = Utils.findRequiredViewAsType(source, R.id.item_level, "field 'itemLevel'", TextView.class);
    // The raw view gets the listener, while the cast LinearLayout goes to the target field.
    view = Utils.findRequiredView(source, R.id.item_level_layout, "field 'itemLevelLayout' and method 'onViewClicked'");
    target.itemLevelLayout = Utils.castView(view, R.id.item_level_layout, "field 'itemLevelLayout'", LinearLayout.class);
    viewItemLevelLayout = view;
    // The debouncing listener lets only one of several rapid taps reach onViewClicked, which
    // switches on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, instead of hitting a NullPointerException on the listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTelPhone = null;
    target.itemStaffName = null;
    target.memberLevelPre = null;
    target.itemLevel = null;
    target.itemLevelLayout = null;
    target.itemLayout = null;
    target.save = null;
    target.itemDecContent = null;

    // Removing the listeners breaks the references from the views back to the fragment held by the
    // anonymous classes.
    viewItemLevelLayout.setOnClickListener(null);
    viewItemLevelLayout = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    // Cleared last, so that any later unbind call is rejected by the guard.
    this.target = null;
  }
}
