/*
 * Compound view made of a labelled round button and a count bubble. The label and count come from
 * XML attributes or from setters, and each setter updates the views at once if they exist. The
 * bubble is hidden at zero, shows "99+" from 100 upward and widens for that text. Clicks on the
 * button go to an optional listener. Attributes are read before inflation, so the first render
 * uses the XML values.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.CustomShopSpecialListener;

/**
 * <pre>
 *     Title: 招牌购物
 *
 * </pre>
 */
public class CustomShopSpecialView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private StateButton itemDishBubble;
    private QMUIRoundButton itemShopBtn;

    private int num;
    /**
     * Label text for the button. It stays null if neither the attribute nor setBtnName supplies
     * it.
     */
    private String btnName;

    private CustomShopSpecialListener customShopSpecialListener = null;

    public CustomShopSpecialListener getCustomShopSpecialListener() {
        return customShopSpecialListener;
    }

    public void setCustomShopSpecialListener(CustomShopSpecialListener customShopSpecialListener) {
        this.customShopSpecialListener = customShopSpecialListener;
    }


    public CustomShopSpecialView(Context context) {
        this(context, null);
    }

    public CustomShopSpecialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomShopSpecialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The theme resolves the attributes declared for this view, including style defaults. The
        // array must be recycled below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomShopSpecialView, defStyleAttr, defStyleRes);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // Index 0 is the label and index 1 is the count, in the order the attributes are
                // declared for this view. Unset attributes are skipped by getIndexCount.
                case 0:
                    btnName = typedArray.getString(attr);
                    break;
                case 1:
                    num = typedArray.getInt(attr, 0);
                    break;
            }

        }
        typedArray.recycle();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.item_shop_special_view, this);
        itemShopBtn = view.findViewById(R.id.item_shop_btn);
        itemDishBubble = view.findViewById(R.id.item_dish_bubble);

        if (itemShopBtn != null) {
            // A null label is shown as empty text by TextView.
            itemShopBtn.setText(btnName);
            itemShopBtn.setOnClickListener(this);
        }
        if (itemDishBubble != null) {
            setBubble(itemDishBubble, num);
        }

    }


    public String getBtnName() {
        return btnName;
    }

    /**
     * Updates the stored label and, once the view is inflated, the button text as well.
     */
    public void setBtnName(String btnName) {
        this.btnName = btnName;
        if (itemShopBtn != null) {
            itemShopBtn.setText(btnName);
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
        // Zero hides the bubble. Every other value, negative included, is shown.
        if (num == 0) {
            button.setVisibility(View.GONE);
        } else {
            // Example: 42 shows "42" in a square bubble. 100 shows "99+", and with a height of 30
            // the width becomes 45.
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
        // Without a listener the click is dropped. The listener receives the clicked button view.
        if (customShopSpecialListener != null) {
            customShopSpecialListener.onClick(v);
        }
    }
}
