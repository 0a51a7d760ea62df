/*
 * A labelled row whose value is shown either in a read-only TextView or in an editable decimal
 * field, chosen once from the showEdit attribute. The constructor first reads the styled
 * attributes. It then inflates the layout, applies the input-type code, copies name, value and
 * hint into both widgets, and shows only one of them. Text watchers on both widgets keep the value
 * field current, and getValue rereads the visible widget. When not editing and nothing inside has
 * focus, a short tap goes to the listener with mClickRoot as the view instead of reaching the
 * children.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.L;

public class ItemSelectedAndInputDecimalView2 extends RelativeLayout {
    private View rootView;
    /**
     * The edit field gets the same text, hint and input type as tv_value even while it is hidden.
     */
    private InputFromEndDecimalEditText et_value;
    private RelativeLayout mRelativeLayout;
    private RelativeLayout mClickRoot;
    private String name;
    /**
     * Filled from the attribute, then overwritten by either widget's text watcher and by getValue,
     * so it follows whichever widget changed last.
     */
    private String value;
    private String hint;
    /**
     * Set only from attributes at construction. It picks the visible widget and the widget
     * getValue reads, and when true dispatchTouchEvent passes every event straight on.
     */
    private boolean showEdit = false;
    /**
     * Mapped in initView: 0 text, 1 number, 2 phone digits, 3 decimal, 4 signed, 5 password, 6
     * number plus the letters x, y and z, 7 email. Any other code keeps the layout's own input
     * types.
     */
    private int inputType = 0;
    private LinearLayout item_selected_root;
    private LinearLayout llItem;
    private TextView tv_name;
    private TextView tv_value;
    private boolean isEnabled = true;
    private Context context;

    public RelativeLayout getClickRoot() {
        return mClickRoot;
    }

    /**
     * A root set after setOnClickListener does not get the inner click wrapper, but short taps
     * still report it, because dispatchTouchEvent reads mClickRoot on each tap.
     */
    public void setClickRoot(RelativeLayout mClickRoot) {
        this.mClickRoot = mClickRoot;
    }

    public ItemSelectedAndInputDecimalView2(Context context) {
        this(context, null);
    }

    public ItemSelectedAndInputDecimalView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Kept here rather than passed to super. It is called from the short-tap path in
     * dispatchTouchEvent and from mClickRoot's wrapper listener.
     */
    private View.OnClickListener mClickListener = null;

    /**
     * Turns a short tap on the row into a click. In edit mode, or when something inside has focus,
     * every event is dispatched unchanged so the text field stays usable.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (showEdit) {
            return super.dispatchTouchEvent(event);
        }
        L.d("dispatchTouchEvent-->hasFocus=" + hasFocus());
        if (hasFocus()) {
            return super.dispatchTouchEvent(event);
        }
        final int action = event.getAction();
        switch (action) {
            // The down is always forwarded so children still see the press; its coordinates,
            // relative to this view, are kept for the matching up.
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
                // Down at (100, 50) and up at (115, 60) move 15 and 10, both within 20, so this is
                // a tap. Up at (125, 50) moves 25 on x and is delivered normally.
                if (Math.abs(currentX - downX) > 20 || Math.abs(currentY - downY) > 20) {
                    return super.dispatchTouchEvent(event);
                } else {
                    // Children already saw the down, so a cancel copy clears their pressed state
                    // instead of letting them see an up and fire their own clicks. The copy comes
                    // from the event pool and is recycled.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    if (mClickRoot != null && mClickListener != null) {
                        L.d("dispatchTouchEvent-->onClick=" + mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                    // The tap is consumed even when no root or listener is set, and the original
                    // up is never dispatched.
                    return true;
                }
            }
            default:
                return super.dispatchTouchEvent(event);
        }
    }

    /**
     * Shared between the down and up branches. They start at 0, so an up with no recorded down is
     * measured from the view's top-left corner.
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
                        L.d("setOnClickListener-->onClick=" + ItemSelectedAndInputDecimalView2.this.mClickRoot.getId());
                        mClickListener.onClick(mClickRoot);
                    }
                }
            });
        }

    }

    /**
     * 是否可以编辑
     *
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Only the child widgets are switched; the tap path in dispatchTouchEvent does not read
        // isEnabled. The null checks let the call run before the children exist.
        isEnabled = enabled;
        if (tv_name != null) {
            tv_name.setEnabled(isEnabled);
        }
        if (tv_value != null) {
            tv_value.setEnabled(isEnabled);
        }
        if (et_value != null) {
            et_value.setEnabled(isEnabled);
        }
        if (llItem != null) {
            if (isEnabled) {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            } else {
                llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
            }
        }

    }

    /**
     * initAttr must run before initView, because initView reads name, value, hint, showEdit and
     * inputType. Field initializers have already run when super returns, so the attributes
     * override those defaults.
     */
    public ItemSelectedAndInputDecimalView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }


    /**
     * Reads the same styleable as ItemSelectedView. getIndexCount covers only attributes actually
     * set, and indices are matched by position: 2 name, 5 value, 0 hint, 3 showEdit, 1 inputType.
     * Absent attributes leave the field defaults.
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
                case 3:
                    showEdit = typedArray.getBoolean(attr, false);
                    break;
                case 1:
                    inputType = typedArray.getInt(attr, 0);
                    break;
            }
        }
        typedArray.recycle();
    }

    public void initView() {
        // Inflating with this as root attaches the layout's children directly to this view.
        View rootView = View.inflate(context, R.layout.item_selectet_input_edit2, this);
        mRelativeLayout = rootView.findViewById(R.id.item_selected);
        mClickRoot = rootView.findViewById(R.id.item_click_root);
        item_selected_root = rootView.findViewById(R.id.item_selected_root);
        this.tv_name = rootView.findViewById(R.id.tv_name);
        this.tv_value = rootView.findViewById(R.id.tv_value);
        this.et_value = rootView.findViewById(R.id.et_value);
        this.llItem = rootView.findViewById(R.id.ll_item_s);

        // Both watchers are added before the setText calls below, so those calls already update
        // value.
        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                value = s.toString();
            }
        });

        tv_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                value = s.toString();
            }
        });


        // The same type goes to both widgets so either one accepts the same keys.
        switch (inputType) {
            case 0:
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                tv_value.setInputType(InputType.TYPE_CLASS_PHONE);
                et_value.setInputType(InputType.TYPE_CLASS_PHONE);
                // The key listener limits typed characters to the ten digits.
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                break;
            case 3:
                tv_value.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                break;
            case 4:
                tv_value.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                break;
            case 5:
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 6:
                tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Upper- and lower-case x, y and z are accepted as well as digits.
                tv_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                et_value.setKeyListener(DigitsKeyListener.getInstance("0123456789xyzXYZ"));
                break;
            case 7:
                tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            default:
                break;
        }
        // The null checks keep the layout's own text and hint when an attribute is absent.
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
        if (showEdit) {
            tv_value.setVisibility(GONE);
            et_value.setVisibility(VISIBLE);
        } else {
            tv_value.setVisibility(VISIBLE);
            et_value.setVisibility(GONE);
        }


    }

    public TextView getTv_value() {
        return tv_value;
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public InputFromEndDecimalEditText getEt_value() {
        return et_value;
    }

    /**
     * View.getRootView normally returns the top of the hierarchy; here it returns this item's
     * inner container.
     */
    @Override
    public LinearLayout getRootView() {
        return item_selected_root;
    }

    /**
     * Clears the container first, so the given view becomes its only child. addView throws if that
     * view already has a parent.
     */
    public void setTootView(View rootView) {
        item_selected_root.removeAllViews();
        this.rootView = rootView;
        item_selected_root.addView(rootView);
    }

    public String getName() {
        return name;
    }

    /**
     * A null name is stored, but the label keeps its text.
     */
    public void setName(String name) {
        this.name = name;
        if (name != null) {
            tv_name.setText(name);
        }
    }

    /**
     * Reads the visible widget, trims it and caches it; for example, " 12.50 " becomes "12.50". If
     * that widget is missing, the cached value is returned, which may be null.
     */
    public String getValue() {
        if (showEdit) {
            if (et_value != null) {
                value = et_value.getText().toString().trim();
            }
        } else {
            if (tv_value != null) {
                value = tv_value.getText().toString().trim();
            }
        }
        return value;
    }

    /**
     * Writes both widgets, which also fires the watchers, then moves the cursor after the last
     * character. Unlike setName, this is done even when value is null.
     */
    public void setValue(String value) {
        this.value = value;
        L.d("===>price=" + value);
        tv_value.setText(value);
        et_value.setText(value);
        et_value.setSelection(et_value.getText().toString().length());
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
     * Checks tv_value whatever showEdit is; whitespace-only text such as "  " counts as empty.
     */
    public boolean isNullValue() {
        String values = tv_value.getText().toString().trim();
        return TextUtils.isEmpty(values);
    }

    /**
     * The same check on the edit field, independent of which widget is visible.
     */
    public boolean isETNullValue() {
        String values = et_value.getText().toString().trim();
        return TextUtils.isEmpty(values);
    }


}
