/*
 * Binds each row of a sectioned order-dish list where the user ticks dishes and sets how many of
 * each to return. Section headers show only their title. Item rows show the dish name, quantity,
 * status icon, prices, promotion labels and action buttons, and the owner receives button taps
 * through the adapter's child-click callbacks. Each row's tick state and chosen count are stored
 * on its DishBean, so they survive view recycling. convert first works out the unit prices,
 * quantity text and promotion fields, then passes them to dealSpe, which sets the price views and
 * the strike-through.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.OrderMordeUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.alvolio.waiterhd.widget.RoundImageView;

import java.util.List;

/**
 * 可选退菜列表
 */
public class SelectBackDishListAdapter extends BaseSectionQuickAdapter<DishSection,BaseViewHolder> {

    /**
     * Used in convert to read the string resources for the button labels.
     */
    private Activity mActivity = null;

    public SelectBackDishListAdapter(Activity mActivity, @Nullable List<DishSection> data) {
        super(R.layout.layout_item_order_detail_select, R.layout.header_order_dish_list, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DishSection item) {
        // Header rows carry only the section title, taken from DishSection.header.
        helper.setText(R.id.item_title,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishSection item) {
        // The dish of a non-header section; every value shown below is read from this object or
        // written back to it.
        DishBean dishBean = item.t;

        RoundImageView dishImg = (RoundImageView) helper.getView(R.id.item_avatar);/** 头像 */
        ImageView dishStatus = (ImageView) helper.getView(R.id.item_status);/** 状态 */
        CustomAmountView customAmountView = (CustomAmountView) helper.getView(R.id.item_ele_btn);/** 菜品次数控件 */
        TextView item_num = helper.getView(R.id.item_num);
        View mViewLine = (View) helper.getView(R.id.item_bottom_line);/** 分割线 */
        /*2.设置基本信息*/
        helper.setText(R.id.item_title, dishBean.getDish_name());/** 菜品名称 */
        int status = dishBean.getDish_status();/** 菜品状态 */
        int dishCook = dishBean.getDish_cook();
        CheckBox itemCHeck = helper.getView(R.id.item_check_take_away);
        // The take-away mark shows only for a positive take-out value on a dish whose status is
        // not 2.
        helper.setVisible(R.id.item_take_away,dishBean.getIs_take_out() > 0 && status != 2);/** 是否外带 */
        itemCHeck.setChecked(dishBean.isSelected());

        // Flips the selection on the bean rather than in the view, then rebinds every row so this
        // row swaps its count label for the amount control, or back, from the stored state.
        itemCHeck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dishBean.setSelected(!dishBean.isSelected());
                notifyDataSetChanged();
            }
        });

        // A selected row shows the amount control and hides the plain count with INVISIBLE so its
        // space is kept; an unselected row removes the control entirely with GONE.
        if (dishBean.isSelected()){
            customAmountView.setVisibility(View.VISIBLE);
            item_num.setVisibility(View.INVISIBLE);
        }else {
            customAmountView.setVisibility(View.GONE);
            item_num.setVisibility(View.VISIBLE);
        }

        // originPrice is the add-on price plus any positive taste price; it is only passed to the
        // box-price lookup below and is never shown itself.
        float originPrice = dishBean.getAdditional_price();/** 加配价 */
        float tastePrice = dishBean.getDish_taste_price();/** 口味价 */

        if (tastePrice > 0){
            originPrice += tastePrice;
        }

        String salepmtType = dishBean.getSalepmt_type();/** 优惠类型 */
        float salepmtPrice = dishBean.getSalepmt_price();/** 优惠价格 */
        String salepmtBgFlag = dishBean.getSalepmt_bg_flag();/** 优惠标签 */
        int salepmtId = dishBean.getSalepmt_id();

        int buyNum = 0;
        int giveNum = 0;
        float dishMoneyOne = 0;/** 原价 */
        float dishMoneyTwo = 0;/** 会员价 */

        //数量显示
        String weightType = StringUtils.getStringText(dishBean.getWeight_spec());//是否是计重菜
        String specDetail = StringUtils.getStringText(dishBean.getSpec_detail());//菜品详情
        String unitType = StringUtils.getStringText(dishBean.getUnit_type());//单位
        // buMax caps the amount control at the ordered count, so the amount control cannot be set
        // above the number ordered.
        int buMax = dishBean.getDish_num();

        String dishNum = dishBean.getDish_num() + "";

        // weight_spec chooses one of three pricing paths: "1" for a weighed dish, "2" for a
        // multi-spec dish with a JSON spec list, and anything else for a plain dish.
        if (weightType.equals("1")) {
            dishMoneyOne = dishBean.getOriginal_price();
            dishMoneyTwo = dishBean.getMember_price();
            // specDetail must parse as a float here; the shown quantity is dish_num times that
            // value, so 2 portions of 0.5 show "1.0" followed by the unit.
            Float weightNum = dishBean.getDish_num() * Float.valueOf(specDetail);
            dishNum = weightNum + unitType;
            //显示不限制次数
            buMax = 0;
        } else if (weightType.equals("2") && StringUtils.isNotEmpty(specDetail)) {
            // 多规格详情解析
            List<SpecailBean> specailBeans = JSON.parseArray(specDetail, SpecailBean.class);
            // Only the first spec in the list is used; it replaces the unit, both prices, the
            // promotion fields and the buy and give counts. An empty list leaves prices and counts
            // at 0.
            if (specailBeans.size() > 0) {
                int specNum = specailBeans.get(0).getId();
                unitType = specailBeans.get(0).getSpec_unit();
                dishMoneyOne = specailBeans.get(0).getSpec_price();
                dishMoneyTwo = specailBeans.get(0).getMember_price();
                salepmtType = specailBeans.get(0).getSalepmt_type();
                salepmtPrice = specailBeans.get(0).getSalepmt_price();
                salepmtBgFlag = specailBeans.get(0).getSalepmt_bg_flag();
                salepmtId = specailBeans.get(0).getSalepmt_id();
                buyNum = specailBeans.get(0).getBuy_num();
                giveNum = specailBeans.get(0).getGive_num();
            }
        } else {
            // Also reached for type "2" when the spec detail is empty, so such a dish is priced
            // like a plain dish.
            dishMoneyOne = dishBean.getOriginal_price();
            dishMoneyTwo = dishBean.getMember_price();
            buyNum = dishBean.getBuy_num();
            giveNum = dishBean.getGive_num();
        }

        // A limit of 0, set for weighed dishes, sets the largest possible limit, so the control
        // does not keep the limit of the row it was recycled from.
        if (buMax > 0){
            customAmountView.setMaxCount(buMax);
        } else {
            customAmountView.setMaxCount(Integer.MAX_VALUE);
        }

        // The control starts from the count stored on the bean, so a recycled view shows this
        // dish's choice rather than the previous row's.
        customAmountView.setCount(dishBean.getSelectedNum());
        customAmountView.setOnAmountChangeListener(new CustomAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Keeps the bean in step with any count the control reports.
                dishBean.setSelectedNum(amount);
            }

            @Override
            public void onClickAdd(View view, int amount) {
                // Each tap on add confirms the step in the control and raises the stored count by
                // one.
                customAmountView.addSucess();
                dishBean.setSelectedNum(dishBean.getSelectedNum() + 1);
            }

            @Override
            public void onClickDel(View view, int amount) {
                // At a count of 1 the minus tap does nothing, so this button never takes the count
                // from 1 to 0.
                if (customAmountView.getCount() == 1){
                    return;
                }
                dishBean.setSelectedNum(dishBean.getSelectedNum() - 1);
                customAmountView.delSucess();
            }
        });

        // The description comes from DishFormatUtils, and the description view is hidden when it
        // is empty.
        String desc = DishFormatUtils.getDesc(dishBean);
        /** 有菜盒且选了菜盒 */
        float boxPrice = DishFormatUtils.getBoxAddtionalPrice(dishBean,originPrice);
        if (boxPrice > 0){
            dishMoneyOne += boxPrice;
            salepmtPrice += boxPrice;
            // A negative member price is left unchanged, and dealSpe then shows no member price
            // for it.
            if (dishMoneyTwo >= 0){
                dishMoneyTwo += boxPrice;
            }
        }

        helper.setText(R.id.item_descrip, StringUtils.getStringText(desc))/** 描述 */
                .setVisible(R.id.item_descrip, StringUtils.isNotEmpty(desc));
        helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(dishMoneyOne));
        helper.setText(R.id.item_num, dishNum);

        ImageLoaderHelper.getInstance().loadDish(mContext,dishBean.getWeight_spec(),dishBean.getDish_image(),dishImg);

        // Every row before the last list position draws the divider; the last row keeps the
        // divider's space but hides it.
        mViewLine.setVisibility(helper.getAdapterPosition() < mData.size() - 1? View.VISIBLE:View.INVISIBLE);/** 最后一个不显示 */

        setDishStatus(dishStatus,status);/** 设置状态 */

        // Statuses 2, 3 and 5 cannot be ticked, so the checkbox is hidden there while its space is
        // kept.
        if (status == 2 || status == 3 || status == 5){/** 退菜、赠菜不显示 */
            itemCHeck.setVisibility(View.INVISIBLE);
        }else {
            itemCHeck.setVisibility(View.VISIBLE);
        }

        // dealSpe receives the promotion type and prices after any spec override, and the prices
        // after the box surcharge.
        boolean isCuxiao = dishBean.isCuxiao();
        /** 处理特价类型 */
        dealSpe(helper,dishBean,buyNum,giveNum,salepmtType,salepmtPrice,dishMoneyOne,dishMoneyTwo,isCuxiao,status);

        /** 处理赠菜 */
        boolean giftFlag = false;
        // giftFlag repeats dealSpe's special-price test, but reads the promotion type from the
        // bean, not the spec-overridden value.
        if (dishBean.isCuxiao() && dishBean.getPromotion_range() == 1 && dishBean.getSalepmt_type() != null){
            /** 是特价类型 */
            giftFlag = true;
        }


        // A special-price dish at status 3 offers only cancel-give. Other special-price dishes,
        // and statuses 5 and 6, hide the give button. Every other row shows give, or cancel-give
        // at status 3. Each shown button also depends on ViewShowUtils.
        if (giftFlag && dishBean.getDish_status() == 3) {
            helper.setText(R.id.item_btn_give_dish, mActivity.getString(R.string.btn_cancel_give_dish));
            helper.setVisible(R.id.item_btn_give_dish, ViewShowUtils.showManualGive());
        } else if (giftFlag || dishBean.getDish_status() == 5
                || dishBean.getDish_status() == 6) {
            // 特价及状态5、6时隐藏赠菜
            helper.setVisible(R.id.item_btn_give_dish, false);
        } else {
            helper.setText(R.id.item_btn_give_dish, mActivity.getString(
                    dishBean.getDish_status() == 3 ? R.string.btn_cancel_give_dish : R.string.btn_give_dish));
            helper.setVisible(R.id.item_btn_give_dish, ViewShowUtils.showManualGive());
        }
        // Remind shows only outside the queue-mode style, for a dish with dish_cook 1 that is not
        // at status 2.
        helper.setVisible(R.id.item_btn_remind_dish,
                !OrderMordeUtils.showQueenModeStyle() && dishBean.getDish_cook() == 1 && dishBean.getDish_status() != 2);
        // Discount offers cancel for a special-price dish at status 6 and the plain discount for a
        // non-special dish outside statuses 3, 5 and 6; in all other cases it is hidden.
        if (giftFlag && dishBean.getDish_status() == 6) {
            helper.setText(R.id.item_btn_discount_dish, mActivity.getString(R.string.btn_cancel_discount_dish));
            helper.setVisible(R.id.item_btn_discount_dish, ViewShowUtils.showManualDiscount());
        } else if (!giftFlag && dishBean.getDish_status() != 3
                && dishBean.getDish_status() != 5 && dishBean.getDish_status() != 6) {
            helper.setText(R.id.item_btn_discount_dish, mActivity.getString(R.string.btn_discount_dish));
            helper.setVisible(R.id.item_btn_discount_dish, ViewShowUtils.showManualDiscount());
        } else {
            helper.setVisible(R.id.item_btn_discount_dish, false);
        }
        // The return button stays visible for every status except 5.
        helper.setVisible(R.id.item_btn_back_dish, dishBean.getDish_status() != 5);

        // Taps on these ids go to the adapter's child-click listener, where the owner tells the
        // buttons apart by view id.
        helper.addOnClickListener(R.id.item_btn_give_dish);
        helper.addOnClickListener(R.id.item_btn_remind_dish);
        helper.addOnClickListener(R.id.item_btn_discount_dish);
        helper.addOnClickListener(R.id.item_btn_back_dish);
    }

    /**
     *  设置状态
     */
    private void setDishStatus(ImageView dishStatus , int status){
        // Values without a case, such as 4, hide the icon.
        switch (status){
            case 0:/** 已下单 */
                dishStatus.setVisibility(View.VISIBLE);
                dishStatus.setImageResource(R.mipmap.yixiadan);
                break;
            case 1:/** 已下厨 */
                dishStatus.setVisibility(View.VISIBLE);
                dishStatus.setImageResource(R.mipmap.yixiachu);
                break;
            case 2:/** 退菜 */
                dishStatus.setVisibility(View.VISIBLE);
                dishStatus.setImageResource(R.mipmap.yituicai);
                break;
            // Statuses 3 and 5 share the gift icon.
            case 3://赠菜
            case 5:
                dishStatus.setVisibility(View.VISIBLE);
                dishStatus.setImageResource(R.mipmap.zengcai);
                break;
            case 6:/** 折扣 */
                dishStatus.setVisibility(View.VISIBLE);
                dishStatus.setImageResource(R.mipmap.zhekou);
                break;
            default:
                dishStatus.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Sets the price views for one row. It first hides every promotion and member view and resets
     * the price colour, then at most one branch turns views back on. The strike-through bit is
     * built up in flag and applied once at the end.
     */
    private void dealSpe(BaseViewHolder helper , DishBean dishBean , int buyNum , int giveNum , String salepmtType
            ,float salepmtPrice,float dishMoneyOne , float dishMoneyTwo , boolean isCuxiao , int status){

        /** 先隐藏 */
        helper.setVisible(R.id.item_special_layout,false)
                .setVisible(R.id.item_member_price_layout,false)
                .setVisible(R.id.item_member_price,false)
                .setVisible(R.id.item_special_price,false);

        TextView itemPrice = helper.getView(R.id.item_price);

        helper.setTextColor(R.id.item_price,mContext.getResources().getColor(R.color.colorhome));

        // flag starts with strike-through cleared, so a recycled row loses an old strike unless a
        // branch below sets it again.
        int flag = itemPrice.getPaintFlags()&~Paint.STRIKE_THRU_TEXT_FLAG;

        // Same special-price test as giftFlag in convert, but using the salepmtType passed in.
        if (isCuxiao && dishBean.getPromotion_range() == 1 && salepmtType != null){
            boolean isShow = false;
            /** 是特价类型 */
            String specialDishString = "";
            // Status 6 shows the bean's dish price as the special price, with the original price
            // greyed and struck through.
            if (status == 6){
                isShow = true;
                helper.setVisible(R.id.item_special_price,true)
                        .setText(R.id.item_special_price,StringUtils.formatMoneyNoPreWithRegx(dishBean.getDish_price()))
                        .setText(R.id.item_price,StringUtils.formatMoneyNoPreWithRegx(dishMoneyOne))
                        .setTextColor(R.id.item_price,mContext.getResources().getColor(R.color.color808080));
                flag = itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
            }else if (status == 3){
                // Status 3 shows the first box price, or "0.00" when it is not positive, against
                // the greyed and struck original price.
                isShow = true;
                /** 两个价格 */
                float boxPrice = dishBean.getBox_price_one();
                helper.setVisible(R.id.item_special_price,true)
                        .setText(R.id.item_special_price,boxPrice > 0?StringUtils.formatMoneyNoPre(boxPrice):"0.00")
                        .setText(R.id.item_price,StringUtils.formatMoneyNoPreWithRegx(dishMoneyOne))
                        .setTextColor(R.id.item_price,mContext.getResources().getColor(R.color.color808080));
                flag = itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                // salepmtType is known to be non-null here, so the string switch cannot throw; an
                // unknown type hides the special layout.
                switch (salepmtType){
                    /** 优惠价 */
                    case "2":
                        isShow = true;
                        specialDishString = mContext.getString(R.string.special_offer);
                        helper.setVisible(R.id.item_special_price,true)
                                .setText(R.id.item_special_price,StringUtils.formatMoneyNoPreWithRegx(salepmtPrice))
                                .setText(R.id.item_price,StringUtils.formatMoneyNoPreWithRegx(dishMoneyOne))
                                .setTextColor(R.id.item_price,mContext.getResources().getColor(R.color.color808080));
                        flag = itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                        break;
                    /** 折扣价 */
                    case "3":
                        isShow = true;
                        specialDishString = mContext.getString(R.string.special_discount);
                        helper.setVisible(R.id.item_special_price,true)
                                .setText(R.id.item_special_price,StringUtils.formatMoneyNoPreWithRegx(salepmtPrice))
                                .setText(R.id.item_price,StringUtils.formatMoneyNoPreWithRegx(dishMoneyOne))
                                .setTextColor(R.id.item_price,mContext.getResources().getColor(R.color.color808080));
                        flag = itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
                        break;
                    /** 买赠活动 */
                    case "4":
                        isShow = true;
                        // At status 5 a buy-and-give dish is the free unit, so it shows 0 against
                        // the struck original price. Other rows show only the offer label, and
                        // their price stays unstruck.
                        if (status == 5){
                            specialDishString = String.format(mContext.getResources().getString(R.string.special_gift));
                            helper.setVisible(R.id.item_special_price,true)
                                    .setText(R.id.item_special_price,StringUtils.formatMoneyNoPreWithRegx(0.0F))
                                    .setText(R.id.item_price,StringUtils.formatMoneyNoPreWithRegx(dishMoneyOne))
                                    .setTextColor(R.id.item_price,mContext.getResources().getColor(R.color.color808080));
                            flag = itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;

                        }else {
                            // The English label takes the total and then the bought count: buy 2
                            // give 1 passes 3 and 2, while other locales pass 2 and 1.
                            if (SPUtil.getLocaleStr().equals("en")) {
                                specialDishString = String.format(mContext.getResources().getString(R.string.special_gift_one), buyNum + giveNum, buyNum);
                            } else {
                                specialDishString = String.format(mContext.getResources().getString(R.string.special_gift_one), buyNum, giveNum);
                            }
                        }
                        break;
                    default:
                        isShow = false;
                        break;
                }
            }
            // The label view shows only when a label was set, so statuses 3 and 6 show just the
            // price part.
            helper.setVisible(R.id.item_special_layout,isShow)
                    .setText(R.id.item_special_type,specialDishString)
                    .setVisible(R.id.item_special_type,StringUtils.isNotEmpty(specialDishString));
        } else {
            /** 不是特价 手动选择会员 显示会员价 使用会员价 */
            if (dishMoneyTwo >= 0 && dishBean.getUseMember()){
                helper.setVisible(R.id.item_member_price_layout,true)
                        .setVisible(R.id.item_member_price,true)
                        .setText(R.id.item_member_price,StringUtils.formatMoneyNoPreWithRegx(dishMoneyTwo))
                        .setText(R.id.item_price,StringUtils.formatMoneyNoPreWithRegx(dishMoneyOne))
                        .setTextColor(R.id.item_price,mContext.getResources().getColor(R.color.color808080));
                flag = itemPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG;
            }
        }
        // Applied on every bind, whichever branch ran.
        itemPrice.setPaintFlags(flag);
    }

}
