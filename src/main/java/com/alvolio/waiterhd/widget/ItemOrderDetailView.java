/*
 * Inflates item_order_detail_item into a row with a block view, a title text and a value text that
 * share one size, color and typeface. Defaults come from field initializers, which run after the
 * super constructor, and initAttr replaces them with any XML attribute values. initView then
 * builds the children from those fields. The setters keep each field and its on-screen child in
 * step, touching a child only when its reference is non-null.
 */
package com.alvolio.waiterhd.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.StringUtils;

public class ItemOrderDetailView extends LinearLayout {
    private Context context;
    private View itemBlock;
    private TextView itemTitle;
    private TextView itemValue;

    private String title = "";
    private String value = "";
    /**
     * Resolved to an ARGB color while the field is initialized, which happens after super(...). An
     * XML attribute can replace it in initAttr.
     */
    private int textColor = getResources().getColor(R.color.color505050);
    /**
     * A pixel size; every later use applies it in COMPLEX_UNIT_PX.
     */
    private int textSize = getResources().getDimensionPixelSize(R.dimen.sp_8);
    private boolean showBlock = false;
    private boolean isBold = false;

    public ItemOrderDetailView(Context context) {
        this(context, null);
    }

    public ItemOrderDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemOrderDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    /**
     * Uses the same styleable as the sibling row views. Only attributes that are set are iterated,
     * so unset ones leave the field defaults intact.
     */
    @SuppressLint("ResourceAsColor")
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ItemOrderDetailView,
                defStyleAttr, defStyleRes);
        int N = array.getIndexCount();
        // indices into the ItemOrderDetailView styleable
        for (int i = 0; i < N; i++) {
            int attr = array.getIndex(i);
            // Recognized indices each fill one field; unknown indices are skipped.
            if (attr == 4) {
                title = array.getString(attr);

            } else if (attr == 5) {
                value = array.getString(attr);
            } else if (attr == 2) {
                textColor = array.getColor(attr, R.color.color505050);
            } else if (attr == 3) {
                textSize = array.getDimensionPixelSize(attr, R.dimen.sp_12);
            } else if (attr == 0) {
                showBlock = array.getBoolean(attr, false);
            } else if (attr == 1) {
                isBold = array.getBoolean(attr, false);
            }
        }
        // Recycling returns the TypedArray to the pool, so no reads may follow this line.
        array.recycle();
    }

    /**
     * Depends on the fields initAttr has set, so the constructor calls it second. The inflated
     * children are attached under this view, and references to three of them are kept.
     */
    @SuppressLint("ResourceAsColor")
    public void initView() {
        View view = View.inflate(context, R.layout.item_order_detail_item, this);
        itemBlock = view.findViewById(R.id.item_left_block);
        itemTitle = (TextView) view.findViewById(R.id.item_order_title);
        itemValue = (TextView) view.findViewById(R.id.item_value);
        itemTitle.setText(StringUtils.getStringText(title));
        itemValue.setText(StringUtils.getStringText(value));
        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        Typeface textType = Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL);
        itemTitle.setTypeface(textType);
        itemValue.setTypeface(textType);

        itemTitle.setTextColor(textColor);
        itemValue.setTextColor(textColor);

        // A hidden block is GONE, so it is removed from layout and not just blanked.
        itemBlock.setVisibility(showBlock ? View.VISIBLE : View.GONE);
    }

    public View getItemBlock() {
        return itemBlock;
    }

    /**
     * Swaps the reference only. The inflated child is not removed, and later visibility changes go
     * to whatever view is stored here.
     */
    public void setItemBlock(View itemBlock) {
        this.itemBlock = itemBlock;
    }

    public TextView getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(TextView itemTitle) {
        this.itemTitle = itemTitle;
    }

    public TextView getItemValue() {
        return itemValue;
    }

    public void setItemValue(TextView itemValue) {
        this.itemValue = itemValue;
    }

    public String getTitle() {
        return title;
    }

    /**
     * getTitle returns the raw argument, while the display receives the StringUtils.getStringText
     * result.
     */
    public void setTitle(String title) {
        this.title = title;
        if (itemTitle != null) {
            itemTitle.setText(StringUtils.getStringText(title));
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * Same pattern as setTitle: the raw value is kept, and the converted text is shown if the
     * value view exists.
     */
    public void setValue(String value) {
        this.value = value;
        if (itemValue != null) {
            itemValue.setText(StringUtils.getStringText(value));
        }
    }

    public boolean isShowBlock() {
        return showBlock;
    }

    public void setShowBlock(boolean showBlock) {
        this.showBlock = showBlock;
        if (itemBlock != null) {
            itemBlock.setVisibility(showBlock ? View.VISIBLE : View.GONE);
        }
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * The argument is looked up as a color resource id before it reaches the text views. The field
     * stores the argument unchanged.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (itemTitle != null && itemValue != null && context != null) {
            itemTitle.setTextColor(context.getResources().getColor(textColor));
            itemValue.setTextColor(context.getResources().getColor(textColor));
        }
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * A value of 30 renders at 30 physical pixels, because the unit is COMPLEX_UNIT_PX and not sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (itemTitle != null && itemValue != null && context != null) {
            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            itemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
    }
}
