/*
 * Builds one dish card for a menu. The constructor reads dish values from XML attributes into
 * fields, then inflates item_card_menu into this layout and gives the card rounded corners and a
 * shadow. Attribute values only fill the fields; the child views change only when the matching
 * setter runs, so callers fill the card through the setters. Some setters read fields set earlier:
 * setDishImg passes the current dishWeightSpec to the image loader, and setDishSpecial reads
 * dishBeyond, so setDishWeightSpec and setDishBeyond must be called first.
 */
package com.alvolio.waiterhd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.fragment.menu.GetBitmapTask;
import com.alvolio.waiterhd.interfaces.CustomShopSpecialListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

public class CardMenuItem extends RelativeLayout implements View.OnClickListener {

    private Context context;

    private QMUILinearLayout itemLayout;
    private RoundImageView itemAvatar;
    private TextView itemDishTag; //菜品标签
    private TextView itemTitle; //菜品名
    private TextView itemSize;
    private TextView itemPrice; //价格
    private TextView itemTagBeyondTime;
    private CustomShopAddView itemEleBtn; //增减按钮
    private CustomShopSpecialView itemSpecialBtn; //选规格按钮
    private ImageView itemGuqing;
    private View itemMask;

    private String dishTag; //菜品标签
    private String dishImg; //菜品照片
    private String dishName; //菜品名
    private String dishPrice; //菜品价格
    private String dishSpecial;
    private int dishNum; //菜品数量
    private boolean dishGuqing;
    private boolean dishBeyond;
    /**
     * Passed to ImageLoaderHelper together with the image each time setDishImg runs; it stays "0"
     * until setDishWeightSpec is called.
     */
    private String dishWeightSpec="0";  //菜品称重规格

    private CustomShopSpecialListener customShopSpecialListener = null;

    public CustomShopSpecialListener getCustomShopSpecialListener() {
        return customShopSpecialListener;
    }

    public void setCustomShopSpecialListener(CustomShopSpecialListener customShopSpecialListener) {
        this.customShopSpecialListener = customShopSpecialListener;
    }

    public CardMenuItem(Context context) {
        this(context,null);
    }

    public CardMenuItem(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * context is stored before initAttr and initView because both read the field rather than the
     * parameter.
     */
    public CardMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initAttr(attrs,defStyleAttr,0);
        initView();
    }

    /**
     * Walks only the attributes actually present in the XML (getIndexCount), so any absent one
     * keeps its field default: null for strings, 0 for the count, false for the flags.
     */
    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a=context.getTheme().obtainStyledAttributes(attrs,R.styleable.CardMenuItem,defStyleAttr,defStyleRes);
        int count=a.getIndexCount();
        for (int i=0;i<count;i++){
            int attr=a.getIndex(i);
            if (attr==R.styleable.CardMenuItem_dish_tag) {
                this.dishTag = a.getString(attr);
            } else if (attr==R.styleable.CardMenuItem_dish_img) {
                this.dishImg = a.getString(attr);
            } else if (attr==R.styleable.CardMenuItem_dish_tag) {
                this.dishTag = a.getString(attr);
            } else if (attr==R.styleable.CardMenuItem_dish_name) {
                this.dishName = a.getString(attr);
            } else if (attr==R.styleable.CardMenuItem_dish_price) {
                this.dishPrice = a.getString(attr);
            } else if (attr==R.styleable.CardMenuItem_dish_special) {
                this.dishSpecial = a.getString(attr);
            } else if (attr==R.styleable.CardMenuItem_dish_num) {
                this.dishNum = a.getInt(attr, 0);
            } else if (attr==R.styleable.CardMenuItem_dish_guqing) {
                this.dishGuqing = a.getBoolean(attr,false);
            } else if (attr==R.styleable.CardMenuItem_dish_beyond) {
                this.dishBeyond = a.getBoolean(attr,false);
            }
        }
        // A TypedArray must be recycled once read, and it is not touched after this point.
        a.recycle();
    }

    public void initView() {
        // Passing this as the root attaches the inflated layout as a child of the card, so the
        // returned view is the card itself and the lookups below search its new children.
        View view=View.inflate(context,R.layout.item_card_menu,this);
        this.itemLayout = view.findViewById(R.id.item_menu_list_item);
        this.itemAvatar = view.findViewById(R.id.item_avatar);
        this.itemDishTag = view.findViewById(R.id.item_dish_tag);
        this.itemTitle = view.findViewById(R.id.item_title);
        this.itemSize = view.findViewById(R.id.item_size);
        this.itemPrice = view.findViewById(R.id.item_price);
        this.itemTagBeyondTime = view.findViewById(R.id.item_tag_beyond_time);
        this.itemEleBtn = view.findViewById(R.id.item_ele_btn);
        this.itemSpecialBtn = view.findViewById(R.id.item_special_btn);
        this.itemGuqing = view.findViewById(R.id.item_guqing);
        this.itemMask = view.findViewById(R.id.item_mask);
        this.itemLayout.setRadiusAndShadow(QMLayoutConstance.mRadius,QMLayoutConstance.mShadowElevation, .08f);

    }


    public String getDishTag() {
        return dishTag;
    }

    /**
     * When StringUtils.isNotEmpty rejects the value, the tag view is set to GONE so it takes no
     * space; otherwise it is shown with the text.
     */
    public void setDishTag(String dishTag) {
        this.dishTag = dishTag;
        if(itemDishTag!=null){
            if(StringUtils.isNotEmpty(dishTag)){
                itemDishTag.setVisibility(View.VISIBLE);
                itemDishTag.setText(dishTag);
            }else{
                itemDishTag.setVisibility(View.GONE);
            }
        }
    }

    public String getDishImg() {
        return dishImg;
    }

    public String getDishWeightSpec(){
        return dishWeightSpec;
    }

    public void setDishWeightSpec(String dishWeightSpec) {
        this.dishWeightSpec=dishWeightSpec;
    }

    /**
     * When SPUtil.getDishImageLoad(dishImg) is true, the image is loaded from dishImg directly.
     * Otherwise a local resource is shown and a GetBitmapTask is executed with dishImg. Both paths
     * pass the current dishWeightSpec to the loader.
     */
    public void setDishImg(String dishImg) {
        this.dishImg = dishImg;

        if(SPUtil.getDishImageLoad(dishImg)){
            ImageLoaderHelper.getInstance().loadDish(context,dishWeightSpec,dishImg, itemAvatar);

        }else {
            ImageLoaderHelper.getInstance().loadDishResource(context,dishWeightSpec, itemAvatar);

            GetBitmapTask getBitmapTask = new GetBitmapTask();
            getBitmapTask.execute(dishImg);
        }
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
        if(itemTitle!=null){
            itemTitle.setText(StringUtils.getStringText(dishName));
        }
    }

    public String getDishPrice() {
        return dishPrice;
    }

    public void setDishPrice(String dishPrice) {
        this.dishPrice = dishPrice;
        if(itemPrice!=null){
            itemPrice.setText(StringUtils.getStringText(dishPrice));
        }
    }

    public String getDishSpecial() {
        return dishSpecial;
    }

    public void setDishSpecial(String dishSpecial) {
        this.dishSpecial = dishSpecial;
        // When dishBeyond is true, the beyond-time tag and the mask are shown and both buttons
        // become INVISIBLE rather than GONE, so the card keeps their space.
        if(dishBeyond){
            itemTagBeyondTime.setVisibility(View.VISIBLE);
            itemMask.setVisibility(View.VISIBLE);
            itemEleBtn.setVisibility(View.INVISIBLE);
            itemSpecialBtn.setVisibility(View.INVISIBLE);
        }else{
            itemTagBeyondTime.setVisibility(View.GONE);
            itemMask.setVisibility(View.GONE);
            // A non-empty dishSpecial shows the spec button with that value as its label. An
            // empty one shows the add/remove control.
            if(StringUtils.isNotEmpty(dishSpecial)){
                itemEleBtn.setVisibility(View.INVISIBLE);
                itemSpecialBtn.setVisibility(View.VISIBLE);
                itemSpecialBtn.setBtnName(dishSpecial);
            }else {
                itemEleBtn.setVisibility(View.VISIBLE);
                itemSpecialBtn.setVisibility(View.INVISIBLE);
            }
        }

    }

    public int getDishNum() {
        return dishNum;
    }

    /**
     * Stores the count only; no child view is updated here.
     */
    public void setDishNum(int dishNum) {
        this.dishNum = dishNum;
    }

    public boolean isDishGuqing() {
        return dishGuqing;
    }

    public void setDishGuqing(boolean dishGuqing) {
        this.dishGuqing = dishGuqing;
        itemGuqing.setVisibility(dishGuqing?View.VISIBLE:View.GONE);
    }

    public boolean isDishBeyond() {
        return dishBeyond;
    }

    /**
     * Stores the flag only; the mask and buttons follow it the next time setDishSpecial runs.
     */
    public void setDishBeyond(boolean dishBeyond) {
        this.dishBeyond = dishBeyond;
    }

    /**
     * Forwards the click to customShopSpecialListener; if none is set, the click is ignored.
     */
    @Override
    public void onClick(View v) {
        if(customShopSpecialListener !=null){
            customShopSpecialListener.onClick(v);
        }
    }
}
