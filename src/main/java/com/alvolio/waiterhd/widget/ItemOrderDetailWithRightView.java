/*
 * Inflates item_order_detail_item_with_right_view into a row of a block view plus title and value
 * texts, styled as one. Unlike the sibling rows, the color and size fields start as resource ids.
 * initAttr turns them into a real color and pixel size before applying XML overrides, and initView
 * then pushes all fields onto the inflated children. The setters keep the fields and children in
 * step, and they skip the child update when references are null.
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

public class ItemOrderDetailWithRightView extends LinearLayout {
    private Context context;
    private View itemBlock;
    private TextView itemTitle;
    private TextView itemValue;

    private String title = "";
    private String value = "";
    /**
     * Holds a color resource id, not a color, until initAttr resolves it. Anything reading this
     * field before that point gets the id.
     */
    private int textColor = R.color.color505050;
    /**
     * Holds a dimension resource id until initAttr replaces it with a pixel size.
     */
    private int textSize = R.dimen.sp_8;
    private boolean showBlock = false;
    private boolean isBold = false;

    public ItemOrderDetailWithRightView(Context context) {
        this(context, null);
    }

    public ItemOrderDetailWithRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemOrderDetailWithRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    @SuppressLint("ResourceAsColor")
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Resolving must come before the attribute loop. Values read from XML are already a color
        // and a pixel size, and converting them again would treat them as resource ids.
        textColor = context.getResources().getColor(textColor);
        textSize = context.getResources().getDimensionPixelSize(textSize);
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ItemOrderDetailView,
                defStyleAttr, defStyleRes);
        int N = array.getIndexCount();
        // indices into the ItemOrderDetailView styleable
        for (int i = 0; i < N; i++) {
            int attr = array.getIndex(i);
            // Each known index updates one field; other indices do nothing.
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
        // Recycled once all values are copied out; the array must not be used after this.
        array.recycle();
    }

    /**
     * Runs after initAttr, so textColor is a resolved color and textSize a pixel count by this
     * point.
     */
    @SuppressLint("ResourceAsColor")
    public void initView() {
        View view = View.inflate(context, R.layout.item_order_detail_item_with_right_view, this);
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

        // GONE removes the block from layout entirely when showBlock is false.
        itemBlock.setVisibility(showBlock ? View.VISIBLE : View.GONE);
    }

    public View getItemBlock() {
        return itemBlock;
    }

    /**
     * Only the reference changes. The inflated block remains on screen, and setShowBlock will
     * target the new view.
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
     * The raw string is kept for getTitle, and the text view gets the StringUtils.getStringText
     * form.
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
     * The argument is resolved as a color resource id for display. The field keeps the raw
     * argument, which is what getTextColor then returns.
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
     * Applied as pixels, so 18 means 18px whatever the density.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (itemTitle != null && itemValue != null && context != null) {
            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            itemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
    }
}
