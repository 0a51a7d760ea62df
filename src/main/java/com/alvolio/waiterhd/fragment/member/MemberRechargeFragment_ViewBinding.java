/*
 * Binds the view fields of MemberRechargeFragment and routes clicks on the six preset checkboxes
 * to its onViewClicked. Each preset view is looked up once, stored as the field and also kept
 * here, given a DebouncingOnClickListener that passes the clicked view on. unbind sets every field
 * to null, removes those six listeners and clears the target, so calling it twice throws
 * IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;

public class MemberRechargeFragment_ViewBinding<T extends MemberRechargeFragment> implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from each preset view.
   */
  private View recharge100ClickView;
  private View recharge200ClickView;
  private View recharge300ClickView;
  private View recharge500ClickView;
  private View recharge1000ClickView;
  private View recharge2000ClickView;

  @UiThread
  public MemberRechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the message names the field.
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    View view;
    // The same view serves as field and click source, so its error message names both the field
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_recharge_100, "field 'itemRecharge100' and method 'onViewClicked'");
    target.itemRecharge100 = Utils.castView(view, R.id.item_recharge_100, "field 'itemRecharge100'", CheckBox.class);
    recharge100ClickView = view;
    // DebouncingOnClickListener drops quick repeat clicks before they reach onViewClicked, and the
    // clicked view carries the id that its switch reads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Same pattern as the 100 box, for the 200 preset.
    view = Utils.findRequiredView(source, R.id.item_recharge_200, "field 'itemRecharge200' and method 'onViewClicked'");
    target.itemRecharge200 = Utils.castView(view, R.id.item_recharge_200, "field 'itemRecharge200'", CheckBox.class);
    recharge200ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Same pattern, for the 300 preset.
    view = Utils.findRequiredView(source, R.id.item_recharge_300, "field 'itemRecharge300' and method 'onViewClicked'");
    target.itemRecharge300 = Utils.castView(view, R.id.item_recharge_300, "field 'itemRecharge300'", CheckBox.class);
    recharge300ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Same pattern, for the 500 preset.
    view = Utils.findRequiredView(source, R.id.item_recharge_500, "field 'itemRecharge500' and method 'onViewClicked'");
    target.itemRecharge500 = Utils.castView(view, R.id.item_recharge_500, "field 'itemRecharge500'", CheckBox.class);
    recharge500ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Same pattern, for the 1000 preset.
    view = Utils.findRequiredView(source, R.id.item_recharge_1000, "field 'itemRecharge1000' and method 'onViewClicked'");
    target.itemRecharge1000 = Utils.castView(view, R.id.item_recharge_1000, "field 'itemRecharge1000'", CheckBox.class);
    recharge1000ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // Same pattern, for the 2000 preset.
    view = Utils.findRequiredView(source, R.id.item_recharge_2000, "field 'itemRecharge2000' and method 'onViewClicked'");
    target.itemRecharge2000 = Utils.castView(view, R.id.item_recharge_2000, "field 'itemRecharge2000'", CheckBox.class);
    recharge2000ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // The grid holds no click listener here; its item clicks are set up by the fragment's adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qmHeader = null;
    target.etAmount = null;
    target.itemRecharge100 = null;
    target.itemRecharge200 = null;
    target.itemRecharge300 = null;
    target.itemRecharge500 = null;
    target.itemRecharge1000 = null;
    target.itemRecharge2000 = null;
    target.mRecyclerView = null;

    // Removing each listener drops the listener's captured reference to the fragment, so the views
    // no longer hold it.
    recharge100ClickView.setOnClickListener(null);
    recharge100ClickView = null;
    recharge200ClickView.setOnClickListener(null);
    recharge200ClickView = null;
    recharge300ClickView.setOnClickListener(null);
    recharge300ClickView = null;
    recharge500ClickView.setOnClickListener(null);
    recharge500ClickView = null;
    recharge1000ClickView.setOnClickListener(null);
    recharge1000ClickView = null;
    recharge2000ClickView.setOnClickListener(null);
    recharge2000ClickView = null;

    // Cleared last, after every field and listener has been released.
    this.target = null;
  }
}
