/*
 * Binds a sectioned list of ordered dishes: header rows show a section title, and each dish row
 * shows an image, name, status badge, quantity, prices, a take-away checkbox and per-dish action
 * buttons. convert fills the fixed parts of a row and calls notifyItemInfo to work out the prices.
 * notifyItemInfo passes them to dealSpe, which picks the promotion, member-price or plain price
 * display; the take-away checkbox calls notifyItemInfo again after it changes the bean. When
 * showActionDetail is set, tapping a row expands or collapses its operation panel, and
 * lastItem/lastOperation remember the open row so hideLast can close it first. Per-row state such
 * as showDetail and is_take_out lives in the DishBean, so a recycled view is restored from it on
 * rebind.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.interfaces.OnSelectChangeListener;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishSection;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.OrderMordeUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.RoundImageView;

import java.util.List;

public class OrderDishListAdapter extends BaseSectionQuickAdapter<DishSection, BaseViewHolder> {
    private Activity mActivity = null;
    private OnSelectChangeListener mOnSelectChangeListener = null;
    /**
     * Only convert reads this flag, and setShowSelect does not redraw, so a change shows when rows
     * are next bound.
     */
    private boolean showSelect = false;

    public OrderDishListAdapter(Activity mActivity, @Nullable List<DishSection> dishList) {
        super(R.layout.layout_item_order_dish, R.layout.header_order_dish_list, dishList);
        this.mActivity = mActivity;
        // Pixel height for the HiddenAnimUtils expand/collapse animation, 20 dp converted for this
        // screen's density.
        this.height = DensityUtils.dip2px(mActivity, 20);
    }

    public OrderDishListAdapter(Activity mActivity, @Nullable List<DishSection> dishList,
                                boolean showActionDetail) {
        super(R.layout.layout_item_order_dish, R.layout.header_order_dish_list, dishList);
        this.mActivity = mActivity;
        // Field initializers run after super() but before this body, so this assignment and the
        // height below are not reset by the declarations further down.
        this.showActionDetail = showActionDetail;
        this.height = DensityUtils.dip2px(mActivity, 20);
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

    @Override
    protected void convertHead(BaseViewHolder helper, DishSection item) {
        // Header entries only carry the title text; dish entries go through convert.
        helper.setText(R.id.item_title, item.header);
    }

    private int height = 0;
    private int width = 0;
    /**
     * Only one expanded operation panel is tracked at a time; lastItem is the bean whose
     * showDetail is cleared when that panel is closed.
     */
    private LinearLayout lastOperation = null;
    private DishBean lastItem = null;
    private boolean showActionDetail = false;

    @Override
    protected void convert(BaseViewHolder helper, DishSection s) {
        // For dish entries the DishSection wraps its DishBean in t; header entries never reach
        // this method.
        DishBean item = s.t;
        RoundImageView itemAvatar = helper.getView(R.id.item_avatar);
        ImageView itemStatus = helper.getView(R.id.item_status);
        View itemBottomLine = helper.getView(R.id.item_bottom_line);
        helper.setText(R.id.item_title, item.getDish_name());

        int status = item.getDish_status();

        int cook = item.getDish_cook();
        CheckBox itemCheck = helper.getView(R.id.item_check_take_away);
        if (isShowSelect()) {
            // INVISIBLE keeps the checkbox's space so the row stays aligned, but cook 1 or status
            // 2 dishes cannot be toggled; GONE drops the space when selection mode is off.
            if (cook == 1 || status == 2) {
                itemCheck.setVisibility(View.INVISIBLE);
            } else {
                itemCheck.setVisibility(View.VISIBLE);
            }
        } else {
            itemCheck.setVisibility(View.GONE);
        }

        //标签处理
        boolean isTakeAway = item.getIs_take_out() > 0
                && status != 2;
        helper.setVisible(R.id.item_take_away, isTakeAway);

        // The checked state is set from the bean before the listener is attached, and the listener
        // is replaced on every bind so it works on this row's item and helper, not a recycled one.
        itemCheck.setChecked(item.getIs_take_out() > 0);
        itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs, the CheckBox has already flipped, so isChecked is the new
                // state.
                boolean isCheck = itemCheck.isChecked();
                int is_take_out = isCheck ? 1 : 0;
                // A dish with quantity above 1 cannot be marked take-away: for dish_num 2, a tap
                // that checks the box unchecks it again, stores 0 and reports false to the
                // listener without recalculating prices.
                if (is_take_out != 0 && item.getDish_num() > 1) {
                    item.setIs_take_out(0);
                    itemCheck.setChecked(false);
                    if (mOnSelectChangeListener != null) {
                        mOnSelectChangeListener.onItemChange(item, false);
                    }
                } else {
                    item.setIs_take_out(is_take_out);
                    // Recalculates the row so the take-away tag and prices match the new
                    // is_take_out value.
                    notifyItemInfo(helper, item);
                    if (mOnSelectChangeListener != null) {
                        mOnSelectChangeListener.onItemChange(item, is_take_out != 0);
                    }
                }
            }
        });
        //图片
        ImageLoaderHelper.getInstance().loadDish(mContext, item.getWeight_spec(), item.getDish_image(), itemAvatar);
        //线
        itemBottomLine.setVisibility(helper.getAdapterPosition() < (mData.size() - 1) ? View.VISIBLE : View.INVISIBLE);
        //角标
        setDishStatus(itemStatus, item.getDish_status());
        //价格
        notifyItemInfo(helper, item);

        //按钮处理
        boolean isSalepmt = item.isCuxiao() && item.getPromotion_range() == 1;
        isSalepmt = isSalepmt && item.getSalepmt_type() != null;

        // Give button: a promoted dish shows "cancel give" only in status 3; any other promoted
        // dish, or status 5 or 6, hides it; otherwise the label depends on status 3, and
        // ViewShowUtils.showManualGive decides visibility.
        if (isSalepmt && item.getDish_status() == 3) {
            helper.setText(R.id.item_btn_give_dish, mActivity.getString(R.string.btn_cancel_give_dish));
            helper.setVisible(R.id.item_btn_give_dish, ViewShowUtils.showManualGive());
        } else if (isSalepmt || item.getDish_status() == 5
                || item.getDish_status() == 6) {
            helper.setVisible(R.id.item_btn_give_dish, false);
        } else {
            String test = item.getDish_status() == 3 ? mActivity.getString(R.string.btn_cancel_give_dish)
                    : mActivity.getString(R.string.btn_give_dish);
            helper.setText(R.id.item_btn_give_dish, test);
            helper.setVisible(R.id.item_btn_give_dish, ViewShowUtils.showManualGive());
        }

        // Remind appears only outside the queue-mode style, for dishes with cook 1 that are not in
        // status 2.
        boolean isRemind = !OrderMordeUtils.showQueenModeStyle() &&
                item.getDish_cook() == 1
                && item.getDish_status() != 2;
        helper.setVisible(R.id.item_btn_remind_dish, isRemind);

        // Discount button: promoted dishes in status 6 get "cancel discount"; other promoted
        // dishes and statuses 3, 5 and 6 hide it; the rest show the plain discount label when
        // manual discount is allowed.
        if (isSalepmt && item.getDish_status() == 6) {
            helper.setText(R.id.item_btn_discount_dish, mActivity.getString(R.string.btn_cancel_discount_dish));
            helper.setVisible(R.id.item_btn_discount_dish, ViewShowUtils.showManualDiscount());
        } else if (isSalepmt || item.getDish_status() == 3
                || item.getDish_status() == 5
                || item.getDish_status() == 6) {
            helper.setVisible(R.id.item_btn_discount_dish, false);
        } else {
            String test = mActivity.getString(R.string.btn_discount_dish);
            helper.setText(R.id.item_btn_discount_dish, test);
            helper.setVisible(R.id.item_btn_discount_dish, ViewShowUtils.showManualDiscount());
        }

        // The back button is hidden only for status 5.
        boolean isBack = item.getDish_status() != 5;
        helper.setVisible(R.id.item_btn_back_dish, isBack);

        // These register child views with the library adapter so taps go to its item-child click
        // listener, not to handlers here.
        helper.addOnClickListener(R.id.item_btn_give_dish);
        helper.addOnClickListener(R.id.item_btn_remind_dish);
        helper.addOnClickListener(R.id.item_btn_discount_dish);
        helper.addOnClickListener(R.id.item_btn_back_dish);

        if (showActionDetail) {
            LinearLayout operation = helper.getView(R.id.ll_operation_btn);
            // Panel visibility comes from the bean's showDetail, so a recycled view reopens or
            // closes to match its dish.
            int show = item.isShowDetail() ? View.VISIBLE : View.GONE;
            operation.setVisibility(show);
            View.OnClickListener detailClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 5 with cook 0 and status 2 never expand; a tap on them only closes
                    // whichever panel is open.
                    if (item.getDish_status() == 5
                            && item.getDish_cook() == 0) {
                        hideLast();
                        return;
                    }
                    if (item.getDish_status() == 2) {
                        // 已退菜
                        hideLast();
                        return;
                    }
                    // The previous panel is collapsed first so at most one stays open; this row's
                    // visibility is read afterwards to decide which way to toggle.
                    hideLast();
                    int showing = operation.getVisibility();
                    if (showing == View.GONE) {
                        item.setShowDetail(true);
                    } else {
                        item.setShowDetail(false);
                    }
                    // Recorded before the toggle so a later tap on another row can close this one
                    // through hideLast.
                    lastItem = item;
                    lastOperation = operation;
                    HiddenAnimUtils.newInstance(mActivity, height)
                            .setHideView(operation)
                            .toggle();
                }
            };
            // Rebinding an expanded row makes it the tracked one again, since the view that
            // lastOperation pointed to may have been recycled.
            if (item.isShowDetail()) {
                lastItem = item;
                lastOperation = operation;
            }
            RelativeLayout rl_dish_content = helper.getView(R.id.rl_dish_content);
            rl_dish_content.setOnClickListener(detailClickListener);
            itemAvatar.setOnClickListener(detailClickListener);
        }
    }

    /**
     * Builds the row's price, quantity, description and take-away tag from the bean, then hands
     * promotion type, special, dish and member prices and buy/give counts to dealSpe for display.
     */
    private void notifyItemInfo(BaseViewHolder helper, DishBean item) {
        int status = item.getDish_status();
        float additionaPrice = item.getAdditional_price();
        float tastePrice = item.getDish_taste_price();
        // Taste surcharge is added to the extra price only when positive; the sum feeds the box
        // price lookup.
        if (tastePrice > 0) {
            additionaPrice += tastePrice;
        }
        String salepmt_type = item.getSalepmt_type();
        float salepmt_price = item.getSalepmt_price();
        item.getSalepmt_bg_flag();
        item.getSalepmt_id();

        int buy_num = 0;
        int give_num = 0;
        String weight_spec = StringUtils.getStringText(item.getWeight_spec());
        String spec_detail = StringUtils.getStringText(item.getSpec_detail());
        String unit_type = StringUtils.getStringText(item.getUnit_type());
        String unit_name = "" + item.getDish_num();
        float member_price = 0;
        float dish_price = 0;
        // Weight-priced dish: spec_detail holds the per-unit weight. Example: spec_detail "0.5",
        // dish_num 3 gives w 1.5, so an original price of 20 becomes 30 and the quantity label is
        // 1.5 followed by unit_type.
        if (weight_spec.equals("1")) {
            dish_price = item.getOriginal_price();
            member_price = item.getMember_price();
            // spec_detail must parse as a float here; an empty or non-numeric value throws
            // NumberFormatException from Float.valueOf.
            float w = Float.valueOf(spec_detail) * item.getDish_num();
            dish_price *= w;
            salepmt_price *= w;
            member_price *= w;
            unit_name = w + unit_type;
        } else if (weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
            // Spec-priced dish: spec_detail is a JSON array and only its first entry supplies
            // prices, promotion type and buy/give counts; an empty array leaves both prices at 0
            // and keeps the bean's promotion values.
            List<SpecailBean> specailBeanList = JSON.parseArray(spec_detail, SpecailBean.class);
            if (specailBeanList.size() > 0) {
                specailBeanList.get(0).getId();
                specailBeanList.get(0).getSpec_unit();
                dish_price = specailBeanList.get(0).getSpec_price();
                member_price = specailBeanList.get(0).getMember_price();
                salepmt_type = specailBeanList.get(0).getSalepmt_type();
                salepmt_price = specailBeanList.get(0).getSalepmt_price();
                specailBeanList.get(0).getSalepmt_bg_flag();
                specailBeanList.get(0).getSalepmt_id();
                buy_num = specailBeanList.get(0).getBuy_num();
                give_num = specailBeanList.get(0).getGive_num();
            }
        } else {
            // Plain dish: prices and buy/give counts come from the bean and the quantity label
            // stays dish_num.
            dish_price = item.getOriginal_price();
            member_price = item.getMember_price();
            buy_num = item.getBuy_num();
            give_num = item.getGive_num();
        }

        float boxPrice = DishFormatUtils.getBoxAddtionalPrice(item, additionaPrice);

        // A positive box price is added to every price shown. Example: dish 12.00 with box 1.50
        // shows 13.50; member price gets it only when not negative, because a negative member
        // price means none is shown.
        if (boxPrice > 0) {
            dish_price += boxPrice;
            salepmt_price += boxPrice;
            if (member_price >= 0) {
                member_price += boxPrice;
            }
        }

        String desc = DishFormatUtils.getDesc(item);
        helper.setText(R.id.item_descrip, StringUtils.getStringText(desc))
                .setVisible(R.id.item_descrip, StringUtils.isNotEmpty(desc));

        helper.setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(dish_price));
        helper.setText(R.id.item_num, unit_name);

        // Recomputed here because the checkbox listener calls this method after changing
        // is_take_out.
        boolean isTakeAway = item.getIs_take_out() > 0
                && status != 2;

        helper.setVisible(R.id.item_take_away, isTakeAway);
        // For status 5 the special price passed on is just the box price, or 0 without one, in
        // place of the promotion price.
        dealSpe(helper, item, buy_num, give_num, salepmt_type,
                item.getDish_status() == 5 ? (boxPrice > 0 ? boxPrice : 0) : salepmt_price,
                dish_price, member_price, item.isCuxiao(), item.getDish_status());
    }

    /**
     * Collapses the tracked panel only if it is still visible and clears that bean's showDetail;
     * the tracked references are kept.
     */
    public void hideLast() {
        if (lastItem == null) {
            return;
        }
        if (lastOperation != null) {
            int showing = lastOperation.getVisibility();
            if (showing == View.VISIBLE) {
                lastItem.setShowDetail(false);
                HiddenAnimUtils.newInstance(mActivity, height)
                        .setHideView(lastOperation)
                        .toggle();
            }
        }
    }

    /**
     * Statuses 3 and 5 share the gift badge. Any other status hides the badge.
     */
    private void setDishStatus(ImageView itemStatus, int status) {
        // Statuses 0, 1, 2 and 6 each show their own badge too; any value not listed, such as 4,
        // is INVISIBLE, keeping the badge's space.
        switch (status) {
            case 0:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.yixiadan);
                break;
            case 1:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.yixiachu);
                break;
            case 2:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.yituicai);
                break;
            case 3:
            case 5:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.zengcai);
                break;
            case 6:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.zhekou);
                break;
            default:
                itemStatus.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Decides which secondary price line a row shows and whether the main price is greyed and
     * struck through; nothing else is drawn over the main price.
     */
    private void dealSpe(final BaseViewHolder helper, final DishBean item,
                         int buyNum, int giveNum, String salepmt_type,
                         float specialPrice, float dishPrice, float memberPrice,
                         boolean isCuxiao, int status) {
        TextView itemPrice = helper.getView(R.id.item_price);
        // Every bind starts from a plain row because views are recycled: both secondary layouts
        // hidden, home price color restored, strike-through removed from the working flags.
        helper.setVisible(R.id.item_special_layout, false)
                .setVisible(R.id.item_member_price_layout, false)
                .setVisible(R.id.item_member_price, false);
        helper.setVisible(R.id.item_special_price, false);
        helper.setTextColor(R.id.item_price, mContext.getResources().getColor(R.color.colorhome));
        int flag = itemPrice.getPaintFlags();
        flag &= ~Paint.STRIKE_THRU_TEXT_FLAG;
        // The null check on salepmt_type must stay, since the string switch below throws
        // NullPointerException on null.
        if (isCuxiao && item.getPromotion_range() == 1 && salepmt_type != null) {
            boolean showActivity = true;
            String text2 = "";
            // Status 6 shows the bean's dish_price plus one box price as the special price, not
            // the value passed in, and strikes the main price.
            if (status == 6) {
                //折扣菜品
                helper.setVisible(R.id.item_special_price, true)
                        .setText(R.id.item_special_price,
                                StringUtils.formatMoneyNoPreWithRegx(item.getDish_price() + item.getBox_price_one()))
                        .setText(R.id.item_price,
                                StringUtils.formatMoneyNoPreWithRegx(dishPrice))
                        .setTextColor(R.id.item_price,
                                mContext.getResources().getColor(R.color.color808080));
                flag = itemPrice.getPaintFlags();
                flag |= Paint.STRIKE_THRU_TEXT_FLAG;
            } else if (status == 3) {
                //赠菜
                float box_price = item.getBox_price_one();
                helper.setVisible(R.id.item_special_price, true)
                        .setText(R.id.item_special_price,
                                box_price > 0 ? StringUtils.formatMoneyNoPre(box_price) : "0.00")
                        .setText(R.id.item_price,
                                StringUtils.formatMoneyNoPreWithRegx(dishPrice))
                        .setTextColor(R.id.item_price,
                                mContext.getResources().getColor(R.color.color808080));
                flag = itemPrice.getPaintFlags();
                flag |= Paint.STRIKE_THRU_TEXT_FLAG;
            } else {
                switch (salepmt_type) {
                    case "2":
                        text2 = mContext.getString(R.string.special_offer);
                        helper.setVisible(R.id.item_special_price, true)
                                .setText(R.id.item_special_price,
                                        StringUtils.formatMoneyNoPreWithRegx(specialPrice))
                                .setText(R.id.item_price,
                                        StringUtils.formatMoneyNoPreWithRegx(dishPrice))
                                .setTextColor(R.id.item_price,
                                        mContext.getResources().getColor(R.color.color808080));
                        flag = itemPrice.getPaintFlags();
                        flag |= Paint.STRIKE_THRU_TEXT_FLAG;
                        break;
                    case "3":// 折扣菜品
                        text2 = mContext.getString(R.string.special_discount);
                        helper.setVisible(R.id.item_special_price, true)
                                .setText(R.id.item_special_price,
                                        StringUtils.formatMoneyNoPreWithRegx(specialPrice))
                                .setText(R.id.item_price,
                                        StringUtils.formatMoneyNoPreWithRegx(dishPrice))
                                .setTextColor(R.id.item_price,
                                        mContext.getResources().getColor(R.color.color808080));
                        flag = itemPrice.getPaintFlags();
                        flag |= Paint.STRIKE_THRU_TEXT_FLAG;
                        break;
                    case "4":// 赠菜
                        // A status 5 gift reuses the special price from notifyItemInfo, which is
                        // the box price or 0.
                        if (status == 5) {
                            text2 = String.format(mContext.getResources().getString(R.string.special_gift));
                            helper.setVisible(R.id.item_special_price, true)
                                    .setText(R.id.item_special_price, StringUtils.formatMoneyNoPreWithRegx(specialPrice))
                                    .setText(R.id.item_price, StringUtils.formatMoneyNoPreWithRegx(dishPrice))
                                    .setTextColor(R.id.item_price,
                                            mContext.getResources().getColor(R.color.color808080));
                            flag = itemPrice.getPaintFlags();
                            flag |= Paint.STRIKE_THRU_TEXT_FLAG;
                            break;
                        }

                        // The gift label takes its numbers in a different order per locale.
                        // Example: buy 2 give 1 gives arguments 3 and 2 in English, 2 and 1
                        // otherwise.
                        if (SPUtil.getLocaleStr().equals("en")) {
                            text2 = String.format(mContext.getResources().getString(R.string.special_gift_one), buyNum + giveNum, buyNum);
                        } else {
                            text2 = String.format(mContext.getResources().getString(R.string.special_gift_one), buyNum, giveNum);
                        }
                        break;
                    default:
                        // Unknown promotion types hide the whole special layout.
                        showActivity = false;
                        break;
                }
            }
            // For statuses 6 and 3, text2 stays empty, so the layout shows the special price
            // without a type label.
            helper.setVisible(R.id.item_special_layout, showActivity)
                    .setText(R.id.item_special_type, text2)
                    .setVisible(R.id.item_special_type, StringUtils.isNotEmpty(text2));
        } else if (memberPrice >= 0 && item.getUseMember()) {//折扣过的菜品不用会员价
            helper.setVisible(R.id.item_member_price_layout, true)
                    .setVisible(R.id.item_member_price, true)
                    .setText(R.id.item_member_price, StringUtils.formatMoneyNoPreWithRegx(memberPrice))
                    .setText(R.id.item_price,
                            StringUtils.formatMoneyNoPreWithRegx(dishPrice))
                    .setTextColor(R.id.item_price,
                            mContext.getResources().getColor(R.color.color808080));

            flag = itemPrice.getPaintFlags();
            flag |= Paint.STRIKE_THRU_TEXT_FLAG;
        }

        // Flags are written once here, so a row that was struck in an earlier bind is cleared when
        // no branch sets strike-through.
        itemPrice.setPaintFlags(flag);
    }
}
