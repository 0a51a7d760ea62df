/*
 * Binds a CustomImageTitleTipsDialog to its layout. Four views are looked up by id and stored in
 * the dialog, and only the close icon gets a debouncing listener that forwards to onViewClicked.
 * unbind clears those fields, detaches that one listener and throws if it runs a second time.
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

public class CustomImageTitleTipsDialog_ViewBinding<T extends CustomImageTitleTipsDialog> implements Unbinder {
  protected T target;

  private View ivCancelView;

  @UiThread
  public CustomImageTitleTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so
    // binding fails early on a mismatched layout.
    target.itemDialogLayout = Utils.findRequiredViewAsType(source, R.id.item_dialog_layout, "field 'itemDialogLayout'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDialogLayout = null;
    target.ivCancel = null;
    target.ivImage = null;
    target.itemTitle = null;

    // Removing the listener stops the icon from holding the dialog through the anonymous class.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;

    this.target = null;
  }
}
