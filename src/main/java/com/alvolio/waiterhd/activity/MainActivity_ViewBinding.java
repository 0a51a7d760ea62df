/*
 * Binds MainActivity's views and its three click handlers from a view tree. The constructor
 * resolves twenty-nine views by id into the activity's fields, and for the logout text, the
 * department list row and the language row it also attaches a debounced listener that forwards to
 * target.onViewClicked. unbind nulls all twenty-nine fields, detaches the three listeners and
 * clears the target, so it may run only once per binding. Tab buttons, the drawer and the frame
 * containers are bound as plain fields with no click wiring here.
 */
package com.alvolio.waiterhd.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.AdvancedDrawerLayout;
import com.alvolio.waiterhd.widget.CircularImageView;
import com.alvolio.waiterhd.widget.StateButton;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The bound activity; non-null between construction and unbind, and the null check in unbind
   * relies on that.
   */
  protected T target;

  /**
   * The three *ClickView fields hold the views that received listeners, so unbind can remove each
   * listener independently of the activity's fields.
   */
  private View loginOutClickView;

  private View llDepListClickView;

  private View llSelectLanguageClickView;

  /**
   * Each lookup throws if source lacks the id or the view is not of the expected class, and the
   * quoted text names the field in that error, so a layout change that removes or retypes any of
   * these ids fails here at construction.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.itemArrowRight = Utils.findRequiredViewAsType(source, R.id.item_arrow_right, "field 'itemArrowRight'", ImageView.class);
    // tabGroup and the RadioButton tabs below are only stored; any selection handling has to be
    // attached by the activity itself, since no listener is set on them here.
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
    target.itemTabTime = Utils.findRequiredViewAsType(source, R.id.item_tab_time, "field 'itemTabTime'", TextView.class);
    target.itemTabDate = Utils.findRequiredViewAsType(source, R.id.item_tab_date, "field 'itemTabDate'", TextView.class);
    target.itemTabWeek = Utils.findRequiredViewAsType(source, R.id.item_tab_week, "field 'itemTabWeek'", TextView.class);
    target.itemTabHome = Utils.findRequiredViewAsType(source, R.id.item_tab_home, "field 'itemTabHome'", RadioButton.class);
    target.itemTabCall = Utils.findRequiredViewAsType(source, R.id.item_tab_call, "field 'itemTabCall'", RadioButton.class);
    target.waiterLogo = Utils.findRequiredViewAsType(source, R.id.waiter_logo, "field 'waiterLogo'", CircularImageView.class);
    target.waiterName = Utils.findRequiredViewAsType(source, R.id.waiter_name, "field 'waiterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutClickView = view;
    // A debounced listener drops a rapid repeat tap; like the two others below, it calls the
    // shared onViewClicked, which has to branch on clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.rightFrameLayout = Utils.findRequiredViewAsType(source, R.id.right_frame_layout, "field 'rightFrameLayout'", QMUIFrameLayout.class);
    // The field name rightFrameLayout2 differs from its id, right_frame_layout_big; only the id
    // has to match the layout.
    target.rightFrameLayout2 = Utils.findRequiredViewAsType(source, R.id.right_frame_layout_big, "field 'rightFrameLayout2'", QMUIFrameLayout.class);
    // AdvancedDrawerLayout, CircularImageView and StateButton are app widget classes, so the
    // layout must declare exactly those types under these ids or the cast fails.
    target.drawLayou = Utils.findRequiredViewAsType(source, R.id.draw_layou, "field 'drawLayou'", AdvancedDrawerLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_dep_list, "field 'llDepList' and method 'onViewClicked'");
    target.llDepList = Utils.castView(view, R.id.ll_dep_list, "field 'llDepList'", LinearLayout.class);
    llDepListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.depLogo = Utils.findRequiredViewAsType(source, R.id.dep_logo, "field 'depLogo'", CircularImageView.class);
    target.depName = Utils.findRequiredViewAsType(source, R.id.dep_name, "field 'depName'", TextView.class);
    // floatBubble is a StateButton but has no click binding here.
    target.floatBubble = Utils.findRequiredViewAsType(source, R.id.float_bubble, "field 'floatBubble'", StateButton.class);
    view = Utils.findRequiredView(source, R.id.ll_select_language, "field 'llSelectLanguage' and method 'onViewClicked'");
    target.llSelectLanguage = Utils.castView(view, R.id.ll_select_language, "field 'llSelectLanguage'", LinearLayout.class);
    llSelectLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // MainActivity binds the same ll_select_language, select_language and iv_select_language ids
    // as LoginActivity, so both layouts carry the language selector under identical ids.
    target.selectLanguage = Utils.findRequiredViewAsType(source, R.id.select_language, "field 'selectLanguage'", TextView.class);
    target.ivSelectLanguage = Utils.findRequiredViewAsType(source, R.id.iv_select_language, "field 'ivSelectLanguage'", ImageView.class);
    target.itemTabMemory = Utils.findRequiredViewAsType(source, R.id.item_tab_memory, "field 'itemTabMemory'", TextView.class);
    target.itemTabOrder = Utils.findRequiredViewAsType(source, R.id.item_tab_order, "field 'itemTabOrder'", RadioButton.class);
    target.itemTabCash = Utils.findRequiredViewAsType(source, R.id.item_tab_cash, "field 'itemTabCash'", RadioButton.class);
    target.itemTabTakeAway = Utils.findRequiredViewAsType(source, R.id.item_tab_take_away, "field 'itemTabTakeAway'", RadioButton.class);
    target.itemTabMenu = Utils.findRequiredViewAsType(source, R.id.item_tab_menu, "field 'itemTabMenu'", RadioButton.class);
    target.itemTabMore = Utils.findRequiredViewAsType(source, R.id.item_tab_more, "field 'itemTabMore'", RadioButton.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of failing later on the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemArrowRight = null;
    target.tabGroup = null;
    target.itemTabTime = null;
    target.itemTabDate = null;
    target.itemTabWeek = null;
    target.itemTabHome = null;
    target.itemTabCall = null;
    target.waiterLogo = null;
    target.waiterName = null;
    target.loginOut = null;
    target.frameLayout = null;
    target.rightFrameLayout = null;
    target.rightFrameLayout2 = null;
    target.drawLayou = null;
    target.llMain = null;
    target.llDepList = null;
    target.depLogo = null;
    target.depName = null;
    target.floatBubble = null;
    target.llSelectLanguage = null;
    target.selectLanguage = null;
    target.ivSelectLanguage = null;
    target.itemTabMemory = null;
    target.itemTabOrder = null;
    target.itemTabCash = null;
    target.itemTabTakeAway = null;
    target.itemTabMenu = null;
    target.itemTabMore = null;
    target.qmHeader = null;

    // Detaching the listeners matters because each anonymous listener holds target; left attached,
    // the views would keep the activity reachable.
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    llDepListClickView.setOnClickListener(null);
    llDepListClickView = null;
    llSelectLanguageClickView.setOnClickListener(null);
    llSelectLanguageClickView = null;

    // Dropping target last marks the binding as cleared for the guard above.
    this.target = null;
  }
}
