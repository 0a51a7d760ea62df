/*
 * Finds BloothBoxFragment's top bar, header layout and RecyclerView by id in the inflated view and
 * stores them in its fields. unbind clears those fields and can run only once.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BloothBoxFragment_ViewBinding<T extends BloothBoxFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BloothBoxFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    // The RecyclerView id comes from the R class imported from com.luck.picture.lib.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
