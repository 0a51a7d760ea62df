/*
 * Binds an OrderDoingFragment's tab strip and pager through ButterKnife. The constructor stores
 * both views in the fragment's fields, and unbind clears them and the target, so a second unbind
 * throws.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the in-progress order tabs and their pager.
 */
public class OrderDoingFragment_ViewBinding<T extends OrderDoingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDoingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if source lacks the id or holds another view type; the quoted text names
    // the field in that error.
    target.middleTab = Utils.findRequiredViewAsType(source, R.id.middle_tab, "field 'middleTab'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.middleTab = null;
    target.viewPager = null;

    this.target = null;
  }
}
