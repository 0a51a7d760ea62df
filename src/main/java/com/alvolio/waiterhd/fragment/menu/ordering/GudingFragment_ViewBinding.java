/*
 * Binds the dish-detail fragment's views from the inflated source layout onto its fields. Two of
 * those views, the add-to-cart button and the add-mark row, get click listeners that both call the
 * fragment's single onViewClicked handler with the tapped view. Those two views are kept in fields
 * so unbind can detach them. Unbind clears every bound field, both listeners and the target, and
 * refuses a second call.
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

public class GudingFragment_ViewBinding<T extends GudingFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses a null value to detect a repeated
     * call.
     */
    protected T target;

    /**
     * The add-to-cart button, held only so unbind can remove its listener.
     */
    private View view2131230836;
    /**
     * The add-mark row, held for the same reason as the button field above.
     */
    private View view2131231080;

    /**
     * Must be built on the UI thread, since it reads views and attaches listeners to them.
     */
    @UiThread
    public GudingFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required: a missing id or a view of the wrong class throws, so the
        // layout must contain all of these views.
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
        target.taocanRv = Utils.findRequiredViewAsType(source, R.id.taocan_rv, "field 'taocanRv'", RecyclerView.class);
        target.taocanLayout = Utils.findRequiredViewAsType(source, R.id.taocan_layout, "field 'taocanLayout'", LinearLayout.class);
        // Looked up without a type, so any View fits, and the field gets no class check.
        target.itemDescriptLine = Utils.findRequiredView(source, R.id.item_descript_line, "field 'itemDescriptLine'");
        target.itemDescript = Utils.findRequiredViewAsType(source, R.id.item_descript, "field 'itemDescript'", TextView.class);
        target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
        target.itemPreMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_pre_member_price, "field 'itemPreMemberPrice'", ImageView.class);
        target.itemMemberPrice = Utils.findRequiredViewAsType(source, R.id.item_member_price, "field 'itemMemberPrice'", TextView.class);
        // The local view variable is reused for the second clickable view below, so this one is
        // saved into its own field before the variable is overwritten.
        view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
        target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
        view2131230836 = view;
        // The tapped view is passed as p0, and it is the only thing that tells the shared
        // onViewClicked which of the two clickable views fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field lookups continue after the listener is set. Their order does not matter,
        // since each lookup is independent.
        target.llAnchorContenr = Utils.findRequiredViewAsType(source, R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
        target.itemDescriptTitle = Utils.findRequiredViewAsType(source, R.id.item_descript_title, "field 'itemDescriptTitle'", TextView.class);
        // Same pattern as the cart button: fetch untyped, cast into the field, keep it, then
        // attach a debouncing listener.
        view = Utils.findRequiredView(source, R.id.item_add_mark, "field 'itemAddMark' and method 'onViewClicked'");
        target.itemAddMark = Utils.castView(view, R.id.item_add_mark, "field 'itemAddMark'", LinearLayout.class);
        view2131231080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups fill the tag flow, the mark text input and the mark containers.
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.itemMarkDetail = Utils.findRequiredViewAsType(source, R.id.item_mark_detail, "field 'itemMarkDetail'", LinearLayout.class);
        target.itemMarkContent = Utils.findRequiredViewAsType(source, R.id.item_mark_content, "field 'itemMarkContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the fragment outlive its view hierarchy without holding the old
        // views.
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
        target.taocanRv = null;
        target.taocanLayout = null;
        target.itemDescriptLine = null;
        target.itemDescript = null;
        target.itemPrice = null;
        target.itemPreMemberPrice = null;
        target.itemMemberPrice = null;
        target.btnAddCart = null;
        target.llAnchorContenr = null;
        target.itemDescriptTitle = null;
        target.itemAddMark = null;
        target.mTagFlowLayout = null;
        target.etContent = null;
        target.itemMarkDetail = null;
        target.itemMarkContent = null;

        // Each listener is cleared before its field is dropped. Otherwise the views would keep the
        // anonymous listeners, and with them the target.
        view2131230836.setOnClickListener(null);
        view2131230836 = null;
        view2131231080.setOnClickListener(null);
        view2131231080 = null;

        // Cleared last, so the guard above catches any later call.
        this.target = null;
    }
}
