/*
 * A compound view that shows a title, a unit label and an EditText for a number, and reports each
 * edit to a listener as a float. The constructor reads the title attribute before initView
 * inflates the layout. The watcher trims the text in place: at most five characters when there is
 * no dot after the first position, and at most two digits after a dot. Empty text is reported as
 * 0.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.EditTextViewChangeListener;

public class ItemEdittextView extends RelativeLayout {
    private TextView tv_name;
    private EditText etWeight;
    private String name;
    private String unit;
    private float num = 0;
    private Context context;
    private TextView tv_unit;
    private EditTextViewChangeListener mEditTextViewChangeListener = null;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        // A null unit leaves the unit label's current text unchanged.
        if (null != unit) {
            tv_unit.setText(unit);
        }
    }

    public ItemEdittextView(Context context) {
        this(context, null);
    }

    public ItemEdittextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setEditTextViewChangeListener(EditTextViewChangeListener EditTextViewChangeListener) {
        this.mEditTextViewChangeListener = EditTextViewChangeListener;
    }

    public ItemEdittextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemEdittextView, defStyleAttr, defStyleRes);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            switch (ta.getIndex(i)) {
                // first attribute of the ItemEdittextView styleable: the title text
                case 0:
                    name = ta.getString(ta.getIndex(i));
                    break;
            }
        }
        // The TypedArray is released only after its attributes have been read.
        ta.recycle();
    }

    public void initView() {
        // 获取到该View布局中子View
        View ll_custom = View.inflate(context, R.layout.item_edittext, this);
        tv_name = (TextView) ll_custom.findViewById(R.id.tv_name);
        tv_unit = (TextView) ll_custom.findViewById(R.id.tv_unit);
        etWeight = (EditText) ll_custom.findViewById(R.id.et_weight);
        if (null != name) {
            tv_name.setText(name);
        }
        if (null != unit) {
            tv_unit.setText(unit);
        }
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field reports 0 rather than trying to parse empty text.
                if (s.length() > 0) {
                    judgeNumber(s);
                }else{
                    if(null != mEditTextViewChangeListener){
                        mEditTextViewChangeListener.onChange(0);
                    }
                }
            }
        });

    }

    public void judgeNumber(Editable s) {
        String temp = s.toString();
        int posDot = temp.indexOf(".");
        // posDot is -1 with no dot and 0 for a leading dot, so ".5" also takes this branch and
        // reports 0.5.
        if (posDot <= 0) {
            if(temp.length()<=5){
                if(null != mEditTextViewChangeListener){
                    if(temp.equals(".")) return;
                    mEditTextViewChangeListener.onChange(Float.valueOf(temp.trim()));
                }
            }else{
                // Removes the sixth character, so "123456" becomes "12345". Editing s inside
                // afterTextChanged runs the watcher again, so the listener hears 12345 from that
                // nested call and again from here.
                s.delete(5,6);
                if(null != mEditTextViewChangeListener){
                    mEditTextViewChangeListener.onChange(Float.valueOf(s.toString().trim()));
                }
            }
            return;
        }
        // With "1.234", posDot is 1 and there are 3 decimals, so index 4 is removed, leaving
        // "1.23".
        if (temp.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
        }
        if(null != mEditTextViewChangeListener){
            mEditTextViewChangeListener.onChange(Float.valueOf(s.toString().trim()));
        }
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public void setTv_name(TextView tv_name) {
        this.tv_name = tv_name;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
        // Writing the text fires the watcher, so the listener also receives this value. For
        // example, 2f is written as "2.0". Typing never updates num, so getNum returns only the
        // value last passed here.
        etWeight.setText(num + "");
        // This puts the cursor at the end of the new text.
        etWeight.setSelection(etWeight.getText().length());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (null != name) {
            tv_name.setText(name);
        }
    }
}
