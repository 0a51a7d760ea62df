/*
 * Binds RejectFragment's views for ButterKnife. The constructor looks up each required view in the
 * inflated layout, casts it to the field's type and stores it on the target. It also wires the
 * save button to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and a second call throws because target is already null.
 */
package com.alvolio.waiterhd.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RejectFragment_ViewBinding<T extends RejectFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can remove the click listener after target.save has been set to
   * null.
   */
  private View saveView;

  @UiThread
  public RejectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemText1 = Utils.findRequiredViewAsType(source, R.id.item_text1, "field 'itemText1'", TextView.class);
    target.itemText2 = Utils.findRequiredViewAsType(source, R.id.item_text2, "field 'itemText2'", TextView.class);
    target.flowReject = Utils.findRequiredViewAsType(source, R.id.flow_reject, "field 'flowReject'", TagFlowLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", QMUIRoundButton.class);
    saveView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, on top of the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemText1 = null;
    target.itemText2 = null;
    target.flowReject = null;
    target.itemLayout = null;
    target.save = null;

    // The listener is cleared before saveView is dropped, so the button no longer calls into the
    // unbound fragment.
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
