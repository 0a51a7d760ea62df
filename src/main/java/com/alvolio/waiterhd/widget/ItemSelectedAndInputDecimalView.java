/*
 * A form row widget like the editable item row, showing a label and a value either in a read-only
 * TextView or in an InputFromEndDecimalEditText, chosen by the showAsEdit attribute. The
 * constructor reads the styled attributes into fields, then inflates its own layout and applies
 * them to the children, so initAttr has to come first. The value field follows whichever child's
 * text last changed, and getValue falls back to the children's text when the field is empty.
 * Outside edit mode, a short tap anywhere on the row is turned into a click reported against the
 * inner click root.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.NumberKeyListener;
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

public class ItemSelectedAndInputDecimalView extends RelativeLayout {
	private String name;
	private String value;
	private String hint;
	/**
	 * Set once from showAsEdit; it decides which value child is visible and whether taps on the
	 * row are intercepted.
	 */
	private boolean showEdit = false;
	/**
	 * Attribute code mapped to input flags in initView; codes other than 0 to 7 change nothing.
	 */
	private int inputType = 0;

	private Context context;
	private TextView tv_name;
	private TextView tv_value;
	/**
	 * Its type comes from the inflated layout, so the cast in initView fails if the layout's
	 * et_value is a different widget.
	 */
	private InputFromEndDecimalEditText et_value;
	private LinearLayout llItem;
	private RelativeLayout mRelativeLayout;
	private LinearLayout item_selected_root;
	private View rootView;
	private boolean isEnabled = true;
	private RelativeLayout mClickRoot;

	public RelativeLayout getClickRoot() {
		return mClickRoot;
	}

	public void setClickRoot(RelativeLayout mClickRoot) {
		this.mClickRoot = mClickRoot;
	}

	public ItemSelectedAndInputDecimalView(Context context) {
		this(context, null);
	}

	public ItemSelectedAndInputDecimalView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ItemSelectedAndInputDecimalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAttr(attrs, defStyle, 0);
		initView();
	}

	/**
	 * DOWN position kept until the following UP, to tell a tap from a drag.
	 */
	private float downX = 0;
	private float downY = 0;

	/**
	 * In edit mode, or while focus is inside, events pass through unchanged. Otherwise a DOWN and
	 * an UP no more than 20 px apart on each axis make a tap: (50, 30) to (65, 48) gives 15 and
	 * 18, so it is a tap, while (50, 30) to (50, 55) gives 25 and is dispatched normally.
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
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			L.d("dispatchTouchEvent-->downX=" + downX);
			L.d("dispatchTouchEvent-->downY=" + downY);
			return super.dispatchTouchEvent(event);

		case MotionEvent.ACTION_UP:
			float upX = event.getX();
			float upY = event.getY();
			L.d("dispatchTouchEvent-->upX=" + upX);
			L.d("dispatchTouchEvent-->upY=" + upY);
			if (Math.abs(upX - downX) > 20 || Math.abs(upY - downY) > 20) {
				return super.dispatchTouchEvent(event);
			}
			// A CANCEL copy ends the gesture for children that saw the DOWN, so none of them
			// clicks or stays pressed; the pooled copy is recycled right after.
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			// The callback gets mClickRoot as its view; the UP is consumed even when no listener
			// is set.
			if (mClickRoot != null && mClickListener != null) {
				L.d("dispatchTouchEvent-->onClick=" + mClickRoot.getId());
				mClickListener.onClick(mClickRoot);
			}
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Stored here rather than given to super, so the tap path and the click root's wrapper share
	 * one callback.
	 */
	private OnClickListener mClickListener = null;

	/**
	 * The wrapper reads mClickListener at click time; replacing the root through setClickRoot
	 * afterwards needs another call here to wire the new root.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		mClickListener = l;
		if (mClickRoot != null) {
			mClickRoot.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mClickRoot != null && mClickListener != null) {
						L.d("setOnClickListener-->onClick=" + mClickRoot.getId());
						mClickListener.onClick(mClickRoot);
					}
				}
			});
		}
	}

	@Override
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
		if (tv_name != null) {
			tv_name.setEnabled(this.isEnabled);
		}
		if (tv_value != null) {
			tv_value.setEnabled(this.isEnabled);
		}
		if (et_value != null) {
			et_value.setEnabled(this.isEnabled);
		}
		if (llItem != null) {
			if (this.isEnabled) {
				llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			} else {
				llItem.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			}

		}
	}

	/**
	 * Only attributes present in the set are visited, so absent ones keep their defaults; the
	 * TypedArray is recycled after reading.
	 */
	private void initAttr(AttributeSet attrs, int defStyle, int defStyleRes) {
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ItemSelectedView, defStyle, defStyleRes);

		int n = array.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = array.getIndex(i);
			if (attr == R.styleable.ItemSelectedView_name) {
				this.name = array.getString(attr);
			} else if (attr == R.styleable.ItemSelectedView_value) {
				this.value = array.getString(attr);
			} else if (attr == R.styleable.ItemSelectedView_hint) {
				this.hint = array.getString(attr);
			} else if (attr == R.styleable.ItemSelectedView_showAsEdit) {
				this.showEdit = array.getBoolean(attr, false);
			} else if (attr == R.styleable.ItemSelectedView_inputType) {
				this.inputType = array.getInt(attr, 0);
			}
		}
		array.recycle();
	}

	public void initView() {
		// This row inflates its own layout and, unlike the editable row, looks up no divider.
		View rootView = View.inflate(context, R.layout.item_selectet_input_edit, this);
		mRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.item_selected);
		mClickRoot = (RelativeLayout) rootView.findViewById(R.id.item_click_root);
		item_selected_root = (LinearLayout) rootView.findViewById(R.id.item_selected_root);
		tv_name = (TextView) rootView.findViewById(R.id.tv_name);
		tv_value = (TextView) rootView.findViewById(R.id.tv_value);
		et_value = (InputFromEndDecimalEditText) rootView.findViewById(R.id.et_value);
		llItem = (LinearLayout) rootView.findViewById(R.id.ll_item_s);
		// Both watchers are added before the initial text is set, so the setText calls below
		// already update value.
		et_value.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				value = s.toString();
			}
		});
		tv_value.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				value = s.toString();
			}
		});
		// For example, 3 gives a number keypad that allows a decimal point, and 4 one that allows
		// a sign.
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
			NumberKeyListener numberKeyListener = DigitsKeyListener.getInstance("0123456789");
			tv_value.setKeyListener(numberKeyListener);
			et_value.setKeyListener(numberKeyListener);
			break;
		case 3:
			tv_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			break;
		case 4:
			tv_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
			et_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
			break;
		case 5:
			tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			break;
		case 6:
			tv_value.setInputType(InputType.TYPE_CLASS_NUMBER);
			et_value.setInputType(InputType.TYPE_CLASS_NUMBER);
			NumberKeyListener numberKeyListener6 = DigitsKeyListener.getInstance("0123456789xyzXYZ");
			tv_value.setKeyListener(numberKeyListener6);
			et_value.setKeyListener(numberKeyListener6);
			break;
		case 7:
			tv_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			et_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			break;

		}
		if (name != null) {
			tv_name.setText(name);

		}
		// Attribute text is set as plain text, whereas setValue treats its argument as HTML.
		if (value != null) {
			tv_value.setText(value);
			et_value.setText(value);
		}
		if (hint != null) {
			tv_value.setHint(hint);
			et_value.setHint(hint);

		}
		if (showEdit) {
			tv_value.setVisibility(View.GONE);
			et_value.setVisibility(View.VISIBLE);
		} else {
			tv_value.setVisibility(View.VISIBLE);
			et_value.setVisibility(View.GONE);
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
	 * Overrides View.getRootView to return the inner container instead of the hierarchy's top
	 * view.
	 */
	@Override
	public LinearLayout getRootView() {
		return item_selected_root;
	}

	/**
	 * 给当前Item 设置布局的View 对象
	 * @param rootView
	 */
	public void setTootView(View rootView) {
		// Clears the container before adding, so only the given view remains; the view must not
		// already have a parent.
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
	 * Returns the stored value, or when StringUtils.isEmpty reports it empty, tv_value's trimmed
	 * text and then et_value's, saving the result in the field.
	 */
	public String getValue() {
		if (StringUtils.isEmpty(value)) {
			if (tv_value != null) {
				value = tv_value.getText().toString().trim();
			}
		}
		if (StringUtils.isEmpty(value)) {
			if (et_value != null) {
				value = et_value.getText().toString().trim();
			}
		}
		return value;
	}

	public void setValue(String value) {
		// Children show the HTML rendering and their watchers replace value with it, so
		// setValue("a&amp;b") leaves value as "a&b". The caret is placed at the end of the
		// rendered text.
		this.value = value;
		if (value != null) {
			tv_value.setText(Html.fromHtml(value));
			et_value.setText(Html.fromHtml(value));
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
	 * Checks only the TextView child and trims first, so text made only of spaces counts as empty.
	 */
	public boolean isNullValue() {
		return TextUtils.isEmpty(tv_value.getText().toString().trim());
	}

	/**
	 * Same check against the edit box only.
	 */
	public boolean isETNullValue() {
		return TextUtils.isEmpty(et_value.getText().toString().trim());
	}

}
