/*
 * Binds LoginActivity's views and click handling from a view tree. The constructor looks up twelve
 * views by id and stores them in the activity's fields, and it attaches a debounced click listener
 * to six of them, each forwarding to target.onViewClicked. unbind reverses this: it clears those
 * fields, detaches the six listeners and drops the target. The two calls must pair: one
 * constructor, marked @UiThread, then at most one unbind.
 */
package com.alvolio.waiterhd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind, which uses null to detect a
   * second call.
   */
  protected T target;

  /**
   * Each *ClickView field keeps the exact View that received a listener, so unbind can detach it
   * even after the activity's typed fields are nulled.
   */
  private View itemClearAccountClickView;

  private View ivSelectAccountClickView;

  private View itemClearPassClickView;

  private View ivSeePassClickView;

  private View btnLoginClickView;

  private View llSelectLanguageClickView;

  /**
   * source is the root searched for every id. findRequiredView and findRequiredViewAsType throw if
   * an id is absent or the view has the wrong type, and the quoted string names the field and
   * method in that error. Clickable views are fetched once as a plain View, cast into the field,
   * and remembered for unbind.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", QMUIWindowInsetLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_clear_account, "field 'itemClearAccount' and method 'onViewClicked'");
    target.itemClearAccount = Utils.castView(view, R.id.item_clear_account, "field 'itemClearAccount'", ImageView.class);
    itemClearAccountClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a quick double tap yields one onViewClicked call. All six listeners call the same method,
    // which has to tell them apart by clickedView, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_account, "field 'ivSelectAccount' and method 'onViewClicked'");
    target.ivSelectAccount = Utils.castView(view, R.id.iv_select_account, "field 'ivSelectAccount'", ImageView.class);
    ivSelectAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.item_clear_pass, "field 'itemClearPass' and method 'onViewClicked'");
    target.itemClearPass = Utils.castView(view, R.id.item_clear_pass, "field 'itemClearPass'", ImageView.class);
    itemClearPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_see_pass, "field 'ivSeePass' and method 'onViewClicked'");
    target.ivSeePass = Utils.castView(view, R.id.iv_see_pass, "field 'ivSeePass'", ImageView.class);
    ivSeePassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The save-password checkbox and both edit texts get no click binding here, unlike the clear,
    // select and see icons around them.
    target.itemCheckedSavePass = Utils.findRequiredViewAsType(source, R.id.item_checked_save_pass, "field 'itemCheckedSavePass'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // btnLogin is a QMUIRoundButton, so the cast checks that library type and fails if the layout
    // holds a plain button under btn_login.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", QMUIRoundButton.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_language, "field 'llSelectLanguage' and method 'onViewClicked'");
    target.llSelectLanguage = Utils.castView(view, R.id.ll_select_language, "field 'llSelectLanguage'", LinearLayout.class);
    llSelectLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSelectLanguage = Utils.findRequiredViewAsType(source, R.id.iv_select_language, "field 'ivSelectLanguage'", ImageView.class);
    target.selectLanguage = Utils.findRequiredViewAsType(source, R.id.select_language, "field 'selectLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, before it can touch the already-nulled
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any activity code that reads these fields sees null, so work that can run after
    // unbind must check them first.
    target.llMain = null;
    target.etAccount = null;
    target.itemClearAccount = null;
    target.ivSelectAccount = null;
    target.etPass = null;
    target.itemClearPass = null;
    target.ivSeePass = null;
    target.itemCheckedSavePass = null;
    target.btnLogin = null;
    target.llSelectLanguage = null;
    target.ivSelectLanguage = null;
    target.selectLanguage = null;

    // Listeners are removed before the references are dropped; the anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable from the view tree.
    itemClearAccountClickView.setOnClickListener(null);
    itemClearAccountClickView = null;
    ivSelectAccountClickView.setOnClickListener(null);
    ivSelectAccountClickView = null;
    itemClearPassClickView.setOnClickListener(null);
    itemClearPassClickView = null;
    ivSeePassClickView.setOnClickListener(null);
    ivSeePassClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    llSelectLanguageClickView.setOnClickListener(null);
    llSelectLanguageClickView = null;

    // Clearing target last marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
