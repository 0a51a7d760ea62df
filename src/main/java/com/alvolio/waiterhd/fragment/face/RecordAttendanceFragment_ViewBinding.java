/*
 * Binds the header, recycler view and refresh layout of RecordAttendanceFragment in the
 * constructor and clears them in unbind, which throws if called twice.
 */
package com.alvolio.waiterhd.fragment.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordAttendanceFragment_ViewBinding<T extends RecordAttendanceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecordAttendanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here when the fragment binds.
    target.qmHeader = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    // This id comes from com.luck.picture.lib.R, as in the fragment, while the other two use
    // com.alvolio.waiterhd.R.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qmHeader = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
