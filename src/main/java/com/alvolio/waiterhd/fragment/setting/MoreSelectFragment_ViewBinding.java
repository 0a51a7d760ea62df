/*
 * Wires MoreSelectFragment's views to its fields and routes their clicks to a single handler,
 * using ButterKnife's binder contract. The constructor looks up 22 views in the inflated source by
 * resource id, casts each to the field's type and stores it on the target. 18 of them also get a
 * debouncing click listener that calls target.onViewClicked with the clicked view. The binder
 * keeps its own reference to each clickable view so that unbind can detach those listeners after
 * clearing the target's fields. Binding runs once per view tree, and unbind may run only once
 * after it.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;

/**
 * The type parameter lets this binder serve MoreSelectFragment or any subclass of it while still
 * assigning the target's fields directly.
 */
public class MoreSelectFragment_ViewBinding<T extends MoreSelectFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; the null check in unbind depends on it
   * to detect a second call.
   */
  protected T target;

  /**
   * This and the other *View fields below keep only the views that received click listeners, so
   * unbind can remove those listeners; the four text views bound without a listener have no such
   * field.
   */
  private View itemHelperCenterView;

  private View itemPrinterView;

  private View itemScreenSettingView;

  private View itemFaceAttendanceView;

  private View itemAddShiftView;

  private View itemRemoteAssView;

  private View itemMemberManageView;

  /**
   * itemPrgress is bound as a ProgressBar, yet it still gets the same click listener as the
   * checkbox rows.
   */
  private View itemPrgressView;

  private View itemCheckUpdateView;

  private View itemWebManageView;

  private View itemCreditManageView;

  /**
   * btn1View to btn5View belong to the five Button fields and are handled like the checkbox rows.
   */
  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View btn5View;

  private View itemCheckBloothBoxView;

  private View itemCheckVoiceBrocastView;

  @UiThread
  public MoreSelectFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: it is looked up once, cast into the
    // target field and saved in the binder field. A single lookup then backs both the cast and the
    // listener.
    View view;
    // findRequiredView throws when the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.item_helper_center, "field 'itemHelperCenter' and method 'onViewClicked'");
    // castView throws if the found view is not a CheckBox, so a layout change to another widget
    // type fails here at bind time rather than later.
    target.itemHelperCenter = Utils.castView(view, R.id.item_helper_center, "field 'itemHelperCenter'", CheckBox.class);
    itemHelperCenterView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before doClick runs, so a double
    // tap fires the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same method and passes itself, so the handler
        // receives the clicked view as its argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_printer, "field 'itemPrinter' and method 'onViewClicked'");
    target.itemPrinter = Utils.castView(view, R.id.item_printer, "field 'itemPrinter'", CheckBox.class);
    itemPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_screen_setting, "field 'itemScreenSetting' and method 'onViewClicked'");
    target.itemScreenSetting = Utils.castView(view, R.id.item_screen_setting, "field 'itemScreenSetting'", CheckBox.class);
    itemScreenSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four text views are only assigned. They get no listener, so the binder keeps no
    // reference to them and unbind only nulls the target fields.
    target.itemSoftName = Utils.findRequiredViewAsType(source, R.id.item_soft_name, "field 'itemSoftName'", TextView.class);
    target.itemVersion = Utils.findRequiredViewAsType(source, R.id.item_version, "field 'itemVersion'", TextView.class);
    target.itemUpdateTime = Utils.findRequiredViewAsType(source, R.id.item_update_time, "field 'itemUpdateTime'", TextView.class);
    target.itemDeveloper = Utils.findRequiredViewAsType(source, R.id.item_developer, "field 'itemDeveloper'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_face_attendance, "field 'itemFaceAttendance' and method 'onViewClicked'");
    target.itemFaceAttendance = Utils.castView(view, R.id.item_face_attendance, "field 'itemFaceAttendance'", CheckBox.class);
    itemFaceAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_shift, "field 'itemAddShift' and method 'onViewClicked'");
    target.itemAddShift = Utils.castView(view, R.id.item_add_shift, "field 'itemAddShift'", CheckBox.class);
    itemAddShiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_remote_ass, "field 'itemRemoteAss' and method 'onViewClicked'");
    target.itemRemoteAss = Utils.castView(view, R.id.item_remote_ass, "field 'itemRemoteAss'", CheckBox.class);
    itemRemoteAssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_member_manage, "field 'itemMemberManage' and method 'onViewClicked'");
    target.itemMemberManage = Utils.castView(view, R.id.item_member_manage, "field 'itemMemberManage'", CheckBox.class);
    itemMemberManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_prgress, "field 'itemPrgress' and method 'onViewClicked'");
    // Cast to ProgressBar rather than CheckBox; the id in the layout must refer to a ProgressBar,
    // or binding throws.
    target.itemPrgress = Utils.castView(view, R.id.item_prgress, "field 'itemPrgress'", ProgressBar.class);
    itemPrgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_update, "field 'itemCheckUpdate' and method 'onViewClicked'");
    // Cast to TextView, unlike the checkbox rows around it, yet it is wired to the same click
    // handler.
    target.itemCheckUpdate = Utils.castView(view, R.id.item_check_update, "field 'itemCheckUpdate'", TextView.class);
    itemCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_web_manage, "field 'itemWebManage' and method 'onViewClicked'");
    target.itemWebManage = Utils.castView(view, R.id.item_web_manage, "field 'itemWebManage'", CheckBox.class);
    itemWebManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_credit_manage, "field 'itemCreditManage' and method 'onViewClicked'");
    target.itemCreditManage = Utils.castView(view, R.id.item_credit_manage, "field 'itemCreditManage'", CheckBox.class);
    itemCreditManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    // The buttons follow the same pattern, with a cast to Button.
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", Button.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", Button.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two checkbox rows finish the 18 clickable bindings. Each one also needs matching
    // cleanup lines in unbind.
    view = Utils.findRequiredView(source, R.id.item_check_blooth_box, "field 'itemCheckBloothBox' and method 'onViewClicked'");
    target.itemCheckBloothBox = Utils.castView(view, R.id.item_check_blooth_box, "field 'itemCheckBloothBox'", CheckBox.class);
    itemCheckBloothBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_voice_brocast, "field 'itemCheckVoiceBrocast' and method 'onViewClicked'");
    target.itemCheckVoiceBrocast = Utils.castView(view, R.id.item_check_voice_brocast, "field 'itemCheckVoiceBrocast'", CheckBox.class);
    itemCheckVoiceBrocastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops the fragment's references to a view tree it no longer
    // uses. Every bound field, clickable or not, is cleared here.
    target.itemHelperCenter = null;
    target.itemPrinter = null;
    target.itemScreenSetting = null;
    target.itemSoftName = null;
    target.itemVersion = null;
    target.itemUpdateTime = null;
    target.itemDeveloper = null;
    target.itemFaceAttendance = null;
    target.itemAddShift = null;
    target.itemRemoteAss = null;
    target.itemMemberManage = null;
    target.itemPrgress = null;
    target.itemCheckUpdate = null;
    target.itemWebManage = null;
    target.itemCreditManage = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.itemCheckBloothBox = null;
    target.itemCheckVoiceBrocast = null;

    // Each listener is removed before its field is nulled, because the field is needed to reach
    // the view. Doing the steps in the other order would throw a NullPointerException.
    itemHelperCenterView.setOnClickListener(null);
    itemHelperCenterView = null;
    itemPrinterView.setOnClickListener(null);
    itemPrinterView = null;
    itemScreenSettingView.setOnClickListener(null);
    itemScreenSettingView = null;
    itemFaceAttendanceView.setOnClickListener(null);
    itemFaceAttendanceView = null;
    itemAddShiftView.setOnClickListener(null);
    itemAddShiftView = null;
    itemRemoteAssView.setOnClickListener(null);
    itemRemoteAssView = null;
    itemMemberManageView.setOnClickListener(null);
    itemMemberManageView = null;
    itemPrgressView.setOnClickListener(null);
    itemPrgressView = null;
    itemCheckUpdateView.setOnClickListener(null);
    itemCheckUpdateView = null;
    itemWebManageView.setOnClickListener(null);
    itemWebManageView = null;
    itemCreditManageView.setOnClickListener(null);
    itemCreditManageView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
    itemCheckBloothBoxView.setOnClickListener(null);
    itemCheckBloothBoxView = null;
    itemCheckVoiceBrocastView.setOnClickListener(null);
    itemCheckVoiceBrocastView = null;

    // Cleared last, so the null check at the top only blocks repeat calls after a full unbind has
    // completed.
    this.target = null;
  }
}
