/*
 * Wires an OpenTableFragment to its inflated layout. Each of the 33 view fields is looked up by id
 * and stored on the fragment, and sixteen of those views also get a click listener that hands the
 * clicked view to the fragment's single onViewClicked method. The constructor must run with the
 * inflated root before the fragment reads any of these fields. unbind undoes both steps, setting
 * every field to null and removing every listener, and it may succeed only once per binding.
 */
package com.alvolio.waiterhd.fragment.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.widget.IosSwitch;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OpenTableFragment_ViewBinding<T extends OpenTableFragment> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is also kept here, separate from the fragment's own field, so that unbind
   * can still reach it to remove its listener after the fragment's fields have been set to null.
   */
  private View itemSeclectTableView;

  private View key1View;

  private View key2View;

  private View key3View;

  private View key4View;

  private View key5View;

  private View key6View;

  private View key7View;

  private View key8View;

  private View key9View;

  private View key0View;

  private View keyDeleteView;

  private View keyClearView;

  private View btnStartOrderView;

  private View ivCloseView;

  private View btnSearchView;

  @UiThread
  public OpenTableFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", QMUITopBarLayout.class);
    // One scratch variable is reused for every clickable view: the view is found untyped, cast to
    // the field's type, saved in its holder and then given a listener.
    View view;
    // The description names both the field and the method and appears in the exception thrown when
    // the id is missing; castView on the next line throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.item_seclect_table, "field 'itemSeclectTable' and method 'onViewClicked'");
    target.itemSeclectTable = Utils.castView(view, R.id.item_seclect_table, "field 'itemSeclectTable'", TextView.class);
    itemSeclectTableView = view;
    // DebouncingOnClickListener lets one click through and then drops clicks on any debounced view
    // until a reset it posts to the view has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view along, so onViewClicked has to branch on its id
        // to tell the sixteen sources apart.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and type-checked in one call and need no holder
    // field.
    target.itemPersonNum = Utils.findRequiredViewAsType(source, R.id.item_person_num, "field 'itemPersonNum'", TextView.class);
    // key_1 through key_9, then key_0, key_delete and key_clear, follow the same find, cast, store
    // and listen steps, and each one reaches the same handler.
    view = Utils.findRequiredView(source, R.id.key_1, "field 'key1' and method 'onViewClicked'");
    target.key1 = Utils.castView(view, R.id.key_1, "field 'key1'", TextView.class);
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_2, "field 'key2' and method 'onViewClicked'");
    target.key2 = Utils.castView(view, R.id.key_2, "field 'key2'", TextView.class);
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_3, "field 'key3' and method 'onViewClicked'");
    target.key3 = Utils.castView(view, R.id.key_3, "field 'key3'", TextView.class);
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_4, "field 'key4' and method 'onViewClicked'");
    target.key4 = Utils.castView(view, R.id.key_4, "field 'key4'", TextView.class);
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_5, "field 'key5' and method 'onViewClicked'");
    target.key5 = Utils.castView(view, R.id.key_5, "field 'key5'", TextView.class);
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_6, "field 'key6' and method 'onViewClicked'");
    target.key6 = Utils.castView(view, R.id.key_6, "field 'key6'", TextView.class);
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_7, "field 'key7' and method 'onViewClicked'");
    target.key7 = Utils.castView(view, R.id.key_7, "field 'key7'", TextView.class);
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_8, "field 'key8' and method 'onViewClicked'");
    target.key8 = Utils.castView(view, R.id.key_8, "field 'key8'", TextView.class);
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_9, "field 'key9' and method 'onViewClicked'");
    target.key9 = Utils.castView(view, R.id.key_9, "field 'key9'", TextView.class);
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_0, "field 'key0' and method 'onViewClicked'");
    target.key0 = Utils.castView(view, R.id.key_0, "field 'key0'", TextView.class);
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_delete, "field 'keyDelete' and method 'onViewClicked'");
    target.keyDelete = Utils.castView(view, R.id.key_delete, "field 'keyDelete'", TextView.class);
    keyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key_clear, "field 'keyClear' and method 'onViewClicked'");
    target.keyClear = Utils.castView(view, R.id.key_clear, "field 'keyClear'", TextView.class);
    keyClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch, the item layout, the tag flow layout and the content field are bound for reading
    // only; none of them gets a listener here.
    target.itemSwitch = Utils.findRequiredViewAsType(source, R.id.item_switch, "field 'itemSwitch'", IosSwitch.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", QMUILinearLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tagroot, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // btnStartOrder is cast to QMUIRoundButton, so the layout must use that type under this id or
    // binding throws.
    view = Utils.findRequiredView(source, R.id.btn_start_order, "field 'btnStartOrder' and method 'onViewClicked'");
    target.btnStartOrder = Utils.castView(view, R.id.btn_start_order, "field 'btnStartOrder'", QMUIRoundButton.class);
    btnStartOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // ivClose is cast to ImageView, and a different widget under this id makes binding throw.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", QMUIRoundButton.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last eight fields are plain type-checked lookups with no listeners.
    target.itemAccountName = Utils.findRequiredViewAsType(source, R.id.item_account_name, "field 'itemAccountName'", TextView.class);
    target.itemAccountType = Utils.findRequiredViewAsType(source, R.id.item_account_type, "field 'itemAccountType'", TextView.class);
    target.itemAccountPhone = Utils.findRequiredViewAsType(source, R.id.item_account_phone, "field 'itemAccountPhone'", TextView.class);
    target.itemAccountDiscount = Utils.findRequiredViewAsType(source, R.id.item_account_discount, "field 'itemAccountDiscount'", TextView.class);
    target.llAccountDetail = Utils.findRequiredViewAsType(source, R.id.ll_account_detail, "field 'llAccountDetail'", LinearLayout.class);
    target.itemLayoutCenter = Utils.findRequiredViewAsType(source, R.id.item_layout_center, "field 'itemLayoutCenter'", QMUILinearLayout.class);
    target.itemDecContent = Utils.findRequiredViewAsType(source, R.id.item_dec_content, "field 'itemDecContent'", RelativeLayout.class);
    target.llVipLayout = Utils.findRequiredViewAsType(source, R.id.ll_vip_layout, "field 'llVipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, this check turns a repeated call into an
    // IllegalStateException before any holder is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field that the constructor assigned, in the same order, so the fragment keeps
    // no reference to the old views.
    target.mTopBar = null;
    target.itemSeclectTable = null;
    target.itemPersonNum = null;
    target.key1 = null;
    target.key2 = null;
    target.key3 = null;
    target.key4 = null;
    target.key5 = null;
    target.key6 = null;
    target.key7 = null;
    target.key8 = null;
    target.key9 = null;
    target.key0 = null;
    target.keyDelete = null;
    target.keyClear = null;
    target.itemSwitch = null;
    target.itemLayout = null;
    target.mTagFlowLayout = null;
    target.etContent = null;
    target.btnStartOrder = null;
    target.qmHeader = null;
    target.itemTitle = null;
    target.etSearch = null;
    target.ivClose = null;
    target.btnSearch = null;
    target.itemAccountName = null;
    target.itemAccountType = null;
    target.itemAccountPhone = null;
    target.itemAccountDiscount = null;
    target.llAccountDetail = null;
    target.itemLayoutCenter = null;
    target.itemDecContent = null;
    target.llVipLayout = null;

    // Removing each listener breaks the link from the view to the fragment that the listener
    // captured, and then the holder is dropped. If the constructor finished, it set all sixteen
    // holders.
    itemSeclectTableView.setOnClickListener(null);
    itemSeclectTableView = null;

    key1View.setOnClickListener(null);
    key1View = null;

    key2View.setOnClickListener(null);
    key2View = null;

    key3View.setOnClickListener(null);
    key3View = null;

    key4View.setOnClickListener(null);
    key4View = null;

    key5View.setOnClickListener(null);
    key5View = null;

    key6View.setOnClickListener(null);
    key6View = null;

    key7View.setOnClickListener(null);
    key7View = null;

    key8View.setOnClickListener(null);
    key8View = null;

    key9View.setOnClickListener(null);
    key9View = null;

    key0View.setOnClickListener(null);
    key0View = null;

    keyDeleteView.setOnClickListener(null);
    keyDeleteView = null;

    keyClearView.setOnClickListener(null);
    keyClearView = null;

    btnStartOrderView.setOnClickListener(null);
    btnStartOrderView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    // Clearing the target last marks the binding as spent for the guard at the top of this method.
    this.target = null;
  }
}
