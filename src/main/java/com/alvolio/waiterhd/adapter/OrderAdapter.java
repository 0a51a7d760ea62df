/*
 * Renders one layout_item_order card per CompleteOrderResponse in a RecyclerView. The heading
 * comes from the take-food code when one exists, else from the table name, and takeout orders get
 * a suffix. The selected order id is set from outside and decides which card gets a highlighted
 * border; setting it rebinds every row. The isHasCompelete flag is also set from outside and
 * changes both the table-name formatting and whether a shared-order badge may appear. Taps on the
 * card root are reported through the adapter's child-click listener.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.CompleteOrderResponse;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<CompleteOrderResponse, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Order id of the highlighted card, compared with getOrder_id_show in convert; starts as an
     * empty string.
     */
    private String selectOrderId = "";
    /**
     * Changing this does not rebind rows, unlike setSelectOrderId, so a new value only shows at
     * the next bind.
     */
    boolean isHasCompelete=false;
    public boolean isHasCompelete() {
        return isHasCompelete;
    }

    public void setHasCompelete(boolean hasCompelete) {
        isHasCompelete = hasCompelete;
    }

    public String getSelectOrderId() {
        return selectOrderId;
    }

    public void setSelectOrderId(String selectOrderId) {
        this.selectOrderId = selectOrderId;
        // Rebinds all rows so the old card loses its border and the new one gains it.
        notifyDataSetChanged();
    }

    public OrderAdapter(Activity activity, @Nullable List<CompleteOrderResponse> data) {
        super(R.layout.layout_item_order, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompleteOrderResponse item) {
        QMUILinearLayout linearLayout = helper.getView(R.id.ll_layout);
        linearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, 0,
                QMLayoutConstance.mShadowElevation, mActivity.getResources().getColor(R.color.colorhome), 0.08F);
        // Both branches set a border color so a recycled card never keeps an earlier highlight.
        if (selectOrderId.equals(item.getOrder_id_show())) {
            linearLayout.setBorderColor(mActivity.getResources().getColor(R.color.colorhome));
        } else {
            linearLayout.setBorderColor(mActivity.getResources().getColor(R.color.transparent));

        }
        StringBuffer stringBuffer = new StringBuffer("");
        boolean isShareTable = false;
        if (StringUtils.isNotEmpty(item.getTake_food_code())) {
            String takeFoodCode = item.getTake_food_code();
            // A code starting with # loses every # and gets the canpaihao label, so "#12" shows
            // that label with "12"; any other code keeps its text and gets the qucanhao label.
            if (takeFoodCode.startsWith("#")) {
                takeFoodCode = takeFoodCode.replaceAll("#", "");
                stringBuffer.append(String.format("%s：%s", mActivity.getString(R.string.canpaihao), takeFoodCode));
            } else {
                stringBuffer.append(String.format("%s：%s", mActivity.getString(R.string.qucanhao), takeFoodCode));
            }

            // A takeout order with a take-food code always gets the generic takeaway tag, never a
            // takeout number.
            if (item.getTake_out() == 1) {
                stringBuffer.append(" #");
                stringBuffer.append(mActivity.getString(R.string.bill_tab_takeaway));
            }
        } else if (StringUtils.isNotEmpty(item.getTable_name())) {
            stringBuffer.append(StringUtils.getTableNameNoShareTable(mActivity, item,isHasCompelete));
            if (item.getTake_out() == 1) {
                // For a table order that is takeout, the suffix is " #" plus the takeout number
                // when one exists, else the takeaway string.
                if (StringUtils.isNotEmpty(item.getTakeOutNumber())) {
                    stringBuffer.append(" #");
                    stringBuffer.append(item.getTakeOutNumber());
                } else {
                    stringBuffer.append(" #");
                    stringBuffer.append(mActivity.getString(R.string.bill_tab_takeaway));
                }
            }

            // 判断共享订单
            if (isHasCompelete && StringUtils.getStringText(item.getIs_share_order()).equals("1")) {
                isShareTable = true;
            }
        }

        helper.setText(R.id.item_table_name, stringBuffer.toString());

        // The shared badge shows only for table-name orders while isHasCompelete is true and
        // is_share_order is "1"; take-food-code orders never show it.
        helper.setVisible(R.id.item_share_table, isShareTable);
        // 处理创建时间
        if (StringUtils.isNotEmpty(StringUtils.getStringText(item.getCreate_time()))) {
            // Orders created today show only hour and minute; older ones use
            // DEFAULT_FORMAT_ENGLISH_SHORT.
            String date = TimeUtils.date2String(TimeUtils.string2Date(StringUtils.getStringText(item.getCreate_time())),
                    TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT);
            date = TimeUtils.isToDayTime(
                    TimeUtils.string2Date(StringUtils.getStringText(item.getCreate_time())))
                    ? TimeUtils.StringDate2HourMinute(StringUtils.getStringText(item.getCreate_time()))
                    : date;
            helper.setText(R.id.item_date, date);
        }else{
            // Clears the date so a recycled row does not keep another order's time.
            helper.setText(R.id.item_date, "");
        }
        helper.setText(R.id.item_order_num, StringUtils.getStringText(item.getOrder_id_show()));
        helper.setText(R.id.item_price,
                String.format("%s", StringUtils.formatMoneyNoPreWithRegx(item.getShould_pay())));

        // The table icon shows only when there is no take-food code.
        helper.setVisible(R.id.icon_tag, StringUtils.isEmpty(item.getTake_food_code()));
        helper.setVisible(R.id.icon_tag_take_away, item.getTake_out() == 1);
        ImageView img_icon = helper.getView(R.id.icon_tag);
        // Waiter-service orders (value 1) get image resource 0 in the icon view; every other value
        // shows the scan icon.
        img_icon.setImageResource(item.getWaiter_service() == 1 ? 0 : R.mipmap.icon_table_scan);
        // Status 2 shows the cancel icon and status 3 the refund icon; for any other status the
        // refund image is set but the view is hidden.
        helper.setImageResource(R.id.item_img, item.getOrder_status() == 2 ? R.mipmap.icon_order_cancel : R.mipmap.icon_order_refund)
                .setVisible(R.id.item_img, item.getOrder_status() == 2 || item.getOrder_status() == 3)
                .addOnClickListener(R.id.ll_layout);

    }
}
