/*
 * Binds the four view fields of MemberPayRecordFragment from its inflated layout and clears them
 * again on unbind. The constructor requires each id to be present with the expected type, and
 * unbind sets every field and the target to null, so a second unbind throws IllegalStateException.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;

public class MemberPayRecordFragment_ViewBinding<T extends MemberPayRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemberPayRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has another type; the message names the field.
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.itemPayDetailInfo = Utils.findRequiredViewAsType(source, R.id.item_pay_detail_info, "field 'itemPayDetailInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qmHeader = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.itemPayDetailInfo = null;

    // Clearing the target lets the fragment be collected and marks the bindings as released.
    this.target = null;
  }
}
