/*
 * Connects CustomDaZheFragment's annotated fields and click handler to the views in its inflated
 * layout, and undoes that connection when asked. ButterKnife.bind finds this class by the target's
 * class name. The constructor looks up each required view by id, checks its type and assigns it to
 * the fragment. It also routes the cancel, confirm and tip views to onViewClicked. unbind then
 * clears every field and listener, and it throws if the bindings were already cleared, so each
 * instance can unbind only once.
 */
package com.alvolio.waiterhd.fragment.menu.ordering;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CustomDaZheFragment_ViewBinding<T extends CustomDaZheFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View cancelView;
  private View confirmView;
  private View tipsView;

  @UiThread
  public CustomDaZheFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field description is used in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.llChecks = Utils.findRequiredViewAsType(source, R.id.ll_checks, "field 'llChecks'", LinearLayout.class);
    target.itemBlock = Utils.findRequiredView(source, R.id.item_block, "field 'itemBlock'");
    target.llZhekou = Utils.findRequiredViewAsType(source, R.id.ll_zhekou, "field 'llZhekou'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_cancel, "field 'itemCancel' and method 'onViewClicked'");
    target.itemCancel = Utils.castView(view, R.id.item_cancel, "field 'itemCancel'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener drops clicks that come in before the previous one has been
    // handled. It then hands the view to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_confirm, "field 'itemConfirm' and method 'onViewClicked'");
    target.itemConfirm = Utils.castView(view, R.id.item_confirm, "field 'itemConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qmBottom = Utils.findRequiredViewAsType(source, R.id.qm_bottom, "field 'qmBottom'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_question_tips, "field 'itemTips' and method 'onViewClicked'");
    target.itemTips = Utils.castView(view, R.id.item_question_tips, "field 'itemTips'", ImageView.class);
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemDescrip = Utils.findRequiredViewAsType(source, R.id.item_descrip, "field 'itemDescrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast. Clearing target first marks the bindings as gone before the
    // fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTitle = null;
    target.etContent = null;
    target.mTagFlowLayout = null;
    target.itemLayout = null;
    target.mRecyclerView = null;
    target.llChecks = null;
    target.itemBlock = null;
    target.llZhekou = null;
    target.itemCancel = null;
    target.itemConfirm = null;
    target.qmBottom = null;
    target.itemTips = null;
    target.itemDescrip = null;

    // Removing the listeners stops late clicks from calling into a fragment whose views are
    // already released.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
