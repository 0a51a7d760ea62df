/*
 * Builds a row that inflates a layout holding a block view and two text views, one for a title and
 * one for a value, and gives both texts the same size, color and typeface. Construction runs in a
 * fixed order. Field defaults are resolved through resources once the LinearLayout super
 * constructor returns. initAttr then overrides them from XML attributes, and initView inflates the
 * children and applies every stored setting. Afterwards each setter stores its value and, when the
 * matching children are non-null, pushes the change to them at once.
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

public class ItemOrderDetailLeftContentView extends LinearLayout {
    private Context context;
    private View itemBlock;
    private TextView itemTitle;
    private TextView itemValue;

    private String title = "";
    private String value = "";
    /**
     * Instance initializers run after super(...) returns, so getResources() works here. The color
     * is stored already resolved to an ARGB int, and initAttr may overwrite it.
     */
    private int textColor = getResources().getColor(R.color.color505050);
    /**
     * Stored as a pixel count, which the size setters later apply with COMPLEX_UNIT_PX, so no
     * further density scaling happens.
     */
    private int textSize = getResources().getDimensionPixelSize(R.dimen.sp_8);
    private boolean showBlock = false;
    private boolean isBold = false;

    public ItemOrderDetailLeftContentView(Context context) {
        this(context, null);
    }

    public ItemOrderDetailLeftContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemOrderDetailLeftContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    /**
     * Reads the ItemOrderDetailView styleable merged with defStyleAttr. getIndexCount covers only
     * attributes that actually have values, so anything left out of the XML keeps its field
     * default.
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
            // Each recognized index writes exactly one field; any other index falls through and is
            // ignored.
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
        // The TypedArray must be recycled after the last read. Every value needed later has
        // already been copied into fields.
        array.recycle();
    }

    /**
     * Must run after initAttr, because it reads the fields that initAttr fills. Inflating with
     * this view as parent attaches the children directly under this LinearLayout.
     */
    @SuppressLint("ResourceAsColor")
    public void initView() {
        View view = View.inflate(context, R.layout.item_order_detail_item_left_content, this);
        itemBlock = view.findViewById(R.id.item_left_block);
        itemTitle = (TextView) view.findViewById(R.id.item_order_title);
        itemValue = (TextView) view.findViewById(R.id.item_value);
        itemTitle.setText(StringUtils.getStringText(title));
        itemValue.setText(StringUtils.getStringText(value));
        itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // One typeface is shared by both texts: bold if the attribute asked for it, otherwise
        // normal.
        Typeface textType = Typeface.defaultFromStyle(isBold ? Typeface.BOLD : Typeface.NORMAL) ;
        itemTitle.setTypeface(textType);
        itemValue.setTypeface(textType);

        itemTitle.setTextColor(textColor);
        itemValue.setTextColor(textColor);

        // GONE rather than INVISIBLE, so a hidden block takes no space in the row.
        itemBlock.setVisibility(showBlock ? View.VISIBLE : View.GONE);
    }

    public View getItemBlock() {
        return itemBlock;
    }

    /**
     * Replaces only the stored reference. The inflated block stays in the layout, and setShowBlock
     * will then act on the new view.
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
     * Stores the raw string, so getTitle returns it as passed, while the text view shows it after
     * StringUtils.getStringText.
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
     * Here the argument is treated as a color resource id and resolved through the context before
     * being applied. The field keeps the argument exactly as passed, so getTextColor returns that
     * id.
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
     * Applied in raw pixels: 24 gives 24px whatever the screen density or font scale.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (itemTitle != null && itemValue != null && context != null) {
            itemTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            itemValue.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
    }
}
