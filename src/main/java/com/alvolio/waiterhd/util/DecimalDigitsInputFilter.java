/*
 * Limits the digits after a decimal separator. It finds the first '.' or ',' already in the field
 * and refuses a second separator. When the edit lands after the separator, it refuses input once
 * the fraction is full. Returning null keeps the typed text, and returning "" drops it.
 */
package com.alvolio.waiterhd.util;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dotPos = -1;
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            if (c == '.' || c == ',') {
                dotPos = i;
                break;
            }
        }

        // A '.' inserted at the very start with nothing selected is dropped.
        if (source.equals(".") && dstart == 0 && dend == 0) {
            return "";
        }

        if (dotPos >= 0) {

            // protects against many dots
            if (source.equals(".") || source.equals(",")) {
                return "";
            }
            // if the text is entered before the dot
            if (dend <= dotPos) {
                return null;
            }
            // len - dotPos counts the separator plus the fraction digits. With decimalDigits 2 and
            // dest "3.45", 4 - 1 = 3 > 2, so a third digit is refused. "3.4" gives 2, so the edit
            // is accepted.
            if (len - dotPos > decimalDigits) {
                return "";
            }
        }

        return null;
    }
}
