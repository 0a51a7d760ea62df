/*
 * Binds 28 view fields of ShopCartFoodDetailFragment from source and wires two of them to its
 * click handler. btn_add_cart and item_add_mark each get a debounced listener that calls
 * target.onViewClicked, so that method must tell them apart by the view passed in. These two views
 * are also kept in fields of their own, so unbind can remove their listeners after it has nulled
 * the target's fields. unbind can run once; a second call throws IllegalStateException.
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

public class ShopCartFoodDetailFragment_ViewBinding<T extends ShopCartFoodDetailFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held apart from target.btnAddCart so the listener can still be removed after the target's
   * field is nulled.
   */
  private View btnAddCartView;

  /**
   * Plays the same role for the item_add_mark view.
   */
  private View itemAddMarkView;

  @UiThread
  public ShopCartFoodDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A temporary reused for the two views that need both a field and a click listener.
    View view;
    target.dishLogo = Utils.findRequiredViewAsType(source, R.id.dish_logo, "field 'dishLogo'", RoundImageView.class);
    target.itemDishTag = Utils.findRequiredViewAsType(source, R.id.item_dish_tag, "field 'itemDishTag'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemSpecialLayout = Utils.findRequiredViewAsType(source, R.id.item_special_layout, "field 'itemSpecialLayout'", LinearLayout.class);
    target.itemTagBeyondTime = Utils.findRequiredViewAsType(source, R.id.item_tag_beyond_time, "field 'itemTagBeyondTime'", TextView.class);
    target.itemSourcePrice = Utils.findRequiredViewAsType(source, R.id.item_source_price, "field 'itemSourcePrice'", TextView.class);
    target.itemSpecialType = Utils.findRequiredViewAsType(source, R.id.item_special_type, "field 'itemSpecialType'", TextView.class);
    target.itemSpecialPrice = Utils.findRequiredViewAsType(source, R.id.item_special_price, "field 'itemSpecialPrice'", TextView.class);
    target.buyGiftDescrip = Utils.findRequiredViewAsType(source, R.id.buy_gift_descrip, "field 'buyGiftDescrip'", TextView.class);
    target.itemSellTime = Utils.findRequiredViewAsType(source, R.id.item_sell_time, "field 'itemSellTime'", TextView.class);
    target.llSellTime = Utils.findRequiredViewAsType(source, R.id.ll_sell_time, "field 'llSellTime'", LinearLayout.class);
    target.itemSpecificationsContent = Utils.findRequiredViewAsType(source, R.id.item_specifications_content, "field 'itemSpecificationsContent'", LinearLayout.class);
    // Fields typed as a plain View use findRequiredView, which performs no cast.
    target.itemDescriptLine = Utils.findRequiredView(source, R.id.item_descript_line, "field 'itemDescriptLine'");
    target.itemHeadLine = Utils.findRequiredView(source, R.id.item_head_line, "field 'itemHeadLine'");
    target.itemDescript = Utils.findRequiredViewAsType(source, R.id.item_descript, "field 'itemDescript'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemPreMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_pre_member_price, "field 'itemPreMemberPrice'", ImageView.class);
    target.itemMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_member_price, "field 'itemMemberPrice'", TextView.class);
    // The description names both the field and the method, so an error about a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before assigning it.
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
    btnAddCartView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAnchorContenr = Utils.findRequiredViewAsType(source, R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
    target.itemDescriptTitle = Utils.findRequiredViewAsType(source, R.id.item_descript_title, "field 'itemDescriptTitle'", TextView.class);
    target.itemUnit = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
    target.llNoDishDetail = Utils.findRequiredViewAsType(source, R.id.ll_no_dish_detail, "field 'llNoDishDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_add_mark, "field 'itemAddMark' and method 'onViewClicked'");
    target.itemAddMark = Utils.castView(view, R.id.item_add_mark, "field 'itemAddMark'", LinearLayout.class);
    itemAddMarkView = view;
    // Routes to the same onViewClicked as the btn_add_cart listener, with this view as the
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the field name and the id differ: mTagFlowLayout is bound to flow_tagroot.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.itemMarkDetail = Utils.findRequiredViewAsType(source, R.id.item_mark_detail, "field 'itemMarkDetail'", LinearLayout.class);
    target.itemMarkContent = Utils.findRequiredViewAsType(source, R.id.item_mark_content, "field 'itemMarkContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.llNoDishDetail = null;
    target.itemAddMark = null;
    target.mTagFlowLayout = null;
    target.etContent = null;
    target.itemMarkDetail = null;
    target.itemMarkContent = null;

    // The saved views are used because the target's fields are already null. Removing the
    // listeners drops their captured reference to the target.
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    itemAddMarkView.setOnClickListener(null);
    itemAddMarkView = null;

    // Clearing target makes any later unbind throw.
    this.target = null;
  }
}
