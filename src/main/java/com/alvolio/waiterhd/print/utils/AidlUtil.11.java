package com.alvolio.waiterhd.print.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.sunmi.trans.DishList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds receipts in two ways. printOrderInfo sends text straight to the printer, while the
 * generate and print methods add rows to invoiceParent to be printed as a picture.
 */
public class AidlUtil {

    /**
    * 打印开单人、打印时间和商户打印备注，然后切纸
    * */
    public void printOrderInfo(CompleteOrderDetailResponse orderDetail){
        // Prints straight to the printer: divider, biller and print time, then the merchant note
        // if there is one.
        getInstance().lineDeviver();
        getInstance().printText(String.format("%s: %s",getResStr(R.string.bill_Biller),orderDetail.getNick_name()),0,25, false, false);
        getInstance().lineWrap(1);
        //打印时间
        getInstance().printText(String.format("%s: %s",getResStr(R.string.bill_PrintingDate),TimeUtils.parsePrintTimeNow()),0,25, false, false);

        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo != null) {
            // A missing business info object or an empty note skips the second divider and the
            // note.
            if (StringUtils.isNotEmpty(bussinessInfo.getPrint_info())) {
                getInstance().lineWrap(1);
                getInstance().lineDeviver();
                //打印备注
                getInstance().printText(bussinessInfo.getPrint_info(),1,25, false, false);
            }
        }
        // Cutting has to be the last step so that no text ends up after the cut.
        getInstance().lineWrapAndCutPaper(4);
    }
    /**
     * This overload does the same for OrderDetailResponse: biller, time, optional merchant note,
     * then cut.
     */
    public void printOrderInfo(OrderDetailResponse orderDetail){
        getInstance().lineDeviver();
        getInstance().printText(String.format("%s: %s",getResStr(R.string.bill_Biller),orderDetail.getNick_name()),0,25, false, false);
        getInstance().lineWrap(1);
        //打印时间
        getInstance().printText(String.format("%s: %s",getResStr(R.string.bill_PrintingDate),TimeUtils.parsePrintTimeNow()),0,25, false, false);

        BussinessResponse bussinessInfo = SPUtil.getBussinessInfo();
        if (bussinessInfo != null) {
            if (StringUtils.isNotEmpty(bussinessInfo.getPrint_info())) {
                getInstance().lineWrap(1);
                getInstance().lineDeviver();
                //打印备注
                getInstance().printText(bussinessInfo.getPrint_info(),1,25, false, false);
            }
        }
        getInstance().lineWrapAndCutPaper(4);
    }


    /**
     * 生成打印小票图纸
     * 按设置选择极简模板或普通模板
     * */
    public void generateOrderDetailPic(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent, List<DiscountItemBean> orderDiscount, List<DiscountItemBean> shouldDisConunt) {


        //普通2模式 极简模式
        if(ViewShowUtils.getInvoiceSimple()){
            // The invoice-simple setting chooses the template. Both templates take the same inputs
            // and fill invoiceParent.
            this.generateOrderDetailPicSimple(activity,orderDetail,isTable,print_logo,invoiceParent,orderDiscount,shouldDisConunt);
        }else{
            this.generateOrderDetailPicNormal(activity,orderDetail,isTable,print_logo,invoiceParent,orderDiscount,shouldDisConunt);
        }
    }

    /**
     * 生成打印小票图纸
     * 极简模式打印
     * */
    private void generateOrderDetailPicSimple(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent, List<DiscountItemBean> orderDiscount, List<DiscountItemBean> shouldDisConunt) {
        // The header also clears invoiceParent, so it has to come first.
        getInstance().printDepInfoSample(activity,orderDetail,isTable,print_logo,invoiceParent);
        //显示商品详情
        LinkedList<DishList> dishDataList = new LinkedList<>();
        //分餐模式
        boolean isSPMode = false;
        // Only discount_set "1" turns on split mode for the dish rows.
        if (StringUtils.isNotEmpty(orderDetail.getDiscount_set()) && orderDetail.getDiscount_set().equals("1")) {
            isSPMode = true;
        }
        //加载商品详情
        if(orderDetail.getDish_data() != null){
            dishDataList.addAll(getDishListByDishData(orderDetail.getDish_data(), isSPMode, false,false,false));
        }
        //打印餐桌商品
        getInstance().printTable(activity, invoiceParent, dishDataList);
        //打印备注
        getInstance().printLeftRemarksText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_Orderremarks),orderDetail.getNotes()));
        getInstance().printLine(activity,invoiceParent);
        //小计
        getInstance().printLeftRightBoldText(activity, invoiceParent, getResStr(R.string.sub_total), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getDish_original_total_price()));
        //折扣详情
        if(orderDiscount != null && orderDiscount.size()>0){
            for (DiscountItemBean orderDi : orderDiscount) {
                getInstance().printLeftRightNormalText(activity, invoiceParent,orderDi.getTitle(), orderDi.getValue());

            }
        }
        //优惠折扣详情
        if(shouldDisConunt != null && shouldDisConunt.size()>0){
            for (DiscountItemBean orderDi : shouldDisConunt) {
                // Type 0 prints title and value, type 1 prints the value alone, and any other type
                // prints nothing.
                if(orderDi.getType() == 0){
                    getInstance().printLeftRightNormalText(activity, invoiceParent,orderDi.getTitle(), orderDi.getValue());
                }else if(orderDi.getType() == 1){
                    getInstance().printLeftNormalText(activity, invoiceParent, orderDi.getValue());
                }
            }
        }
        // The net figure is derived as is_pay minus tax and service charge. For example, 110.60 -
        // 6.00 - 10.00 = 94.60. These are float values, so the result may carry small rounding
        // before formatting.
        float is_pay=orderDetail.getIs_pay();
        float sst_price=orderDetail.getSst_price();
        float server_price=orderDetail.getServer_price();
        //净计
        getInstance().printLeftRightBoldText(activity, invoiceParent, getResStr(R.string.net_sub_total), StringUtils.formatMoneyNoPreWithRegx(is_pay-sst_price-server_price));
        //SST
        getInstance().printLeftRightNormalText(activity, invoiceParent, String.format("%s@%s%%",getResStr(R.string.bill_SST),orderDetail.getTaxes_rate()), StringUtils.formatMoneyNoPreWithRegx(sst_price));
        //SC 外卖不收服务费时另行显示外卖金额
        if(StringUtils.getStringText(orderDetail.getTake_out_service_charge()).equals("1") || (!StringUtils.isNotEmpty(orderDetail.getCost_rate()) || !(Float.valueOf(orderDetail.getCost_rate())>0)) || !(orderDetail.getTotal_take_price() > 0) ){
            getInstance().printLeftRightNormalText(activity, invoiceParent, String.format("%s@%s%%",getResStr(R.string.bill_SC),orderDetail.getCost_rate()) , StringUtils.formatMoneyNoPreWithRegx(server_price));
        }else{
            // The SC row is the same as in the branch above; the take-out amount follows as a
            // separate row with an empty right column.
            getInstance().printLeftRightNormalText(activity, invoiceParent, String.format("%s@%s%%",getResStr(R.string.bill_SC),orderDetail.getCost_rate()) , StringUtils.formatMoneyNoPreWithRegx(server_price));
            //外卖不收服务费的金额
            getInstance().printLeftRightNormalText(activity, invoiceParent, String.format("(%s %s)",StringUtils.formatMoneyNoPreWithRegx(orderDetail.getTotal_take_price()),getResStr(R.string.no_service_for_take_out)) , "");
        }
        getInstance().printLine(activity,invoiceParent);
        //订单支付方式
        int payType = orderDetail.getPay_type();
        int payTypeNext = orderDetail.getPay_type2();
        //账单为挂账(112)不打印总计
        if(payType != 112){
            //合计应付
            getInstance().printLeftRightBoldText(activity, invoiceParent, getResStr(R.string.net_total), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getTotal_price()));
            getInstance().printLine(activity,invoiceParent);
        }
        //支付金额
        String payPrice = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getPay_type_amount());
        //无第二支付方式且支付金额为0时显示合计
        if (payTypeNext == -1 && orderDetail.getPay_type_amount() == 0) {
            payPrice = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getTotal_price());
        }
        //第二支付方式金额
        String payPriceNext = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getPay_type2_amount());
        //实收
        String actuallyPay = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getActually_pay());
        //找零
        String changePrice = StringUtils.formatMoneyNoPreWithRegx(orderDetail.getChange_return());
        boolean hasCash = false;
        // Empty names act as "not shown". An empty nextString suppresses the second payment row.
        String payString = "";
        String nextString = "";
        //判断当前订单有没有使用会员卡支付(36)
        if(payType == 36){
            //会员卡混合支付
            payString =  getResStr(R.string.pay_member_card);
            //第二支付方式
            if(payTypeNext > 0){
                //判断当前混合支付是否有现金(28)
                if (payTypeNext == 28) {
                    // Cash as the second method of a member-card payment also shows the amount
                    // handed over, and enables the change rows.
                    hasCash = true;
                    //现金显示实收金额
                    payPriceNext = actuallyPay;
                    nextString = getResStr(R.string.cash_payment);
                } else {
                    nextString = PayType.getPayTypeName(payTypeNext, orderDetail.getPay_type_name2());
                }
            }else{
                nextString = "";
            }
        }else if (payTypeNext != -1) {
            //其他混合支付不显示支付方式名称
            payString = "";
            nextString = "";
        }else if (payType == 28) {
            //现金支付
            hasCash = true;
            // A single cash payment shows the amount handed over, not the bill. For example, a
            // bill of 47.50 paid with 50.00 prints 50.00, and the change row shows change_return.
            payPrice = actuallyPay;
            payString = getResStr(R.string.cash_payment);
        } else {
            payString = PayType.getPayTypeName(payType, orderDetail.getPay_type_name());
        }

        //是否显示 挂账信息
        if(orderDetail.getPay_type() == 112){
            //支付方式
            getInstance().printLeftRightNormalText(activity, invoiceParent, getResStr(R.string.bill_Paymethod)+":" + payString, payPrice);
            if (StringUtils.isNotEmpty(nextString)) {
                getInstance().printLeftRightNormalText(activity, invoiceParent,getResStr(R.string.bill_Paymethod_block) + " " + nextString, payPriceNext);
            }
            //个人
            if(StringUtils.getStringText(orderDetail.getCredit_type()).equals("0")){
                getInstance().printLeftRightNormalText(activity, invoiceParent,
                        String.format("%s %s",getResStr(R.string.credit_person_name),StringUtils.getStringText(orderDetail.getCredit_name())),"");
                getInstance().printLeftRightNormalText(activity, invoiceParent,
                        String.format("%s %s",getResStr(R.string.member_phone),StringUtils.getStringText(orderDetail.getCredit_mobile())),"");
            }else{
                getInstance().printLeftRightNormalText(activity, invoiceParent,
                        String.format("%s %s",getResStr(R.string.credit_company_name),StringUtils.getStringText(orderDetail.getCredit_company_name())),"");
                getInstance().printLeftRightNormalText(activity, invoiceParent,
                        String.format("%s %s",getResStr(R.string.member_phone),StringUtils.getStringText(orderDetail.getCredit_contact())+" / "+StringUtils.getStringText(orderDetail.getCredit_mobile())),"");
            }

            //复印信息
            getInstance().printLeftRightBoldText(activity, invoiceParent,getResStr(R.string.credit_name_copy),"");
        }else{
            //支付方式
            getInstance().printLeftRightNormalText(activity, invoiceParent, getResStr(R.string.bill_Paymethod)+":" + payString, payPrice);
            if (StringUtils.isNotEmpty(nextString)) {
                getInstance().printLeftRightNormalText(activity, invoiceParent,getResStr(R.string.bill_Paymethod_block) + " " + nextString, payPriceNext);
            }
            // Change and left-deal rows apply only to cash.
            if (hasCash) {
                //找零
                getInstance().printLeftRightNormalText(activity, invoiceParent, getResStr(R.string.bill_Change), changePrice);
                //左扣
                getInstance().printLeftRightNormalText(activity, invoiceParent,getResStr(R.string.bill_RDJ),StringUtils.formatMoneyLeftDel(orderDetail.getLeft_deal()));
            }
        }
        // The footer comes last, after all payment rows.
        getInstance().printOrderInfo(activity, orderDetail, invoiceParent);
    }


    /**
     * 生成打印小票图纸
     * 普通2模式打印
     * */
    private void generateOrderDetailPicNormal(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent, List<DiscountItemBean> orderDiscount, List<DiscountItemBean> shouldDisConunt) {
        // Normal mode prints the amounts in three blocks: order amount, amount payable, and amount
        // paid.
        getInstance().printDepInfo(activity,orderDetail,isTable,print_logo,invoiceParent);
        //显示商品详情
        LinkedList<DishList> dishDataList = new LinkedList<>();
        //分餐模式
        boolean isSPMode = false;
        if (StringUtils.isNotEmpty(orderDetail.getDiscount_set()) && orderDetail.getDiscount_set().equals("1")) {
            isSPMode = true;
        }
        //加载商品详情
        if(orderDetail.getDish_data() != null){
            dishDataList.addAll(getDishListByDishData(orderDetail.getDish_data(), isSPMode, false,false,false));
        }

        //打印餐桌商品
        getInstance().printTable(activity, invoiceParent, dishDataList);
        //打印备注
        getInstance().printLeftRemarksText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_Orderremarks),orderDetail.getNotes()));
        //订单小计
        getInstance().printOrderAmount(activity,orderDetail, invoiceParent,orderDiscount);
        //应付金额详情，折扣详情
        getInstance().printShuldPayAmount(activity,orderDetail, invoiceParent,shouldDisConunt);
        //实付金额
        getInstance().printAlreadyPayAmount(activity, orderDetail, invoiceParent);
        getInstance().printOrderInfo(activity, orderDetail, invoiceParent);
    }

    /**
     * 打印商户门店信息
     * 普通2模式 信息显示
     * */
    public void printDepInfo(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent) {
        //打印Logo
        if(print_logo != null && isTable && getPrinLogoTogle()){
            print_logo.setVisibility(View.VISIBLE);
        }else if (print_logo != null) {
            print_logo.setVisibility(View.GONE);
        }
        // Clears the rows of any earlier receipt so they are not printed twice. The logo
        // visibility is set first: it is shown only for table receipts with the logo setting on.
        invoiceParent.removeAllViews();

        //店铺信息
        getInstance().printCompanyInfo(activity, invoiceParent, StringUtils.isNotEmpty(orderDetail.getDep_name())?orderDetail.getDep_name():"门店信息");
        //抬头
        getInstance().printCenterTitleText(activity, invoiceParent, getResStr(R.string.bill_Statement));
        //发票号
        if (StringUtils.isNotEmpty(orderDetail.getInvoice_no())) {
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_invoce_no),orderDetail.getInvoice_no()));
        }
        // Table number and guest count print only when there is no take-food code. Otherwise the
        // code is printed large after the separator.
        if (StringUtils.isEmpty(orderDetail.getTake_food_code())) {
            // The StringBuilder constructor throws NullPointerException on null, so a table name
            // is required whenever there is no take-food code.
            StringBuilder tableName = new StringBuilder(orderDetail.getTable_name());
            StringBuilder tableSubName = new StringBuilder();

            // Take-out orders get a bold suffix: the take-out number if one exists, otherwise the
            // takeaway label.
            if (orderDetail.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(orderDetail.getTakeOutNumber())) {
                    tableSubName.append(" #").append(orderDetail.getTakeOutNumber());
                } else {
                    tableSubName.append(" #").append(getResStr(R.string.bill_tab_takeaway));
                }
            }
            //餐桌信息
            getInstance().printLeftNormalTextWidthBoldText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_TableNo),tableName.toString()),tableSubName.toString());
            //人数
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %d",getResStr(R.string.bill_Guest),orderDetail.getDiner_num()));
        }
        //会员信息
        getInstance().initVipInfo(activity, orderDetail, invoiceParent);
        //打印时间
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_OrderDate),TimeUtils.parsePrintTime(orderDetail.getCreate_time())));
        //收银员
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_Cashier),StringUtils.getStringText(orderDetail.getPay_operator_name())));
        //订单号获取
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_OrderNo),orderDetail.getOrder_id_show()));
        getInstance().printLine(activity,invoiceParent);
        //取派号
        if (StringUtils.isNotEmpty(orderDetail.getTake_food_code())) {
            //外带显示
            String mark = "";
            if (orderDetail.getTake_out() == 1) {
                mark = " #" + getResStr(R.string.bill_tab_takeaway);
            }
            //取餐号
            getInstance().printCenterQueenNoText(activity, invoiceParent, orderDetail.getTake_food_code(), mark);
            getInstance().printLine(activity,invoiceParent);
        }
    }


    /**
     * 打印商户门店信息
     * 极简2模式 信息显示
     * */
    public void printDepInfoSample(Activity activity, CompleteOrderDetailResponse orderDetail ,boolean isTable,  ImageView print_logo, LinearLayout invoiceParent) {
        //打印Logo
        if(print_logo != null && isTable && getPrinLogoTogle()){
            print_logo.setVisibility(View.VISIBLE);
        }else if (print_logo != null) {
            print_logo.setVisibility(View.GONE);
        }
        // Clears earlier rows, so this must run before any other row is added to invoiceParent.
        invoiceParent.removeAllViews();
        //店铺信息
        getInstance().printCompanyInfo(activity, invoiceParent, StringUtils.isNotEmpty(orderDetail.getDep_name())?orderDetail.getDep_name():"门店信息");
        //抬头
        getInstance().printCenterTitleText(activity, invoiceParent, getResStr(R.string.bill_Statement));

        StringBuilder takeOutBuider = new StringBuilder();
        //无取餐号时打印台位号，否则打印餐盘号或取餐号
        if(StringUtils.isEmpty(orderDetail.getTake_food_code())){
            takeOutBuider.append(String.format("%s: %s", getResStr(R.string.bill_TableNo), orderDetail.getTable_name()));
            if (orderDetail.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(orderDetail.getTakeOutNumber())) {
                    takeOutBuider.append(" #").append(orderDetail.getTakeOutNumber());
                } else {
                    takeOutBuider.append(" #").append(getResStr(R.string.bill_tab_takeaway));
                }
            }
        }else {
            //打印取餐号
            String takeFoodCode = orderDetail.getTake_food_code();
            //带井号的打印为餐盘号，不带井号的打印为取餐号
            if (takeFoodCode.startsWith("#")) {
                takeFoodCode = takeFoodCode.replaceAll("#", "");
                takeOutBuider.append(String.format("%s: %s", getResStr(R.string.canpaihao), takeFoodCode));
            } else {
                takeOutBuider.append(String.format("%s: %s", getResStr(R.string.qucanhao), takeFoodCode));
            }
            if (orderDetail.getTake_out() == 1) {
                takeOutBuider.append(" #").append(getResStr(R.string.bill_tab_takeaway));
            }
        }
        //餐号&餐盘号
        getInstance().printLeftRightBoldText(activity, invoiceParent, takeOutBuider.toString(), "");

        //没有取餐号时打印人数
        if(StringUtils.isEmpty(orderDetail.getTake_food_code())){
            //人数
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %d",getResStr(R.string.bill_Guest),orderDetail.getDiner_num()));
        }
        //发票号
        if (StringUtils.isNotEmpty(orderDetail.getInvoice_no())) {
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_invoce_no),orderDetail.getInvoice_no()));
        }

        //会员信息
        getInstance().initVipInfo(activity, orderDetail, invoiceParent);
        //打印时间
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_OrderDate),TimeUtils.parsePrintTime(orderDetail.getCreate_time())));
        //收银员
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_Cashier),StringUtils.getStringText(orderDetail.getPay_operator_name())));
        //订单号获取
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.bill_OrderNo),orderDetail.getOrder_id_show()));
        getInstance().printLine(activity,invoiceParent);
    }

    /**
     * 打印订单折扣详情和订单金额
     * 普通2模式 小票打印
     * */
    public void printOrderAmount(Activity activity, CompleteOrderDetailResponse orderDetail ,LinearLayout invoiceParent,List<DiscountItemBean> orderDiscount) {
        AiSunmiPrinterUtilsLine:
        getInstance().printLine(activity,invoiceParent);

        //折扣详情
        if(orderDiscount != null && orderDiscount.size()>0){
            // Order discounts come first, followed by should_pay as the order amount.
            for (DiscountItemBean orderDi : orderDiscount) {
                getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",orderDi.getTitle(),orderDi.getValue()));
            }
        }

        //订单金额
        getInstance().printRightTotalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.order_amount1),StringUtils.formatMoneyNoPreWithRegx(orderDetail.getShould_pay())));
    }

    /**
     * 打印优惠详情、税金、服务费和应付金额
     * 普通2模式 小票打印
     * */
    public void printShuldPayAmount(Activity activity, CompleteOrderDetailResponse orderDetail ,LinearLayout invoiceParent,List<DiscountItemBean> orderDiscount) {
        getInstance().printLine(activity,invoiceParent);
        //优惠折扣详情
        if(orderDiscount != null && orderDiscount.size()>0){
            for (DiscountItemBean shouldDi : orderDiscount) {
                // Type 0 prints "title: value", type 1 prints the value alone, and other types are
                // skipped.
                if(shouldDi.getType() == 0){
                    getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s: %s",shouldDi.getTitle(),shouldDi.getValue()));
                }else if(shouldDi.getType() == 1){
                    getInstance().printLeftNormalText(activity, invoiceParent, shouldDi.getValue());
                }
            }
        }

        //SST
        getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s@%s%%: %s",getResStr(R.string.bill_SST),orderDetail.getTaxes_rate(), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getSst_price())));
        //SC 外卖不收服务费时另行显示外卖金额
        if(StringUtils.getStringText(orderDetail.getTake_out_service_charge()).equals("1") || (!StringUtils.isNotEmpty(orderDetail.getCost_rate()) || !(Float.valueOf(orderDetail.getCost_rate())>0)) || !(orderDetail.getTotal_take_price() > 0) ){
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s@%s%%: %s",getResStr(R.string.bill_SC),orderDetail.getCost_rate(), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getServer_price())));
        }else{
            // Normal mode puts the no-service take-out amount in brackets on the SC line. Simple
            // mode gives it a row of its own.
            getInstance().printLeftNormalText(activity, invoiceParent, String.format("%s@%s%%: %s (%s %s)",getResStr(R.string.bill_SC),orderDetail.getCost_rate(), StringUtils.formatMoneyNoPreWithRegx(orderDetail.getServer_price()),StringUtils.formatMoneyNoPreWithRegx(orderDetail.getTotal_take_price()),getResStr(R.string.no_service_for_take_out)));
        }
        //计算应付
        getInstance().printRightTotalText(activity, invoiceParent, String.format("%s: %s",getResStr(R.string.shuld_pay_amount),StringUtils.formatMoneyNoPreWithRegx(orderDetail.getIs_pay())));

    }

}
