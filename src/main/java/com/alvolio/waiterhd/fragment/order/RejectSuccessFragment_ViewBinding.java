/*
 * Binds the reject-success fragment's views. The constructor finds each required view in the
 * inflated source, stores it in the fragment's fields and forwards save clicks to onViewClicked;
 * unbind clears the same fields and the listener. The fragment creates this binding through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView, so each binding covers one
 * inflated view.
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
import com.alvolio.waiterhd.R;

public class RejectSuccessFragment_ViewBinding<T extends RejectSuccessFragment> implements Unbinder {
  protected T target;

  private View saveView;

  @UiThread
  public RejectSuccessFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view has
    // another type, so a layout change fails at bind time rather than later.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.q_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemText1 = Utils.findRequiredViewAsType(source, R.id.item_text1, "field 'itemText1'", TextView.class);
    target.itemText2 = Utils.findRequiredViewAsType(source, R.id.item_text2, "field 'itemText2'", TextView.class);
    target.itemText3 = Utils.findRequiredViewAsType(source, R.id.item_text3, "field 'itemText3'", TextView.class);
    target.itemText4 = Utils.findRequiredViewAsType(source, R.id.item_text4, "field 'itemText4'", TextView.class);
    target.itemText5 = Utils.findRequiredViewAsType(source, R.id.item_text5, "field 'itemText5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTopBar = null;
    target.qmHeader = null;
    target.itemText1 = null;
    target.itemText2 = null;
    target.itemText3 = null;
    target.itemText4 = null;
    target.itemText5 = null;
    target.save = null;

    // Detaching the listener stops the anonymous click handler, which holds target, from keeping
    // the fragment reachable through the view.
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
