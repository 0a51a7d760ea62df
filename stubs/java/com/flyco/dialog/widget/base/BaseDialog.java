// Stands in for FlycoDialog's BaseDialog: a dialog without a title over a dimmed, transparent
// window; the subclass's view is centred at widthScale of the screen width, setUiBeforShow runs
// before each show, then the optional enter animation plays.
package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {
    protected Context mContext;
    private final boolean mIsPopupStyle;
    private float mWidthScale = 1f;
    private BaseAnimatorSet mShowAnim;
    private boolean mCancelOutside = true;
    private View mContentView;

    public BaseDialog(Context context) {
        this(context, false);
    }

    /** A popup-style dialog does not dim what is behind it. */
    public BaseDialog(Context context, boolean isPopupStyle) {
        super(context);
        mContext = context;
        mIsPopupStyle = isPopupStyle;
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mIsPopupStyle) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        mContentView = onCreateView();
        mContentView.setClickable(true);
        FrameLayout root = new FrameLayout(mContext);
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale);
        root.addView(mContentView, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelOutside) cancel();
            }
        });
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        mCancelOutside = cancel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        if (mShowAnim != null) mShowAnim.playOn(mContentView);
    }
}
