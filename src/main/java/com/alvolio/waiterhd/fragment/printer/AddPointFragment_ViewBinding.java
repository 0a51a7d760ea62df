/*
 * Connects an AddPointFragment to the views of its inflated layout, and later disconnects it. The
 * constructor resolves every view by resource id and writes it into a field of the fragment, in
 * the order of its statements. Twelve of those views are also given a debouncing click listener
 * that calls the fragment's one onViewClicked method, and the binding keeps those twelve views in
 * its own fields. unbind reverses this once: it nulls every fragment field, removes the twelve
 * listeners and drops its references, then marks itself cleared. Any required view that is missing
 * or has the wrong class makes construction throw.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.CustomShopButton;
import com.alvolio.waiterhd.widget.ItemSelectedAndEditView;

/**
 * Generic over the fragment type, so a subclass of AddPointFragment can reuse this binding for its
 * inherited fields and onViewClicked handler.
 */
public class AddPointFragment_ViewBinding<T extends AddPointFragment> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null value means the bindings were
   * already cleared.
   */
  protected T target;
  /**
   * These twelve fields mirror exactly the views that get a click listener. They exist so unbind
   * can reach each view to detach its listener even after the matching fragment field has been set
   * to null.
   */
  private View itemCheckFeView;
  private View itemCheckZwView;
  private View itemCheckWidth58View;
  private View itemCheckWidth80View;
  private View itemCheckOpenView;
  private View itemCheckCloseView;
  private View itemCheckYesView;
  private View itemCheckNoView;
  private View addDishView;
  private View itemSaveView;
  private View itemSaveAndAddView;
  private View itemTipsView;

  /**
   * source must be the root of the layout that holds every id used below, because each lookup is
   * required and throws rather than returning null.
   */
  @UiThread
  public AddPointFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the id is missing or the view has
    // another class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTypeTitle = Utils.findRequiredViewAsType(source, R.id.item_type_title, "field 'itemTypeTitle'", TextView.class);
    // Reused for each view that needs both a typed field and a listener: it keeps the uncast View
    // for the listener and the private field.
    View view;
    // Finding and casting happen as separate calls so the same uncast View can be stored and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.item_check_fe, "field 'itemCheckFe' and method 'onViewClicked'");
    target.itemCheckFe = Utils.castView(view, R.id.item_check_fe, "field 'itemCheckFe'", CheckBox.class);
    itemCheckFeView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still being dispatched, so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the twelve listeners calls this same method with the clicked view, so
        // onViewClicked must branch on which view it received.
        target.onViewClicked(p0);
      }
    });
    // Unlike in AddCashPointFragment's binding, itemCheckZw is clickable here and is tracked for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.item_check_zw, "field 'itemCheckZw' and method 'onViewClicked'");
    target.itemCheckZw = Utils.castView(view, R.id.item_check_zw, "field 'itemCheckZw'", CheckBox.class);
    itemCheckZwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectType = Utils.findRequiredViewAsType(source, R.id.ll_select_type, "field 'llSelectType'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", ItemSelectedAndEditView.class);
    target.inputZhongduanhao = Utils.findRequiredViewAsType(source, R.id.input_zhongduanhao, "field 'inputZhongduanhao'", ItemSelectedAndEditView.class);
    target.inputMiyao = Utils.findRequiredViewAsType(source, R.id.input_miyao, "field 'inputMiyao'", ItemSelectedAndEditView.class);
    target.itemCardWidthTitle = Utils.findRequiredViewAsType(source, R.id.item_card_width_title, "field 'itemCardWidthTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_width_58, "field 'itemCheckWidth58' and method 'onViewClicked'");
    target.itemCheckWidth58 = Utils.castView(view, R.id.item_check_width_58, "field 'itemCheckWidth58'", CheckBox.class);
    itemCheckWidth58View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_width_80, "field 'itemCheckWidth80' and method 'onViewClicked'");
    target.itemCheckWidth80 = Utils.castView(view, R.id.item_check_width_80, "field 'itemCheckWidth80'", CheckBox.class);
    itemCheckWidth80View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCardWidth = Utils.findRequiredViewAsType(source, R.id.ll_card_width, "field 'llCardWidth'", LinearLayout.class);
    target.itemVoiceTitle = Utils.findRequiredViewAsType(source, R.id.item_voice_title, "field 'itemVoiceTitle'", TextView.class);
    // The seek bar is bound without any listener, so changes to its progress are only seen if the
    // fragment installs its own change listener.
    target.itemVolSeekBar = Utils.findRequiredViewAsType(source, R.id.item_vol_seek_bar, "field 'itemVolSeekBar'", SeekBar.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    // itemCheckOpen and itemCheckClose are wired identically, and so are itemCheckYes and
    // itemCheckNo further down. Any relation between the two boxes of a pair is left to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.item_check_open, "field 'itemCheckOpen' and method 'onViewClicked'");
    target.itemCheckOpen = Utils.castView(view, R.id.item_check_open, "field 'itemCheckOpen'", CheckBox.class);
    itemCheckOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_close, "field 'itemCheckClose' and method 'onViewClicked'");
    target.itemCheckClose = Utils.castView(view, R.id.item_check_close, "field 'itemCheckClose'", CheckBox.class);
    itemCheckCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPrintSound = Utils.findRequiredViewAsType(source, R.id.ll_print_sound, "field 'llPrintSound'", LinearLayout.class);
    target.itemNumPrintTitle = Utils.findRequiredViewAsType(source, R.id.item_num_print_title, "field 'itemNumPrintTitle'", TextView.class);
    target.itemNumBtn = Utils.findRequiredViewAsType(source, R.id.item_num_btn_print, "field 'itemNumBtn'", CustomShopButton.class);
    target.itemCurtTitle = Utils.findRequiredViewAsType(source, R.id.item_curt_title, "field 'itemCurtTitle'", TextView.class);
    target.itemCurtTitle2 = Utils.findRequiredViewAsType(source, R.id.item_curt_title2, "field 'itemCurtTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_check_yes, "field 'itemCheckYes' and method 'onViewClicked'");
    target.itemCheckYes = Utils.castView(view, R.id.item_check_yes, "field 'itemCheckYes'", CheckBox.class);
    itemCheckYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_check_no, "field 'itemCheckNo' and method 'onViewClicked'");
    target.itemCheckNo = Utils.castView(view, R.id.item_check_no, "field 'itemCheckNo'", CheckBox.class);
    itemCheckNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCut = Utils.findRequiredViewAsType(source, R.id.ll_cut, "field 'llCut'", LinearLayout.class);
    target.itemPrintDishTitle = Utils.findRequiredViewAsType(source, R.id.item_print_dish_title, "field 'itemPrintDishTitle'", TextView.class);
    // addDish is typed as Button, so a layout that declares something else under this id fails the
    // cast here.
    view = Utils.findRequiredView(source, R.id.add_dish, "field 'addDish' and method 'onViewClicked'");
    target.addDish = Utils.castView(view, R.id.add_dish, "field 'addDish'", Button.class);
    addDishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view is only looked up; adapters and layout managers are not set by this
    // binding.
    target.recyclerviewDish = Utils.findRequiredViewAsType(source, R.id.recyclerview_dish, "field 'recyclerviewDish'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_save, "field 'itemSave' and method 'onViewClicked'");
    target.itemSave = Utils.castView(view, R.id.item_save, "field 'itemSave'", TextView.class);
    itemSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_save_and_add, "field 'itemSaveAndAdd' and method 'onViewClicked'");
    target.itemSaveAndAdd = Utils.castView(view, R.id.item_save_and_add, "field 'itemSaveAndAdd'", TextView.class);
    itemSaveAndAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // This is the last clickable view bound. Its listener is detached last in unbind.
    view = Utils.findRequiredView(source, R.id.item_msg_tips, "field 'itemTips' and method 'onViewClicked'");
    target.itemTips = Utils.castView(view, R.id.item_msg_tips, "field 'itemTips'", ImageView.class);
    itemTipsView = view;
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
    // Guards against a second call, which would otherwise fail on the already-null view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the fragment from holding views of a layout that has been torn
    // down, so the fragment can outlive its view without keeping it in memory. Any code in the
    // fragment that reads these fields after unbind sees null.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemTypeTitle = null;
    target.itemCheckFe = null;
    target.itemCheckZw = null;
    target.llSelectType = null;
    target.inputName = null;
    target.inputZhongduanhao = null;
    target.inputMiyao = null;
    target.itemCardWidthTitle = null;
    target.itemCheckWidth58 = null;
    target.itemCheckWidth80 = null;
    target.llCardWidth = null;
    target.itemVoiceTitle = null;
    target.itemVolSeekBar = null;
    target.llVoice = null;
    target.itemCheckOpen = null;
    target.itemCheckClose = null;
    target.llPrintSound = null;
    target.itemNumPrintTitle = null;
    target.itemNumBtn = null;
    target.itemCurtTitle = null;
    target.itemCurtTitle2 = null;
    target.itemCheckYes = null;
    target.itemCheckNo = null;
    target.llCut = null;
    target.itemPrintDishTitle = null;
    target.addDish = null;
    target.recyclerviewDish = null;
    target.itemSave = null;
    target.itemSaveAndAdd = null;
    target.llBottomTitleMenu = null;
    target.llMain = null;
    target.llContent = null;
    target.itemTips = null;

    // Each listener captured the final target, so removing it stops the view from keeping the
    // fragment reachable. The binding's own reference is dropped right after.
    itemCheckFeView.setOnClickListener(null);
    itemCheckFeView = null;
    itemCheckZwView.setOnClickListener(null);
    itemCheckZwView = null;
    itemCheckWidth58View.setOnClickListener(null);
    itemCheckWidth58View = null;
    itemCheckWidth80View.setOnClickListener(null);
    itemCheckWidth80View = null;
    itemCheckOpenView.setOnClickListener(null);
    itemCheckOpenView = null;
    itemCheckCloseView.setOnClickListener(null);
    itemCheckCloseView = null;
    itemCheckYesView.setOnClickListener(null);
    itemCheckYesView = null;
    itemCheckNoView.setOnClickListener(null);
    itemCheckNoView = null;
    addDishView.setOnClickListener(null);
    addDishView = null;
    itemSaveView.setOnClickListener(null);
    itemSaveView = null;
    itemSaveAndAddView.setOnClickListener(null);
    itemSaveAndAddView = null;
    itemTipsView.setOnClickListener(null);
    itemTipsView = null;

    // Reset only after everything else has been cleared, so if a step above throws, target is
    // still set.
    this.target = null;
  }
}
