/*
 * Wires the cash payment screen to its fragment. The constructor finds each view under source and
 * stores it on the fragment. For twenty of the views it also installs a debouncing listener that
 * passes the tapped view to the fragment's single onViewClicked, so that method has to tell the
 * keys apart by the view it receives. Each clickable view is also kept in a private field here, so
 * unbind can detach its listener after it has nulled the fragment's fields. The fragment fields
 * hold views only between construction and unbind.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the cash keypad and sends every key, the voucher row and the confirm button to
 * onViewClicked. unbind may run only once.
 */
public class CashPayFragment_ViewBinding<T extends CashPayFragment> implements Unbinder {
  /**
   * Set by the constructor and read by unbind, which uses it to reject a repeat call and clears it
   * last.
   */
  protected T target;

  /**
   * One private view per clickable key, twenty in all; unbind still needs these after it has
   * already nulled the matching fragment fields.
   */
  private View itemLeftDelView;

  private View item1View;

  private View item2View;

  private View item3View;

  private View item4View;

  private View item5View;

  private View item6View;

  private View item7View;

  private View item8View;

  private View item9View;

  private View item0View;

  private View itemPointView;

  private View btnDeleteView;

  private View item10View;

  private View item20View;

  private View item50View;

  private View item100View;

  private View item00View;

  private View btnClearView;

  private View btnSureView;

  @UiThread
  public CashPayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view carries each clickable view from lookup through the cast, the private field and the
    // listener, and is then reused for the next key.
    View view;
    // mTopBar, qmHeader and itemLayout get no listener; they are only stored on the fragment.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    // findRequiredView comes before castView because the uncast view goes to the private field and
    // gets the listener, while the cast view goes to the fragment field.
    view = Utils.findRequiredView(source, R.id.item_left_del, "field 'itemLeftDel' and method 'onViewClicked'");
    target.itemLeftDel = Utils.castView(view, R.id.item_left_del, "field 'itemLeftDel'", TextView.class);
    itemLeftDelView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the re-enable it posts
    // on the view has run. Every debouncing listener shares that one state, so two keys tapped in
    // the same frame reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, not this.target, so clearing this.target in
        // unbind does not stop these calls; only removing the listener does.
        target.onViewClicked(p0);
      }
    });
    // itemTotalPrice, etContent and itemBalance are looked up between itemLeftDel and item1 and
    // get no listener. When several ids are missing, the first one in this order is the one
    // reported.
    target.itemTotalPrice = Utils.findRequiredViewAsType(source, R.id.item_total_price, "field 'itemTotalPrice'", TextView.class);
    // etContent has to be an InputFromEndDecimalEditText; any other view type with this id fails
    // the cast check with IllegalStateException.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", InputFromEndDecimalEditText.class);
    target.itemBalance = Utils.findRequiredViewAsType(source, R.id.item_balance, "field 'itemBalance'", TextView.class);
    // item1 to item9 and item0 each get a separate listener object, but every one calls the same
    // onViewClicked with the tapped view as p0, so the fragment must branch on that view or its
    // id.
    view = Utils.findRequiredView(source, R.id.item_1, "field 'item1' and method 'onViewClicked'");
    target.item1 = Utils.castView(view, R.id.item_1, "field 'item1'", QMUIRoundButton.class);
    item1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_2, "field 'item2' and method 'onViewClicked'");
    target.item2 = Utils.castView(view, R.id.item_2, "field 'item2'", QMUIRoundButton.class);
    item2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_3, "field 'item3' and method 'onViewClicked'");
    target.item3 = Utils.castView(view, R.id.item_3, "field 'item3'", QMUIRoundButton.class);
    item3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4, "field 'item4' and method 'onViewClicked'");
    target.item4 = Utils.castView(view, R.id.item_4, "field 'item4'", QMUIRoundButton.class);
    item4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_5, "field 'item5' and method 'onViewClicked'");
    target.item5 = Utils.castView(view, R.id.item_5, "field 'item5'", QMUIRoundButton.class);
    item5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_6, "field 'item6' and method 'onViewClicked'");
    target.item6 = Utils.castView(view, R.id.item_6, "field 'item6'", QMUIRoundButton.class);
    item6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_7, "field 'item7' and method 'onViewClicked'");
    target.item7 = Utils.castView(view, R.id.item_7, "field 'item7'", QMUIRoundButton.class);
    item7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_8, "field 'item8' and method 'onViewClicked'");
    target.item8 = Utils.castView(view, R.id.item_8, "field 'item8'", QMUIRoundButton.class);
    item8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_9, "field 'item9' and method 'onViewClicked'");
    target.item9 = Utils.castView(view, R.id.item_9, "field 'item9'", QMUIRoundButton.class);
    item9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_0, "field 'item0' and method 'onViewClicked'");
    target.item0 = Utils.castView(view, R.id.item_0, "field 'item0'", QMUIRoundButton.class);
    item0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The @OnClick list gives this id as the literal 2131231413, which is R.id.item_point (pinned in
    // public.xml), so it shares the binding of field itemPoint.
    view = Utils.findRequiredView(source, R.id.item_point, "field 'itemPoint' and method 'onViewClicked'");
    target.itemPoint = Utils.castView(view, R.id.item_point, "field 'itemPoint'", QMUIRoundButton.class);
    itemPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnDelete is bound the same way as itemLeftDel, and both reach the same handler.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", QMUIRoundButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // item10 through item00 are bound exactly like the other keys. Adding a key means adding a
    // private field, a lookup with its listener here, and two lines in unbind.
    view = Utils.findRequiredView(source, R.id.item_10, "field 'item10' and method 'onViewClicked'");
    target.item10 = Utils.castView(view, R.id.item_10, "field 'item10'", QMUIRoundButton.class);
    item10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_20, "field 'item20' and method 'onViewClicked'");
    target.item20 = Utils.castView(view, R.id.item_20, "field 'item20'", QMUIRoundButton.class);
    item20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_50, "field 'item50' and method 'onViewClicked'");
    target.item50 = Utils.castView(view, R.id.item_50, "field 'item50'", QMUIRoundButton.class);
    item50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_100, "field 'item100' and method 'onViewClicked'");
    target.item100 = Utils.castView(view, R.id.item_100, "field 'item100'", QMUIRoundButton.class);
    item100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_00, "field 'item00' and method 'onViewClicked'");
    target.item00 = Utils.castView(view, R.id.item_00, "field 'item00'", QMUIRoundButton.class);
    item00View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnClear and btnSure also go to onViewClicked, so clear and confirm are told apart from the
    // keys inside that one method.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", QMUIRoundButton.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind ends with target set to null, so this throws on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty-six fragment fields set in the constructor are nulled first, so the fragment
    // holds none of these views once unbind returns.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemLayout = null;
    target.itemLeftDel = null;
    target.itemTotalPrice = null;
    target.etContent = null;
    target.itemBalance = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.item6 = null;
    target.item7 = null;
    target.item8 = null;
    target.item9 = null;
    target.item0 = null;
    target.itemPoint = null;
    target.btnDelete = null;
    target.item10 = null;
    target.item20 = null;
    target.item50 = null;
    target.item100 = null;
    target.item00 = null;
    target.btnClear = null;
    target.btnSure = null;

    // Removing each listener drops the reference it holds to the fragment, so a late tap on a view
    // that is still on screen cannot call onViewClicked on an unbound fragment.
    itemLeftDelView.setOnClickListener(null);
    itemLeftDelView = null;
    item1View.setOnClickListener(null);
    item1View = null;
    item2View.setOnClickListener(null);
    item2View = null;
    item3View.setOnClickListener(null);
    item3View = null;
    item4View.setOnClickListener(null);
    item4View = null;
    item5View.setOnClickListener(null);
    item5View = null;
    item6View.setOnClickListener(null);
    item6View = null;
    item7View.setOnClickListener(null);
    item7View = null;
    item8View.setOnClickListener(null);
    item8View = null;
    item9View.setOnClickListener(null);
    item9View = null;
    item0View.setOnClickListener(null);
    item0View = null;
    itemPointView.setOnClickListener(null);
    itemPointView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    item10View.setOnClickListener(null);
    item10View = null;
    item20View.setOnClickListener(null);
    item20View = null;
    item50View.setOnClickListener(null);
    item50View = null;
    item100View.setOnClickListener(null);
    item100View = null;
    item00View.setOnClickListener(null);
    item00View = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
