/*
 * Quantity stepper with a text field between minus and plus buttons, inflated from view_amount.
 * The buttons do not change the count: they report the current amount to OnAmountChangeListener,
 * and the caller applies a change through addSucess, delSucess or setCount. Every text change,
 * whether typed or from setCount, goes through afterTextChanged, which parses the number, clamps
 * it to the limits and enables or disables the buttons. While the view has focus, it then
 * schedules TimerHandler so that onAmountChange fires 500 ms after the last edit.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.StringUtils;

import java.lang.ref.WeakReference;

public class CustomAmountView extends LinearLayout implements View.OnClickListener,
        TextWatcher, View.OnFocusChangeListener {

    private static final String TAG = "AmountView";
    private int amount = 1;
    /**
     * A max_amount of 0 or less means no upper bound, and a min_amount of 0 or less means no lower
     * clamp.
     */
    private int max_amount = -1;
    private int min_amount = 0;
    private boolean enabled = true;
    private int type = 0; //0 +- 1 + 2 -

    private EditText etAmount;
    private ImageButton btnDecrease;
    private ImageButton btnIncrease;

    private OnAmountChangeListener mListener;

    /**
     * Built with the view, so it runs on the looper of the thread that constructs the view.
     * Message 1 is the pending delayed notification.
     */
    private TimerHandler mHandler = new TimerHandler(this);

    public ImageButton getBtnDecrease() {
        return btnDecrease;
    }

    public ImageButton getBtnIncrease() {
        return btnIncrease;
    }

    public CustomAmountView(Context context) {
        this(context, null);
    }

    public CustomAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);

        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
        etAmount.setOnFocusChangeListener(this);

        // Reads by raw index 0 to 6: text size, width, enabled, amount, max, min, type. Absent
        // attributes default to width 80 px, amount 0 and type 1 (plus button only), which differs
        // from the field initializer.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomAmountView);
        int width = a.getDimensionPixelSize(1, 80);
        int textSize = a.getDimensionPixelSize(0, 0);
        enabled = a.getBoolean(2, true);
        amount = a.getInt(3, 0);
        max_amount = a.getInt(4, -1);
        min_amount = a.getInt(5, 0);
        type = a.getInt(6, 1);
        a.recycle();
        setEnabled(enabled);
        // setEnabled runs before setCount because afterTextChanged only parses and clamps the
        // initial amount when enabled is true.
        setCount(amount);
        setType(type);
        etAmount.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        if (textSize != 0) {
            etAmount.setTextSize(textSize);
        }
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public void setMaxCount(int maxCount) {
        max_amount = maxCount;
    }

    public void setMinCount(int minCount) {
        min_amount = minCount;
    }

    /**
     * Sets amount, then the text, which re-enters afterTextChanged, so the amount may be clamped
     * and overwritten at once. The cursor is moved to the end only for one or two digits; for
     * example, "12" puts it at position 2.
     */
    public void setCount(int count) {
        this.amount = count;
        if (etAmount != null) {
            String str = String.valueOf(count);
            int length = str.length();
            etAmount.setText(str);
            if (length <= 2) {
                etAmount.setSelection(length);
            }
        }
    }

    public int getCount() {
        return amount;
    }

    /**
     * Values other than 0, 1 and 2 leave the current visibilities unchanged.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 0://+ - x
                btnDecrease.setVisibility(VISIBLE);
                etAmount.setVisibility(VISIBLE);
                btnIncrease.setVisibility(VISIBLE);
                break;
            case 1://+ x
                btnDecrease.setVisibility(GONE);
                etAmount.setVisibility(GONE);
                btnIncrease.setVisibility(VISIBLE);
                break;
            case 2://- x
                btnDecrease.setVisibility(VISIBLE);
                etAmount.setVisibility(GONE);
                btnIncrease.setVisibility(GONE);

                break;

        }
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
        if (btnDecrease != null) btnDecrease.setEnabled(this.enabled);
        if (etAmount != null) etAmount.setEnabled(this.enabled);
        if (btnIncrease != null) btnIncrease.setEnabled(this.enabled);
    }

    /**
     * Only reports the current amount; the count changes when the listener calls addSucess or
     * delSucess. Clearing focus afterwards lets onFocusChange refill a blank field.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDecrease:
                if (mListener != null) mListener.onClickDel(this.btnDecrease, amount);
                break;
            case R.id.btnIncrease:
                if (mListener != null) mListener.onClickAdd(this.btnIncrease, amount);
                break;
        }
        etAmount.clearFocus();
    }

    /**
     * Does no limit check itself; the text change from setCount runs the clamping in
     * afterTextChanged.
     */
    public void addSucess() {
        amount += 1;
        setCount(amount);
    }

    public void delSucess() {
        amount -= 1;
        setCount(amount);
    }

    public void addSucess(int count) {
        amount += count;
        setCount(amount);
    }

    public void delSucess(int count) {
        amount -= count;
        setCount(amount);
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit cancels the pending notification so afterTextChanged can reschedule it. Only
        // the last edit within 500 ms reaches the listener.
        if (mHandler != null)
            mHandler.removeMessages(1);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text is skipped so the field can be cleared while typing; onFocusChange handles it
        // later. The text must parse as an int, or Integer.valueOf throws.
        if (!s.toString().isEmpty() && enabled) {
            amount = Integer.valueOf(s.toString());

            if (min_amount > 0) {
                if (amount == min_amount) {
                    btnDecrease.setEnabled(false);
                } else {
                    btnDecrease.setEnabled(true);
                }
                // Example with min 1: typing 0 sets amount to 1 and calls setCount, which re-runs
                // this method with "1". The return ends the outer pass.
                if (amount < min_amount) {
                    amount = min_amount;
                    setCount(amount);
                    return;
                }
            } else {
                btnDecrease.setEnabled(true);
            }

            if (max_amount > 0) {
                if (amount == max_amount) {
                    btnIncrease.setEnabled(false);
                } else {
                    btnIncrease.setEnabled(true);
                }
                // Example with max 5: typing 7 becomes 5, and the nested pass sees amount equal to
                // the max and disables the plus button.
                if (amount > max_amount) {
                    amount = max_amount;
                    setCount(amount);
                    return;
                }
            } else {
                btnIncrease.setEnabled(true);
            }

            // hasFocus is true when this view or its field holds focus, so setCount calls made
            // without focus send no notification.
            if (hasFocus()) {
                if (mHandler != null)
                    mHandler.sendEmptyMessageDelayed(1, 500);
            }

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Leaving the field blank restores min_amount and reports it immediately rather than
        // through the timer.
        if (etAmount != null && !hasFocus) {
            if (StringUtils.isEmpty(etAmount.getText().toString().trim())) {
                amount = min_amount;
                setCount(amount);
                if (mListener != null) {
                    mListener.onAmountChange(this, amount);
                }
            }
        }
    }

    public void sendAmount() {
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);

        void onClickAdd(View view, int amount);

        void onClickDel(View view, int amount);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending notification so the listener is not called after the view leaves the
        // window.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    private class TimerHandler extends Handler {
        private WeakReference<CustomAmountView> clockViewWeakReference;

        private TimerHandler(CustomAmountView clockView) {
            this.clockViewWeakReference = new WeakReference<CustomAmountView>(clockView);
        }

        @Override
        public void handleMessage(Message paramMessage) {
            sendAmount();
        }
    }
}
