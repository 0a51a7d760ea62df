package com.alvolio.waiterhd.print.utils;

import android.graphics.Bitmap;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.TableBean;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.sunmi.trans.DishList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds receipts and sends them to the Sunmi printer service. The public entry points check for
 * the service first and show a warning toast instead of printing when it is not bound.
 */
public class AidlUtil {

    private SunmiPrinterService woyouService;


    //region 打印点餐单
    public void printOrderDetail(OrderDetailResponse item) {

        // Without a printer service nothing is printed. Only a warning is shown.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        StringBuilder tableName = new StringBuilder(StringUtils.getTableName(item));
        StringBuilder takeOut = new StringBuilder();
        // A take_out value of exactly 1 adds a "#" tag: the take-out number when present,
        // otherwise the take-away label. The tag is printed bold right after the table number with
        // no line break between them.
        if (item.getTake_out() == 1) {
            if (StringUtils.isNotEmpty(item.getTakeOutNumber())) {
                takeOut.append(" #").append(item.getTakeOutNumber());
            } else {
                takeOut.append(" #").append(getResStr(R.string.bill_tab_takeaway));
            }
        }

        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.customer_copy), 1, 40F, false, false);
        getInstance().lineWrap(2);
        // Falls back to the literal store-info text when the order has no store name.
        String depName = StringUtils.isNotEmpty(item.getDep_name()) ? item.getDep_name() : "门店信息";
        getInstance().printText(depName, 1, 45F, true, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_TableNo), tableName.toString()), 0, 25F, false, false);
        if(StringUtils.isNotEmpty(takeOut.toString())){
            getInstance().printText(takeOut.toString(), 0, 25F, true, false);
        }
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%d", getResStr(R.string.bill_Guest), item.getDiner_num()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_OrderNo), item.getOrder_id_show()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        String strPin = StringUtils.getStringText(item.getTable_key());
        if (StringUtils.isNotEmpty(strPin)) {
            getInstance().printText(String.format("【%s %s】", getResStr(R.string.order_pin), strPin), 0, 25F, false, false);
            getInstance().lineWrap(1);
        }

        getInstance().lineDeviver();
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        // The promotion flag is set only when discount_set is exactly "1". Any other value,
        // including empty, leaves it off.
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        LinkedList<TableBean> rowList = getKeDanTableList(item.getDish_data(), prom_tog);
        getInstance().printKeDanTable(rowList);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        // This customer copy prints no discount, tax or service rows. The total shown is
        // dish_original_total_price.
        getInstance().printText(String.format("%s：%s", getResStr(R.string.dish_total), StringUtils.formatMoneyNoPreWithRegx(item.getDish_original_total_price())), 2, 30F, true, false);
        getInstance().lineWrap(1);

        getInstance().lineDeviver();
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_Biller), item.getNick_name()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%s", getResStr(R.string.customer_OrderDate), TimeUtils.parsePrintTime(item.getCreate_time())), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s：%s", getResStr(R.string.bill_PrintingDate), TimeUtils.parsePrintTimeNow()), 0, 25F, false, false);
        // Feeds four lines before cutting so the last printed line clears the cutter.
        getInstance().lineWrapAndCutPaper(4);
    }
    //endregion

    public void printPreOrderDetail(Bitmap bitmap, OrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount) {
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        // The receipt style comes from the simple-invoice setting. The simple style lays the
        // amounts out in one two-column table, and the normal style prints them through the
        // section helpers.
        if (ViewShowUtils.getInvoiceSimple()) {
            //简洁样式
            printPreInvoiceSimple(bitmap, item, dishSecondayDiscount);
        } else {
            //常规样式
            printPreInvoiceNormal(bitmap, item, dishSecondayDiscount);
        }
    }

    //region 打印预结单，模版2
    public void printPreInvoiceSimple(Bitmap bitmap, OrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount) {
        getInstance().printDepInfoSample(bitmap, item);
        //账单明细表头
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        if (item.getDish_data() != null) {
            dishLists.addAll(getDishListByDishData(item.getDish_data(), prom_tog, false, false, false));
        }

        //账单明细
        getInstance().printTable(dishLists);

        /**
         * 菜品备注
         */
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);

        List<TableBean> alreadyList = new ArrayList<>();
        alreadyList.add(new TableBean(-1));
        //小计
        alreadyList.add(new TableBean(getResStr(R.string.sub_total), StringUtils.formatMoneyNoPreWithRegx(item.getDish_original_total_price()), 50, true));
        //折扣
        if (dishSecondayDiscount != null && dishSecondayDiscount.size() > 0) {
            for (DiscountItemBean sd : dishSecondayDiscount) {
                alreadyList.add(new TableBean(sd.getTitle(), sd.getValue()));
            }
        }
        //净小计
        float total = item.getIs_pay();
        float sstPrice = item.getSst_price();
        float serverPrice = item.getServer_price();
        // Net subtotal is derived backwards from the paid amount: is_pay 118.00 with tax 6.00 and
        // service charge 10.00 prints 102.00. It is float arithmetic, so any small float error is
        // left to formatMoneyNoPreWithRegx to round away.
        float leftTotal = total - sstPrice - serverPrice;
        alreadyList.add(new TableBean(getResStr(R.string.net_sub_total), StringUtils.formatMoneyNoPreWithRegx(leftTotal), 50, true));
        // 税
        alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SST), item.getTaxes_rate()), StringUtils.formatMoneyNoPreWithRegx(sstPrice)));
        // 服务费
        if (StringUtils.getStringText(item.getTake_out_service_charge()).equals("1")) {//勾选了外卖不收取服务费
            alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
        } else {
            // Every branch prints the same service charge row. The only difference is the extra
            // take-out note row, added when cost_rate is above zero and take-out sales exist.
            // Float.valueOf throws NumberFormatException on non-numeric cost_rate text, which
            // stops the receipt partway through.
            if (StringUtils.isNotEmpty(item.getCost_rate()) && Float.valueOf(item.getCost_rate()) > 0 && item.getTotal_take_price() > 0) {
                //打印标注：no service charge for take out (xx.xx)
                alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
                alreadyList.add(new TableBean(String.format("(%s %s)", StringUtils.formatMoneyNoPreWithRegx(item.getTotal_take_price()), getResStr(R.string.no_service_for_take_out)),"",300));
            } else {
                alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
            }
        }
        print2ColumnsTable(alreadyList);
        //打印以下信息
        getInstance().printOrderInfo(item);
    }
    //endregion

    //region 打印预结单，模版1
    public void printPreInvoiceNormal(Bitmap bitmap, OrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount) {
        getInstance().printDepInfo(bitmap, item);
        //账单明细表头
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        if (item.getDish_data() != null) {
            dishLists.addAll(getDishListByDishData(item.getDish_data(), prom_tog, false, false, false));
        }

        //账单明细
        getInstance().printTable(dishLists);

        /**
         * 菜品备注
         */
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);

        /**
         * 订单金额
         */
        getInstance().printOrderAmount(item, dishSecondayDiscount);
        /**
         * 应收统计
         */
        getInstance().printShuldPayAmount(item);
        /**
         * 订单信息
         */
        getInstance().printOrderInfo(item);

    }
    //endregion


    /********************************************************结账单凭证*************************************************************************/
    public void printPayOrderDetail(Bitmap bitmap, CompleteOrderDetailResponse item, String other_promotion, String gratchange, String other_adjust, List<DiscountItemBean> dishSecondayDiscount, List<DiscountItemBean> specialDiscount) {
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        if (ViewShowUtils.getInvoiceSimple()) {
            //简洁样式
            printInvoiceSimple(bitmap, item, dishSecondayDiscount, specialDiscount);
        } else {
            //常规样式
            printInvoiceNormal(bitmap, item, dishSecondayDiscount, specialDiscount);
        }
    }

    //region 打印结账单，方式2
    public void printInvoiceSimple(Bitmap bitmap, CompleteOrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount, List<DiscountItemBean> specialDiscount) {

        getInstance().printDepInfoSample(bitmap, item);
        //账单明细表头
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        if (item.getDish_data() != null) {
            dishLists.addAll(getDishListByDishData(item.getDish_data(), prom_tog, false, false, false));
        }

        //账单明细
        getInstance().printTable(dishLists);

        /**
         * 菜品备注
         */
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);

        List<TableBean> alreadyList = new ArrayList<>();
        alreadyList.add(new TableBean(-1));
        //小计
        alreadyList.add(new TableBean(getResStr(R.string.sub_total), StringUtils.formatMoneyNoPreWithRegx(item.getDish_original_total_price()), 50, true));
        //折扣
        if (dishSecondayDiscount != null && dishSecondayDiscount.size() > 0) {
            for (DiscountItemBean sd : dishSecondayDiscount) {
                alreadyList.add(new TableBean(sd.getTitle(), sd.getValue()));
            }
        }
        if (specialDiscount != null && specialDiscount.size() > 0) {
            for (DiscountItemBean sd : specialDiscount) {
                // Special discounts of type 0 print as title/value pairs. Type 1 prints the value
                // alone on a single row. Any other type is not printed.
                if (sd.getType() == 0) {
                    alreadyList.add(new TableBean(sd.getTitle(), sd.getValue()));
                } else if (sd.getType() == 1) {
                    alreadyList.add(new TableBean(sd.getValue(), "", 300));
                }
            }
        }
        //净小计
        float total = item.getIs_pay();
        float sstPrice = item.getSst_price();
        float serverPrice = item.getServer_price();
        // Same derivation as the pre-bill: net subtotal = is_pay - sst_price - server_price, so
        // is_pay 118.00, tax 6.00, service 10.00 gives 102.00.
        float leftTotal = total - sstPrice - serverPrice;
        alreadyList.add(new TableBean(getResStr(R.string.net_sub_total), StringUtils.formatMoneyNoPreWithRegx(leftTotal), 50, true));
        // 税
        alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SST), item.getTaxes_rate()), StringUtils.formatMoneyNoPreWithRegx(sstPrice)));
        // 服务费
        if (StringUtils.getStringText(item.getTake_out_service_charge()).equals("1")) {//勾选了外卖不收取服务费
            alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
        } else {
            // Same rule as the pre-bill: the service charge row always prints, and the take-out
            // note row is added only when cost_rate > 0 and total_take_price > 0. Non-numeric
            // cost_rate makes Float.valueOf throw.
            if (StringUtils.isNotEmpty(item.getCost_rate()) && Float.valueOf(item.getCost_rate()) > 0 && item.getTotal_take_price() > 0) {
                //打印标注：no service charge for take out (xx.xx)
                alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
                alreadyList.add(new TableBean(String.format("(%s %s)", StringUtils.formatMoneyNoPreWithRegx(item.getTotal_take_price()), getResStr(R.string.no_service_for_take_out)),"",300));
            } else {
                alreadyList.add(new TableBean(String.format("%s@%s%%", getResStr(R.string.bill_SC), item.getCost_rate()), StringUtils.formatMoneyNoPreWithRegx(serverPrice)));
            }
        }

        //结算信息
        alreadyList.add(new TableBean(-1));
        int payType = item.getPay_type();
        int payType2 = item.getPay_type2();
        // 112 is the credit (on-account) payment, per the check below. Credit bills skip the net
        // total row and its separator.
        if (payType != 112) {
            //净总计
            alreadyList.add(new TableBean(getResStr(R.string.net_total), StringUtils.formatMoneyNoPreWithRegx(item.getTotal_price()), 50, true));
            alreadyList.add(new TableBean(-1));
        }

        String payMoney = StringUtils.formatMoneyNoPreWithRegx(item.getPay_type_amount());
        //只有一种支付方式且未记录支付金额时，按总价显示
        if (payType2 == -1 && item.getPay_type_amount() == 0) {
            payMoney = StringUtils.formatMoneyNoPreWithRegx(item.getTotal_price());
        }
        String payMoney2 = StringUtils.formatMoneyNoPreWithRegx(item.getPay_type2_amount());
        String realMoney = StringUtils.formatMoneyNoPreWithRegx(item.getActually_pay());
        String returnMoney = StringUtils.formatMoneyNoPreWithRegx(item.getChange_return());
        String strPayName = "";
        String strPayName2 = "";
        boolean existReturn = false;//是否有找零
        // With a member card, only a second method of cash (28) shows the tendered amount
        // actually_pay in place of pay_type2_amount and turns on the change rows. Any other
        // positive second method keeps its recorded amount.
        if (payType == 36) {//会员卡支付
            strPayName = getResStr(R.string.pay_member_card);
            if (payType2 > 0) {
                if (payType2 == 28) {//现金
                    strPayName2 = getResStr(R.string.cash_payment);
                    payMoney2 = realMoney;
                    existReturn = true;
                } else {
                    strPayName2 = PayType.getPayTypeName(payType2, item.getPay_type_name2());
                }
            }
        } else {
            // The payment name for a single method is resolved here. Cash is handled explicitly,
            // and other methods are named through PayType with the order's stored name.
            if (payType2 == -1) {//只存在一种付款方式
                //结算方式
                if (payType == 28) {//现金
                    strPayName = getResStr(R.string.cash_payment);
                    // For cash alone, the amount tendered replaces the amount due. The difference
                    // is shown by the change row added further down.
                    payMoney = realMoney;
                    existReturn = true;
                } else {
                    //第三方
                    strPayName = PayType.getPayTypeName(payType, item.getPay_type_name());
                }
            }
        }
        // Credit bills print who owes the money instead of change. A credit_type of "0" prints a
        // person's name and mobile. Any other value prints the company name and "contact / mobile"
        // on one row.
        if (item.getPay_type() == 112) {//挂账
            alreadyList.add(new TableBean(getResStr(R.string.bill_Paymethod) + ":" + strPayName, payMoney));
            if (StringUtils.isNotEmpty(strPayName2)) {
                alreadyList.add(new TableBean(getResStr(R.string.bill_Paymethod_block) + " " + strPayName2, payMoney2));
            }
            //挂账信息
            if (StringUtils.getStringText(item.getCredit_type()).equals("0")) {
                alreadyList.add(new TableBean(String.format("%s %s", getResStr(R.string.credit_person_name), StringUtils.getStringText(item.getCredit_name())), "", 300));
                alreadyList.add(new TableBean(String.format("%s %s", getResStr(R.string.member_phone), StringUtils.getStringText(item.getCredit_mobile())), "", 300));
            } else {
                alreadyList.add(new TableBean(String.format("%s %s", getResStr(R.string.credit_company_name), StringUtils.getStringText(item.getCredit_company_name())), "", 300));
                alreadyList.add(new TableBean(String.format("%s %s", getResStr(R.string.member_phone), StringUtils.getStringText(item.getCredit_contact()) + " / " + StringUtils.getStringText(item.getCredit_mobile())), "", 300));
            }
            alreadyList.add(new TableBean(-2));
            alreadyList.add(new TableBean(getResStr(R.string.credit_name_copy), "", 50, true));
        } else {
            alreadyList.add(new TableBean(getResStr(R.string.bill_Paymethod) + ":" + strPayName, payMoney));
            if (StringUtils.isNotEmpty(strPayName2)) {
                alreadyList.add(new TableBean(getResStr(R.string.bill_Paymethod_block) + " " + strPayName2, payMoney2));
            }
            //找零
            if (existReturn) {
                alreadyList.add(new TableBean(getResStr(R.string.bill_Change), returnMoney));
                //RDJ
                String rdj = StringUtils.formatMoneyLeftDel(item.getLeft_deal());
                alreadyList.add(new TableBean(getResStr(R.string.bill_RDJ), rdj));
            }
        }
        print2ColumnsTable(alreadyList);
        //打印以下信息
        getInstance().printOrderInfo(item);
    }
    //endregion

    //region 打印结账单，方式1
    public void printInvoiceNormal(Bitmap bitmap, CompleteOrderDetailResponse item, List<DiscountItemBean> dishSecondayDiscount, List<DiscountItemBean> specialDiscount) {

        getInstance().printDepInfo(bitmap, item);
        //账单明细表头
        LinkedList<DishList> dishLists = new LinkedList<>();
        boolean prom_tog = false;
        if (StringUtils.isNotEmpty(item.getDiscount_set()) && item.getDiscount_set().equals("1")) {
            prom_tog = true;
        }
        if (item.getDish_data() != null) {
            dishLists.addAll(getDishListByDishData(item.getDish_data(), prom_tog, false, false, false));
        }

        //账单明细
        getInstance().printTable(dishLists);
        /**
         * 菜品备注
         */
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Orderremarks), item.getNotes()), 0, 25F, false, false);
        getInstance().lineWrap(1);

        /**
         * 订单金额
         */
        getInstance().printOrderAmount(item, dishSecondayDiscount);
        /**
         * 应收统计
         */
        getInstance().printShuldPayAmount(item, specialDiscount);
        /**
         * 实收统计
         */
        getInstance().printAlreadyPayAmount(item);
        /**
         * 订单信息
         */
        getInstance().printOrderInfo(item);

    }

    //endregion

    //region打印餐厅信息,用于结账凭证
    public void printDepInfo(Bitmap bitmap, OrderDetailResponse item) {
        getInstance().lineWrap(1);

        //打印logo
        if (bitmap != null && getPrinLogoTogle()) {
            printBitmap(bitmap);
        }

        String depName = StringUtils.isNotEmpty(item.getDep_name()) ? item.getDep_name() : "门店信息";
        getInstance().printText(String.format("%s", depName), 1, 30F, true, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.bill_pre_Statement), 1, 40F, false, false);
        getInstance().lineWrap(1);
        //没有取餐号时打印桌号和人数
        if (StringUtils.isEmpty(item.getTake_food_code())) {
            StringBuilder tableName = new StringBuilder(StringUtils.getTableName(item));
            StringBuilder takeOut = new StringBuilder();

            if (item.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(item.getTakeOutNumber())) {
                    takeOut.append(" #").append(item.getTakeOutNumber());
                } else {
                    takeOut.append(" #").append(getResStr(R.string.bill_tab_takeaway));
                }
            }

            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_TableNo), tableName.toString()), 0, 25F, false, false);
            if(StringUtils.isNotEmpty(takeOut.toString())){
                getInstance().printText(takeOut.toString(), 0, 25F, true, false);
            }
            getInstance().lineWrap(1);
            getInstance().printText(String.format("%s: %d", getResStr(R.string.bill_Guest), item.getDiner_num()), 0, 25F, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().initVipInfo(item);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate), TimeUtils.parsePrintTime(item.getCreate_time())), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), item.getOrder_id_show()), 0, 25F, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();

        /**
         * 取餐编号
         */
        if (StringUtils.isNotEmpty(item.getTake_food_code())) {
            String takeFoodCode = item.getTake_food_code();
            StringBuilder takeOut = new StringBuilder();
            // In the pickup-code block, take-out orders get only the generic take-away label,
            // never the take-out number used in the table block.
            if (item.getTake_out() == 1) {
                takeOut.append(" #").append(getResStr(R.string.bill_tab_takeaway));
            }
            // A leading '#' marks a table-card number rather than a pickup code. replaceAll strips
            // every '#' in the code, not only the first, so "#12" prints as "12".
            if(takeFoodCode.startsWith("#")){//餐牌号
                takeFoodCode = takeFoodCode.replaceAll("#","");
                getInstance().printText(getResStr(R.string.canpaihao) + ":", 1, 30F, false, false);
            }else{
                getInstance().printText(getResStr(R.string.qucanhao) + ":", 1, 30F, false, false);
            }
            getInstance().printText(takeFoodCode, 1, 45F, true, false);
            if(StringUtils.isNotEmpty(takeOut.toString())){
                getInstance().printText(takeOut.toString(), 1, 30F, true, false);
            }
            getInstance().lineWrap(1);
            getInstance().lineDeviver();
        }
    }
}
