/*
 * Binds PointResponse printer entries as rounded, shadowed cards showing name, print count and
 * type-dependent details. Print type 100 is shown as a status row whose text follows the waiter's
 * inner_print setting, re-read from SPUtil on every bind; types 0, 2 and 3 show a printer label
 * and paper width. For cashier printers the width slot instead lists the receipt types assigned to
 * this printer, parsed from a JSON string. A label-mode flag set at construction hides the type
 * and width rows, and a private dialog posts two EventBus events when confirmed.
 */
package com.alvolio.waiterhd.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BaseEventbusBean;
import com.alvolio.waiterhd.base.bean.MenuItem;
import com.alvolio.waiterhd.base.bean.ReceiptBean;
import com.alvolio.waiterhd.interfaces.CustomMsgDialogListener;
import com.alvolio.waiterhd.interfaces.QMLayoutConstance;
import com.alvolio.waiterhd.net.response.PointResponse;
import com.alvolio.waiterhd.net.response.WaiterInfoResponse;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.widget.CustomTipsDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PrinterListAdapter extends BaseQuickAdapter<PointResponse, BaseViewHolder> {

    private Activity mActivity = null;
    /**
     * Set only by the second constructor; when true, the type and width rows are hidden after the
     * type branch, overriding whatever it set.
     */
    private boolean isLable = false;
    /**
     * Both this and isInnerAvailable are recomputed in every convert call, so a changed stored
     * setting appears on the next bind.
     */
    private WaiterInfoResponse mWaiterInfoResponse = null;
    private boolean isInnerAvailable = false;

    public PrinterListAdapter(Activity activity, @Nullable List<PointResponse> data) {
        super(R.layout.item_printer_list, data);
        this.mActivity = activity;
    }

    public PrinterListAdapter(Activity activity, boolean isLable, @Nullable List<PointResponse> data) {
        super(R.layout.item_printer_list, data);
        this.mActivity = activity;
        this.isLable = isLable;
    }

    @Override
    protected void convert(BaseViewHolder helper, PointResponse item) {
        mWaiterInfoResponse = SPUtil.getWaiterInfo();
        // Inner printing counts as on only when inner_print is "1"; null waiter info or any other
        // value means off.
        isInnerAvailable = (mWaiterInfoResponse != null && StringUtils.getStringText(mWaiterInfoResponse.getInner_print()).equals("1")) ? true : false;

        QMUILinearLayout mllayout = helper.getView(R.id.item_printer_list_item);
        mllayout.setRadiusAndShadow(QMLayoutConstance.mRadius, QMLayoutConstance.mShadowElevation, 0.08f);
        // Converts the print type to its string form so the branches below compare against code
        // strings such as "100".
        String print_type = item.getPrint_type() + "";
        if(print_type.equals("100")){
            helper.setVisible(R.id.ll_printer_type, false)
                    .setVisible(R.id.ll_printer_width, true)
                    .setVisible(R.id.ll_printer_num, false)
                    .setText(R.id.item_printer_type, "")
                    .setText(R.id.item_printer_width, isInnerAvailable ? R.string.inner_on : R.string.inner_off);
        }else {
            helper.setVisible(R.id.ll_printer_type, true)
                    .setVisible(R.id.ll_printer_width, true)
                    .setVisible(R.id.ll_printer_num, print_type.equals("100") ? false : true);
            // Codes 0, 2 and 3 map to a printer label and paper width; other codes clear the type
            // and width text here.
            if(print_type.equals("0")){
                helper.setText(R.id.item_printer_type, mActivity.getString(R.string.zhongwu_printer))
                        .setText(R.id.item_printer_width, "58mm");
            }else if(print_type.equals("2")){
                helper.setText(R.id.item_printer_type, mActivity.getString(R.string.feie_printer))
                        .setText(R.id.item_printer_width, "58mm");
            }else if(print_type.equals("3")){
                helper.setText(R.id.item_printer_type, mActivity.getString(R.string.feie_printer))
                        .setText(R.id.item_printer_width, "80mm");
            }else {
                helper.setText(R.id.item_printer_type, "")
                        .setText(R.id.item_printer_width, "");
            }
        }


        if(isLable){
            helper.setVisible(R.id.ll_printer_type, false)
                    .setVisible(R.id.ll_printer_width, false)
                    .setText(R.id.item_printer_type, "")
                    .setText(R.id.item_printer_width, "");
        }

        helper.setText(R.id.item_printer_name, StringUtils.getStringText(item.getName()))
                .setText(R.id.item_printer_num, String.format(mActivity.getString(R.string.dish_num_model), item.getPrint_num()));

        // The hint label defaults to paper width, becomes status for type 100 and receipt for
        // cashier printers.
        int title = R.string.printer_width;
        if(print_type.equals("100")){
            title = R.string.print_status;
        }else {
            // For cashier printers the width text is replaced by the receipt list; with no
            // print_orders it becomes empty, overriding the 58mm or 80mm set above.
            if(StringUtils.isNotEmpty(item.getIscash()) && item.getIscash().equals("1")){
                title = R.string.print_receipt;
                StringBuilder print_order = new StringBuilder("");
                if(StringUtils.isNotEmpty(item.getPrint_orders())){
                    List<ReceiptBean> receiptList = JSON.parseArray(item.getPrint_orders(), ReceiptBean.class);
                    for(ReceiptBean receiptBean : receiptList){
                        // Entries with order_id above 20 are skipped, and only entries whose
                        // print_id equals this printer's id are listed; two matches are shown as
                        // their two labels joined by "/".
                        if(receiptBean.getOrder_id() > 20) continue;
                        if(item.getId() == receiptBean.getPrint_id()){
                            if(!print_order.toString().isEmpty()){
                                print_order.append("/");
                            }
                            print_order.append(mActivity.getString(StringUtils.getReceiptRes(receiptBean.getOrder_id())));
                        }
                    }
                }
                helper.setText(R.id.item_printer_width, print_order.toString());
            }
        }

        helper.setText(R.id.item_hint, title);
    }

    /**
     * On confirm, posts event 10001 carrying a MenuItem built from a tab id and two route strings,
     * then event 11001 with an empty string; cancel does nothing.
     */
    private void showDialog() {
        CustomTipsDialog dialog = new CustomTipsDialog(mContext);
        dialog.setSureText(LanguageUtils.getResStr(R.string.yes));
        dialog.setCancelText(LanguageUtils.getResStr(R.string.no));
        dialog.setMsg(LanguageUtils.getResStr(R.string.un_select_table_tips));
        dialog.setCustomMsgDialogListener(new CustomMsgDialogListener(){
            @Override
            public void onClickSure() {
                EventBus.getDefault().post(new BaseEventbusBean<MenuItem>(10001, new MenuItem(
                        R.id.item_tab_home, "/open/table/fragment", "/tables/fragment")));
                EventBus.getDefault().post(new BaseEventbusBean<String>(11001, ""));
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

}
