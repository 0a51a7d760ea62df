/*
 * Generated ButterKnife binding for the points detail fragment. The constructor looks up four
 * required views by id, casts them and stores them in the fragment's fields, and unbind sets those
 * fields back to null. No click listeners are wired here.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberScoreDetailFragment_ViewBinding<T extends MemberScoreDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemberScoreDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.qmHeader = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.itemScoreDetailInfo = Utils.findRequiredViewAsType(source, com.alvolio.waiterhd.R.id.item_score_detail_info, "field 'itemScoreDetailInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qmHeader = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.itemScoreDetailInfo = null;

    // Clearing target is what makes a second unbind fail.
    this.target = null;
  }
}
