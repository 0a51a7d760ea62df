/*
 * Fills a CustomYouHuiQuanFragment's view fields from its layout and routes clicks on the QR-code
 * image, the cancel item and the confirm item to the fragment's onViewClicked. The constructor
 * looks up each view by id in the source view and keeps the three clickable views so that unbind
 * can detach their listeners later. unbind nulls every field the constructor set, then its own
 * target reference, so it works only once per binding.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;

public class CustomYouHuiQuanFragment_ViewBinding<T extends CustomYouHuiQuanFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View ivQrcodeView;

  private View itemCancelView;

  private View itemConfirmView;

  @UiThread
  public CustomYouHuiQuanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The untyped view is fetched first because it is used both as the field value and as the
    // click source.
    View view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemChecked = Utils.findRequiredViewAsType(source, R.id.item_checked, "field 'itemChecked'", CheckBox.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    target.llCouponDetail = Utils.findRequiredViewAsType(source, R.id.ll_coupon_detail, "field 'llCouponDetail'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(view, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    itemCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    itemConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.qmBottom = Utils.findRequiredViewAsType(source, R.id.qm_bottom, "field 'qmBottom'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.etContent = null;
    target.ivQrcode = null;
    target.itemChecked = null;
    target.itemTitle = null;
    target.itemNum = null;
    target.btnSure = null;
    target.llCouponDetail = null;
    target.itemLayout = null;
    target.itemCancel = null;
    target.itemConfirm = null;
    target.qmBottom = null;

    // The anonymous listeners capture the fragment, so they are removed before the views are
    // dropped; otherwise the views would keep the fragment reachable.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    itemCancelView.setOnClickListener(null);
    itemCancelView = null;
    itemConfirmView.setOnClickListener(null);
    itemConfirmView = null;

    this.target = null;
  }
}
