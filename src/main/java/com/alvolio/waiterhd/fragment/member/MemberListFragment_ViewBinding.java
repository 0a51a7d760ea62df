/*
 * Binds MemberListFragment's annotated fields to its views: the constructor looks up each required
 * view by id, casts it and assigns it to the fragment's field. It also wires the clear icon and
 * the search button to onViewClicked through debouncing listeners. unbind reverses all of this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.alvolio.waiterhd.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alvolio.waiterhd.R;

/**
 * The references to the two clickable views are kept only so unbind can detach their listeners.
 */
public class MemberListFragment_ViewBinding<T extends MemberListFragment> implements Unbinder {
  protected T target;

  private View viewIvClose;

  private View viewBtnSearch;

  @UiThread
  public MemberListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout, and the description string
    // names the field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops clicks that follow another one too closely, so rapid taps do
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", QMUIRoundButton.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.etSearch = null;
    target.ivClose = null;
    target.btnSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // The listeners are removed so these views no longer call back into the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}
