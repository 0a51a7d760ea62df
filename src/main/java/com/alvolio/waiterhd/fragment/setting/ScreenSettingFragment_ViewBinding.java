/*
 * Finds the settings views under source and stores them on the fragment. The nine CheckBox options
 * and the confirm button also get a debouncing listener that passes the tapped view to
 * onViewClicked, and each of those ten views is kept in a private field. unbind clears the
 * fragment's fields, then detaches the ten listeners, and then drops the target.
 */
package com.alvolio.waiterhd.fragment.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolio.waiterhd.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binds the customer-display settings and sends the option boxes and the confirm button to
 * onViewClicked. unbind may run only once.
 */
public class ScreenSettingFragment_ViewBinding<T extends ScreenSettingFragment> implements Unbinder {
  /**
   * Held until unbind, which reads it first to reject a repeat call and clears it last.
   */
  protected T target;

  /**
   * The ten clickable views are kept here as well as on the fragment, because unbind clears the
   * fragment's fields before it removes the listeners.
   */
  private View itemYesView;

  private View itemNoView;

  private View itemLunboPictureView;

  private View itemDefaultPictureView;

  private View item2sView;

  private View item4sView;

  private View item6sView;

  private View item8sView;

  private View item10sView;

  private View btnSureView;

  /**
   * Each lookup throws IllegalStateException if the id is missing or the view has another type.
   * The message names the field and, for clickable views, onViewClicked as well.
   */
  @UiThread
  public ScreenSettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view carries each clickable view from lookup through the cast, the private field and the
    // listener, and is then reused for the next one.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    // itemYes and itemNo are CheckBoxes. A CheckBox toggles its checked state before its click
    // listener runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.item_yes, "field 'itemYes' and method 'onViewClicked'");
    target.itemYes = Utils.castView(view, R.id.item_yes, "field 'itemYes'", CheckBox.class);
    itemYesView = view;
    // The debouncing listener ignores clicks that arrive before the re-enable it posts on the view
    // has run. Every debouncing listener shares that state, so two boxes tapped in the same frame
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor argument, not this.target, so only removing the listener
        // in unbind stops these calls.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_no, "field 'itemNo' and method 'onViewClicked'");
    target.itemNo = Utils.castView(view, R.id.item_no, "field 'itemNo'", CheckBox.class);
    itemNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContentDetail gets no listener; it is only stored on the fragment.
    target.llContentDetail = Utils.findRequiredViewAsType(source, R.id.ll_content_detail, "field 'llContentDetail'", LinearLayout.class);
    // itemLunboPicture and itemDefaultPicture are bound the same way as itemYes and itemNo, and to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.item_lunbo_picture, "field 'itemLunboPicture' and method 'onViewClicked'");
    target.itemLunboPicture = Utils.castView(view, R.id.item_lunbo_picture, "field 'itemLunboPicture'", CheckBox.class);
    itemLunboPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_default_picture, "field 'itemDefaultPicture' and method 'onViewClicked'");
    target.itemDefaultPicture = Utils.castView(view, R.id.item_default_picture, "field 'itemDefaultPicture'", CheckBox.class);
    itemDefaultPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // item2s through item10s are five more boxes that all report to onViewClicked, which has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.item_2s, "field 'item2s' and method 'onViewClicked'");
    target.item2s = Utils.castView(view, R.id.item_2s, "field 'item2s'", CheckBox.class);
    item2sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4s, "field 'item4s' and method 'onViewClicked'");
    target.item4s = Utils.castView(view, R.id.item_4s, "field 'item4s'", CheckBox.class);
    item4sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_6s, "field 'item6s' and method 'onViewClicked'");
    target.item6s = Utils.castView(view, R.id.item_6s, "field 'item6s'", CheckBox.class);
    item6sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_8s, "field 'item8s' and method 'onViewClicked'");
    target.item8s = Utils.castView(view, R.id.item_8s, "field 'item8s'", CheckBox.class);
    item8sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_10s, "field 'item10s' and method 'onViewClicked'");
    target.item10s = Utils.castView(view, R.id.item_10s, "field 'item10s'", CheckBox.class);
    item10sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSure is a QMUIRoundButton rather than a CheckBox, yet it shares the same handler.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", QMUIRoundButton.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews are bound last and only stored. If one is missing, the lookup fails
    // after every listener above has already been attached.
    target.recyclerViewLunbo = Utils.findRequiredViewAsType(source, R.id.recyclerView_lunbo, "field 'recyclerViewLunbo'", RecyclerView.class);
    target.recyclerViewDefault = Utils.findRequiredViewAsType(source, R.id.recyclerView_default, "field 'recyclerViewDefault'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fifteen fragment fields are cleared first, matching every view the constructor stored on
    // target.
    target.mTopBar = null;
    target.qmHeader = null;
    target.itemYes = null;
    target.itemNo = null;
    target.llContentDetail = null;
    target.itemLunboPicture = null;
    target.itemDefaultPicture = null;
    target.item2s = null;
    target.item4s = null;
    target.item6s = null;
    target.item8s = null;
    target.item10s = null;
    target.btnSure = null;
    target.recyclerViewLunbo = null;
    target.recyclerViewDefault = null;

    // Next, each private view loses its listener and its reference, so a late click cannot call
    // onViewClicked on a fragment whose fields are already null.
    itemYesView.setOnClickListener(null);
    itemYesView = null;
    itemNoView.setOnClickListener(null);
    itemNoView = null;
    itemLunboPictureView.setOnClickListener(null);
    itemLunboPictureView = null;
    itemDefaultPictureView.setOnClickListener(null);
    itemDefaultPictureView = null;
    item2sView.setOnClickListener(null);
    item2sView = null;
    item4sView.setOnClickListener(null);
    item4sView = null;
    item6sView.setOnClickListener(null);
    item6sView = null;
    item8sView.setOnClickListener(null);
    item8sView = null;
    item10sView.setOnClickListener(null);
    item10sView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;

    this.target = null;
  }
}
