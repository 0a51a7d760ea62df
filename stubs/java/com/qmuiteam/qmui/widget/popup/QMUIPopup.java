// Stand-in for QMUI 1.x QMUIPopup: a PopupWindow holding the given view in a white rounded box, placed below the
// anchor (above it when there is no room), centred on it and kept inside the screen.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class QMUIPopup {
    public static final int DIRECTION_BOTTOM = 1;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    private final LinearLayout mBox;
    private final PopupWindow mWindow;
    private int mDirection;
    private int mOffsetYWhenTop;
    private int mOffsetYWhenBottom;
    private int mMinMargin;

    public QMUIPopup(Context context, int direction) {
        mDirection = direction;
        float density = context.getResources().getDisplayMetrics().density;
        mBox = new LinearLayout(context);
        mBox.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(1, 0xFFDDDDDD);
        background.setCornerRadius(8 * density);
        mBox.setBackgroundDrawable(background);
        mMinMargin = (int) (10 * density);
        mWindow = new PopupWindow(mBox, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setOutsideTouchable(true);
    }

    public void setContentView(View view) {
        mBox.removeAllViews();
        mBox.addView(view);
    }

    /** Every style grows the popup in as a dialog does. */
    public void setAnimStyle(int animStyle) {
        // The argument is ignored here, unlike QMUI, which picks a grow-from-left, right or centre
        // animation by style.
        mWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void setPositionOffsetYWhenTop(int offsetY) {
        mOffsetYWhenTop = offsetY;
    }

    public void setPositionOffsetYWhenBottom(int offsetY) {
        mOffsetYWhenBottom = offsetY;
    }

    /** Smallest gap between the popup and the screen's left and right edges (negative lets it overhang). */
    public void setPopupLeftRightMinMargin(int margin) {
        mMinMargin = margin;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }

    public void show(View anchor) {
        show(anchor.getRootView(), anchor);
    }

    public void show(View parent, View anchor) {
        showAt(parent, anchor, -1);
    }

    /** Below the anchor, the popup's left edge offsetX to the left of the anchor's centre. */
    public void showAtLocationBelowView(View anchor, int offsetX) {
        showAt(anchor.getRootView(), anchor, offsetX);
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    private void showAt(View parent, View anchor, int offsetX) {
        DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        mBox.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels - 2 * Math.max(mMinMargin, 0), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST));
        int width = mBox.getMeasuredWidth();
        int height = mBox.getMeasuredHeight();
        int x = location[0] + anchor.getWidth() / 2 - (offsetX < 0 ? width / 2 : offsetX);
        x = Math.max(mMinMargin, Math.min(x, metrics.widthPixels - mMinMargin - width));
        int below = location[1] + anchor.getHeight() + mOffsetYWhenBottom;
        int above = location[1] - height + mOffsetYWhenTop;
        boolean down = offsetX >= 0 || above < 0 || (mDirection == DIRECTION_BOTTOM && below + height <= metrics.heightPixels);
        mWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, down ? below : above);
    }
}
