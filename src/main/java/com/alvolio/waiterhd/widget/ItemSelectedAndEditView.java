/*
 * A form row widget that shows a label next to a value, either as a read-only TextView or as an
 * EditText, chosen by the showAsEdit styled attribute. The constructor reads the styled attributes
 * into fields first, then inflates the layout and copies those fields into the child views, so
 * initAttr has to run before initView. The value field follows whichever child's text last
 * changed, and getValue falls back to the children's text when the field is empty. Outside edit
 * mode, a short tap on the row is turned into one click reported against the inner click root
 * instead of reaching the children.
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
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.StringUtils;

public class ItemSelectedAndEditView extends RelativeLayout {
	private String name;
	private String value;
	private String hint;
	/**
	 * Read once from the showAsEdit attribute; it decides which value child initView shows and
	 * whether dispatchTouchEvent turns taps into clicks, and no method here changes it afterwards.
	 */
	private boolean showEdit = false;
	/**
	 * Code from the inputType attribute, mapped to Android input flags in initView; values other
	 * than 0 to 7 leave both children as the layout set them.
	 */
	private int inputType = 0;

	private boolean isLeftPad = true;
	private Context context;
	private TextView tv_name;
	private TextView tv_value;
	private EditText et_value;
	private LinearLayout llItem;
	private RelativeLayout mRelativeLayout;
	private LinearLayout item_selected_root;
	private View line;
	private View rootView;
	private boolean isEnabled = true;
	private RelativeLayout mClickRoot;

	public RelativeLayout getClickRoot() {
		return mClickRoot;
	}

	public void setClickRoot(RelativeLayout mClickRoot) {
		this.mClickRoot = mClickRoot;
	}

	public ItemSelectedAndEditView(Context context) {
		this(context, null);
	}

	public ItemSelectedAndEditView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * GONE rather than INVISIBLE, so the divider also stops taking up space.
	 */
	public void delLine() {
		line.setVisibility(View.GONE);
	}

	public ItemSelectedAndEditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAttr(attrs, defStyle, 0);
		initView();
	}

	/**
	 * Position of the last ACTION_DOWN in this view's coordinates, kept until the matching
	 * ACTION_UP to tell a tap from a drag.
	 */
	private float downX = 0;
	private float downY = 0;

	/**
	 * In edit mode, or while focus is inside this view, events pass through untouched so the
	 * EditText works normally. Otherwise DOWN reaches the children, and an UP within 20 px of it
	 * on both axes counts as a tap: down (100, 40) and up (112, 55) differ by 12 and 15, so it is
	 * a tap, while up (125, 40) differs by 25 and is dispatched normally.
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
			// The children already received the DOWN, so a CANCEL copy tells them the gesture
			// ended; they drop their pressed state and fire no click of their own. The copy comes
			// from MotionEvent's pool and goes back through recycle.
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			// The listener receives mClickRoot as the clicked view, not this widget; true is
			// returned even with no listener, so the UP counts as consumed either way.
			if (mClickRoot != null && mClickListener != null) {
				L.d("dispatchTouchEvent-->onClick=" + mClickRoot.getId());
				mClickListener.onClick(mClickRoot);
			}
			return true;
		}
		// MOVE and any other action go through unchanged, while downX and downY keep the DOWN
		// position.
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Held here instead of being passed to super, so the tap path above and the click root's own
	 * listener call the same callback.
	 */
	private OnClickListener mClickListener = null;

	/**
	 * The listener is never registered on this layout itself. The wrapper reads mClickListener
	 * when the click happens, so a later call only swaps the stored listener. A root set through
	 * setClickRoot afterwards gets no wrapper until this method runs again.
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
	 * getIndexCount and getIndex cover only the attributes actually given, so missing ones keep
	 * the field defaults: null strings, showEdit false and inputType 0. The TypedArray is pooled,
	 * so it is recycled once read.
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
		// Inflating with this as the parent attaches the layout's views directly under this
		// widget.
		View rootView = View.inflate(context, R.layout.item_selectet_edit, this);
		mRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.item_selected);
		mClickRoot = (RelativeLayout) rootView.findViewById(R.id.item_click_root);
		item_selected_root = (LinearLayout) rootView.findViewById(R.id.item_selected_root);
		tv_name = (TextView) rootView.findViewById(R.id.tv_name);
		tv_value = (TextView) rootView.findViewById(R.id.tv_value);
		et_value = (EditText) rootView.findViewById(R.id.et_value);
		llItem = (LinearLayout) rootView.findViewById(R.id.ll_item_s);
		line = rootView.findViewById(R.id.item_line);
		// Both watchers are added before the initial setText calls below, so those calls also
		// write into value; whichever child changes last decides the field.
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
		// For example, 2 gives a phone keypad whose key listener takes only the digits 0 to 9, and
		// 6 gives a number keypad that also takes x, y and z in either case.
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
		// The attribute value is set as plain text here, whereas setValue renders its argument as
		// HTML.
		if (value != null) {
			tv_value.setText(value);
			et_value.setText(value);
		}
		if (hint != null) {
			tv_value.setHint(hint);
			et_value.setHint(hint);

		}
		// Only one value child is visible, and the hidden one takes no space.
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
	 * Overrides View.getRootView, so on this widget it returns the inner container instead of the
	 * top of the view hierarchy.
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
		// Clearing first leaves the container holding only the given view; Android throws if that
		// view already has a parent.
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
	 * Returns the stored value unless StringUtils.isEmpty reports it empty, then tries tv_value's
	 * trimmed text and then et_value's, saving what it finds. For example, with an empty field and
	 * tv_value showing " 12 ", it returns "12" and keeps it.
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
		// The raw string is stored, but the children show its HTML rendering, and their watchers
		// then overwrite value with that plain text: setValue("<b>5</b>") leaves value as "5". The
		// caret goes to the end of the rendered text. A null argument clears the field but leaves
		// the children's text as it was.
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
	 * Looks only at tv_value's text, not at the field or the edit box; trimming means text made
	 * only of spaces counts as empty.
	 */
	public boolean isNullValue() {
		return TextUtils.isEmpty(tv_value.getText().toString().trim());
	}

	/**
	 * Edit-box counterpart of isNullValue, with the same trimming.
	 */
	public boolean isETNullValue() {
		return TextUtils.isEmpty(et_value.getText().toString().trim());
	}

	/**
	 * Only false changes anything: left, top and bottom padding become 0 and the right padding
	 * becomes DensityUtils.dip2px(context, 9). Passing true later does not restore the earlier
	 * padding.
	 */
	public void setLeftPad(boolean isLeftPad) {
		this.isLeftPad = isLeftPad;
		if (llItem != null) {
			if (!this.isLeftPad) {
				llItem.setPadding(0, 0, DensityUtils.dip2px(this.context, 9), 0);
			}
		}
	}

}
