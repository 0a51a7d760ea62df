/*
 * Binds the six view fields of ScanDishFragment from the inflated layout and releases them again.
 * The constructor looks up each id in source and fails if a view is missing or has the wrong type.
 * unbind nulls the same fields, and a second call throws IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class ScanDishFragment_ViewBinding<T extends ScanDishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScanDishFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup's description string names the field, so an error about a missing view says
    // which field failed.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemEdit = Utils.findRequiredViewAsType(source, R.id.item_edit, "field 'itemEdit'", EditText.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.qmHeader = null;
    target.itemEdit = null;
    target.itemLayout = null;
    target.itemImg = null;
    target.itemText = null;

    // Clearing target here is what makes a repeated unbind throw.
    this.target = null;
  }
}
