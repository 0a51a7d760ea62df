/*
 * Looks up PayTypeFragment's views by id and stores them in its fields. Eleven of those views get
 * a debounced click listener that forwards to target.onViewClicked(v). Each of these clickable
 * views is also kept in a private field. unbind sets every target field to null, then uses the
 * kept views to remove their listeners, and finally drops target.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.VipStyleView;

public class PayTypeFragment_ViewBinding<T extends PayTypeFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value here means the bindings are already cleared.
   */
  protected T target;

  /**
   * This and the ten fields below it keep the clickable views, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View viewIvClose;

  private View viewBtnSearch;

  private View viewDiscountRadio1;

  private View viewDiscountRadio2;

  private View viewDiscountRadio3;

  private View viewDiscount1;

  private View viewDiscount2;

  private View viewDiscount3;

  private View viewItemAllDiscount;

  private View viewItemPersonalReduce;

  private View viewItemHexiaoquan;

  @UiThread
  public PayTypeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable that is reused for each view that needs both a field and a click
    // listener.
    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description names both the field and the method, and it appears in the exception thrown
    // when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws if it is not.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // A click is dropped while another debounced click is still waiting to run, which stops rapid
    // taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view sends its clicks to this one onViewClicked and passes in the view
        // that was clicked.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", QMUIRoundButton.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemAccountName = Utils.findRequiredViewAsType(source, R.id.item_account_name, "field 'itemAccountName'", TextView.class);
    target.itemAccountType = Utils.findRequiredViewAsType(source, R.id.item_account_type, "field 'itemAccountType'", TextView.class);
    target.itemAccountPhone = Utils.findRequiredViewAsType(source, R.id.item_account_phone, "field 'itemAccountPhone'", TextView.class);
    target.itemAccountDiscount = Utils.findRequiredViewAsType(source, R.id.item_account_discount, "field 'itemAccountDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_radio_1, "field 'discountRadio1' and method 'onViewClicked'");
    // The three radio views are typed as VipStyleView and not as platform radio buttons, and they
    // share the same click handler.
    target.discountRadio1 = Utils.castView(view, R.id.discount_radio_1, "field 'discountRadio1'", VipStyleView.class);
    viewDiscountRadio1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_radio_2, "field 'discountRadio2' and method 'onViewClicked'");
    target.discountRadio2 = Utils.castView(view, R.id.discount_radio_2, "field 'discountRadio2'", VipStyleView.class);
    viewDiscountRadio2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_radio_3, "field 'discountRadio3' and method 'onViewClicked'");
    target.discountRadio3 = Utils.castView(view, R.id.discount_radio_3, "field 'discountRadio3'", VipStyleView.class);
    viewDiscountRadio3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group layout is bound without a listener, so clicks on it are not forwarded here.
    target.discountRadioGroup = Utils.findRequiredViewAsType(source, R.id.discount_radio_group, "field 'discountRadioGroup'", LinearLayout.class);
    target.llAccountDetail = Utils.findRequiredViewAsType(source, R.id.ll_account_detail, "field 'llAccountDetail'", LinearLayout.class);
    target.llNoAccount = Utils.findRequiredViewAsType(source, R.id.ll_no_account, "field 'llNoAccount'", LinearLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qmHeader, "field 'qmHeader'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.discount_1, "field 'discount1' and method 'onViewClicked'");
    target.discount1 = Utils.castView(view, R.id.discount_1, "field 'discount1'", VipStyleView.class);
    viewDiscount1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_2, "field 'discount2' and method 'onViewClicked'");
    target.discount2 = Utils.castView(view, R.id.discount_2, "field 'discount2'", VipStyleView.class);
    viewDiscount2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_3, "field 'discount3' and method 'onViewClicked'");
    target.discount3 = Utils.castView(view, R.id.discount_3, "field 'discount3'", VipStyleView.class);
    viewDiscount3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is bound to the id item_recycle; its name does not match the id, so renaming
    // either one must be done here too.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.itemDishDiscountTitle = Utils.findRequiredViewAsType(source, R.id.item_dish_discount_title, "field 'itemDishDiscountTitle'", TextView.class);
    target.llDishDiscount = Utils.findRequiredViewAsType(source, R.id.ll_dish_discount, "field 'llDishDiscount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_all_discount, "field 'itemAllDiscount' and method 'onViewClicked'");
    // The three order-level option views below share the same forwarding listener as the search
    // and radio views.
    target.itemAllDiscount = Utils.castView(view, R.id.item_all_discount, "field 'itemAllDiscount'", VipStyleView.class);
    viewItemAllDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_personal_reduce, "field 'itemPersonalReduce' and method 'onViewClicked'");
    target.itemPersonalReduce = Utils.castView(view, R.id.item_personal_reduce, "field 'itemPersonalReduce'", VipStyleView.class);
    viewItemPersonalReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_hexiaoquan, "field 'itemHexiaoquan' and method 'onViewClicked'");
    target.itemHexiaoquan = Utils.castView(view, R.id.item_hexiaoquan, "field 'itemHexiaoquan'", VipStyleView.class);
    viewItemHexiaoquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display-only and get no listener.
    target.llOrderDiscount = Utils.findRequiredViewAsType(source, R.id.ll_order_discount, "field 'llOrderDiscount'", LinearLayout.class);
    target.itemMemberLogo = Utils.findRequiredViewAsType(source, R.id.item_member_logo, "field 'itemMemberLogo'", ImageView.class);
    target.itemMemberTitle = Utils.findRequiredViewAsType(source, R.id.item_member_title, "field 'itemMemberTitle'", TextView.class);
    target.itemNoAccount = Utils.findRequiredViewAsType(source, R.id.item_no_account, "field 'itemNoAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the fragment drop its references to views from the
    // destroyed layout.
    target.etSearch = null;
    target.ivClose = null;
    target.btnSearch = null;
    target.itemAccountName = null;
    target.itemAccountType = null;
    target.itemAccountPhone = null;
    target.itemAccountDiscount = null;
    target.discountRadio1 = null;
    target.discountRadio2 = null;
    target.discountRadio3 = null;
    target.discountRadioGroup = null;
    target.llAccountDetail = null;
    target.llNoAccount = null;
    target.qmHeader = null;
    target.discount1 = null;
    target.discount2 = null;
    target.discount3 = null;
    target.mRecyclerView = null;
    target.itemDishDiscountTitle = null;
    target.llDishDiscount = null;
    target.itemAllDiscount = null;
    target.itemPersonalReduce = null;
    target.itemHexiaoquan = null;
    target.llOrderDiscount = null;
    target.itemMemberLogo = null;
    target.itemMemberTitle = null;
    target.itemNoAccount = null;

    // Removing the listeners through the kept views means those views no longer hold listeners
    // that capture target.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewDiscountRadio1.setOnClickListener(null);
    viewDiscountRadio1 = null;
    viewDiscountRadio2.setOnClickListener(null);
    viewDiscountRadio2 = null;
    viewDiscountRadio3.setOnClickListener(null);
    viewDiscountRadio3 = null;
    viewDiscount1.setOnClickListener(null);
    viewDiscount1 = null;
    viewDiscount2.setOnClickListener(null);
    viewDiscount2 = null;
    viewDiscount3.setOnClickListener(null);
    viewDiscount3 = null;
    viewItemAllDiscount.setOnClickListener(null);
    viewItemAllDiscount = null;
    viewItemPersonalReduce.setOnClickListener(null);
    viewItemPersonalReduce = null;
    viewItemHexiaoquan.setOnClickListener(null);
    viewItemHexiaoquan = null;

    // Cleared last so that any later call to unbind trips the check above.
    this.target = null;
  }
}
