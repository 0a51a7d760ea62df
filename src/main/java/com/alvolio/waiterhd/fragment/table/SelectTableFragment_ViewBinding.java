/*
 * Fills SelectTableFragment's top bar, header and recycler view fields from the inflated view, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is
 * absent or the view has a different type. The quoted field names in the calls appear in that
 * error text.
 */
package com.alvolio.waiterhd.fragment.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SelectTableFragment_ViewBinding<T extends SelectTableFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectTableFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qm_top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind hits the check above and
    // throws IllegalStateException instead of clearing twice.
    this.target = null;

    target.mTopBar = null;
    target.qmHeader = null;
    target.mRecyclerView = null;
  }
}
