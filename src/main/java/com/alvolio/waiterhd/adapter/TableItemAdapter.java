/*
 * Binds each table to a card showing its name, capacity, seated count, opening time, status icon
 * and PIN, and marks the selected table and whether the table belongs to the logged-in waiter.
 * Waiter identity and the order-synergy flag are read once in the constructor from stored login
 * info, so later changes need a new adapter. While a row whose id matches selectTableId is bound,
 * its position is stored in selectPosition. A table id of -100 turns the card into the add-order
 * entry and hides the table content.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.LoginResponse;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.ItemOrderStatusView;

import java.util.List;

public class TableItemAdapter extends BaseQuickAdapter<Tables, BaseViewHolder> {

    private Activity mActivity = null;

    /**
     * -1 means no login or waiter info was found, and isCurentWaiter then returns false for every
     * table.
     */
    private int waiterInfoId = -1;
    private boolean isMainReceipt = false;
    private boolean isOrderSynergy = false;

    private String selectTableId = "";
    /**
     * Set by convert only when the matching row is bound, so it stays at its old value until that
     * row is drawn.
     */
    private int selectPosition = -1;

    public TableItemAdapter(Activity activity, @Nullable List<Tables> data) {
        super(R.layout.item_table_data, data);
        this.mActivity = activity;
        initWaiterInfo();
    }


    private void initWaiterInfo() {
        waiterInfoId = -1;
        isMainReceipt = false;
        isOrderSynergy = ViewShowUtils.isOrderSynergy();

        LoginResponse loginResponse = SPUtil.getLoginInfo();
        if (loginResponse == null) {
            return;
        }
        LoginResponse.WaiterInfoBean waiterInfoBean = loginResponse.getWaiter_info();
        if (waiterInfoBean == null) {
            return;
        }
        waiterInfoId = waiterInfoBean.getId();
        // The main-receipt flag is true only for the exact text "1"; isCurentWaiter then treats
        // every table as belonging to this waiter.
        isMainReceipt = StringUtils.isNotEmpty(waiterInfoBean.getMain_receipt()) && StringUtils.getStringText(waiterInfoBean.getMain_receipt()).equals("1");
    }


    public String getSelectTableId() {
        return selectTableId;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setSelectTableId(String selectTableId) {
        this.selectTableId = selectTableId;
    }

    /**
     * A table counts as take-out only when getTakeOutTable is exactly "1"; such tables hide the
     * capacity and divider and use their own empty-status icon.
     */
    private boolean isTakeout(Tables table) {
        return StringUtils.isNotEmpty(table.getTakeOutTable()) && table.getTakeOutTable().equals("1");
    }

    @Override
    protected void convert(BaseViewHolder helper, Tables item) {
        // The holder's current adapter position is used so selectPosition points at the row as it
        // is placed now.
        int position = helper.getAdapterPosition();
        int id = item.getTable_id();//桌位id
        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.item_table_layout);
        qmuiLinearLayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        String str_time = "";
        if (id == -100/**直点菜*/) {
            qmuiLinearLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            qmuiLinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.transparent));
        } else {
            String tableName = item.getTable_name();
            int share_table_serial = item.getShare_table_serial();
            // A non-negative share serial is appended to the name. For example, "A1" with serial 2
            // shows "A1-2".
            if (share_table_serial >= 0) {
                tableName = String.format("%s-%d", tableName, share_table_serial);
            }
            // Comparing as strings lets an empty selectTableId match no table.
            if (selectTableId.equals(String.valueOf(id))) {
                qmuiLinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.colorhome));
                selectPosition = position;
            } else {
                qmuiLinearLayout.setBorderColor(mActivity.getResources().getColor(R.color.transparent));
            }
            ItemOrderStatusView statusView = helper.getView(R.id.item_order_status_view);
            int status = item.getTable_status();//桌位开高低订台状态
            int seating = item.getTable_can_sit();//可容纳人数
            int seated = item.getTable_is_sit();//已就坐人数
            String eat_time = item.getOrder_create_time();//开台时间
            // The creation time is shortened to hours and minutes only when present; an empty
            // value stays empty and hides the time views below.
            eat_time = StringUtils.isNotEmpty(eat_time) ? TimeUtils.StringDate2HourMinute2(eat_time) : eat_time;
            str_time = eat_time;
            List<Tables> used_list = item.getUsed_tables();
            //合并桌台
            boolean isShareTable = false;
            int size = 0;
            if (used_list != null) {
                size = used_list.size();
            }
            // More than one used table shows the shared-table count and status strip instead of
            // the person counts.
            if (size > 1) {
                isShareTable = true;
            } else {
                isShareTable = false;
            }
            if (isShareTable) {
                setOrderStatus(statusView, used_list, size);
            }

            helper.setText(R.id.table_name, tableName);

            helper.setVisible(R.id.ll_person_num, !isShareTable);
            helper.setVisible(R.id.ll_share_table, isShareTable);
            helper.setText(R.id.item_share_table_num, String.format(mActivity.getString(R.string.share_table_num_mode), size));

            helper.setText(R.id.table_person_num, String.format(mActivity.getString(R.string.person_num_mode4), seating));//可容纳人数
            helper.setText(R.id.table_sit_person_num, String.format(mActivity.getString(R.string.person_num_mode3), seated));//已坐人数

            helper.setVisible(R.id.table_divider, (seated > 0 && !isTakeout(item)));
            helper.setVisible(R.id.table_sit_person_num, seated > 0);
            TextView tableName1 = helper.getView(R.id.table_person_num);
            // INVISIBLE rather than GONE keeps the card layout the same size for take-out tables.
            tableName1.setVisibility(isTakeout(item) ? View.INVISIBLE : View.VISIBLE);
            helper.setVisible(R.id.table_time, StringUtils.isNotEmpty(eat_time));
            if (StringUtils.isNotEmpty(eat_time)) {
                helper.setText(R.id.table_time, eat_time);
            } else {
                helper.setText(R.id.table_time, "");
            }

            ImageView imageStatus = helper.getView(R.id.table_state);
            switch (status) {
                case 3://未开台
                    imageStatus.setImageResource(R.mipmap.un_order);
                    break;
                case 0://空位
                    imageStatus.setImageResource(isTakeout(item) ? R.mipmap.kongxian1 : R.mipmap.kongxian);
                    break;
                case 1://就坐
                    imageStatus.setImageResource(R.mipmap.dish_tool);
                    break;
                case 2://加菜
                    imageStatus.setImageResource(R.mipmap.un_pay);
                    break;
                default:
                    break;
            }
            // The background is white for the waiter's own tables. For other tables it is the
            // synergy colour when synergy is on and the status is above 0, and the unattended
            // colour otherwise.
            int bgColor = isCurentWaiter(item.getWaiter_id()) ? R.color.white : ((isOrderSynergy && status > 0) ? R.color.colorOrderSynergy : R.color.colorUnAttention);
            qmuiLinearLayout.setBackgroundColor(mActivity.getResources().getColor(bgColor));
        }
        helper.setVisible(R.id.item_order_pre, (id != -100) && ViewShowUtils.isOrderPre(item));//预点单

        helper.setVisible(R.id.item_text, StringUtils.isNotEmpty(str_time));
        helper.setVisible(R.id.ll_table_content, (id != -100));
        helper.setVisible(R.id.ll_add_order, (id == -100));
        helper.setText(R.id.item_text, str_time);

        helper.setVisible(R.id.item_img, ViewShowUtils.isSourceScan(item));//是否是扫码点餐
        // The PIN text is always set but shown only when the key is non-empty.
        helper.setText(R.id.item_key, "PIN:" + item.getTable_key());
        helper.setVisible(R.id.item_key, StringUtils.isNotEmpty(item.getTable_key()));


    }

    /**
     * With no known waiter this always returns false; otherwise the main-receipt flag or a
     * matching waiter id makes the table count as the current waiter's.
     */
    public boolean isCurentWaiter(int waiterId) {
        if (waiterInfoId == -1) {
            return false;
        }
        return isMainReceipt || waiterInfoId == waiterId;
    }

    private void setOrderStatus(ItemOrderStatusView statusView, List<Tables> used_list, int size) {
        // At most five statuses are passed to the view. For example, seven used tables show only
        // the first five.
        if (size > 5) {
            int[] status = new int[5];
            for (int i = 0; i < 5; i++) {
                status[i] = used_list.get(i).getTable_status();
            }
            statusView.setValue(status);
        } else {
            int[] status = new int[size];
            for (int i = 0; i < status.length; i++) {
                status[i] = used_list.get(i).getTable_status();
            }
            statusView.setValue(status);
        }
    }
}
