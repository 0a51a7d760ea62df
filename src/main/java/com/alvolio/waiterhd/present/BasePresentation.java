package com.alvolio.waiterhd.present;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

/**
 * Base of the customer-display screens. isShow follows show() and dismiss() (cancel() dismisses
 * too).
 */
public abstract class BasePresentation extends Presentation {

    public boolean isShow = false;

    public BasePresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    /**
     * Called when this display becomes (true) or stops being the front one.
     */
    public abstract void onSelect(boolean isFrontDisplay);

    @Override
    public void show() {
        super.show();
        isShow = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShow = false;
    }
}
