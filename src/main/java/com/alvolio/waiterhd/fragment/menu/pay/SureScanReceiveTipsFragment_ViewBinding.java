/*
 * Finds each required view in the source layout by its id and stores it, cast to the declared
 * widget type, in the matching field of the target fragment. unbind() later sets all those fields
 * to null and releases the target, so the binding can be cleared only once.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class SureScanReceiveTipsFragment_ViewBinding<T extends SureScanReceiveTipsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SureScanReceiveTipsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view has a different
    // type, the Utils helper fails, and the field-name text is used in its error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.itemTipsContent = Utils.findRequiredViewAsType(source, R.id.item_tips_content, "field 'itemTipsContent'", TextView.class);
    target.itemReceiveType = Utils.findRequiredViewAsType(source, R.id.item_receive_type, "field 'itemReceiveType'", TextView.class);
    target.imageReceiveType = Utils.findRequiredViewAsType(source, R.id.image_receive_type, "field 'imageReceiveType'", ImageView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.etContent = null;
    target.itemTipsContent = null;
    target.itemReceiveType = null;
    target.imageReceiveType = null;
    target.itemLayout = null;

    // Dropping the target reference is what makes a later unbind call fail with the exception
    // above.
    this.target = null;
  }
}
