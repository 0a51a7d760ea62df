/*
 * Custom RelativeLayout that shows a text item with a top icon and a background, styled by two
 * flags: chosen and enabled. XML attributes set the title, the isBg style switch and the starting
 * chosen and enabled states. initView then inflates item_vip_style and applies those states
 * through choose. Both setEnabled and choose end in the same styling logic, so the look follows
 * the latest pair of flags.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.util.StringUtils;

public class VipStyleView extends RelativeLayout {

    private ImageView ivTopImg;
    private TextView itemMenuItem;
    private RelativeLayout llItemMenu;

    private Context context;

    /**
     * Picks the styling variant in choose: true swaps between the bg_vip backgrounds with
     * per-state text color and typeface, false clears the background while enabled.
     */
    private boolean isBg = false;
    private boolean isClick = false;
    private boolean isEnabled = true;
    private String title;

    /**
     * Returns this field, which is set from the attribute or from setEnabled, not the view's own
     * enabled flag.
     */
    @Override
    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isClick() {
        return isClick;
    }

    public VipStyleView(Context context) {
        this(context, null);
    }

    public VipStyleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before initView, because initView applies the title and states
        // they set.
        initAttr(attrs, defStyleAttr, 0);
        initView();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        isEnabled = enabled;
        // The null checks let this run before initView has inflated the children.
        if (ivTopImg != null)
            ivTopImg.setEnabled(isEnabled);
        if (itemMenuItem != null)
            itemMenuItem.setEnabled(isEnabled);
        if(llItemMenu != null){
            llItemMenu.setEnabled(isEnabled);
        }

        // Reapplies the current chosen state so the styling matches the new enabled value.
        choose(isClick);
    }

    /**
     * 初始化属性
     */
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MenuItemView,
                defStyleAttr, defStyleRes);
        // Only attributes given in XML or a style are returned, so absent ones keep the field
        // defaults. The compared numbers are positions in the MenuItemView styleable array and
        // depend on its order.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == 3) {
                title = a.getString(attr);
            } else if (attr == 0) {
                isBg = a.getBoolean(attr, false);
            } else if (attr == 1) {
                isClick = a.getBoolean(attr, false);
            } else if (attr == 2) {
                isEnabled = a.getBoolean(attr, false);
            }
        }
        a.recycle();
    }

    private void initView() {
        View view = inflate(context, R.layout.item_vip_style, this);
        ivTopImg = view.findViewById(R.id.item_img);
        itemMenuItem = view.findViewById(R.id.item_text);
        llItemMenu = view.findViewById(R.id.ll_item_menu);

        // An empty or missing title keeps whatever text the layout defines.
        if (StringUtils.isNotEmpty(title)) {
            itemMenuItem.setText(title);
        }

        if (ivTopImg != null)
            ivTopImg.setEnabled(isEnabled);
        if (itemMenuItem != null)
            itemMenuItem.setEnabled(isEnabled);
        if(llItemMenu != null){
            llItemMenu.setEnabled(isEnabled);
        }

        choose(isClick);
    }

    /**
     * Needs the child views from initView, which are used here without null checks. When enabled
     * and isBg is false, the top icon changes and the text and background lose the disabled look.
     */
    public void choose(boolean choose) {
        isClick = choose;
        if (isEnabled) {
            if (!isBg) {
                itemMenuItem.setTextColor(context.getResources().getColor(R.color.text_main));
                llItemMenu.setBackground(null);
            }
            // Example with isBg true: choose(true) shows the icon_vip_top_true image with bold
            // colorF46F24 text on bg_vip_3. choose(false) hides the icon and sets normal
            // color808080 text on bg_vip_2.
            if (choose) {
                ivTopImg.setVisibility(VISIBLE);
                ivTopImg.setImageResource(R.mipmap.icon_vip_top_true);
                if (isBg) {
                    itemMenuItem.setTextColor(context.getResources().getColor(R.color.colorF46F24));
                    itemMenuItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    llItemMenu.setBackgroundResource(R.drawable.bg_vip_3);
                }
            } else {
                ivTopImg.setVisibility(GONE);
                ivTopImg.setImageResource(R.mipmap.icon_vip_top_false);
                if (isBg) {
                    itemMenuItem.setTextColor(context.getResources().getColor(R.color.color808080));
                    itemMenuItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    llItemMenu.setBackgroundResource(R.drawable.bg_vip_2);
                }
            }
        } else {
            // When disabled, the icon keeps the false image whatever choose is, and only its
            // visibility follows choose.
            ivTopImg.setImageResource(R.mipmap.icon_vip_top_false);
            ivTopImg.setVisibility(choose ? VISIBLE : GONE);
            itemMenuItem.setTextColor(context.getResources().getColor(R.color.color979797));
            itemMenuItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            if (isBg) {
                llItemMenu.setBackgroundResource(R.drawable.bg_vip_4);
            } else {
                llItemMenu.setBackgroundResource(R.drawable.bg_vip_5);
            }
        }
    }
}
