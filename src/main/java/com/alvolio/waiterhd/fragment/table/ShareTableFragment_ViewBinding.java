/*
 * Fills ShareTableFragment's recycler view, top bar and header fields from the inflated view, and
 * clears them on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent
 * or the view has another type. The binding order differs from SelectTableFragment's but the
 * fields are independent, so the order has no effect.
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

public class ShareTableFragment_ViewBinding<T extends ShareTableFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShareTableFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qm_top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so calling unbind a second time throws IllegalStateException instead
    // of clearing fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mTopBar = null;
    target.qmHeader = null;
  }
}
