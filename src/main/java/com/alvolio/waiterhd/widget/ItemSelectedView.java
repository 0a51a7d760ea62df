/*
 * A labelled row that shows a value in both a TextView and an EditText from one layout, with no
 * mode switch between them. The constructor reads name, value and hint from styled attributes,
 * then inflates and fills the layout. getValue prefers the TextView's text and falls back to the
 * EditText, and setValue renders its argument as HTML in both. When nothing inside has focus, a
 * short tap is cancelled for the children and reported to the listener with mClickRoot as the
 * view.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.StringUtils;

public class ItemSelectedView extends RelativeLayout {
    private View rootView;
    private EditText et_value;
    private RelativeLayout mRelativeLayout;
    private RelativeLayout mClickRoot;
    private String name;
    /**
     * getValue overwrites this cache on each call; otherwise it holds the attribute value or the
     * raw string last passed to setValue.
     */
    private String value;
    private String hint;

    private LinearLayout item_selected_root;
    private TextView tv_name;
    private TextView tv_value;

    public RelativeLayout getClickRoot() {
        return mClickRoot;
    }

    public void setClickRoot(RelativeLayout mClickRoot) {
        this.mClickRoot = mClickRoot;
    }

    public ItemSelectedView(Context context) {
        this(context, null);
    }

    public ItemSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Not passed to super. It is called only from the tap path in dispatchTouchEvent and from
     * mClickRoot's wrapper.
     */
    private View.OnClickListener mClickListener = null;
    private Context context;

    /**
     * No edit-mode check here: only focus inside this view restores normal dispatch, so a focused
     * EditText gets taps as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        L.d("dispatchTouchEvent-->hasFocus=" + hasFocus());
        if (hasFocus()) {
            return super.dispatchTouchEvent(event);
        }
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                L.d("dispatchTouchEvent-->downX=" + downX);
                L.d("dispatchTouchEvent-->downY=" + downY);
                return super.dispatchTouchEvent(event);
            }
            case MotionEvent.ACTION_UP: {
                float currentX = event.getX();
                float currentY = event.getY();
                L.d("dispatchTouchEvent-->upX=" + currentX);
                L.d("dispatchTouchEvent-->upY=" + currentY);
                // Movement over 20 pixels on either axis, such as from (10, 10) to (10, 35), is
                // passed on as a normal gesture; anything smaller is a tap.
                if (Math.abs(currentX - downX) > 20 || Math.abs(currentY - downY) > 20) {
                    return super.dispatchTouchEvent(event);
                } else {
                    // The cancel copy resets children that saw the down, so they do not fire their
                    // own click for this tap.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    if (mClickRoot != null && mClickListener != null) {
                        L.d("dispatchTouchEvent-->onClick=" + mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                    // The tap is consumed even when no root or listener is set.
                    return true;
                }
            }
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Set on each unfocused down and read on the next up; both start at 0.
     */
    private float downX = 0;
    private float downY = 0;

    @Override
    public void setOnClickListener(final OnClickListener l) {
        this.mClickListener = l;
        if (mClickRoot != null) {
            mClickRoot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickRoot != null && mClickListener != null) {
                        L.d("setOnClickListener-->onClick=" + ItemSelectedView.this.mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                }
            });
        }

    }

    /**
     * Attributes are parsed before inflation because initView copies name, value and hint into the
     * widgets.
     */
    public ItemSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }


    /**
     * Indices are matched by position: 2 name, 5 value, 0 hint. Other indices set in XML are
     * ignored, and the array is recycled after the loop.
     */
    private void initAttr(AttributeSet attrs, int defStyle, int styleRes) {
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ItemSelectedView, defStyle, styleRes);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 2:
                    name = typedArray.getString(attr);
                    break;
                case 5:
                    value = typedArray.getString(attr);
                    break;
                case 0:
                    hint = typedArray.getString(attr);
                    break;

            }
        }
        typedArray.recycle();
    }

    public void initView() {
        // The layout is attached to this view, and both value widgets get the same text and hint.
        // Null attributes keep the layout's defaults.
        View rootView = View.inflate(context, R.layout.item_selectet, this);
        mRelativeLayout = rootView.findViewById(R.id.item_selected);
        mClickRoot = rootView.findViewById(R.id.item_click_root);
        item_selected_root = rootView.findViewById(R.id.item_selected_root);
        this.tv_name = rootView.findViewById(R.id.tv_name);
        this.tv_value = rootView.findViewById(R.id.tv_value);
        this.et_value = rootView.findViewById(R.id.et_value);
        if (name != null) {
            tv_name.setText(name);
        }
        if (value != null) {
            tv_value.setText(value);
            et_value.setText(value);
        }
        if (hint != null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
        }
    }

    public TextView getTv_value() {
        return tv_value;
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public EditText getEt_value() {
        return et_value;
    }

    /**
     * Returns the inner container instead of the top of the hierarchy that View.getRootView gives
     * by default.
     */
    @Override
    public LinearLayout getRootView() {
        return item_selected_root;
    }

    /**
     * Clears the container first, so the given view becomes its only child.
     */
    public void setTootView(View rootView) {
        item_selected_root.removeAllViews();
        this.rootView = rootView;
        item_selected_root.addView(rootView);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (name != null) {
            tv_name.setText(name);
        }
    }

    /**
     * The trimmed TextView text wins, and the EditText is read only when StringUtils.isEmpty
     * reports that text empty. Example: TextView "" and EditText " 7 " give "7". The result
     * replaces whatever setValue stored.
     */
    public String getValue() {
        if (tv_value != null) {
            value = tv_value.getText().toString().trim();
        }
        if (StringUtils.isEmpty(value)) {
            if (et_value != null) {
                value = et_value.getText().toString().trim();
            }
        }

        return value;
    }

    /**
     * With a null value, both widgets keep their text while the field becomes null, and the next
     * getValue returns the text still on screen.
     */
    public void setValue(String value) {
        this.value = value;
        if (value != null) {
            // The value is parsed as HTML, so tags and entities are rendered. For example, "a
            // &amp; b" is shown as "a & b".
            tv_value.setText(Html.fromHtml(value));
            et_value.setText(Html.fromHtml(value));
            // The cursor goes to the end of the rendered text, whose length can differ from the
            // raw string: "a &amp; b" is 9 characters raw but 5 once rendered.
            et_value.setSelection(Html.fromHtml(value).length());
        }

    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (hint != null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
        }
    }

    /**
     * Checks only the TextView, trimmed, so whitespace-only text counts as empty.
     */
    public boolean isNullValue() {
        String values = tv_value.getText().toString().trim();
        return TextUtils.isEmpty(values);
    }

    /**
     * Checks only the EditText, in the same way.
     */
    public boolean isETNullValue() {
        String values = et_value.getText().toString().trim();
        return TextUtils.isEmpty(values);
    }

}
