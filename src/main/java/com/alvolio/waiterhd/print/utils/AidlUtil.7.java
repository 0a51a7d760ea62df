package com.alvolio.waiterhd.print.utils;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.CreditBean;
import com.alvolio.waiterhd.base.bean.PrintPayTypeBean;
import com.alvolio.waiterhd.base.bean.RepayBean;
import com.alvolio.waiterhd.base.bean.TableBean;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.ShiftInfoResponse;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.sunmi.trans.DishList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds receipts for a Sunmi printer through SunmiPrinterService. Each print method first checks
 * woyouService, then sends its lines as text, line feeds and tables in the order they should
 * appear on paper.
 */
public class AidlUtil {

    private SunmiPrinterService woyouService;

    /**
     * 结算收款
     */
    public void printPayTypeList(List<PrintPayTypeBean> printPayTypeList) {
        // A null or empty list prints nothing. Otherwise each entry is printed once, in list
        // order.
        if (printPayTypeList != null && printPayTypeList.size() > 0) {
            for (PrintPayTypeBean payTypebean : printPayTypeList) {
                printPayType(payTypebean);
            }
        }
    }

    /**
     * 打印交班报告
     */
    public void printShift(ShiftInfoResponse bean) {
        // With no printer service the method shows a warning toast and returns before anything is
        // sent, so no partial report comes out.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        AidlUtil.getInstance().lineWrap(1);
        // An empty store name falls back to the literal heading, so the first line is never blank.
        AidlUtil.getInstance().printText(StringUtils.isNotEmpty(bean.getDep_name()) ? bean.getDep_name() : "门店信息", 1, 40, true, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(getResStr(R.string.shift_copy), 1, 45, false, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.work_end_time), bean.getShift_time()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s %s", getResStr(R.string.shift_person1), StringUtils.getStringText(bean.getHand_over_name())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s %s", getResStr(R.string.shift_person), StringUtils.getStringText(bean.getTake_over_name())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        // Rows that pass true and end their label with a colon open a section. Rows whose label
        // starts with a space are indented sub-rows of the section above them, so the add order
        // here is the printed order.
        List<TableBean> mList = new ArrayList<TableBean>();
        mList.add(new TableBean(" ", getResStr(R.string.bill_Qty), getResStr(R.string.total_table_price), true));
        mList.add(new TableBean(getResStr(R.string.sale_rep_start_money) + "：", " ", StringUtils.formatMoneyNoPre(bean.getInit_petty_cash()), true));
        mList.add(new TableBean(getResStr(R.string.has_receive_order_num) + "：", String.valueOf(bean.getPaid_orders_count()),
                StringUtils.formatMoneyNoPre(bean.getPaid_orders_amount()), true));
        mList.add(new TableBean(" " + getResStr(R.string.pay_off_line), String.valueOf(bean.getOffline_paid_orders_count()), StringUtils.formatMoneyNoPre(bean.getOffline_paid_orders_amount())));
        // Each optional row is added only when its flag string equals "1". Any other value leaves
        // the row out, and the table shrinks by that line.
        if (StringUtils.getStringText(bean.getScan_sts()).equals("1")) {
            mList.add(new TableBean(" " + getResStr(R.string.pay_on_line), String.valueOf(bean.getOnline_paid_orders_count()), StringUtils.formatMoneyNoPre(bean.getOnline_paid_orders_amount())));
        }
        if (StringUtils.getStringText(bean.getMember_sts()).equals("1")) {
            mList.add(new TableBean(" " + getResStr(R.string.pay_by_member_card), String.valueOf(bean.getMember_card_orders_count()), StringUtils.formatMoneyNoPre(bean.getMember_card_orders_amount())));
        }
        if (StringUtils.getStringText(bean.getOn_account()).equals("1")) {
            mList.add(new TableBean(" " + getResStr(R.string.sale_rep_on_account), String.valueOf(bean.getCredit_order_count()), StringUtils.formatMoneyNoPre(bean.getCredit_order_amount())));
        }
        mList.add(new TableBean(getResStr(R.string.total_receive) + "：", String.valueOf(bean.getTotal_sales_count()),
                StringUtils.formatMoneyNoPre(bean.getTotal_sales_amount()), true));
        mList.add(new TableBean(" " + getResStr(R.string.shift_order), String.valueOf(bean.getTotal_sales_order_count()), StringUtils.formatMoneyNoPre(bean.getTotal_sales_order_amount())));
        // member_sts and on_account each control one sub-row in the sales, total and cash
        // sections. Changing either test should keep all three places in step.
        if (StringUtils.getStringText(bean.getMember_sts()).equals("1")) {
            mList.add(new TableBean(" "+getResStr(R.string.shift_member_card_recharge),
                    String.valueOf(bean.getMember_card_recharge_count()), StringUtils.formatMoneyNoPre(bean.getMember_card_recharge_amount())));
        }
        if (StringUtils.getStringText(bean.getOn_account()).equals("1")) {
            mList.add(new TableBean(" "+ getResStr(R.string.credit_pay),
                    String.valueOf(bean.getCredit_repay_count()), StringUtils.formatMoneyNoPre(bean.getCredit_repay_amount())));
        }
        mList.add(new TableBean(getResStr(R.string.cash_receive) + "：", String.valueOf(bean.getCash_sales_count()),
                StringUtils.formatMoneyNoPre(bean.getCash_sales_amount()), true));
        mList.add(new TableBean(" " + getResStr(R.string.shift_order), String.valueOf(bean.getCash_sales_order_count()), StringUtils.formatMoneyNoPre(bean.getCash_sales_order_amount())));
        if (StringUtils.getStringText(bean.getMember_sts()).equals("1")) {
            mList.add(new TableBean(" "+getResStr(R.string.shift_member_card_recharge),
                    String.valueOf(bean.getCash_member_card_recharge_count()), StringUtils.formatMoneyNoPre(bean.getCash_member_card_recharge_amount())));
        }
        if (StringUtils.getStringText(bean.getOn_account()).equals("1")) {
            mList.add(new TableBean(" "+ getResStr(R.string.credit_pay),
                    String.valueOf(bean.getCash_credit_repay_count()), StringUtils.formatMoneyNoPre(bean.getCash_credit_repay_amount())));
        }

        mList.add(new TableBean(getResStr(R.string.back_money) + "：", String.valueOf(bean.getTotal_refund_count()),
                StringUtils.formatMoneyNoPre(bean.getTotal_refund_amount()), true));
        mList.add(new TableBean(" " + getResStr(R.string.shift_cash),
                String.valueOf(bean.getCash_refund_count()), StringUtils.formatMoneyNoPre(bean.getCash_refund_amount())));
        mList.add(new TableBean(" " + getResStr(R.string.shift_non_cash),
                String.valueOf(bean.getNon_cash_refund_count()), StringUtils.formatMoneyNoPre(bean.getNon_cash_refund_amount())));
        mList.add(new TableBean(getResStr(R.string.shift_cuxiao) + "：",
                String.valueOf(bean.getTotal_promotion_count()), StringUtils.formatMoneyNoPre(bean.getTotal_promotion_amount()), true));
        mList.add(new TableBean(getResStr(R.string.has_rect_amount1) + "：", "", StringUtils.formatMoneyNoPre(bean.getSettled_cash()), true));
        mList.add(new TableBean(getResStr(R.string.cash_balance) + "：", "", StringUtils.formatMoneyNoPre(bean.getCash_balance()), true));
        // This separator row sits between the cash balance and the over/short line. Moving it
        // changes where the break prints.
        mList.add(new TableBean(-1));
        mList.add(new TableBean(getResStr(R.string.extral_money_amount1) + "：", "", StringUtils.formatMoneyNoPre(bean.getCash_over_short()), true));
        mList.add(new TableBean(getResStr(R.string.remarks) + "：", StringUtils.getStringText(bean.getNote()), 1));
        print3ColumnsTable(mList);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：", getResStr(R.string.shift_person1_mark)), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：", getResStr(R.string.shift_person_mark)), 0, 25, false, false);
        // Feeds five lines, then cuts, so the signature lines clear the cutter.
        AidlUtil.getInstance().lineWrapAndCutPaper(5);
    }

    /**
     * 赊欠账结单
     */
    public void printCreditPay(CreditBean customre, String payTime, RepayBean repayBean) {
        // Same guard as the shift report: no service means a toast and no output.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(getResStr(R.string.credit_pay), 1, 45, true, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.dep), getDepName()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        // A null or empty payTime is replaced by the current time, so the receipt always shows a
        // time.
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.credit_pay_time), StringUtils.isEmpty(payTime) ? TimeUtils.parsePrintTimeNow() : payTime),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.sale_rep_operate_name), repayBean.getOperator_name()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        List<TableBean> mList = new ArrayList<TableBean>();
        // cust_type "0" prints a person's name and mobile. Any other value prints the company name
        // and "contact / mobile".
        if (StringUtils.getStringText(customre.getCust_type()).equals("0")) {
            mList.add(new TableBean(getResStr(R.string.credit_person_name), StringUtils.getStringText(customre.getCust_name())));
            mList.add(new TableBean(getResStr(R.string.member_phone), StringUtils.getStringText(customre.getCust_mobile())));
        } else {
            mList.add(new TableBean(getResStr(R.string.credit_company_name), StringUtils.getStringText(customre.getCust_company_name())));
            mList.add(new TableBean(getResStr(R.string.member_phone), StringUtils.getStringText(customre.getContact()) + " / " + StringUtils.getStringText(customre.getCust_mobile())));
        }
        mList.add(new TableBean(getResStr(R.string.credit_pay_limit), StringUtils.formatMoneyNoPre(customre.getLimit_amount())));
        // The printed total is credit + discount + paid. For example, 30.00 + 5.00 + 65.00 gives
        // 100.00. The three parts are added as floats and then formatted.
        Float total = StringUtils.formatMoneyFloat(repayBean.getCredit_amount()) + StringUtils.formatMoneyFloat(repayBean.getDiscount_amount()) +
                StringUtils.formatMoneyFloat(repayBean.getPay_amount());
        mList.add(new TableBean(getResStr(R.string.credit_pay_total), StringUtils.formatMoneyNoPre(total)));
        mList.add(new TableBean(getResStr(R.string.credit_pay_duce), StringUtils.formatMoneyNoPre(repayBean.getDiscount_amount())));
        mList.add(new TableBean(getResStr(R.string.credit_pay_back), StringUtils.formatMoneyNoPre(repayBean.getPay_amount())));
        String cashText = getResStr(R.string.cash_payment);
        String type = "";
        // Pay type 28 prints the cash_payment label directly. Every other type takes its name from
        // PayType.
        if (repayBean.getPay_type() == 28) {
            type = getResStr(R.string.cash_payment);
        } else {
            type = PayType.getPayTypeName(repayBean.getPay_type(), "");
        }
        mList.add(new TableBean(getResStr(R.string.bill_Paymethod) + ": ", type));
        mList.add(new TableBean("", "",-1));
        // The amount due is printed after the separator row, on its own line at the bottom of the
        // table.
        mList.add(new TableBean(getResStr(R.string.credit_pay_must_pay), StringUtils.formatMoneyNoPre(repayBean.getCredit_amount())));
        print2ColumnsTable(mList);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(getResStr(R.string.credit_name_copy), 0, 25, false, false);
        AidlUtil.getInstance().lineWrapAndCutPaper(5);
    }

    /**
     * 外卖客单
     */
    private void dlyKeDan(TakeAwayOrderResponse bean) {
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery) + getResStr(R.string.dly_kedan) + "#" + str(bean.getDelivery_number()),
                1, 40, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printCompanyInfo(StringUtils.isNotEmpty(bean.getDep_name()) ? bean.getDep_name() : getResStr(R.string.dly_dep_name));
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_order_id) + str(bean.getOrder_id_show()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_order_time) + TimeUtils.parsePrintTime(str(bean.getCreate_time())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_type) + str(bean.getDelivery_type()), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_ride_name) + str(bean.getDelivery_ride_name() + "/" + str(bean.getDelivery_mobile())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_time) + PayType.getDlyTime(str(bean.getDelivery_time())), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_nick_name) + str(bean.getNick_name()), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_phone) + str(bean.getPhone()), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_cust_address) + str(bean.getCust_address()), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_notes) + str(bean.getNotes()), 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_tableware) + "没字段", 0, 25, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        AidlUtil.getInstance().lineWrap(1);
        LinkedList<DishList> dishLists = new LinkedList<>();
        // A null dish map prints an empty table. Each dish is stamped with its map key as its cart
        // key, which changes the beans held by the response.
        if (bean.getDish_data() != null) {
            for (Map.Entry<String, DishBean> entry : bean.getDish_data().entrySet()) {
                String key = entry.getKey();
                DishBean value = entry.getValue();
                value.setCartKey(key);
                String weight_spec = StringUtils.getStringText(value.getWeight_spec());
                String spec_detail = StringUtils.getStringText(value.getSpec_detail());
                float dish_num = 0;
                String dish_price = "0.00";
                String dish_money = "0.00";
                // Weighed dishes (weight_spec "1") take their quantity from spec_detail and their
                // unit price from original_price. All other dishes use dish_num and dish_price.
                // spec_detail must parse as a float; otherwise Float.valueOf throws
                // NumberFormatException and printing stops partway.
                if (weight_spec.equals("1")) {
                    dish_num = StringUtils.getWeightNum(Float.valueOf(spec_detail));
                    // Prices are printed as absolute values, so a negative stored price prints as
                    // positive. For example, unit 12.50 with quantity 2 gives 25.00.
                    dish_price = StringUtils.formatMoneyNoPreWithRegx(Math.abs(value.getOriginal_price()));
                    dish_money = StringUtils.formatMoneyNoPreWithRegx(Math.abs(value.getOriginal_price()) * dish_num);
                } else {
                    dish_num = value.getDish_num();
                    dish_price = StringUtils.formatMoneyNoPreWithRegx(Math.abs(value.getDish_price()));
                    dish_money = StringUtils.formatMoneyNoPreWithRegx(Math.abs(value.getDish_price()) * dish_num);
                }
                String dish_name = value.getDish_name();
                // Status 2 and status 3 add a prefix to the name and print the line money as 0.00.
                // The quantity and unit price still print.
                switch (value.getDish_status()) {
                    case 2:
                        dish_name = getResStr(R.string.tips_tui) + dish_name;
                        dish_money = "0.00";
                        break;
                    case 3:
                        dish_name = getResStr(R.string.tips_zeng) + dish_name;
                        dish_money = "0.00";
                        break;
                    default:
                        break;
                }
                dishLists.add(new DishList(dish_name, dish_num, dish_price, dish_money));
            }
        }
        AidlUtil.getInstance().printTable(dishLists);
        AidlUtil.getInstance().lineWrap(1);
        // The dish total is added to the text as it is, without money formatting.
        AidlUtil.getInstance().printText(getResStr(R.string.dly_dish_total) + bean.getTotal_price(), 2, 30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        AidlUtil.getInstance().lineWrap(1);
        // "%%" prints a literal percent sign. A rate of 6 and a tax of 1.20 give "<label>@6%:
        // 1.20".
        AidlUtil.getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SST), bean.getTaxes_rate(), StringUtils.formatMoneyNoPreWithRegx(bean.getSst_price())),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_packing_fee) + "没字段", 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_fee) + StringUtils.formatMoneyNoPreWithRegx(bean.getDelivery_fee()),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_delivery_discount) + "没字段", 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.dly_first_order) + "没字段", 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        // The rounding, cash and change lines are printed only for pay type 28. They come before
        // the total amount.
        if (bean.getPay_type() == 28) {
            AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_RDJ), StringUtils.formatMoneyLeftDel(bean.getLeft_deal())),
                    0, 25, false, false);
            AidlUtil.getInstance().lineWrap(1);
            AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cash), bean.getActually_pay() + ""), 0, 25, false, false);
            AidlUtil.getInstance().lineWrap(1);
            AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Change), bean.getChange_return() + ""), 0, 25, false, false);
            AidlUtil.getInstance().lineWrap(1);
        }
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_TotalAmount), StringUtils.formatMoneyNoPreWithRegx(bean.getAfter_sst_price()))
                , 2, 30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().lineDeviver();
        AidlUtil.getInstance().printText(String.format("%s: %s", getResStr(R.string.dly_pay_type), bean.getPay_type() + "没字段"), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
    }

}
