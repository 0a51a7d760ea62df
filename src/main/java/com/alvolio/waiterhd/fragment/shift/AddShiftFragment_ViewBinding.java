/*
 * Connects AddShiftFragment to its views. The constructor finds each view id in the source view,
 * checks its type and assigns it to the matching fragment field. It also wires the item_chae_type
 * and btn_sure views to onViewClicked through debouncing listeners. unbind undoes this by setting
 * those fields to null and removing both click listeners. It can run only once, because a second
 * call finds target null and throws.
 */
package com.alvolio.waiterhd.fragment.shift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.InputFromEndDecimalEditText;
import com.alvolio.waiterhd.widget.ItemPassView;
import com.alvolio.waiterhd.widget.ItemSelectedView;

public class AddShiftFragment_ViewBinding<T extends AddShiftFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the field below.
   */
  private View view2131230858;

  private View view2131231137;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the Utils lookups
   * throw an exception naming the field.
   */
  @UiThread
  public AddShiftFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemShiftPerson1 = Utils.findRequiredViewAsType(source, R.id.item_shift_person1, "field 'itemShiftPerson1'", TextView.class);
    target.itemShiftPerson = Utils.findRequiredViewAsType(source, R.id.item_shift_person, "field 'itemShiftPerson'", ItemSelectedView.class);
    // Fetched as a plain View first because it is both a field and a click target. The same
    // instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.item_chae_type, "field 'itemChaeType' and method 'onViewClicked'");
    target.itemChaeType = Utils.castView(view, R.id.item_chae_type, "field 'itemChaeType'", TextView.class);
    view2131231137 = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one it
    // handled, which limits double taps on the sign picker and the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemChae = Utils.findRequiredViewAsType(source, R.id.item_chae, "field 'itemChae'", InputFromEndDecimalEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.feedbackHead = Utils.findRequiredViewAsType(source, R.id.feedback_head, "field 'feedbackHead'", RelativeLayout.class);
    target.itemLoginPass = Utils.findRequiredViewAsType(source, R.id.item_login_pass, "field 'itemLoginPass'", ItemPassView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemShiftPerson1 = null;
    target.itemShiftPerson = null;
    target.itemChaeType = null;
    target.itemChae = null;
    target.etContent = null;
    target.feedbackHead = null;
    target.itemLoginPass = null;
    target.btnSure = null;
    target.itemLayout = null;
    target.itemDecContent = null;

    // Removing the listeners stops the views from calling the released fragment.
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
