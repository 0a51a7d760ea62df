package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.alvolio.waiterhd.interfaces.InputFromEndDecimalTextChangeListener;

import java.math.BigDecimal;

/**
 * Money input that fills from the right: the digits are read as cents, so typing 1, 2, 3 into
 * "0.00" gives "0.01", "0.12", "1.23", and deleting the last digit shifts back. Text holding
 * anything but digits and one point style (e.g. "¥1,234.00" or "") is left as it is.
 */
public class InputFromEndDecimalEditText extends AppCompatEditText {

    private InputFromEndDecimalTextChangeListener mListener;

    public InputFromEndDecimalEditText(Context context) {
        this(context, null);
    }

    public InputFromEndDecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added first, so later watchers already see the reformatted text. The Editable is
        // changed in place, which keeps every watcher on the same object.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!text.matches("[0-9.]+")) {
                    return;
                }
                String digits = text.replace(".", "");
                BigDecimal value = digits.isEmpty() ? BigDecimal.ZERO.setScale(2) : new BigDecimal(digits).movePointLeft(2);
                String formatted = value.toPlainString();
                if (!formatted.equals(text)) {
                    s.replace(0, s.length(), formatted);
                    return;
                }
                if (mListener != null) {
                    mListener.afterTextChange(value.floatValue());
                }
            }
        });
    }

    /**
     * The caller's filters judge the amount as it will read, given whole to an empty field, not each digit
     * typed at its end: a two-decimal filter would refuse every digit after "0.00" (1, 5, 0, 0 still gives 15.00).
     */
    @Override
    public void setFilters(final InputFilter[] filters) {
        super.setFilters(filters.length == 0 ? filters : new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String text = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
            String amount = text.matches("[0-9.]+") ? new BigDecimal("0" + text.replace(".", "")).movePointLeft(2).toPlainString() : text;
            for (InputFilter filter : filters) {
                if (filter.filter(amount, 0, amount.length(), new SpannedString(""), 0, 0) != null) {
                    return dest.subSequence(dstart, dend);
                }
            }
            return null;
        }});
    }

    public void setInputFromEndDecimalTextChangeListener(InputFromEndDecimalTextChangeListener listener) {
        mListener = listener;
    }
}
