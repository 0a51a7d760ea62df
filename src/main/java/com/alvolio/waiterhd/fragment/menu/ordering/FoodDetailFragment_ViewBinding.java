/*
 * Binds each of FoodDetailFragment's view fields to a view found by id in the source layout, and
 * routes clicks on three of them to the fragment's single onViewClicked(View) method, which must
 * branch on the view id. Every lookup is required, so a layout missing any id, or holding a widget
 * of another type, fails in the constructor instead of later. unbind clears all fields and
 * listeners and can run only once per instance. The three clickable views are held here so their
 * listeners can still be removed after the fragment's fields are nulled.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FoodDetailFragment_ViewBinding<T extends FoodDetailFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as released.
   */
  protected T target;

  /**
   * Private copies of the clickable views; unbind needs them because it nulls the matching target
   * fields first.
   */
  private View viewBtnAddCart;

  private View viewItemAddMark;

  private View viewChangePrice;

  @UiThread
  public FoodDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Shared scratch reference: each clickable view is found once, cast for the field, then given
    // the listener, so the field and the listener refer to the same view.
    View view;
    target.dishLogo = Utils.findRequiredViewAsType(source, R.id.dish_logo, "field 'dishLogo'", RoundImageView.class);
    target.itemDishTag = Utils.findRequiredViewAsType(source, R.id.item_dish_tag, "field 'itemDishTag'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemSpecialLayout = Utils.findRequiredViewAsType(source, R.id.item_special_layout, "field 'itemSpecialLayout'", LinearLayout.class);
    target.itemTagBeyondTime = Utils.findRequiredViewAsType(source, R.id.item_tag_beyond_time, "field 'itemTagBeyondTime'", TextView.class);
    // itemSourcePrice is cast to EditText in this layout, while the discount screen binds the same
    // id as a TextView; each cast must match the widget its own layout declares.
    target.itemSourcePrice = Utils.findRequiredViewAsType(source, R.id.item_source_price, "field 'itemSourcePrice'", EditText.class);
    target.itemSpecialType = Utils.findRequiredViewAsType(source, R.id.item_special_type, "field 'itemSpecialType'", TextView.class);
    target.itemSpecialPrice = Utils.findRequiredViewAsType(source, R.id.item_special_price, "field 'itemSpecialPrice'", TextView.class);
    target.buyGiftDescrip = Utils.findRequiredViewAsType(source, R.id.buy_gift_descrip, "field 'buyGiftDescrip'", TextView.class);
    target.itemSellTime = Utils.findRequiredViewAsType(source, R.id.item_sell_time, "field 'itemSellTime'", TextView.class);
    target.llSellTime = Utils.findRequiredViewAsType(source, R.id.ll_sell_time, "field 'llSellTime'", LinearLayout.class);
    target.itemSpecificationsContent = Utils.findRequiredViewAsType(source, R.id.item_specifications_content, "field 'itemSpecificationsContent'", LinearLayout.class);
    // These two lines are bound as plain View with no cast, so any widget type under these ids is
    // accepted.
    target.itemDescriptLine = Utils.findRequiredView(source, R.id.item_descript_line, "field 'itemDescriptLine'");
    target.itemHeadLine = Utils.findRequiredView(source, R.id.item_head_line, "field 'itemHeadLine'");
    target.itemDescript = Utils.findRequiredViewAsType(source, R.id.item_descript, "field 'itemDescript'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemPreMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_pre_member_price, "field 'itemPreMemberPrice'", ImageView.class);
    target.itemMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_member_price, "field 'itemMemberPrice'", TextView.class);
    // The description names both the field and the handler, so a missing btn_add_cart is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
    viewBtnAddCart = view;
    // The debouncing listener discards rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnchorContenr = Utils.findRequiredViewAsType(source, R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
    target.itemDescriptTitle = Utils.findRequiredViewAsType(source, R.id.item_descript_title, "field 'itemDescriptTitle'", TextView.class);
    target.itemUnit = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
    // change_price is a TextView but is still clickable; its clicks go to the same onViewClicked
    // as the add-cart button.
    view = Utils.findRequiredView(source, R.id.change_price, "field 'changePrice' and method 'onViewClicked'");
    target.changePrice = Utils.castView(view, R.id.change_price, "field 'changePrice'", TextView.class);
    viewChangePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoDishDetail = Utils.findRequiredViewAsType(source, R.id.ll_no_dish_detail, "field 'llNoDishDetail'", LinearLayout.class);
    // item_add_mark is a LinearLayout used as a click target, so the whole row responds to taps.
    view = Utils.findRequiredView(source, R.id.item_add_mark, "field 'itemAddMark' and method 'onViewClicked'");
    target.itemAddMark = Utils.castView(view, R.id.item_add_mark, "field 'itemAddMark'", LinearLayout.class);
    viewItemAddMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.itemMarkDetail = Utils.findRequiredViewAsType(source, R.id.item_mark_detail, "field 'itemMarkDetail'", LinearLayout.class);
    target.itemMarkContent = Utils.findRequiredViewAsType(source, R.id.item_mark_content, "field 'itemMarkContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here rather than with a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any fragment code that touches these fields fails with a
    // NullPointerException, so such code must not run once the view is destroyed.
    target.dishLogo = null;
    target.itemDishTag = null;
    target.itemName = null;
    target.itemSpecialLayout = null;
    target.itemTagBeyondTime = null;
    target.itemSourcePrice = null;
    target.itemSpecialType = null;
    target.itemSpecialPrice = null;
    target.buyGiftDescrip = null;
    target.itemSellTime = null;
    target.llSellTime = null;
    target.itemSpecificationsContent = null;
    target.itemDescriptLine = null;
    target.itemHeadLine = null;
    target.itemDescript = null;
    target.itemPrice = null;
    target.itemPreMemberPrice = null;
    target.itemMemberPrice = null;
    target.btnAddCart = null;
    target.llAnchorContenr = null;
    target.itemDescriptTitle = null;
    target.itemUnit = null;
    target.changePrice = null;
    target.llNoDishDetail = null;
    target.itemAddMark = null;
    target.mTagFlowLayout = null;
    target.etContent = null;
    target.itemMarkDetail = null;
    target.itemMarkContent = null;

    // Listeners are detached through the private copies, because the target fields above are
    // already null.
    viewBtnAddCart.setOnClickListener(null);
    viewBtnAddCart = null;
    viewChangePrice.setOnClickListener(null);
    viewChangePrice = null;
    viewItemAddMark.setOnClickListener(null);
    viewItemAddMark = null;

    // Cleared last, so the guard at the top sees the binding as released only after everything
    // else is undone.
    this.target = null;
  }
}
