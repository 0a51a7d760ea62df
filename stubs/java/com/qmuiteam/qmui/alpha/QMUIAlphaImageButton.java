// Stand-in for QMUI 1.x QMUIAlphaImageButton: a borderless ImageButton that turns half transparent while pressed
// or disabled.
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageButton;

public class QMUIAlphaImageButton extends AppCompatImageButton {

    public QMUIAlphaImageButton(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isEnabled() && !isPressed() ? 1f : 0.5f);
    }
}
