// Stand-in for QMUI 1.x QMUIRoundButton: a Button on the drawable that the layout gives (which tells its own states
// apart), or on a pill-shaped background (the layout's background colour, or a 1px border in the text colour when
// it gives none), dimmed while pressed or disabled.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class QMUIRoundButton extends AppCompatButton {
    private final GradientDrawable mBackground = new GradientDrawable();

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        Drawable background = a.getDrawable(0);
        a.recycle();
        if (background != null && !(background instanceof ColorDrawable)) {
            return;
        }
        if (background instanceof ColorDrawable) {
            mBackground.setColor(((ColorDrawable) background).getColor());
        } else {
            mBackground.setColor(Color.TRANSPARENT);
            mBackground.setStroke(1, getCurrentTextColor());
        }
        setBackgroundDrawable(mBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBackground.setCornerRadius(Math.min(w, h) / 2f);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (getBackground() != mBackground) {
            return;
        }
        setAlpha(isEnabled() && !isPressed() ? 1f : 0.5f);
    }
}
