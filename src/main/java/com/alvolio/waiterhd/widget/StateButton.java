package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Count bubble: centred white text on a fully rounded red background, unless the layout gives a
 * background of its own.
 */
public class StateButton extends AppCompatTextView {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F5222D"));
            bg.setCornerRadius(1000);
            setBackground(bg);
            setTextColor(Color.WHITE);
        }
    }
}
