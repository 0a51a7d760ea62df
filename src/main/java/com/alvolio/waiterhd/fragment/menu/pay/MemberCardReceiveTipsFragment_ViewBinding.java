/*
 * Looks up the fragment's five views by id when constructed and stores them in its fields; unbind
 * clears those fields again. A missing view or a view of the wrong type makes the constructor
 * throw.
 */
package com.alvolio.waiterhd.fragment.menu.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class MemberCardReceiveTipsFragment_ViewBinding<T extends MemberCardReceiveTipsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MemberCardReceiveTipsFragment_ViewBinding(T target, View source) {
    // The target reference is kept only so that unbind can clear its fields later.
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qmHeader, "field 'qmHeader'", QMUILinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.itemTipsContent = Utils.findRequiredViewAsType(source, R.id.item_tips_content, "field 'itemTipsContent'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.etContent = null;
    target.itemTipsContent = null;
    target.itemLayout = null;

    this.target = null;
  }
}
