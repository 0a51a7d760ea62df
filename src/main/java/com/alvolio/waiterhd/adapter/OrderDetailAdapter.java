/*
 * Binds an order's DishBean rows, showing name, price, quantity, a status stamp, a discount label
 * and an expandable row of three action buttons. With canSelect set, a selection layout adds a
 * check box and an amount stepper, and both write the user's choice back into the DishBean through
 * setSelected and setSelectedNum. Only dishes with status 1 can expand their button row. The
 * adapter remembers the last tapped row so hideLast can collapse it, and one shared height field
 * feeds every expand or collapse animation.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.HiddenAnimUtils;
import com.alvolio.waiterhd.util.ImageLoaderHelper;
import com.alvolio.waiterhd.util.L;
import com.alvolio.waiterhd.util.OrderMordeUtils;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CustomAmountView;
import com.alvolio.waiterhd.widget.RoundImageView;

import java.util.List;

@Deprecated
public class OrderDetailAdapter extends BaseQuickAdapter<DishBean, BaseViewHolder> {
    private Activity mActivity = null;

    /**
     * Hold measure specs from getViewHeight; after the first bind, height holds the operation
     * panel's measured height.
     */
    private int height = 0;
    private int width = 0;


    /**
     * Set only by the second constructor, where it also picks the selection layout.
     */
    private boolean canSelect = false;

    /**
     * Panel and item of the most recently tapped row, kept so hideLast can close the panel and
     * clear its showDetail flag.
     */
    private LinearLayout lastOperation = null;
    private DishBean lastItem = null;

    public OrderDetailAdapter(Activity activity, @Nullable List<DishBean> data) {
        super(R.layout.layout_item_order_detail, data);
        mActivity = activity;
        getViewHeight();
    }

    public OrderDetailAdapter(Activity activity, @Nullable List<DishBean> data, boolean canSelect) {
        super(canSelect ? R.layout.layout_item_order_detail_select : R.layout.layout_item_order_detail, data);
        this.canSelect = canSelect;
        mActivity = activity;
        getViewHeight();
    }

    /**
     * Makes zero-size UNSPECIFIED specs so the operation panel can measure at its natural size.
     */
    private void getViewHeight() {
        width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void convert(BaseViewHolder helper, DishBean item) {
        helper.setText(R.id.item_title, item.getDish_name());


        // Hides the divider on the last row: with 3 items, positions 0 and 1 show it and position
        // 2 does not.
        helper.setVisible(R.id.item_bottom_line, helper.getPosition() < (mData.size() - 1));
        // A negative price is shown as 0.00 rather than a negative amount.
        if (item.getDish_price() < 0) {
            helper.setText(R.id.item_msg, "0.00");
        } else {
            helper.setText(R.id.item_msg, StringUtils.formatMoneyNoPreWithRegx(item.getDish_price()));
        }
        // 处理份数
        String salesType = StringUtils.getStringText(item.getWeight_spec());
        String weight = StringUtils.getStringText(item.getSpec_detail());
        String unitType = item.getUnit_type();
        int dishNum = 0;

        helper.setText(R.id.item_descrip, StringUtils.getStringText(DishFormatUtils.getDesc(item)))
                .setVisible(R.id.item_taocan_descrip, false);

        // Weight spec "1" shows spec detail plus unit, so "500" and "g" give "500g", and leaves
        // dishNum at 0; every other spec shows the dish count.
        if (salesType.equals("1")) {
            helper.setText(R.id.item_num, weight + unitType);
        } else {
            dishNum = item.getDish_num();
            helper.setText(R.id.item_num, item.getDish_num() + "");
            // Specs "3" and "4" reveal the suits description, which is hidden above so that
            // recycled rows reset.
            if (salesType.equals("3") || salesType.equals("4")) {
                helper.setText(R.id.item_taocan_descrip, item.getSuits_desc()).setVisible(R.id.item_taocan_descrip, true);
            }
        }

        CheckBox itemChecked = null;
        if (canSelect) {
            CustomAmountView itemEleBtn = helper.getView(R.id.item_ele_btn);
            TextView itemNum = helper.getView(R.id.item_num);
            itemChecked = helper.getView(R.id.item_checked);

            itemChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling rebinds every row so the stepper and number visibility follow the
                    // new flag.
                    item.setSelected(!item.isSelected());
                    notifyDataSetChanged();
                }
            });
            itemChecked.setChecked(item.isSelected());
            if (item.isSelected()) {
                itemEleBtn.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the number's space while the stepper stands in for it.
                itemNum.setVisibility(View.INVISIBLE);
            } else {
                itemEleBtn.setVisibility(View.GONE);
                itemNum.setVisibility(View.VISIBLE);
            }

            // The stepper is capped at the dish count only when a count exists; weighed dishes
            // keep dishNum 0 and get no cap.
            if (dishNum > 0) {
                itemEleBtn.setMaxCount(dishNum);
            }
            itemEleBtn.setCount(item.getSelectedNum());
            itemEleBtn.setOnAmountChangeListener(new CustomAmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                }

                @Override
                public void onClickAdd(View v, int amount) {
                    itemEleBtn.addSucess();
                    // Each add also increments selectedNum, keeping the bean in step with the
                    // stepper.
                    item.setSelectedNum(item.getSelectedNum() + 1);

                }

                @Override
                public void onClickDel(View v, int amount) {
                    // Stops at 1, so a tap on minus never lowers the stepper or selectedNum below
                    // one.
                    if (itemEleBtn.getCount() == 1) {
                        return;
                    }
                    item.setSelectedNum(item.getSelectedNum() - 1);
                    itemEleBtn.delSucess();
                }
            });
        } else {
            helper.setVisible(R.id.item_bottom_line, helper.getPosition() < (mData.size() - 1));
        }


        RoundImageView itemAvatar = helper.getView(R.id.item_avatar);
        ImageLoaderHelper.getInstance().loadDish(mActivity, item.getWeight_spec(),
                item.getDish_image(),
                itemAvatar);

        ImageView itemStatus = helper.getView(R.id.item_status);
        // Statuses 0 and 1 keep the check box shown; 2 and 3 make it INVISIBLE, so those dishes
        // cannot be selected.
        switch (item.getDish_status()) {
            case 0:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.yixiadan);
                if (canSelect && itemChecked != null)
                    itemChecked.setVisibility(View.VISIBLE);
                break;
            case 1:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.yixiachu);
                if (canSelect && itemChecked != null)
                    itemChecked.setVisibility(View.VISIBLE);
                break;
            case 2:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.yituicai);
                if (canSelect && itemChecked != null)
                    itemChecked.setVisibility(View.INVISIBLE);
                break;
            case 3:
                itemStatus.setVisibility(View.VISIBLE);
                itemStatus.setImageResource(R.mipmap.zengcai);
                if (canSelect && itemChecked != null)
                    itemChecked.setVisibility(View.INVISIBLE);
                break;
        }

        // 处理特殊优惠
        helper.setVisible(R.id.item_special_layout, false);
        if (item.getSalepmt_type() != null) {
            String type = item.getSalepmt_type();
            // 2=优惠，3=折扣，4=活动优惠
            switch (type) {
                case "2":
                    helper.setVisible(R.id.item_special_layout, true)
                            .setText(R.id.item_special_type, R.string.special_offer);
                    break;
                case "3":
                    helper.setVisible(R.id.item_special_layout, true)
                            .setText(R.id.item_special_type, R.string.special_discount);
                    break;
                case "4":
                    // Type "4" shows the gift label only when the bg flag is "0"; otherwise, as
                    // with unknown types, only the text is set and the layout stays hidden.
                    if (item.getSalepmt_bg_flag() != null && item.getSalepmt_bg_flag().equals("0")) {
                        helper.setVisible(R.id.item_special_layout, true)
                                .setText(R.id.item_special_type, R.string.special_gift);
                    } else {
                        helper.setText(R.id.item_special_type, R.string.special_offer);
                    }
                    break;
                default:
                    helper.setText(R.id.item_special_type, R.string.special_offer);
                    break;
            }
        } else {
            L.d("特价 salepmt_type null");
        }


        // The center button is hidden when showQueenModeStyle returns true.
        helper.setVisible(R.id.item_btn_center, !OrderMordeUtils.showQueenModeStyle());
        // Taps on these buttons go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_btn_left);
        helper.addOnClickListener(R.id.item_btn_center);
        helper.addOnClickListener(R.id.item_btn_right);
        LinearLayout operation = helper.getView(R.id.ll_operation_btn);


        // Visibility follows the bean's showDetail flag, so the expanded state survives rebinding
        // and recycling.
        operation.setVisibility(item.isShowDetail() ? View.VISIBLE : View.GONE);
        operation.measure(width, height);
        // This measured height goes into the shared field that every animation uses, including
        // those started by hideLast.
        height = operation.getMeasuredHeight();
        RelativeLayout itemLayout = helper.getView(R.id.rl_item_layout);

        // Only status 1 rows can expand; other rows get a null listener so a recycled row loses an
        // older one.
        if (item.getDish_status() == 1)
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses the previously tapped row first when its panel is still visible.
                    hideLast();
                    int visibility = operation.getVisibility();
                    // showDetail is set to the opposite of the current visibility before the
                    // toggle animation runs.
                    if (visibility == View.GONE) {
                        item.setShowDetail(true);
                    } else {
                        item.setShowDetail(false);
                    }
                    lastItem = item;
                    lastOperation = operation;
                    HiddenAnimUtils.newInstance(mActivity, height)
                            .setHideView(operation)
                            .toggle();
                }
            });
        else
            itemLayout.setOnClickListener(null);
    }

    public void hideLast() {
        // Does nothing unless a row was tapped earlier and its panel is still visible.
        if (lastItem != null && lastOperation != null && lastOperation.getVisibility() == View.VISIBLE) {
            lastItem.setShowDetail(false);
            HiddenAnimUtils.newInstance(mActivity, height)
                    .setHideView(lastOperation)
                    .toggle();
        }
    }
}
