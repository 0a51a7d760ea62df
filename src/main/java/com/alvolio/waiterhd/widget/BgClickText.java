/*
 * Text view that restyles itself on every draw from its selected state. Selected text is bold in
 * colorF46F24, and unselected text is normal weight in color505050. When isBg is set, it also
 * swaps the background between the bg_take_away_tab_shape_true and bg_take_away_tab_shape_false
 * drawables.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.alvolio.waiterhd.R;

public class BgClickText extends AppCompatTextView {


    /**
     * Decides whether onDraw also replaces the background; false leaves whatever background was
     * set elsewhere. Changing it does not redraw, so the new value shows at the next onDraw.
     */
    boolean isBg =false;

    public BgClickText(Context context) {
        super(context);
    }

    public BgClickText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BgClickText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isBg() {
        return isBg;
    }

    public void setBg(boolean bg) {
        isBg = bg;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The look is read from isSelected() at draw time, so calling setSelected, which
        // invalidates the view, is what switches between the two styles.
        if (isSelected()) {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if(isBg){
                setTextColor(getResources().getColor(R.color.colorF46F24));
                setBackground(getResources().getDrawable(R.drawable.bg_take_away_tab_shape_true));
            }else {
                setTextColor(getResources().getColor(R.color.colorF46F24));
            }

        } else {
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (isBg) {
                setTextColor(getResources().getColor(R.color.color505050));
                setBackground(getResources().getDrawable(R.drawable.bg_take_away_tab_shape_false));
            } else {
                setTextColor(getResources().getColor(R.color.color505050));
            }
        }
    }
}
