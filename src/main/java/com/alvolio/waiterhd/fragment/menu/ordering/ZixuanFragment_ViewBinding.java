/*
 * Binds a ZixuanFragment's views under source to its fields, and undoes the binding in unbind. The
 * constructor finds and casts 29 views by resource id, and the missing or mismatched ones throw.
 * Two of them, btnAddCart and itemAddMark, also get a debouncing listener that forwards to the
 * fragment's onViewClicked. The constructor runs first and on the main thread; unbind then nulls
 * those fields, removes both listeners and clears target, and it throws if it is called twice.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * The bound on T lets the binding accept the fragment or any subclass that keeps these fields and
 * onViewClicked.
 */
public class ZixuanFragment_ViewBinding<T extends ZixuanFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind relies on that to reject a second
   * call.
   */
  protected T target;

  /**
   * Held here so unbind can remove the listener after the fragment's btnAddCart field has already
   * been nulled.
   */
  private View btnAddCartView;

  private View itemAddMarkView;

  @UiThread
  public ZixuanFragment_ViewBinding(final T target, View source) {
    this.target = target;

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
    target.bixuanLabel = Utils.findRequiredViewAsType(source, R.id.bixuan_label, "field 'bixuanLabel'", TextView.class);
    target.bixuanRv = Utils.findRequiredViewAsType(source, R.id.bixuan_rv, "field 'bixuanRv'", RecyclerView.class);
    target.zixuanLabel = Utils.findRequiredViewAsType(source, R.id.zixuan_label, "field 'zixuanLabel'", TextView.class);
    target.zixuanRv = Utils.findRequiredViewAsType(source, R.id.zixuan_rv, "field 'zixuanRv'", RecyclerView.class);
    // Bound as a plain View with no cast, so the layout may use any view class for this id.
    target.itemDescriptLine = Utils.findRequiredView(source, R.id.item_descript_line, "field 'itemDescriptLine'");
    target.itemDescript = Utils.findRequiredViewAsType(source, R.id.item_descript, "field 'itemDescript'", TextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemPreMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_pre_member_price, "field 'itemPreMemberPrice'", ImageView.class);
    target.itemMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_member_price, "field 'itemMemberPrice'", TextView.class);
    target.itemUnselectNum = Utils.findRequiredViewAsType(source, R.id.item_unselect_num, "field 'itemUnselectNum'", TextView.class);
    // The untyped view is kept for the listener and for unbind, so the lookup and the cast are
    // done as two steps.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
    btnAddCartView = view;
    // Clicks arriving before the main thread re-enables clicks after the previous one are dropped,
    // so a fast double tap adds to the cart only once through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method, so the fragment must branch on the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    target.llAnchorContenr = Utils.findRequiredViewAsType(source, R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
    target.itemDescriptTitle = Utils.findRequiredViewAsType(source, R.id.item_descript_title, "field 'itemDescriptTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_add_mark, "field 'itemAddMark' and method 'onViewClicked'");
    target.itemAddMark = Utils.castView(view, R.id.item_add_mark, "field 'itemAddMark'", LinearLayout.class);
    itemAddMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name differs from the layout id flow_tagroot; renaming either one means updating
    // this lookup.
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.itemMarkDetail = Utils.findRequiredViewAsType(source, R.id.item_mark_detail, "field 'itemMarkDetail'", LinearLayout.class);
    target.itemMarkContent = Utils.findRequiredViewAsType(source, R.id.item_mark_content, "field 'itemMarkContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call stops here rather than failing on the listener views nulled below.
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
    target.bixuanLabel = null;
    target.bixuanRv = null;
    target.zixuanLabel = null;
    target.zixuanRv = null;
    target.itemDescriptLine = null;
    target.itemDescript = null;
    target.itemPrice = null;
    target.itemPreMemberPrice = null;
    target.itemMemberPrice = null;
    target.itemUnselectNum = null;
    target.btnAddCart = null;
    target.llAnchorContenr = null;
    target.itemDescriptTitle = null;
    target.itemAddMark = null;
    target.mTagFlowLayout = null;
    target.etContent = null;
    target.itemMarkDetail = null;
    target.itemMarkContent = null;

    // Detaching the listeners releases their hold on target, so the views no longer keep the
    // fragment reachable.
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    itemAddMarkView.setOnClickListener(null);
    itemAddMarkView = null;

    // Nulling target last makes any further unbind throw at the check above.
    this.target = null;
  }
}
