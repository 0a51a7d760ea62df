/*
 * Binds one table tile per Tables item in a grid, and also draws a tile that is only an add-order
 * button. The constructor reads the logged-in waiter's id, main-receipt flag and the order-synergy
 * setting once, and convert uses them to pick each tile's background. convert also highlights the
 * tile whose id equals selectTableId and records its position in selectPosition. Shared tables,
 * meaning more than one used sub-table, show a sub-table count and up to five sub-table statuses
 * instead of the seat count.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.DensityUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.ItemOrderStatusView;

import java.util.List;

public class TableItemAdapter2 extends BaseQuickAdapter<Tables, BaseViewHolder> {

    private Activity mActivity = null;

    /**
     * Waiter info is read only here, so a login change after construction shows only in a new
     * adapter.
     */
    public TableItemAdapter2(Activity activity, @Nullable List<Tables> data) {
        super(R.layout.item_table_data2, data);
        this.mActivity = activity;
        initWaiterInfo();
    }


    /**
     * Defaults mean "no waiter info": isCurentWaiter then returns false for every table, so no
     * tile gets the white own-table background.
     */
    private int waiterInfoId = -1;//-1 非服务员  否则服务员Id
    private boolean isMainReceipt = false;
    private boolean isOrderSynergy = false;
    private void initWaiterInfo() {
        waiterInfoId = -1;
        isMainReceipt = false;
        isOrderSynergy = ViewShowUtils.isOrderSynergy();
        LoginResponse loginResponse = SPUtil.getLoginInfo();
        if (null == loginResponse) return;
        LoginResponse.WaiterInfoBean waiterInfoBean = loginResponse.getWaiter_info();
        if (null == waiterInfoBean) return;
        waiterInfoId = waiterInfoBean.getId();
        // Main receipt is on only when the stored value is the text "1"; any other value, or none,
        // leaves it false.
        isMainReceipt = StringUtils.isNotEmpty(waiterInfoBean.getMain_receipt()) && StringUtils.getStringText(waiterInfoBean.getMain_receipt()).equals("1");
    }

    /**
     * Compared as text with each table_id in convert, so it must hold the id as a decimal string.
     * The empty default matches no table.
     */
    private String selectTableId = "";

    public String getSelectTableId() {
        return selectTableId;
    }

    public void setSelectTableId(String selectTableId) {
        this.selectTableId = selectTableId;
    }

    /**
     * Written only by convert when the selected tile is bound, so it keeps its last value until
     * that tile is drawn again or a caller sets it.
     */
    private int selectPosition = -1;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    private boolean isTakeout(Tables item){
        // A table is takeout only when takeOutTable is exactly "1".
        return StringUtils.isNotEmpty(item.getTakeOutTable()) && item.getTakeOutTable().equals("1");
    }

    /**
     * Colours default to white with a transparent border, which is what the add-order tile keeps.
     */
    @Override
    protected void convert(BaseViewHolder helper, Tables item) {
        int position = helper.getAdapterPosition();
        int table_id = item.getTable_id();
        int backgroundColor = R.color.white;
        int strokeColor = R.color.transparent;
        String hourMinute = "";
        // A table_id of -100 is the add-order tile: further down only ll_add_order is shown and
        // the table content, order preview and time are hidden.
        if (table_id == -100) {
            backgroundColor = R.color.white;
            strokeColor = R.color.transparent;
        } else {
            String table_name = item.getTable_name();
            int share_table_serial = item.getShare_table_serial();
            // A serial of 0 or more is appended to the name: table "A1" with serial 2 shows as
            // "A1-2". A negative serial leaves the name as it is.
            if (share_table_serial >= 0) {
                table_name = String.format("%s-%d", table_name, share_table_serial);
            }
            ItemOrderStatusView itemOrderStatusView = helper.getView(R.id.item_order_status_view);
            int table_status = item.getTable_status();
            int table_can_sit = item.getTable_can_sit();
            int table_is_sit = item.getTable_is_sit();
            String table_open_seat_time = item.getOrder_create_time();
            hourMinute = table_open_seat_time;
            // The raw create time is shortened to hour and minute only when present, so hourMinute
            // stays empty for a table with no open order.
            if (StringUtils.isNotEmpty(table_open_seat_time)) {
                hourMinute = TimeUtils.StringDate2HourMinute2(table_open_seat_time);
            }

            List<Tables> mSubTables = item.getUsed_tables();
            int shareTableNum = 0;
            if (mSubTables != null)
                shareTableNum = mSubTables.size();
            // One sub-table counts as not shared; at least two are needed before the status bar is
            // filled.
            boolean isShare = shareTableNum > 1;
            if (isShare) {
                setOrderStatus(itemOrderStatusView, mSubTables, shareTableNum);
            }

            helper.setText(R.id.table_name, table_name);
            helper.setVisible(R.id.ll_share_table, isShare);
            helper.setText(R.id.item_share_table_num, String.format(mActivity.getString(R.string.share_table_num_mode), shareTableNum));
            helper.setText(R.id.table_person_num, String.format(mActivity.getString(R.string.person_num_mode4), table_can_sit));
            helper.setText(R.id.table_sit_person_num, String.format(mActivity.getString(R.string.person_num_mode3), table_is_sit));

            TextView tablePersonNum = helper.getView(R.id.table_person_num);

            // Shared tiles drop the capacity text entirely, while takeout tiles hide it with
            // INVISIBLE and keep its space.
            int status = View.VISIBLE;
            if(isShare){
                status = View.GONE;
            }else if(isTakeout(item)){
                status = View.INVISIBLE;
            }
            tablePersonNum.setVisibility(status);

            helper.setVisible(R.id.ll_person_num, !isShare && table_is_sit > 0 && !isTakeout(item));

            helper.setVisible(R.id.table_time, StringUtils.isNotEmpty(hourMinute));
            if (StringUtils.isNotEmpty(hourMinute)) {
                helper.setText(R.id.table_time, hourMinute);
            } else {
                helper.setText(R.id.table_time, "");
            }

            ImageView ivState = helper.getView(R.id.table_state);
            // Statuses 0 to 3 each pick an icon, and status 0 has a separate icon for takeout. Any
            // other status leaves the image unchanged.
            switch (table_status) {
                case 0:
                    if(isTakeout(item)){
                        ivState.setImageResource(R.mipmap.kongxian1);
                    }else{
                        ivState.setImageResource(R.mipmap.kongxian);
                    }
                    break;
                case 1:
                    ivState.setImageResource(R.mipmap.dish_tool);
                    break;
                case 2:
                    ivState.setImageResource(R.mipmap.un_pay);
                    break;
                case 3:
                    ivState.setImageResource(R.mipmap.un_order);
                    break;
            }

            // Matching the selected id adds the highlight border and stores this tile's adapter
            // position as a side effect of binding.
            if (selectTableId.equals(String.valueOf(table_id))) {
                strokeColor = R.color.colorhome;
                selectPosition = position;
            } else {
                strokeColor = R.color.transparent;
            }
            backgroundColor = R.color.white;
            // Tables of the current waiter, or every table for a main-receipt waiter, stay white.
            // Other tables turn the synergy colour when synergy is on and the table status is
            // above 0, otherwise the unattended colour.
            if (isCurentWaiter(item.getWaiter_id())) {
                backgroundColor = R.color.white;
            } else {
                if (isOrderSynergy && table_status > 0) {
                    backgroundColor = R.color.colorOrderSynergy;
                } else {
                    backgroundColor = R.color.colorUnAttention;
                }
            }
        }

        QMUIRoundFrameLayout qmuiRoundFrameLayout = helper.getView(R.id.item_table_layout);
        // Applies the chosen colour ids as fill and border, with a 5dp corner radius converted to
        // pixels.
        qmuiRoundFrameLayout.setColorAndRadius(mActivity.getResources().getColor(backgroundColor), mActivity.getResources().getColor(strokeColor), DensityUtils.dip2px(mActivity, 5), 1);

        helper.setVisible(R.id.iv_order_preview, table_id != -100 && ViewShowUtils.isOrderPre(item))
                .setVisible(R.id.item_text, StringUtils.isNotEmpty(hourMinute))
                .setVisible(R.id.ll_table_content, table_id != -100)
                .setVisible(R.id.ll_add_order, table_id == -100)
                .setText(R.id.item_text, hourMinute)
                .setVisible(R.id.item_img, ViewShowUtils.isSourceScan(item));
        int qrPinId = R.id.pin_key;
        // The PIN text is always set, but it is shown only when the table key is not empty.
        helper.setText(qrPinId, "PIN:" + item.getTable_key());
        helper.setVisible(qrPinId, StringUtils.isNotEmpty(item.getTable_key()));

    }

    /**
     * Returns false when no waiter is logged in, true for any table when the waiter is main
     * receipt, and otherwise true only for an id match.
     */
    public boolean isCurentWaiter(int waiterInfoId2) {
        if (waiterInfoId == -1) return false;

        if (isMainReceipt) {
            return true;
        } else {
            return waiterInfoId == waiterInfoId2;
        }
    }

    /**
     * Passes at most the first five sub-table statuses to the status view: seven sub-tables give
     * five values, and three give three.
     */
    private void setOrderStatus(ItemOrderStatusView itemOrderStatusView, List<Tables> mSubTables, int shareTableNum) {
        if (shareTableNum > 5) {
            int[] values = new int[5];
            for (int i = 0; i < 5; i++) {
                values[i] = mSubTables.get(i).getTable_status();
            }
            itemOrderStatusView.setValue(values);
        } else {
            int[] values = new int[shareTableNum];
            for (int i = 0; i < shareTableNum; i++) {
                values[i] = mSubTables.get(i).getTable_status();
            }
            itemOrderStatusView.setValue(values);
        }
    }
}
