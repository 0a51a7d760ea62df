/*
 * Connects CancelOrderFragment's fields to views in its layout and sends clicks on the cancel
 * button, print checkbox and tips icon to onViewClicked. The constructor looks up each required
 * view and fails at once if one is missing or of the wrong type. It keeps the three clickable
 * views so unbind can detach their listeners. unbind nulls the fragment's view fields, and a
 * second call throws IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CancelOrderFragment_ViewBinding<T extends CancelOrderFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View view2131230842;

  private View view2131231140;

  private View view2131231593;

  @UiThread
  public CancelOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'itemOrderNum'", TextView.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onViewClicked'");
    target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", QMUIRoundButton.class);
    view2131230842 = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, on top of the
    // fragment's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check, "field 'itemCheck' and method 'onViewClicked'");
    target.itemCheck = Utils.castView(view, R.id.item_check, "field 'itemCheck'", CheckBox.class);
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tips, "field 'itemTips' and method 'onViewClicked'");
    target.itemTips = Utils.castView(view, R.id.item_tips, "field 'itemTips'", ImageView.class);
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTitle = null;
    target.itemOrderNum = null;
    target.mTagFlowLayout = null;
    target.itemLayout = null;
    target.btnCancelOrder = null;
    target.itemCheck = null;
    target.itemTips = null;

    // Listeners are cleared so the views no longer hold the fragment through target.
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;

    // Clearing target makes any repeated unbind call hit the guard above.
    this.target = null;
  }
}
