/*
 * Wires DiscountDishFragment's view fields to views found by id in the source layout, and sends
 * clicks on four views to the fragment's single onViewClicked(View) method, which has to tell them
 * apart by view id. Every lookup is required, so a layout that lacks an id or holds the wrong
 * widget type fails in the constructor. unbind clears every field and listener and can run only
 * once per instance. The target reference is the state that shows whether the bindings are still
 * live.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomShopButton;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;

public class DiscountDishFragment_ViewBinding<T extends DiscountDishFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to reject a second call.
   */
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View viewItemCheckZhekou;

  private View viewItemCheckZhijian;

  private View viewBtnSure;

  /**
   * item_question_tips is bound only for its click; no fragment field receives it, so this is the
   * only reference kept to it.
   */
  private View viewItemQuestionTips;

  @UiThread
  public DiscountDishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found untyped, then cast
    // for the field, so the field and the listener share one instance.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemDish = Utils.findRequiredViewAsType(source, R.id.item_dish, "field 'itemDish'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemSourcePrice = Utils.findRequiredViewAsType(source, R.id.item_source_price, "field 'itemSourcePrice'", TextView.class);
    target.itemEleBtn = Utils.findRequiredViewAsType(source, R.id.item_ele_btn, "field 'itemEleBtn'", CustomShopButton.class);
    view = Utils.findRequiredView(source, R.id.item_check_zhekou, "field 'itemCheckZhekou' and method 'onViewClicked'");
    target.itemCheckZhekou = Utils.castView(view, R.id.item_check_zhekou, "field 'itemCheckZhekou'", CheckBox.class);
    viewItemCheckZhekou = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_check_zhijian, "field 'itemCheckZhijian' and method 'onViewClicked'");
    target.itemCheckZhijian = Utils.castView(view, R.id.item_check_zhijian, "field 'itemCheckZhijian'", CheckBox.class);
    viewItemCheckZhijian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", InputFromEndDecimalEditText.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_question_tips, "method 'onViewClicked'");
    viewItemQuestionTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTitle = null;
    target.itemDish = null;
    target.itemPrice = null;
    target.itemSourcePrice = null;
    target.itemEleBtn = null;
    target.itemCheckZhekou = null;
    target.etRate = null;
    target.itemCheckZhijian = null;
    target.etDiscount = null;
    target.itemLayout = null;
    target.btnSure = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // fragment.
    viewItemCheckZhekou.setOnClickListener(null);
    viewItemCheckZhekou = null;
    viewItemCheckZhijian.setOnClickListener(null);
    viewItemCheckZhijian = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewItemQuestionTips.setOnClickListener(null);
    viewItemQuestionTips = null;

    // Cleared last, so the check at the top treats this binding as finished only once all the work
    // above is done.
    this.target = null;
  }
}
