/*
 * Fills the view fields of an AddTempDishFragment from an inflated layout, connects the confirm
 * view's click to the fragment's onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each required view by id and casts it to its field's type, so a missing id or a wrong
 * type fails at bind time. unbind must run only once: it nulls every field, detaches the click
 * listener and then drops the target, so a second call throws.
 */
package com.alvolio.waiterhd.fragment.menu.tempdish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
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
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;
import com.alvolio.waiterhd.widget.ItemSelectedAndInputDecimalView;

public class AddTempDishFragment_ViewBinding<T extends AddTempDishFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; target.itemSure points to the same view but
   * is nulled on the fragment's side.
   */
  private View itemSureView;

  @UiThread
  public AddTempDishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemDishName = Utils.findRequiredViewAsType(source, R.id.item_dish_name, "field 'itemDishName'", ItemSelectedAndEditView.class);
    target.itemDishGroup = Utils.findRequiredViewAsType(source, R.id.item_dish_group, "field 'itemDishGroup'", ItemSelectedAndEditView.class);
    target.itemDishPrice = Utils.findRequiredViewAsType(source, R.id.item_dish_price, "field 'itemDishPrice'", ItemSelectedAndInputDecimalView.class);
    target.itemDishUnit = Utils.findRequiredViewAsType(source, R.id.item_dish_unit, "field 'itemDishUnit'", ItemSelectedAndEditView.class);
    target.itemPrintHou = Utils.findRequiredViewAsType(source, R.id.item_print_hou, "field 'itemPrintHou'", ItemSelectedAndEditView.class);
    target.itemEleBtn = Utils.findRequiredViewAsType(source, R.id.item_ele_btn, "field 'itemEleBtn'", CustomAmountView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.itemScroll = Utils.findRequiredViewAsType(source, R.id.item_scroll, "field 'itemScroll'", NestedScrollView.class);
    View view;
    // The view is fetched and then cast in two steps because the same instance both fills the
    // itemSure field and gets the click listener; the description names both uses so a lookup
    // failure reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
    itemSureView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap on confirm reaches onViewClicked once; the clicked view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so this guard turns a repeated unbind into an
    // explicit error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemDishName = null;
    target.itemDishGroup = null;
    target.itemDishPrice = null;
    target.itemDishUnit = null;
    target.itemPrintHou = null;
    target.itemEleBtn = null;
    target.llContent = null;
    target.itemScroll = null;
    target.itemSure = null;
    target.llMain = null;
    target.itemDecContent = null;
    target.llType1 = null;
    target.mRecyclerView = null;
    target.llType2 = null;

    // The anonymous listener captures the final target, so it must be cleared to stop the view
    // from holding the fragment after unbind.
    itemSureView.setOnClickListener(null);
    itemSureView = null;

    this.target = null;
  }
}
