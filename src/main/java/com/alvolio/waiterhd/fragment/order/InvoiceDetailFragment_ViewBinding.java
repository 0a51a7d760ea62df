/*
 * Binds InvoiceDetailFragment's view fields and button clicks to the inflated layout, and undoes
 * that on unbind. The constructor looks up each required view by id, casting it to its field's
 * type, and routes both buttons through debouncing listeners to onViewClicked; unbind nulls the
 * fields, removes the listeners and works only once.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class InvoiceDetailFragment_ViewBinding<T extends InvoiceDetailFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131231426;

  private View view2131231512;

  @UiThread
  public InvoiceDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the text string names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.tipsItemDepLogo = Utils.findRequiredViewAsType(source, R.id.tips_item_dep_logo, "field 'tipsItemDepLogo'", ImageView.class);
    target.llOrderContent = Utils.findRequiredViewAsType(source, R.id.ll_order_content, "field 'llOrderContent'", LinearLayout.class);
    target.scTipsContent = Utils.findRequiredViewAsType(source, R.id.sc_tips_content, "field 'scTipsContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.item_print_customer_copy, "field 'itemPrintCustomerCopy' and method 'onViewClicked'");
    target.itemPrintCustomerCopy = Utils.castView(view, R.id.item_print_customer_copy, "field 'itemPrintCustomerCopy'", Button.class);
    view2131231426 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment's shared
    // onViewClicked, which then tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_send_email, "field 'itemSendEmail' and method 'onViewClicked'");
    target.itemSendEmail = Utils.castView(view, R.id.item_send_email, "field 'itemSendEmail'", Button.class);
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.ll_top_btn, "field 'llTopBtn'", LinearLayout.class);
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.tipsItemDepLogo = null;
    target.llOrderContent = null;
    target.scTipsContent = null;
    target.itemPrintCustomerCopy = null;
    target.itemSendEmail = null;
    target.llTopBtn = null;
    target.llBottomTitleMenu = null;

    // Removing the listeners stops the buttons from keeping a reference to the fragment after
    // unbinding.
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;

    this.target = null;
  }
}
