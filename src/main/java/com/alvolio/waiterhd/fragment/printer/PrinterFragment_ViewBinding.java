/*
 * Connects PrinterFragment's fields to the views of its inflated layout. Each field is found by
 * id, checked and cast to its declared type. The three add buttons also get debounced click
 * listeners that forward to onViewClicked. unbind reverses all of this and may run only once per
 * binding.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;

/**
 * Holds the fragment from construction until unbind clears it.
 */
public class PrinterFragment_ViewBinding<T extends PrinterFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view2131230781;

  private View view2131230782;

  private View view2131230783;

  @UiThread
  public PrinterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view has the wrong
    // type, so a layout change surfaces here at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.m_top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.recyclerviewPrinter1 = Utils.findRequiredViewAsType(source, R.id.recyclerview_printer1, "field 'recyclerviewPrinter1'", RecyclerView.class);
    target.llPrinter1 = Utils.findRequiredViewAsType(source, R.id.ll_printer1, "field 'llPrinter1'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.recyclerviewPrinter2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_printer2, "field 'recyclerviewPrinter2'", RecyclerView.class);
    target.llPrinter2 = Utils.findRequiredViewAsType(source, R.id.ll_printer2, "field 'llPrinter2'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerviewPrinter3 = Utils.findRequiredViewAsType(source, R.id.recyclerview_printer3, "field 'recyclerviewPrinter3'", RecyclerView.class);
    // A single lookup fills the field and also receives the listener, so the same view object is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.add_printer1, "field 'addPrinter1' and method 'onViewClicked'");
    target.addPrinter1 = Utils.castView(view, R.id.add_printer1, "field 'addPrinter1'", TextView.class);
    view2131230781 = view;
    // DebouncingOnClickListener ignores clicks that follow another click too quickly, so fast
    // double taps do not post the add events twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_printer2, "field 'addPrinter2' and method 'onViewClicked'");
    target.addPrinter2 = Utils.castView(view, R.id.add_printer2, "field 'addPrinter2'", TextView.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_printer3, "field 'addPrinter3' and method 'onViewClicked'");
    target.addPrinter3 = Utils.castView(view, R.id.add_printer3, "field 'addPrinter3'", TextView.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, so later access in the fragment sees null instead of a stale view.
    target.mTopBar = null;
    target.qmHeader = null;
    target.recyclerviewPrinter1 = null;
    target.llPrinter1 = null;
    target.vLine = null;
    target.recyclerviewPrinter2 = null;
    target.llPrinter2 = null;
    target.mRefreshLayout = null;
    target.recyclerviewPrinter3 = null;
    target.addPrinter1 = null;
    target.addPrinter2 = null;
    target.addPrinter3 = null;

    // Removing the listeners ensures the button views no longer reference the fragment through the
    // listeners.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    // The target is cleared last; it is the marker the check above relies on.
    this.target = null;
  }
}
