/*
 * Connects CustomAppUpdateDialog's annotated fields to views in its inflated layout and sends
 * clicks on the cancel and confirm views to onViewClicked. The constructor looks up each required
 * view by id, casting it to the field's type, and keeps the two clickable views so unbind can
 * detach their listeners. unbind then clears every field and works only once.
 */
package com.alvolio.waiterhd.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;

public class CustomAppUpdateDialog_ViewBinding<T extends CustomAppUpdateDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the cancel view.
   */
  private View view2131231122;

  /**
   * Held only so that unbind can remove the click listener from the confirm view.
   */
  private View view2131231552;

  @UiThread
  public CustomAppUpdateDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // requested type, so every field listed here must exist in the layout.
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.apkSize = Utils.findRequiredViewAsType(source, R.id.apk_size, "field 'apkSize'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.betaUpgradeFeature = Utils.findRequiredViewAsType(source, R.id.beta_upgrade_feature, "field 'betaUpgradeFeature'", TextView.class);
    // The clickable views are found first and then cast, so the same View object can be both
    // stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(view, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    view2131231122 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
    view2131231552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of failing on
    // the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateTime = null;
    target.apkSize = null;
    target.imageview = null;
    target.tvTitle = null;
    target.betaUpgradeFeature = null;
    target.itemCancel = null;
    target.itemSure = null;

    // Removing the listeners drops their reference to target, which the anonymous classes capture.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231552.setOnClickListener(null);
    view2131231552 = null;

    this.target = null;
  }
}
