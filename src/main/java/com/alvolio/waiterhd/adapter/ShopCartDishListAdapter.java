/*
 * Binds the shopping-cart list. Header rows show the section title, and dish rows show the name,
 * tag, image, quantity stepper, take-away checkbox and price lines. convert sets up each dish row
 * and its listeners, then calls notifyItemInfo. notifyItemInfo works out the unit, member and
 * special prices from the dish or its first spec entry and passes them to dealSpe. dealSpe decides
 * which price lines are visible and whether the base price is struck through. The showSelect flag
 * switches rows between checkbox mode and stepper mode at the next bind, and user actions go out
 * through the two listener fields only when they are set.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.interfaces.OnSelectChangeListener;
import com.alvolio.waiterhd.interfaces.OnShopCartAdapterClickListener;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.util.DictUtils;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.alvolio.waiterhd.widget.RoundImageView;

import java.util.List;

public class ShopCartDishListAdapter extends BaseSectionQuickAdapter<DishSection, BaseViewHolder> {

    private Activity mActivity = null;
    private OnShopCartAdapterClickListener mOnShopCartAdapterClickListener = null;
    private OnSelectChangeListener mOnSelectChangeListener = null;
    /**
     * When true, rows show the take-away checkbox and hide the stepper; it is only read during
     * binding, so a change appears after the list is rebound.
     */
    private boolean showSelect = false;

    public ShopCartDishListAdapter(Activity activity, @Nullable List<DishSection> data) {
        // The first layout is used for dish rows (convert) and the second for section headers
        // (convertHead).
        super(R.layout.shop_cart_item_team, R.layout.header_order_dish_list, data);
        this.mActivity = activity;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public OnSelectChangeListener getOnSelectChangeListener() {
        return mOnSelectChangeListener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.mOnSelectChangeListener = onSelectChangeListener;
    }

    public void setOnShopCartAdapterClickListener(OnShopCartAdapterClickListener onShopCartAdapterClickListener) {
        this.mOnShopCartAdapterClickListener = onShopCartAdapterClickListener;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DishSection item) {
        helper.setText(R.id.item_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishSection dishBean) {
        // Dish rows carry their DishBean in t; header rows never reach this method.
        final DishBean item = dishBean.t;
        String dishName = "";
        // The tag lookup runs only when a tag id is set, and an empty result hides the tag view so
        // a recycled row does not keep an old tag.
        if (StringUtils.isNotEmpty(item.getDish_tag_id())) {
            dishName = DictUtils.getInstance().getDishTagById(item.getDish_tag_id());
        }
        if (StringUtils.isNotEmpty(dishName)) {
            helper.setVisible(R.id.item_dish_tag, true);
            helper.setText(R.id.item_dish_tag, dishName);
        } else {
            helper.setVisible(R.id.item_dish_tag, false);
        }
        final RoundImageView avatarView = (RoundImageView) helper.getView(R.id.item_avatar);
        final CustomAmountView itemShopButton = (CustomAmountView) helper.getView(R.id.item_ele_btn);
        // The stepper is reset to type 0 and enabled on every bind because views are recycled; the
        // promotion checks below may disable it, and notifyItemInfo switches weighed dishes to
        // type 2.
        itemShopButton.setType(0);
        itemShopButton.setEnabled(true);
        TextView itemWeight = (TextView) helper.getView(R.id.item_weight);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_dish_content);//项目布局
        itemWeight.setVisibility(View.GONE);
        helper.setText(R.id.item_title, item.getDish_name());//菜名

        helper.setVisible(R.id.item_check_take_away, isShowSelect());
        helper.setVisible(R.id.item_take_away, item.getIs_take_out() > 0);
        final CheckBox itemCHeck = (CheckBox) helper.getView(R.id.item_check_take_away);
        itemCHeck.setChecked(item.getIs_take_out() > 0);
        itemCHeck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already holds the new state here. Ticking a dish whose quantity is
                // above 1 is refused: the box is unchecked, is_take_out is set to 0 and the
                // listener still gets true. For example, with quantity 3 a tick reverts and
                // onItemChange(item, true) fires. With quantity 1, or when unticking, 1 or 0 is
                // stored and the price area is refreshed in place.
                int checked = itemCHeck.isChecked() ? 1 : 0;
                if (checked != 0 && item.getDish_num() > 1) {
                    item.setIs_take_out(0);
                    itemCHeck.setChecked(false);
                    if (mOnSelectChangeListener != null) {
                        mOnSelectChangeListener.onItemChange(item, true);
                    }
                } else {
                    item.setIs_take_out(checked);
                    notifyItemInfo(helper, item);
                    if (mOnSelectChangeListener != null) {
                        mOnSelectChangeListener.onItemChange(item, checked != 0);
                    }
                }
            }
        });

        String salepmtLimit = item.getSalepmt_limit();//折扣数量
        String salepmtType = item.getSalepmt_type();//折扣类型
        int dishStatus = item.getDish_status();//折扣状态
        int orgNum = item.getDish_num();//折扣前数量
        // At most one flag is set. [0] disables the stepper and blocks all changes, [1] caps the
        // count at the current quantity and blocks add, and [2] behaves like no flag. An array is
        // used so the anonymous listener below can read it from an effectively final local.
        boolean[] isNumFixed = new boolean[]{false, false, false};//数量是否固定
        // A flag can be set only for promotion range 1 with isCuxiao and a non-null type; type "4"
        // counts only together with dish status 5.
        if (item.getPromotion_range() == 1) {//单品
            if (item.isCuxiao()) {
                if (salepmtType != null) {
                    //赠送
                    if (salepmtType.equals("4") && dishStatus == 5) {
                        isNumFixed[0] = true;
                        isNumFixed[1] = false;
                        isNumFixed[2] = false;
                    } else if (salepmtType.equals("3")) {
                        //降价
                        isNumFixed[0] = false;
                        isNumFixed[1] = true;
                        isNumFixed[2] = false;
                    } else if (salepmtType.equals("2")) {
                        //限量
                        isNumFixed[0] = false;
                        isNumFixed[1] = false;
                        isNumFixed[2] = true;
                    } else {
                        isNumFixed[0] = false;
                        isNumFixed[1] = false;
                        isNumFixed[2] = false;
                    }
                }
            }
        }
        // Without a cap the maximum is 99. With no flag or flag [2], a dish beyond its sale time
        // is capped at its current quantity, so it can be lowered but not raised. For example,
        // quantity 2 beyond the sale time gives a maximum of 2.
        if (isNumFixed[0]) {
            itemShopButton.setEnabled(false);
        } else {
            if (isNumFixed[1]) {
                itemShopButton.setMaxCount(orgNum);
            } else if (isNumFixed[2]) {
                if (item.isBeYongTime()) {
                    itemShopButton.setMaxCount(orgNum);
                } else {
                    itemShopButton.setMaxCount(99);
                }
            } else {
                if (item.isBeYongTime()) {
                    itemShopButton.setMaxCount(orgNum);
                } else {
                    itemShopButton.setMaxCount(99);
                }
            }
        }
        helper.setVisible(R.id.item_tag_beyond_time, item.isBeYongTime());//超出售卖时间标签
        // The guards repeat the flag rules so a locked or capped row sends nothing to the listener
        // even if the stepper still fires.
        itemShopButton.setOnAmountChangeListener(new CustomAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                if (isNumFixed[0]) return;
                if (mOnShopCartAdapterClickListener != null) {
                    mOnShopCartAdapterClickListener.onAmountChange(item, amount);
                }
            }

            @Override
            public void onClickAdd(View view, int amount) {
                if (isNumFixed[0] || isNumFixed[1]) return;
                if (mOnShopCartAdapterClickListener != null) {
                    mOnShopCartAdapterClickListener.onClickAdd(item, itemShopButton);
                }
            }

            @Override
            public void onClickDel(View view, int amount) {
                if (isNumFixed[0]) return;
                if (mOnShopCartAdapterClickListener != null) {
                    mOnShopCartAdapterClickListener.onClickDel(item, itemShopButton);
                }
            }
        });

        ImageLoaderHelper.getInstance().loadDish(mContext, item.getWeight_spec(), item.getDish_image(), avatarView);
        // The image and the content area open the same detail callback.
        View.OnClickListener onDetailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShopCartAdapterClickListener != null) {
                    mOnShopCartAdapterClickListener.onItemClick(item);
                }
            }
        };
        avatarView.setOnClickListener(onDetailListener);
        relativeLayout.setOnClickListener(onDetailListener);

        // Runs last so the count and prices shown match the item state after the listeners are
        // attached.
        notifyItemInfo(helper, item);

    }

    /**
     * Recomputes the weight, count and price views from the item. It is called at bind time and
     * again after a take-away toggle. A positive taste price is added into additionalPrice, which
     * then feeds the box surcharge calculation.
     */
    private void notifyItemInfo(BaseViewHolder helper, DishBean item) {
        CustomAmountView itemShopButton = (CustomAmountView) helper.getView(R.id.item_ele_btn);
        TextView itemWeight = (TextView) helper.getView(R.id.item_weight);
        float additionalPrice = item.getAdditional_price();
        float tastePrice = item.getDish_taste_price();
        if (tastePrice > 0) {
            additionalPrice += tastePrice;//口味加价
        }
        String salepmtLimit = item.getSalepmt_limit();//折扣数量
        String salepmtType = item.getSalepmt_type();//折扣类型
        float salepmtPrice = item.getSalepmt_price();//折扣价钱
        String salepmtDes = item.getSalepmt_bg_flag();//折扣描述
        int salepmtId = item.getSalepmt_id();//折扣ID
        String weightType = StringUtils.getStringText(item.getWeight_spec());//菜品类型
        String specDeatil = StringUtils.getStringText(item.getSpec_detail());//菜品规格详细
        String unitType = StringUtils.getStringText(item.getUnit_type());//菜品规格单位
        float original_price = 0;//单价
        float member_price = 0;//会员价
        int disnum = item.getDish_num();//菜数量
        int buy_num = 0;
        int give_num = 0;
        // Weighed dish: the shown weight is count times spec_detail plus the unit. For example, 2
        // × "0.5" with "kg" gives "1.0kg". A spec_detail that is not a number makes Float.valueOf
        // throw.
        if (weightType.equals("1")) {//称重菜
            itemWeight.setVisibility(View.VISIBLE);
            itemWeight.setText(disnum * Float.valueOf(specDeatil) + unitType);
            itemShopButton.setType(2);
            original_price = item.getOriginal_price();//原单价
            member_price = item.getMember_price();//会员价
        } else if (weightType.equals("2") && StringUtils.isNotEmpty(specDeatil)) {//多规格
            // Multi-spec dish: only the first entry of the parsed spec array supplies the prices,
            // promotion fields and buy/give counts; an empty array leaves every price and count at
            // 0.
            List<SpecailBean> specailBeans = JSON.parseArray(specDeatil, SpecailBean.class);
            if (specailBeans.size() > 0) {
                int id = specailBeans.get(0).getId();
                String specUnit = specailBeans.get(0).getSpec_unit();
                original_price = specailBeans.get(0).getSpec_price();//规格原单价
                member_price = specailBeans.get(0).getMember_price();//规格会员价
                salepmtType = specailBeans.get(0).getSalepmt_type();//规格折扣类型
                salepmtPrice = specailBeans.get(0).getSalepmt_price();//规格折扣价钱
                salepmtDes = specailBeans.get(0).getSalepmt_bg_flag();//规格折扣描述
                salepmtId = specailBeans.get(0).getSalepmt_id();//规格折扣ID
                buy_num = specailBeans.get(0).getBuy_num();
                give_num = specailBeans.get(0).getGive_num();
            } else {
                original_price = 0;
                member_price = 0;
                buy_num = 0;
                give_num = 0;
            }
        } else {
            original_price = item.getOriginal_price();//菜原单价
            member_price = item.getMember_price();//菜会员价
            buy_num = item.getBuy_num();
            give_num = item.getGive_num();
        }
        // A positive surcharge is added to the unit and special prices, and to the member price
        // only when it is not negative. Negative marks "no member price", and dealSpe checks for
        // that. For example, unit 20, member -1 and surcharge 3 give 23 and -1.
        float addPriceTaoCan = DishFormatUtils.getBoxAddtionalPrice(item, additionalPrice);
        if (addPriceTaoCan > 0) {
            original_price += addPriceTaoCan;
            salepmtPrice += addPriceTaoCan;
            if (member_price >= 0) {
                member_price += addPriceTaoCan;
            }
        }
        String desc = DishFormatUtils.getDesc(item);
        helper.setText(R.id.item_descrip, StringUtils.getStringText(desc)).setVisible(R.id.item_descrip, StringUtils.isNotEmpty(desc));
        helper.setText(R.id.item_price, (StringUtils.formatMoneyNoPreWithRegx(original_price)));//小计价格
        helper.setVisible(R.id.item_take_away, item.getIs_take_out() > 0);
        itemShopButton.setCount(disnum);
        // In select mode the stepper is hidden so only the checkbox is usable.
        itemShopButton.setVisibility(isShowSelect() ? View.GONE : View.VISIBLE);
        int dishStatus = item.getDish_status();//折扣状态
        float addPriceSpe = 0;
        // With dish status 5, the special price becomes just the surcharge, or 0 when there is
        // none. For example, surcharge 3 gives a special price of 3 whatever the promotion price
        // was.
        if (dishStatus == 5) {
            if (addPriceTaoCan > 0) {
                addPriceSpe = addPriceTaoCan;
            }
            salepmtPrice = addPriceSpe;
        }
        float specialPrice = salepmtPrice;//特殊规格价
        dealSpe(helper, item, buy_num, give_num, salepmtType, specialPrice, original_price, member_price, item.isCuxiao(), dishStatus);
    }

    /**
     * Decides which price line is visible. It first hides every optional line, restores the normal
     * price colour and clears the strike-through so a recycled row starts clean. It then shows
     * either a special price, a member price or neither, striking through the base price whenever
     * a lower price line is shown.
     */
    private void dealSpe(BaseViewHolder helper, DishBean item, int buy_num, int give_num, String salepmtType, float specialPrice, float original_price, float member_price, boolean isCuxiao, int dishStatus) {
        TextView textViewDishPrice = ((TextView) helper.getView(R.id.item_price));//显示菜品小计金额
        helper.setVisible(R.id.item_special_layout, false);
        helper.setVisible(R.id.item_member_price_layout, false)
                .setVisible(R.id.item_member_price, false)
                .setVisible(R.id.item_special_price, false);
        helper.setTextColor(R.id.item_price, mContext.getResources().getColor(R.color.colorhome));
        // The flags are only collected here and applied once at the end, so each branch just has
        // to set paintFlags.
        int paintFlags = textViewDishPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG;

        // Promotion rules apply only to range 1 with isCuxiao. Otherwise, or when the type is
        // null, only the member price can show, and only when it is at least 0 and the item uses
        // member pricing.
        if (isCuxiao && item.getPromotion_range() == 1) {
            if (salepmtType != null) {
                String str_specail = mContext.getString(R.string.special_offer);
                boolean have_special_tip = false;
                switch (salepmtType) {
                    case "2":
                        //               e:  限量折扣
                        helper.setVisible(R.id.item_special_price, true)
                                .setText(R.id.item_special_price, StringUtils.formatMoneyNoPreWithRegx(specialPrice))
                                .setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(original_price))
                                .setTextColor(R.id.item_price, mContext.getResources().getColor(R.color.color808080));
                        paintFlags =textViewDishPrice.getPaintFlags();
                        paintFlags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
                        have_special_tip = true;
                        break;
                    case "3":
                        //                 降价
                        have_special_tip = true;
                        helper.setVisible(R.id.item_special_price, true)
                                .setText(R.id.item_special_price, StringUtils.formatMoneyNoPreWithRegx(specialPrice))
                                .setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(original_price))
                                .setTextColor(R.id.item_price, mContext.getResources().getColor(R.color.color808080));
                        paintFlags =textViewDishPrice.getPaintFlags();
                        paintFlags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
                        str_specail = mContext.getString(R.string.special_discount);
                        break;
                    case "4":
                        have_special_tip = true;
                        //               赠送
                        if (dishStatus != 5) {
                            // The gift text gets its two arguments in a different order by locale.
                            // For example, with buy 2 and give 1, the "en" locale passes 3 and 2
                            // and the others pass 2 and 1.
                            if (SPUtil.getLocaleStr().equals("en")) {
                                str_specail = String.format(mContext.getResources().getString(R.string.special_gift_one), buy_num + give_num, buy_num);
                            } else {
                                str_specail = String.format(mContext.getResources().getString(R.string.special_gift_one), buy_num, give_num);
                            }
                        } else {
                            str_specail = String.format(mContext.getResources().getString(R.string.special_gift));
                            helper.setVisible(R.id.item_special_price, true)
                                    .setText(R.id.item_special_price, StringUtils.formatMoneyNoPreWithRegx(specialPrice))
                                    .setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(original_price))
                                    .setTextColor(R.id.item_price, mContext.getResources().getColor(R.color.color808080));
                            paintFlags =textViewDishPrice.getPaintFlags();
                            paintFlags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
                        }
                        break;
                    default:
                        break;
                }
                // An unmatched type leaves have_special_tip false, so the special layout stays
                // hidden even though its label is set to the default text.
                helper.setVisible(R.id.item_special_layout, have_special_tip);
                helper.setText(R.id.item_special_type, str_specail);
            } else {
                if (member_price >= 0 && item.getUseMember()) {
                    helper.setVisible(R.id.item_member_price_layout, true)
                            .setVisible(R.id.item_member_price, true)
                            .setText(R.id.item_member_price, StringUtils.formatMoneyNoPreWithRegx(member_price))
                            .setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(original_price))
                            .setTextColor(R.id.item_price, mContext.getResources().getColor(R.color.color808080));
                    paintFlags =textViewDishPrice.getPaintFlags();
                    paintFlags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
                }
            }
        } else {
            if (member_price >= 0 && item.getUseMember()) {
                helper.setVisible(R.id.item_member_price_layout, true)
                        .setVisible(R.id.item_member_price, true)
                        .setText(R.id.item_member_price, StringUtils.formatMoneyNoPreWithRegx(member_price))
                        .setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(original_price))
                        .setTextColor(R.id.item_price, mContext.getResources().getColor(R.color.color808080));
                paintFlags =textViewDishPrice.getPaintFlags();
                paintFlags = paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
            }
        }

        // Applied here once so the strike-through state always matches the branch taken above.
        textViewDishPrice.setPaintFlags(paintFlags);

    }

}
