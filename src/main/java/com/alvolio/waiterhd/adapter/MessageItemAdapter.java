/*
 * Binds each MessageBean to a message row. It reads the optional input_content into table, guest
 * count, pay price, take-food code and order fields, then picks the title, body text and icon by
 * msgType. The isUnHandler flag is fixed at construction and is false with the two-argument
 * constructor. It drives the unread tag, the handle button's label and enabled state, and whether
 * dealTitle works out a mode-specific title for order messages. Taps on the row and on the handle
 * button are registered as child clicks for the host to handle.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.MessageBean;
import com.alvolio.waiterhd.base.bean.MessageContentBean;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.alvolio.waiterhd.widget.CircularImageView;

import java.util.List;

public class MessageItemAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    private Activity mActivity = null;
    /**
     * Stays false when the two-argument constructor is used, which renders every row as already
     * handled.
     */
    private boolean isUnHandler = false;

    public MessageItemAdapter(Activity activity, @Nullable List<MessageBean> data) {
        super(R.layout.layout_item_message_item, data);
        this.mActivity = activity;
    }

    public MessageItemAdapter(Activity activity, @Nullable List<MessageBean> data, boolean isUnHandler) {
        super(R.layout.layout_item_message_item, data);
        this.mActivity = activity;
        this.isUnHandler = isUnHandler;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        TextView item_btn_handle = helper.getView(R.id.item_btn_handle);
        CircularImageView avatar = helper.getView(R.id.item_avatar);
        String msgType = item.getMsgType();
        MessageContentBean contentBean = item.getInput_content();
        String tableName = "";
        String pay_price = "";
        String take_food_code = "";
        String order_id_show = "";
        int table_is_sit = 0;
        String content = "";
        String order_type = "1";
        // Without content every field keeps its default: empty strings, an empty pay price, zero
        // guests and order_type "1".
        if (contentBean != null) {
            tableName = StringUtils.getStringText(contentBean.getTable_name());
            // An empty pay price is shown as "0.00"; any other value goes through
            // formatMoneyNoPre.
            if (StringUtils.isEmpty(contentBean.getPay_price())) {
                pay_price = "0.00";
            } else {
                pay_price = StringUtils.formatMoneyNoPre(contentBean.getPay_price());
            }
            take_food_code = StringUtils.getStringText(contentBean.getTake_food_code());
            order_id_show = StringUtils.getStringText(contentBean.getOrder_id_show());
            // An empty value leaves the guest count at 0.
            if (StringUtils.isNotEmpty(contentBean.getTable_is_sit())) {
                table_is_sit = Integer.valueOf(contentBean.getTable_is_sit());
            }
            content = StringUtils.getStringText(contentBean.getContent());
            order_type = StringUtils.getStringText(contentBean.getOrder_type());
        }
        String sitCount = "";
        // Pads the guest count to two digits: 7 becomes "07", 0 becomes "00" and 12 stays "12".
        if (table_is_sit < 10) {
            sitCount = "0" + table_is_sit;
        } else {
            sitCount += table_is_sit;
        }
        String title = "";
        String msg = "";
        // The default icon and empty title and msg remain for any msgType not listed in the
        // switch.
        int avaterRes = R.mipmap.msg_icon_fwl;

        // The three call types share one body format and differ only in title and bracketed text.
        // Order types use the order icon, and AFTER_PAY and PRINT_ERROR use their own icons.
        switch (msgType) {
            case "SERVICE_BELL":
                title = content;
                msg = String.format("%s:%s,%s[%s]", mContext.getString(R.string.message_table), tableName, mContext.getString(R.string.message_customer_call), content);
                avaterRes = R.mipmap.msg_icon_fwl;
                break;
            case "CHECKOUT":
                title = mContext.getString(R.string.message_call_checkout);
                msg = String.format("%s:%s,%s[%s]", mContext.getString(R.string.message_table), tableName, mContext.getString(R.string.message_customer_call), mContext.getString(R.string.message_checkout));
                avaterRes = R.mipmap.msg_icon_fwl;
                break;
            case "SAFE_KEY":
                title = mContext.getString(R.string.message_safe_key);
                msg = String.format("%s:%s,%s[%s]", mContext.getString(R.string.message_table), tableName, mContext.getString(R.string.message_customer_call), mContext.getString(R.string.message_forget_table_key));
                avaterRes = R.mipmap.msg_icon_fwl;
                break;
            case "ORDERING":
                // ORDERING, STORE_PAY and PRE_PAY take their title from dealTitle, so it depends
                // on isUnHandler and the ViewShowUtils modes.
                title = dealTitle(contentBean);
                msg = String.format("%s:%s,%s:%s", mContext.getString(R.string.message_table), tableName, mContext.getString(R.string.bill_Guest), sitCount);
                avaterRes = R.mipmap.msg_icon_xd;
                break;
            case "STORE_PAY":
                title = dealTitle(contentBean);
                // A code starting with "#" has every "#" removed and gets the canpaihao label,
                // e.g. "#12" becomes "12". Any other code gets the qucanhao label. An empty code
                // leaves msg empty.
                if (StringUtils.isNotEmpty(take_food_code)) {
                    if (take_food_code.startsWith("#")) {
                        take_food_code = take_food_code.replaceAll("#", "");
                        msg = String.format("%s:%s,%s:%s", mContext.getString(R.string.canpaihao), take_food_code, mContext.getString(R.string.receive_money), pay_price);
                    } else {
                        msg = String.format("%s:%s,%s:%s", mContext.getString(R.string.qucanhao), take_food_code, mContext.getString(R.string.receive_money), pay_price);
                    }
                }
                avaterRes = R.mipmap.msg_icon_xd;
                break;
            case "PRE_PAY":
                title = dealTitle(contentBean);
                msg = String.format("%s:%s,%s:%s,%s:%s", mContext.getString(R.string.message_table), tableName, mContext.getString(R.string.bill_Guest), sitCount, mContext.getString(R.string.message_pay), pay_price);
                avaterRes = R.mipmap.msg_icon_xd;
                break;
            case "AFTER_PAY":
                title = mContext.getString(R.string.message_pay);
                msg = String.format("%s:%s,%s:%s", mContext.getString(R.string.message_table), tableName, mContext.getString(R.string.receive_money), pay_price);
                avaterRes = R.mipmap.msg_icon_fk;
                break;
            case "PRINT_ERROR":
                title = mContext.getString(R.string.message_print_error);
                // Only order types "1", "5" and "4" pick a print-error text; any other type leaves
                // msg empty.
                if (order_type.equals("1")) {
                    msg = String.format("%s:%s  %s", mContext.getString(R.string.order_num), order_id_show, mContext.getString(R.string.make_print_error));
                } else if (order_type.equals("5")) {
                    msg = String.format("%s:%s  %s", mContext.getString(R.string.order_num), order_id_show, mContext.getString(R.string.remind_print_error));
                } else if (order_type.equals("4")) {
                    msg = String.format("%s:%s  %s", mContext.getString(R.string.order_num), order_id_show, mContext.getString(R.string.return_print_error));
                }
                avaterRes = R.mipmap.msg_icon_print_error;
                break;
            default:
                break;
        }
        avatar.setImageResource(avaterRes);
        helper.setText(R.id.item_title, title);
        helper.setText(R.id.item_msg, msg);
        helper.setText(R.id.item_time, item.getMsgTime());
        helper.setVisible(R.id.item_unread_tag, isUnHandler);
        // Unhandled rows read print_again for print errors and item_message_handle otherwise.
        // Handled rows read item_message_hashandle, and the button is disabled on the next line.
        if (msgType.equals("PRINT_ERROR")) {
            item_btn_handle.setText(isUnHandler ? mActivity.getString(R.string.print_again) : mActivity.getString(R.string.item_message_hashandle));
        } else {
            item_btn_handle.setText(isUnHandler ? mActivity.getString(R.string.item_message_handle) : mActivity.getString(R.string.item_message_hashandle));
        }
        item_btn_handle.setEnabled(isUnHandler);
        helper.addOnClickListener(R.id.ll_item_msg);
        helper.addOnClickListener(R.id.item_btn_handle);
    }

    /**
     * Handled rows always get order_doing. For unhandled rows the ViewShowUtils checks run in
     * order, and only the first matching branch applies: isNotScanPrint, then isScan, then
     * isPrint. A serial_num of "2" selects the second-round texts. For example, scan mode with
     * serial "2", isScanSecond true and isPrint false ends at order_doing_second. If no mode
     * matches, order_doing is kept.
     */
    private String dealTitle(MessageContentBean contentBean) {
        String title = mActivity.getString(R.string.order_doing);
        if (!isUnHandler) {
            return title;
        }
        if (ViewShowUtils.isNotScanPrint()) {
            if (ViewShowUtils.isScanSecond()) {
                title = mActivity.getString(R.string.order_doing_second);
            }
        } else if (ViewShowUtils.isScan()) {
            // A null contentBean passes null to getStringText instead of reading serial_num from
            // it.
            if (StringUtils.getStringText(contentBean == null ? null : contentBean.getSerial_num()).equals("2")) {
                title = mActivity.getString(R.string.order_accept_pre_second);
                if (ViewShowUtils.isScanSecond()) {
                    title = mActivity.getString(R.string.order_make_pre_second);
                    if (!ViewShowUtils.isPrint()) {
                        title = mActivity.getString(R.string.order_doing_second);
                    }
                }
            } else {
                title = mActivity.getString(R.string.order_accept_pre);
            }
        } else if (ViewShowUtils.isPrint()) {
            if (StringUtils.getStringText(contentBean == null ? null : contentBean.getSerial_num()).equals("2")) {
                title = mActivity.getString(R.string.order_make_pre_second);
            } else {
                title = mActivity.getString(R.string.order_make_pre);
            }
        }
        return title;
    }

}
