/*
 * Connects SelectPointDishFragment's four view fields to views found by id in the inflated layout,
 * and sends clicks on the save button and select-all checkbox to its onViewClicked. unbind
 * reverses both steps and can run only once.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class SelectPointDishFragment_ViewBinding<T extends SelectPointDishFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the save button's click listener.
   */
  private View view2131230854;

  /**
   * Kept so unbind can detach the checkbox's click listener.
   */
  private View view2131230877;

  @UiThread
  public SelectPointDishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.recyclerviewAddTaste = Utils.findRequiredViewAsType(source, R.id.recyclerview_add_taste, "field 'recyclerviewAddTaste'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131230854 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save posts the event
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_type, "field 'checkType' and method 'onViewClicked'");
    target.checkType = Utils.castView(view, R.id.check_type, "field 'checkType'", CheckBox.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.recyclerviewAddTaste = null;
    target.btnSave = null;
    target.checkType = null;

    // Listeners are removed so the views no longer point back into the fragment after unbinding.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;

    this.target = null;
  }
}
