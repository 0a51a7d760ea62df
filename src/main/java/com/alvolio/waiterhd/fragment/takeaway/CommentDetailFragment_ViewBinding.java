/*
 * Binds the comment detail screen's views into a CommentDetailFragment and releases them again.
 * The constructor looks up each view by id in the inflated source and writes it straight into the
 * target's fields, and unbind nulls those same fields so the fragment no longer holds its views.
 * The constructor must come first, and unbind may run only once.
 */
package com.alvolio.waiterhd.fragment.takeaway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.CustomNineGridLayout;

public class CommentDetailFragment_ViewBinding<T extends CommentDetailFragment> implements Unbinder {
  /**
   * The fragment being bound, set by the constructor and cleared at the end of unbind, which is
   * how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public CommentDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the error message, so the layout must contain each of these ids.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", CircularImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.itemRattingBar = Utils.findRequiredViewAsType(source, R.id.item_ratting_bar, "field 'itemRattingBar'", SimpleRatingBar.class);
    target.itemKouwei = Utils.findRequiredViewAsType(source, R.id.item_kouwei, "field 'itemKouwei'", TextView.class);
    target.itemHuanjing = Utils.findRequiredViewAsType(source, R.id.item_huanjing, "field 'itemHuanjing'", TextView.class);
    target.itemService = Utils.findRequiredViewAsType(source, R.id.item_service, "field 'itemService'", TextView.class);
    target.itemCommentContent = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'itemCommentContent'", TextView.class);
    target.llCommentImg = Utils.findRequiredViewAsType(source, R.id.ll_comment_img, "field 'llCommentImg'", CustomNineGridLayout.class);
    target.itemCommentResponse = Utils.findRequiredViewAsType(source, R.id.item_comment_response, "field 'itemCommentResponse'", TextView.class);
    target.llCommentHead = Utils.findRequiredViewAsType(source, R.id.ll_comment_head, "field 'llCommentHead'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, after target was set to null below, fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to its old view tree, so those views are
    // no longer held once the view is destroyed.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemAvatar = null;
    target.itemTitle = null;
    target.itemTime = null;
    target.llInfo = null;
    target.itemRattingBar = null;
    target.itemKouwei = null;
    target.itemHuanjing = null;
    target.itemService = null;
    target.itemCommentContent = null;
    target.llCommentImg = null;
    target.itemCommentResponse = null;
    target.llCommentHead = null;
    target.itemLayout = null;

    this.target = null;
  }
}
