/*
 * Binds FaceAttendanceFragment's fields to views in its layout and wires the two face buttons to
 * onViewClicked. The constructor fills every field and sets both listeners; unbind clears them all
 * and may run only once.
 */
package com.alvolio.waiterhd.fragment.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.alvolio.waiterhd.R;

public class FaceAttendanceFragment_ViewBinding<T extends FaceAttendanceFragment> implements Unbinder {
  protected T target;

  /**
   * These references let unbind remove the click listeners from the same views.
   */
  private View viewItemFaceIn;
  private View viewItemFaceOut;

  @UiThread
  public FaceAttendanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // mismatched layout fails here at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBarLayout.class);
    target.qmHeader = Utils.findRequiredViewAsType(source, R.id.qm_header, "field 'qmHeader'", QMUILinearLayout.class);
    target.itemCurentTime = Utils.findRequiredViewAsType(source, R.id.item_curent_time, "field 'itemCurentTime'", TextView.class);
    target.itemCurentWeek = Utils.findRequiredViewAsType(source, R.id.item_curent_week, "field 'itemCurentWeek'", TextView.class);
    target.itemCurentDate = Utils.findRequiredViewAsType(source, R.id.item_curent_date, "field 'itemCurentDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_face_in, "field 'itemFaceIn' and method 'onViewClicked'");
    target.itemFaceIn = Utils.castView(view, R.id.item_face_in, "field 'itemFaceIn'", ImageView.class);
    viewItemFaceIn = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_face_out, "field 'itemFaceOut' and method 'onViewClicked'");
    target.itemFaceOut = Utils.castView(view, R.id.item_face_out, "field 'itemFaceOut'", ImageView.class);
    viewItemFaceOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.qmHeader = null;
    target.itemCurentTime = null;
    target.itemCurentWeek = null;
    target.itemCurentDate = null;
    target.itemFaceIn = null;
    target.itemFaceOut = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // fragment.
    viewItemFaceIn.setOnClickListener(null);
    viewItemFaceIn = null;
    viewItemFaceOut.setOnClickListener(null);
    viewItemFaceOut = null;

    this.target = null;
  }
}
