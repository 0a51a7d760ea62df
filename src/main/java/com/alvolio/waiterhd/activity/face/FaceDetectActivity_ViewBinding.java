/*
 * Binds the face-detection screen's views into FaceDetectActivity: the camera preview, the face
 * frame overlay, the time, week and date labels, and the success views. The constructor looks up
 * each required view by id and stores it in the activity's field. Only the back button gets a
 * click listener, which forwards to the activity's onViewClicked. unbind is meant to run once
 * after binding; it nulls every field, detaches that listener and then refuses any further call.
 */
package com.alvolio.waiterhd.activity.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.aip.face.TexturePreviewView;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.face.FaceRoundView;

public class FaceDetectActivity_ViewBinding<T extends FaceDetectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View itemBackClickView;

  @UiThread
  public FaceDetectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the layout lacks the id or the view has a
    // different type, so a missing view shows up at once rather than as a later null access.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", TexturePreviewView.class);
    target.mInitView = Utils.findRequiredViewAsType(source, R.id.camera_layout, "field 'mInitView'", FrameLayout.class);
    target.rectView = Utils.findRequiredViewAsType(source, R.id.rect_view, "field 'rectView'", FaceRoundView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    View view;
    // The back button is the only view on this screen that is both stored and given a click
    // handler.
    view = Utils.findRequiredView(source, R.id.item_back, "field 'itemBack' and method 'onViewClicked'");
    target.itemBack = Utils.castView(view, R.id.item_back, "field 'itemBack'", ImageView.class);
    itemBackClickView = view;
    // The debounced listener ignores a repeat tap that follows immediately, so onViewClicked is
    // not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSuccessView = Utils.findRequiredViewAsType(source, R.id.success_image, "field 'mSuccessView'", ImageView.class);
    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'textureView'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.itemCurentTime = Utils.findRequiredViewAsType(source, R.id.item_curent_time, "field 'itemCurentTime'", TextView.class);
    target.itemCurentWeek = Utils.findRequiredViewAsType(source, R.id.item_curent_week, "field 'itemCurentWeek'", TextView.class);
    target.itemCurentDate = Utils.findRequiredViewAsType(source, R.id.item_curent_date, "field 'itemCurentDate'", TextView.class);
    target.rlFaceRoot = Utils.findRequiredViewAsType(source, R.id.rl_face_root, "field 'rlFaceRoot'", RelativeLayout.class);
    target.itemFaceSuccess = Utils.findRequiredViewAsType(source, R.id.item_face_success, "field 'itemFaceSuccess'", TextView.class);
    target.llFaceSuccess = Utils.findRequiredViewAsType(source, R.id.ll_face_success, "field 'llFaceSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.previewView = null;
    target.mInitView = null;
    target.rectView = null;
    target.nameTextView = null;
    target.itemBack = null;
    target.mSuccessView = null;
    target.textureView = null;
    target.rootView = null;
    target.itemCurentTime = null;
    target.itemCurentWeek = null;
    target.itemCurentDate = null;
    target.rlFaceRoot = null;
    target.itemFaceSuccess = null;
    target.llFaceSuccess = null;

    // Detaching the listener drops the anonymous listener that holds the activity, so the back
    // button no longer keeps it referenced.
    itemBackClickView.setOnClickListener(null);
    itemBackClickView = null;

    this.target = null;
  }
}
