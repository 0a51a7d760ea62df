// Stand-in for QMUI 1.x QMUITipDialog: a centred dark rounded box with a spinner or icon and the tip word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;
        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setMinimumWidth((int) (120 * density));
            int padding = (int) (20 * density);
            box.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xE6000000);
            background.setCornerRadius(12 * density);
            box.setBackgroundDrawable(background);
            if (mIconType == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(mContext));
            } else if (mIconType != ICON_TYPE_NOTHING) {
                // Success, fail and info icons are text characters in this stub, whereas QMUI
                // shows image icons for them.
                box.addView(text(mIconType == ICON_TYPE_SUCCESS ? "\u2713" : mIconType == ICON_TYPE_FAIL ? "\u2715" : "!", 36));
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView word = text(mTipWord, 14);
                if (box.getChildCount() > 0) {
                    word.setPadding(0, (int) (12 * density), 0, 0);
                }
                box.addView(word);
            }
            dialog.setContentView(box);
            return dialog;
        }

        private TextView text(CharSequence text, int sizeSp) {
            TextView view = new TextView(mContext);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}
