/*
 * Compound view made of an add button and a count bubble. The count comes from an XML attribute or
 * from setNum, and is shown in the bubble, which is hidden at zero and widened for three-character
 * text. Clicks on the add button go to an optional listener. The constructor reads the attributes
 * before inflating, so the first bubble render already uses the XML count.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.CustomShopAddListener;

/**
 * <pre>
 *     Title: 购物车
 *
 * </pre>
 */
public class CustomShopAddView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private StateButton itemDishBubble;
    private ImageButton itemShopBtn;

    /**
     * Count shown in the bubble. It defaults to 0, which keeps the bubble hidden.
     */
    private int num;

    private CustomShopAddListener customShopAddListener = null;

    public CustomShopAddListener getCustomShopAddListener() {
        return customShopAddListener;
    }

    public void setCustomShopAddListener(CustomShopAddListener customShopAddListener) {
        this.customShopAddListener = customShopAddListener;
    }

    public CustomShopAddView(Context context) {
        this(context, null);
    }

    public CustomShopAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomShopAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The theme resolves the view's own attributes along with style defaults. The TypedArray
        // must be recycled afterwards.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomShopAddView, defStyleAttr, defStyleRes);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // Matches styleable index 0, the first attribute declared for this view. Only
                // attributes actually set appear in the loop.
                case 0:
                    num = typedArray.getInt(attr, 0);
                    break;
            }

        }
        // The TypedArray is returned to the shared pool. It must not be used after this call.
        typedArray.recycle();
    }

    public void initView() {
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout.
        View view = View.inflate(context, R.layout.item_shop_add_view, this);
        itemShopBtn = view.findViewById(R.id.item_shop_btn);
        itemDishBubble = view.findViewById(R.id.item_dish_bubble);

        // Null checks let a layout without these ids inflate without a crash. The button then has
        // no listener and the bubble is not drawn.
        if (itemShopBtn != null) {
            itemShopBtn.setOnClickListener(this);
        }
        if (itemDishBubble != null) {
            setBubble(itemDishBubble, num);
        }

    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
        if (itemDishBubble != null) {
            setBubble(itemDishBubble, num);
        }
    }

    private void setBubble(StateButton button, int num) {
        // Exactly zero hides the bubble. Any other value, including a negative one such as -3, is
        // shown as text.
        if (num == 0) {
            button.setVisibility(View.GONE);
        } else {
            // Example: 7 shows "7" with width equal to height. 150 shows "99+", and with a height
            // of 40 the width becomes 60.
            String str_num = num < 100 ? String.valueOf(num) : "99+";
            button.setText(str_num);
            ViewGroup.LayoutParams params = button.getLayoutParams();
            params.width = num < 100 ? params.height : (int) (params.height * 1.5);
            button.setLayoutParams(params);
            button.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is set. The listener receives the button that was
        // clicked.
        if (customShopAddListener != null) {
            customShopAddListener.onClickAdd(v);
        }
    }
}
