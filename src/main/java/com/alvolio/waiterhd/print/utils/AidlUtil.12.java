package com.alvolio.waiterhd.print.utils;

import android.app.Activity;
import android.widget.LinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.BackMoneySuccessBean;
import com.alvolio.waiterhd.base.bean.TableBean;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.MemberItem;
import com.alvolio.waiterhd.net.response.MemberRechargeSuccessResponse;
import com.alvolio.waiterhd.util.CustomerSecretUtils;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds receipts in two ways: straight to the Sunmi printer through printText and
 * printColumnsText, or into a LinearLayout through the methods that take an Activity. Only
 * printBackMoney and printMemberRecharge check woyouService before printing.
 */
public class AidlUtil {
    private SunmiPrinterService woyouService;

    /**
     * When true, print2ColumnsTable picks the 80 mm width arrays instead of the 58 mm ones.
     */
    private static boolean isPaperWidth80 = false;

    /**
     * Each width array's entries add up to one line. The 58 mm rows total 25 for the invoice pair
     * and 29 to 30 for three-column rows. In every three-column layout the middle column is a
     * one-character gap.
     */
    public static final int[] TABLE_NUM_2_INVOICE =        {15, 10};
    public static final int[] TABLE_2COLUMNS_TYPE0 =        {18,1,11};
    public static final int[] TABLE_2COLUMNS_TYPE1 =        {10,1,18};
    public static final int[] TABLE_2COLUMNS_TYPE2 =        {11,1,17};
    public static final int[] TABLE_2COLUMNS_TYPE3 =        {1,1,27};

    /**
     * The 80 mm rows total 37 for the invoice pair and 45 to 46 for three-column rows. There is no
     * 80 mm TYPE2, so type 2 rows reuse TABLE_2COLUMNS_TYPE1_80.
     */
    public static final int[] TABLE_NUM_2_80_INVOICE =        {24, 13};
    public static final int[] TABLE_2COLUMNS_TYPE0_80 =        {27,1,18};
    public static final int[] TABLE_2COLUMNS_TYPE1_80 =        {14,1,30};
    public static final int[] TABLE_2COLUMNS_TYPE3_80 =        {1,1,44};
    /**
     * Per-column alignment codes as printColumnsText takes them: 0 left, 1 centre, 2 right.
     */
    public static final int[] TABLE_ALIGN_NUM_2 = {0,2};
    public static final int[] TABLE_ALIGN_2COLUMNS = {0,1,2};

    //打印门店信息
    private void printCompanyInfo(String title) {
        // The title prints whether or not business info is cached. Every other line needs both the
        // info and a non-empty field.
        BussinessResponse businessInfo = SPUtil.getBussinessInfo();
        if (businessInfo == null) {
            getInstance().printText(String.format("%s", title), 1, 30.0f, true, false);
            getInstance().lineWrap(1);
        } else {
            getInstance().printText(String.format("%s", title), 1, 30.0f, true, false);
            getInstance().lineWrap(1);
            if (StringUtils.isNotEmpty(businessInfo.getBusiness_register_num())) {
                // The company name prints only when a register number exists, as "name(number)".
                getInstance().printText(String.format("%s(%s)", businessInfo.getCompany_name(), businessInfo.getBusiness_register_num()), 1, 25.0f, false, false);
                getInstance().lineWrap(1);
            }
            String address = getAddress(businessInfo);
            if (StringUtils.isNotEmpty(address)) {
                getInstance().printText(address, 1, 25.0f, false, false);
                getInstance().lineWrap(1);
            }
            // The service-rate number prints only when the SERVICE_NUMBER invoice option is on.
            if (ViewShowUtils.getInvoiceInfo("SERVICE_NUMBER")) {
                if (StringUtils.isNotEmpty(businessInfo.getServer_rate_num())) {
                    getInstance().printText(String.format("%s%s", getResStr(R.string.server_rate_num), businessInfo.getServer_rate_num()), 1, 25.0f, false, false);
                    getInstance().lineWrap(1);
                }
            }
            if (StringUtils.isNotEmpty(businessInfo.getDep_phone())) {
                getInstance().printText(String.format("%s%s", getResStr(R.string.dep_phone), businessInfo.getDep_phone()), 1, 25.0f, false, false);
                getInstance().lineWrap(1);
            }
            if (StringUtils.isNotEmpty(businessInfo.getEmail())) {
                getInstance().printText(String.format("%s%s", getResStr(R.string.dep_email), businessInfo.getEmail()), 1, 25.0f, false, false);
                getInstance().lineWrap(1);
            }
        }
    }

    //打印门店信息
    private void printCompanyInfo(Activity activity, LinearLayout print, String title) {
        // Same content and conditions as the direct-print version, added to the given layout as
        // centred text.
        BussinessResponse businessInfo = SPUtil.getBussinessInfo();
        if (businessInfo == null) {
            getInstance().printCenterTitleTextBold(activity, print, String.format("%s", title));
        } else {
            getInstance().printCenterTitleTextBold(activity, print, String.format("%s", title));
            if (StringUtils.isNotEmpty(businessInfo.getBusiness_register_num()))
                getInstance().printCenterNormalText(activity, print, String.format("%s(%s)", businessInfo.getCompany_name(), businessInfo.getBusiness_register_num()));
            String address = getAddress(businessInfo);
            if (StringUtils.isNotEmpty(address))
                getInstance().printCenterNormalText(activity, print, address);
            if (ViewShowUtils.getInvoiceInfo("SERVICE_NUMBER")) {
                if (StringUtils.isNotEmpty(businessInfo.getServer_rate_num()))
                    getInstance().printCenterNormalText(activity, print, String.format("%s%s", getResStr(R.string.server_rate_num), businessInfo.getServer_rate_num()));
            }
            if (StringUtils.isNotEmpty(businessInfo.getDep_phone()))
                getInstance().printCenterNormalText(activity, print, String.format("%s%s", getResStr(R.string.dep_phone), businessInfo.getDep_phone()));
            if (StringUtils.isNotEmpty(businessInfo.getEmail()))
                getInstance().printCenterNormalText(activity, print, String.format("%s%s", getResStr(R.string.dep_email), businessInfo.getEmail()));
        }
    }

    /**
     * Joins street, postal code, city and state. "zh" uses the Chinese city and state fields, and
     * every other locale uses the English ones. The street ends with "\n", so when it is set the
     * address spans at least two lines.
     */
    private String getAddress(BussinessResponse b) {
        String locStr = SPUtil.getLocaleStr();
        String address = "";
        if (locStr.equals("en")) {
            if (StringUtils.isNotEmpty(b.getDep_address()))
                address += b.getDep_address() + "\n";
            if (StringUtils.isNotEmpty(b.getPostal_code()))
                address += b.getPostal_code() + " ";
            if (StringUtils.isNotEmpty(b.getCityAreaEn()))
                address += b.getCityAreaEn() + ",";
            if (StringUtils.isNotEmpty(b.getState_area_en()))
                address += b.getState_area_en() + ",";
        } else if (locStr.equals("zh")) {
            if (StringUtils.isNotEmpty(b.getDep_address()))
                address += b.getDep_address() + "\n";
            if (StringUtils.isNotEmpty(b.getPostal_code()))
                address += b.getPostal_code() + " ";
            if (StringUtils.isNotEmpty(b.getCityAreaCn()))
                address += b.getCityAreaCn() + ",";
            if (StringUtils.isNotEmpty(b.getState_area_cn()))
                address += b.getState_area_cn() + ",";
        } else {
            if (StringUtils.isNotEmpty(b.getDep_address()))
                address += b.getDep_address() + "\n";
            if (StringUtils.isNotEmpty(b.getPostal_code()))
                address += b.getPostal_code() + " ";
            if (StringUtils.isNotEmpty(b.getCityAreaEn()))
                address += b.getCityAreaEn() + ",";
            if (StringUtils.isNotEmpty(b.getState_area_en()))
                address += b.getState_area_en() + ",";
        }
        // Only one trailing comma is removed. For example, "1 Main St\n2000 Sydney,NSW," becomes
        // "1 Main St\n2000 Sydney,NSW". A postal code with no city or state keeps its trailing
        // space.
        address = address.endsWith(",") ? address.substring(0, address.lastIndexOf(",")) : address;
        return address;
    }

    //打印订单详情信息
    public void printOrderInfo(Activity activity, CompleteOrderDetailResponse res, LinearLayout print) {
        getInstance().printLine(activity, print);
        getInstance().printLeftNormalText(activity, print, String.format("%s: %s", getResStr(R.string.bill_Biller), res.getNick_name()));
        getInstance().printLeftNormalText(activity, print, String.format("%s: %s", getResStr(R.string.bill_PrintingDate), TimeUtils.parsePrintTimeNow()));
        BussinessResponse businessInfo = SPUtil.getBussinessInfo();
        if (businessInfo != null && StringUtils.isNotEmpty(businessInfo.getPrint_info())) {
            getInstance().printLine(activity, print);
            getInstance().printCenterNormalText(activity, print, businessInfo.getPrint_info());
        }
    }

    //打印结账信息
    public void printAlreadyPayAmount(Activity activity, CompleteOrderDetailResponse res, LinearLayout print) {
        getInstance().printLine(activity, print);
        int payType = res.getPay_type();
        int payType2 = res.getPay_type2();
        String payAmount = StringUtils.formatMoneyNoPreWithRegx(res.getPay_type_amount());
        // A single payment with no recorded pay_type_amount shows the order total instead.
        if (payType2 == -1 && res.getPay_type_amount() == 0.0f) {
            payAmount = StringUtils.formatMoneyNoPreWithRegx(res.getTotal_price());
        }
        String pay2Amount = StringUtils.formatMoneyNoPreWithRegx(res.getPay_type2_amount());
        String cashAmount = StringUtils.formatMoneyNoPreWithRegx(res.getActually_pay());
        String changeAmount = StringUtils.formatMoneyNoPreWithRegx(res.getChange_return());
        boolean changeFlag = false;
        String paystr = "", pay2Str = "";
        if (payType == 36) {
            // When payType2 > 0, the second method prints on its own row under the first. A
            // payType2 of 0 or -1 prints the member card alone.
            if (payType2 > 0) {
                //多种结账
                paystr = String.format("%s (%s)", getResStr(R.string.pay_member_card), payAmount);
                switch (payType2) {
                    case 28://现金结账
                        // Cash shows the tendered actually_pay rather than a method amount. It
                        // also adds the change and left_deal rows.
                        changeFlag = true;
                        pay2Str = String.format("%s (%s)", getResStr(R.string.cash_payment), cashAmount);
                        break;
                    default:
                        pay2Str = String.format("%s (%s)", PayType.getPayTypeName(payType2, res.getPay_type_name2()), pay2Amount);
                        break;
                }
            } else {
                paystr = String.format("%s (%s)", getResStr(R.string.pay_member_card), payAmount);
            }
        } else {
            // For an order not paid by member card whose payType2 is not -1, paystr stays empty
            // and only the label prints.
            if (payType2 == -1) {
                //单种类型结账
                switch (payType) {
                    case 28://现金结账
                        paystr = String.format("%s (%s)", getResStr(R.string.cash_payment), cashAmount);
                        changeFlag = true;
                        break;
                    default:
                        paystr = String.format("%s (%s)", PayType.getPayTypeName(payType, res.getPay_type_name()), payAmount);
                        break;
                }
            }
        }
        getInstance().printLeftRightNormalText(activity, print, getResStr(R.string.bill_Paymethod) + "：", paystr);
        if (StringUtils.isNotEmpty(pay2Str)) {
            getInstance().printLeftRightNormalText(activity, print, "", pay2Str);
        }
        if (changeFlag) {
            getInstance().printLeftNormalText(activity, print, String.format("%s: %s", getResStr(R.string.bill_Change), changeAmount));
            getInstance().printLeftNormalText(activity, print, String.format("%s: %s", getResStr(R.string.bill_RDJ), StringUtils.formatMoneyLeftDel(res.getLeft_deal())));
        }
        // Credit orders print the debtor details and a copy note in place of the received-amount
        // total. A credit_type of "0" prints the person's name; anything else prints the company
        // and contact.
        if (res.getPay_type() == 112) {
            if (StringUtils.getStringText(res.getCredit_type()).equals("0")) {//个人
                getInstance().printLeftNormalText(activity, print, String.format("%s %s", getResStr(R.string.credit_person_name), StringUtils.getStringText(res.getCredit_name())));
                getInstance().printLeftNormalText(activity, print, String.format("%s %s", getResStr(R.string.member_phone), StringUtils.getStringText(res.getCredit_mobile())));
            } else {//公司
                getInstance().printLeftNormalText(activity, print, String.format("%s %s", getResStr(R.string.credit_company_name), StringUtils.getStringText(res.getCredit_company_name())));
                getInstance().printLeftNormalText(activity, print, String.format("%s %s", getResStr(R.string.member_phone), StringUtils.getStringText(res.getCredit_contact()) + " / " + StringUtils.getStringText(res.getCredit_mobile())));
            }
            getInstance().printLeftCopyText(activity, print, getResStr(R.string.credit_name_copy));
        } else {
            getInstance().printRightTotalText(activity, print, String.format("%s: %s", getResStr(R.string.already_receive_amount), StringUtils.formatMoneyNoPreWithRegx(res.getTotal_price())));
        }
    }

    // 退款小票
    public void printBackMoney(BackMoneySuccessBean data) {
        // Without a bound printer service the receipt is dropped after a warning, and nothing is
        // retried.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        getInstance().lineWrap(1);
        // Falls back to a fixed shop label when the department name is empty.
        getInstance().printText(StringUtils.isNotEmpty(data.getDeptName()) ? data.getDeptName() : "门店信息", 1, 30.0f, true, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.back_money_copy), 1, 40.0f, false, false);
        getInstance().lineWrap(2);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), data.getOrderId()), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate), data.getOrderTime()), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cashier), data.getBackPerson()), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();
        List<TableBean> list = new ArrayList<>();
        list.add(new TableBean(getResStr(R.string.can_back_money_amount), data.getTotalAmount()));
        list.add(new TableBean(getResStr(R.string.back_money_amount), data.getBackAmount()));
        // Type 1 rows use the narrow-title, wide-value widths for the free-text refund type and
        // reason.
        list.add(new TableBean(getResStr(R.string.back_money_type), data.getBackType(), 1));
        list.add(new TableBean(getResStr(R.string.back_money_reason), data.getBackReason(), 1));
        print2ColumnsTable(list);
        getInstance().lineDeviver();
        getInstance().printText(String.format("%s: %s", getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(data.getBackPerson())), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s %s", getResStr(R.string.back_money_time), data.getBackTime()), 0, 25.0f, false, false);
        getInstance().lineWrapAndCutPaper(4);
    }


    public void printMemberRecharge(MemberItem memberDetail, MemberRechargeSuccessResponse res) {
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.member_recharge_copy), 1, 40.0f, false, false);
        getInstance().lineWrap(2);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.recharge_dep), res.getDep_name()), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.recharge_time), TimeUtils.dateHm( res.getRecharge_time())), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(res.getOperator())), 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();
        List<TableBean> list = new ArrayList<>();
        // Name and phone are masked before they reach the slip.
        list.add(new TableBean(getResStr(R.string.member_name), CustomerSecretUtils.secretName(memberDetail.getNick_name())));
        list.add(new TableBean(getResStr(R.string.member_phone), CustomerSecretUtils.secretPhone(memberDetail.getPhone())));
        list.add(new TableBean(getResStr(R.string.member_level_label), StringUtils.getStringText(memberDetail.getMemlevelname())));
        list.add(new TableBean(getResStr(R.string.support_dep_label), StringUtils.getStringText(memberDetail.getDepStr())));
        list.add(new TableBean(getResStr(R.string.recharge_money), StringUtils.formatMoneyNoPre(res.getRecharge_amount())));
        list.add(new TableBean(getResStr(R.string.give_money), StringUtils.formatMoneyNoPre(res.getGive_amount())));
        list.add(new TableBean(getResStr(R.string.give_score), StringUtils.getStringZero(res.getGive_score())));
        list.add(new TableBean(getResStr(R.string.memmber_balance) + "：", StringUtils.formatMoneyNoPre(memberDetail.getAmount())));
        list.add(new TableBean(getResStr(R.string.memmber_score), StringUtils.getStringZero("" + memberDetail.getScore())));
        // Type -1 only draws a divider, so its "---" texts never print.
        list.add(new TableBean("---", "---", -1));
        // The paid amount is the recharge amount alone. The bonus money and score are listed
        // separately above.
        list.add(new TableBean(getResStr(R.string.recharge_pay_amount) + "：", StringUtils.formatMoneyNoPre(res.getRecharge_amount())));
        String payType = "";
        // A pay method that does not parse as an integer throws here, and nothing after this point
        // prints.
        int payMethodInt = Integer.valueOf(res.getPay_method());
        switch (payMethodInt) {
            case 28://现金
                payType = getResStr(R.string.cash_payment);
                break;
            default:
                payType = PayType.getPayTypeName(payMethodInt, "");
                break;
        }
        list.add(new TableBean(getResStr(R.string.bill_Paymethod) + "：", payType)); //支付方式
        print2ColumnsTable(list);
        getInstance().lineWrap(2);
        // The remark label ends the slip, followed by five feed lines and the cut.
        getInstance().printText(String.format("%s：", getResStr(R.string.member_mark)), 0, 25.0f, false, false);
        getInstance().lineWrapAndCutPaper(5);
    }

    // 类型: 100 右对齐值, 200 标题：值, 300 仅标题, 50 发票两列, 0-3 三列, -1 分隔线, -2 换行
    private void print2ColumnsTable(List<TableBean> list) {
        // A null or empty list prints nothing.
        if (list == null || list.size() == 0) return;
        for (TableBean bean : list) {
            // Widths are reset for each row, so one row's layout never carries into the next.
            // Types 4–49, 101–199, 201–299 and above 300 therefore print with TYPE0 widths.
            int[] widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE0_80 : TABLE_2COLUMNS_TYPE0;
            if (bean.getType() >= 0) {
                if (bean.getType() == 100) {
                    getInstance().printText(bean.getValue(), 2, 25.0f, bean.isBold(), false);
                    getInstance().lineWrap(1);
                } else if (bean.getType() == 200) {
                    getInstance().printText(String.format("%s：%s",bean.getTitle(), bean.getValue()), 0, 25.0f, bean.isBold(), false);
                    getInstance().lineWrap(1);
                } else if (bean.getType() == 300) {
                    getInstance().printText(bean.getTitle(), 0, 25.0f, bean.isBold(), false);
                    getInstance().lineWrap(1);
                } else if (bean.getType() >= 50 && bean.getType() < 100) {
                    // Only 50 is handled in this range. Types 51–99 print nothing, as do types
                    // below -2.
                    switch (bean.getType()) {
                        case 50:
                            //发票单行左右大字
                            widthTemp = isPaperWidth80 ? TABLE_NUM_2_80_INVOICE : TABLE_NUM_2_INVOICE;
                            // The invoice pair prints at size 30, with the title left and the
                            // value right.
                            getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue()}, widthTemp, TABLE_ALIGN_NUM_2, 30.0f, bean.isBold());
                            break;
                    }
                } else {
                    switch (bean.getType()) {
                        case 0:
                            widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE0_80 : TABLE_2COLUMNS_TYPE0;
                            break;
                        case 1:
                            widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE1_80 : TABLE_2COLUMNS_TYPE1;
                            break;
                        case 2:
                            widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE1_80 : TABLE_2COLUMNS_TYPE2;
                            break;
                        case 3:
                            widthTemp = isPaperWidth80 ? TABLE_2COLUMNS_TYPE3_80 : TABLE_2COLUMNS_TYPE3;
                            break;
                    }
                    // The middle column is always empty and serves as the one-character gap
                    // between title and value.
                    getInstance().printColumnsText(new String[]{bean.getTitle(), "", bean.getValue()}, widthTemp, TABLE_ALIGN_2COLUMNS, 25.0f, bean.isBold());
                }
            } else if (bean.getType() == -1) {
                getInstance().lineDeviver();
            } else if (bean.getType() == -2) {
                getInstance().lineWrap(1);
            }
        }
    }
}
