/*
 * Wires CustomAttentionTableDialog's fields to the views of its layout and sends clicks on the
 * all-table and part-table items to onViewClicked. The two clickable views are kept in fields so
 * unbind can detach their listeners. unbind clears all four fields and throws if called a second
 * time.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;

public class CustomAttentionTableDialog_ViewBinding<T extends CustomAttentionTableDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the all-table click listener.
   */
  private View view2131231087;

  /**
   * Held only so that unbind can remove the part-table click listener.
   */
  private View view2131231402;

  @UiThread
  public CustomAttentionTableDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_all_table, "field 'itemAllTable' and method 'onViewClicked'");
    target.itemAllTable = Utils.castView(view, R.id.item_all_table, "field 'itemAllTable'", TextView.class);
    view2131231087 = view;
    // This debounce is applied before the ClickUtil double-click check inside onViewClicked, so a
    // tap passes both filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_part_table, "field 'itemPartTable' and method 'onViewClicked'");
    target.itemPartTable = Utils.castView(view, R.id.item_part_table, "field 'itemPartTable'", TextView.class);
    view2131231402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAllTable = null;
    target.itemPartTable = null;
    target.itemDialogLayout = null;
    target.ivCancel = null;

    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231402.setOnClickListener(null);
    view2131231402 = null;

    this.target = null;
  }
}
