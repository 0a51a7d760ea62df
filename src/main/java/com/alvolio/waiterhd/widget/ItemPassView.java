/*
 * Builds a labeled password row: a name text, an EditText masked by default, a required-field
 * marker, and an eye icon that toggles masking. initAttr reads the ItemSelectedView attributes
 * into fields, and initView inflates the layout and applies them. A text watcher copies every edit
 * into the value field, which getValue returns, falling back to the trimmed field text when that
 * cache is empty. The icon and the transformation method are always updated together from the
 * isSeePass flag.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.StringUtils;

public class ItemPassView extends RelativeLayout {
    private Context context;

    //设置Hint
    private String hint;

    //inputType
    private int inputType = InputType.TYPE_NULL;

    //是否显示EditText
    private boolean showEdit = false;

    //Topview数据
    private String name;
    /**
     * Cached field text. It is updated by the watcher on every edit, set directly by setValue, and
     * refilled by getValue when empty.
     */
    private String value;

    private LinearLayout item_selected_root;
    //数据显示
    private TextView tv_name;
    private EditText et_value;

    //info来源
    private View rootView;

    private RelativeLayout mRelativeLayout;
    private LinearLayout mClickRoot;
    private ImageView ivSeePass;

    /**
     * Read only once, when initView sets the marker's visibility.
     */
    private boolean showMustFill = false;

    /**
     * Starts false, so the field opens masked.
     */
    private boolean isSeePass = false;//默认为隐藏

    public ItemPassView(Context context) {
        this(context, null);
    }

    public ItemPassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    /**
     * Reads the ItemSelectedView styleable. Only attributes present in XML are visited, so absent
     * ones keep their defaults: null strings, false flags, TYPE_NULL.
     */
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ItemSelectedView,
                defStyleAttr, defStyleRes);
        int N = array.getIndexCount();
        // indices into the ItemSelectedView styleable
        for (int i = 0; i < N; i++) {
            int attr = array.getIndex(i);
            if (attr == 2) {
                name = array.getString(attr);
            } else if (attr == 5) {
                //value默认是字符串
                value = array.getString(attr);
            } else if (attr == 0) {
                hint = array.getString(attr);
            } else if (attr == 1) {
                inputType = array.getInt(attr, InputType.TYPE_NULL);
            } else if (attr == 3) {
                showEdit = array.getBoolean(attr, false);
            } else if (attr == 4) {
                showMustFill = array.getBoolean(attr, false);
            }
        }
        array.recycle();
    }

    public void initView() {
        // Everything below assumes initAttr has already filled the fields.
        View view = View.inflate(context, R.layout.item_selectet_pass_edit, this);
        mRelativeLayout = view.findViewById(R.id.item_selected);
        mClickRoot = view.findViewById(R.id.item_click_root);
        item_selected_root = view.findViewById(R.id.item_selected_root);
        // The marker is looked up and set but not kept, so its visibility cannot change after
        // construction.
        view.findViewById(R.id.tv_must_fill).setVisibility(showMustFill ? VISIBLE : GONE);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        ivSeePass = (ImageView) view.findViewById(R.id.iv_see_pass);
        et_value = (EditText) view.findViewById(R.id.et_value);
        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, including setText calls made by this class, and stores the
                // untrimmed text.
                value = editable.toString();
            }
        });

        //先设置为密码类型
        et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        if (name != null) {
            tv_name.setText(name);
        }
        if (value != null) {
            // This setText fires the watcher, which writes the same string back into value.
            et_value.setText(value);
        }
        if (hint != null) {
            et_value.setHint(hint);
        }
        // When hidden, the field is GONE but still keeps its text.
        if (showEdit) {
            et_value.setVisibility(VISIBLE);
        } else {
            et_value.setVisibility(GONE);
        }

        // The icon and the masking are set from one flag, so they always agree: false shows
        // icon_pass_see with the text masked.
        ivSeePass.setImageResource(isSeePass ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
        et_value.setTransformationMethod(isSeePass ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        ivSeePass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and reapplies both icon and transformation.
                // HideReturnsTransformationMethod shows the characters in plain form.
                isSeePass = !isSeePass;
                ivSeePass.setImageResource(isSeePass ? R.mipmap.icon_pass_unsee : R.mipmap.icon_pass_see);
                et_value.setTransformationMethod(isSeePass ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            }
        });
    }

    public TextView getTv_name() {
        return tv_name;
    }

    public EditText getEt_value() {
        return et_value;
    }

    /**
     * Overrides View.getRootView, so calling getRootView on this view returns the inner container
     * and not the top of the window's view hierarchy.
     */
    @Override
    public LinearLayout getRootView() {
        return item_selected_root;
    }

    /**
     * Clears the container first, so afterwards it holds exactly the one view passed in, which is
     * also kept in rootView.
     */
    public void setTootView(View view) {
        item_selected_root.removeAllViews();
        this.rootView = view;
        item_selected_root.addView(view);
    }

    public String getName() {
        return name;
    }

    /**
     * Null leaves the label on screen unchanged but still clears the stored name.
     */
    public void setName(String name) {
        this.name = name;
        if (name != null) {
            tv_name.setText(name);
        }
    }

    /**
     * Falls back to the field only when the cache is empty by StringUtils.isEmpty. Only that
     * fallback is trimmed: typing "  ab " caches "  ab " through the watcher, and that untrimmed
     * string is returned.
     */
    public String getValue() {
        if (StringUtils.isEmpty(value) && et_value != null) {
            value = et_value.getText().toString().trim();
        }
        return value;
    }

    /**
     * The value is parsed as HTML: setValue("a&amp;b") shows "a&b" with the cursor at 3, then the
     * text listener overwrites value with "a&b". Null leaves the field unchanged.
     */
    public void setValue(String value) {
        this.value = value;
        if (value != null) {
            et_value.setText(Html.fromHtml(value));
            et_value.setSelection(Html.fromHtml(value).length());
        }
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        // Null keeps the current on-screen hint but still clears the stored one.
        this.hint = hint;
        if (hint != null) {
            et_value.setHint(hint);
        }
    }

    public LinearLayout getClickRoot() {
        return mClickRoot;
    }

    /**
     * Replaces only the reference getClickRoot returns. The inflated row stays in the layout.
     */
    public void setClickRoot(LinearLayout mClickRoot) {
        this.mClickRoot = mClickRoot;
    }


    /**
     * EditText的内容是否为空
     */
    public boolean isETNullValue() {
        // Checks the live field text, not the cached value, and whitespace-only text counts as
        // empty.
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }
}
