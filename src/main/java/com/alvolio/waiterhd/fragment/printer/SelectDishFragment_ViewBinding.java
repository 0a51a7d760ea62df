/*
 * Connects SelectDishFragment's fields to the views of its layout. It looks up the top bar, the
 * header, the search box, two lists and the bottom menu parts by id. Four views get debounced
 * click listeners: the close icon, the search item, the group frame and the confirm item. All four
 * forward the clicked view to the fragment's single onViewClicked method. unbind nulls every
 * field, detaches those listeners and allows only one call.
 */
package com.alvolio.waiterhd.fragment.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

/**
 * Holds the fragment until unbind; a null target means the bindings are already cleared.
 */
public class SelectDishFragment_ViewBinding<T extends SelectDishFragment> implements Unbinder {
  protected T target;

  /**
   * The four views that receive click listeners, stored so unbind can detach them.
   */
  private View view2131231651;

  private View view2131231499;

  private View view2131230976;

  private View view2131231552;

  @UiThread
  public SelectDishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view is not of the stated type, so the
    // layout and the fields must stay in sync.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.m_top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The close icon is bound and given a click listener in one lookup. Clicks within the debounce
    // window after an earlier click are dropped.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemLayoutSearch is a plain field; only the itemSearch view inside this block forwards
    // clicks.
    target.itemLayoutSearch = Utils.findRequiredViewAsType(source, R.id.item_layout_search, "field 'itemLayoutSearch'", QMUILinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_search, "field 'itemSearch' and method 'onViewClicked'");
    target.itemSearch = Utils.castView(view, R.id.item_search, "field 'itemSearch'", TextView.class);
    view2131231499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The item and category RecyclerViews are bound as fields only; their adapters and listeners
    // are set elsewhere.
    target.recyclerviewItems = Utils.findRequiredViewAsType(source, R.id.recyclerview_items, "field 'recyclerviewItems'", RecyclerView.class);
    target.recyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_category, "field 'recyclerviewCategory'", RecyclerView.class);
    target.llBottomTitleMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_title_menu, "field 'llBottomTitleMenu'", LinearLayout.class);
    // The group frame is clickable as a whole, so a tap anywhere inside it reaches onViewClicked
    // with the frame as the view.
    view = Utils.findRequiredView(source, R.id.fl_group, "field 'flGroup' and method 'onViewClicked'");
    target.flGroup = Utils.castView(view, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llLeftAddGroup is bound as a field only and gets no listener here.
    target.llLeftAddGroup = Utils.findRequiredViewAsType(source, R.id.ll_left_add_group, "field 'llLeftAddGroup'", LinearLayout.class);
    // The confirm item, like the other three clickable views, calls the same onViewClicked, so the
    // fragment must tell them apart.
    view = Utils.findRequiredView(source, R.id.item_sure, "field 'itemSure' and method 'onViewClicked'");
    target.itemSure = Utils.castView(view, R.id.item_sure, "field 'itemSure'", TextView.class);
    view2131231552 = view;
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
    // Calling unbind again after the first call throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field, including the four that also have listeners.
    target.mTopBar = null;
    target.qmHeader = null;
    target.etSearch = null;
    target.ivClose = null;
    target.itemLayoutSearch = null;
    target.itemSearch = null;
    target.recyclerviewItems = null;
    target.recyclerviewCategory = null;
    target.llBottomTitleMenu = null;
    target.flGroup = null;
    target.llLeftAddGroup = null;
    target.itemSure = null;

    // Each stored view loses its listener before it is dropped, so the views keep no reference to
    // the fragment.
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
    view2131231499.setOnClickListener(null);
    view2131231499 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131231552.setOnClickListener(null);
    view2131231552 = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
