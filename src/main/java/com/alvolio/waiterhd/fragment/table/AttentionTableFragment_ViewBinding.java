/*
 * Fills the five annotated view fields of an AttentionTableFragment by looking up each id in the
 * given root view, and nulls them again on unbind. Construction is marked for the UI thread, and
 * an instance can be unbound only once; a second unbind throws.
 */
package com.alvolio.waiterhd.fragment.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionTableFragment_ViewBinding<T extends AttentionTableFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AttentionTableFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view tree lacks that id or the view is of a
    // different type, so the bound layout must contain all five views with these types.
    target.mTopBar = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.topBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llAnchorContenr = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.ll_anchor_contenr, "field 'llAnchorContenr'", LinearLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qmHeader, "field 'qmHeader'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The stored target is cleared before the fields, so any later call fails here instead of
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views while the fragment
    // itself lives on.
    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llAnchorContenr = null;
    target.qmHeader = null;
  }
}
