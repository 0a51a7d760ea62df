/*
 * ButterKnife binder for ScreenSettingDetailFragment. It assigns eight layout views to the
 * fragment's fields, and no click handling is attached. unbind clears those same fields and can
 * run only once.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.youth.banner.Banner;

public class ScreenSettingDetailFragment_ViewBinding<T extends ScreenSettingDetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScreenSettingDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails when the view is bound.
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", LinearLayout.class);
    target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
    target.llDefaultType = Utils.findRequiredViewAsType(source, R.id.ll_default_type, "field 'llDefaultType'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", Banner.class);
    target.llLunboType = Utils.findRequiredViewAsType(source, R.id.ll_lunbo_type, "field 'llLunboType'", LinearLayout.class);
    target.itemDefaultPic = Utils.findRequiredViewAsType(source, R.id.item_default_pic, "field 'itemDefaultPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.qmHeader = null;
    target.itemLayout = null;
    target.layoutHome = null;
    target.itemDecContent = null;
    target.llDefaultType = null;
    target.banner = null;
    target.llLunboType = null;
    target.itemDefaultPic = null;

    // Cleared last, after all the fields are nulled, so the state check only trips once the
    // release has finished.
    this.target = null;
  }
}
