/*
 * Connects CashLeftDelFragment's view fields to the views in its inflated layout by id. It also
 * attaches click listeners to the tips icon and the five check boxes, and every one of them
 * forwards to onViewClicked. The clickable views are kept in their own fields so that unbind can
 * detach their listeners after the target's fields are cleared. A required view missing from the
 * layout makes the constructor throw, and the error message names the field and method involved.
 * unbind clears target last, which is how it detects a second call.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

/**
 * Declared generic over T, so the binding also accepts a subclass of the fragment as its target.
 */
public class CashLeftDelFragment_ViewBinding<T extends CashLeftDelFragment> implements Unbinder {
  protected T target;

  /**
   * Held here rather than read back from target, because unbind nulls the target's fields before
   * it removes these listeners.
   */
  private View itemTipsView;

  private View itemLeftDel0View;

  private View itemLeftDel1View;

  private View itemLeftDel2View;

  private View itemLeftDel3View;

  private View itemLeftDel4View;

  @UiThread
  public CashLeftDelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    // One lookup serves both the field and the listener, so the error message names both when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.item_tips, "field 'itemTips' and method 'onViewClicked'");
    target.itemTips = Utils.castView(view, R.id.item_tips, "field 'itemTips'", ImageView.class);
    itemTipsView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap on a box reaches setResult once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_left_del0, "field 'itemLeftDel0' and method 'onViewClicked'");
    target.itemLeftDel0 = Utils.castView(view, R.id.item_left_del0, "field 'itemLeftDel0'", CheckBox.class);
    itemLeftDel0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_left_del1, "field 'itemLeftDel1' and method 'onViewClicked'");
    target.itemLeftDel1 = Utils.castView(view, R.id.item_left_del1, "field 'itemLeftDel1'", CheckBox.class);
    itemLeftDel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_left_del2, "field 'itemLeftDel2' and method 'onViewClicked'");
    target.itemLeftDel2 = Utils.castView(view, R.id.item_left_del2, "field 'itemLeftDel2'", CheckBox.class);
    itemLeftDel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_left_del3, "field 'itemLeftDel3' and method 'onViewClicked'");
    target.itemLeftDel3 = Utils.castView(view, R.id.item_left_del3, "field 'itemLeftDel3'", CheckBox.class);
    itemLeftDel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_left_del4, "field 'itemLeftDel4' and method 'onViewClicked'");
    target.itemLeftDel4 = Utils.castView(view, R.id.item_left_del4, "field 'itemLeftDel4'", CheckBox.class);
    itemLeftDel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemLayout gets no listener, so a plain typed lookup is enough.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTitle = null;
    target.itemTips = null;
    target.itemLeftDel0 = null;
    target.itemLeftDel1 = null;
    target.itemLeftDel2 = null;
    target.itemLeftDel3 = null;
    target.itemLeftDel4 = null;
    target.itemLayout = null;

    // Each listener captures target, so it is removed to stop the views from keeping the fragment
    // reachable.
    itemTipsView.setOnClickListener(null);
    itemTipsView = null;
    itemLeftDel0View.setOnClickListener(null);
    itemLeftDel0View = null;
    itemLeftDel1View.setOnClickListener(null);
    itemLeftDel1View = null;
    itemLeftDel2View.setOnClickListener(null);
    itemLeftDel2View = null;
    itemLeftDel3View.setOnClickListener(null);
    itemLeftDel3View = null;
    itemLeftDel4View.setOnClickListener(null);
    itemLeftDel4View = null;

    this.target = null;
  }
}
