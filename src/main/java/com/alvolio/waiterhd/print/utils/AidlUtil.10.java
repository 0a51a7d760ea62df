package com.alvolio.waiterhd.print.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.TableBean;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DiscountItemBean;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.CustomerSecretUtils;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receipt sections for order bills. Each method prints its lines in order through getInstance(),
 * and each printed line is followed by lineWrap(1), so the next line starts on a fresh row.
 */
public class AidlUtil {

    /**
     * Header for a completed order. The table or pick-up code goes on one combined line near the
     * top, and it ends with a full divider.
     */
    public void printDepInfoSample(Bitmap bitmap, CompleteOrderDetailResponse response) {
        getInstance().lineWrap(1);
        //门店logo
        if (bitmap != null && getPrinLogoTogle()) {
            printBitmap(bitmap);
        }
        // An empty store name falls back to the fixed label literal, so the name line is never
        // blank.
        getInstance().printCompanyInfo(StringUtils.isNotEmpty(response.getDep_name()) ? response.getDep_name() : "\u95e8\u5e97\u4fe1\u606f");
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.bill_Statement), 1, 40, false, false);
        getInstance().lineWrap(1);

        //桌号或取餐号/餐牌号
        StringBuilder tableBuilder = new StringBuilder();
        // An empty take_food_code means a dine-in order shown by table name. Any non-empty code
        // replaces the table line entirely.
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            tableBuilder.append(String.format("%s: %s", getResStr(R.string.bill_TableNo), response.getTable_name()));
            // Only take_out == 1 marks takeaway. The takeaway number is appended when present,
            // otherwise the generic takeaway label.
            if (response.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(response.getTakeOutNumber())) {
                    tableBuilder.append(" #");
                    tableBuilder.append(response.getTakeOutNumber());
                } else {
                    tableBuilder.append(" #");
                    tableBuilder.append(getResStr(R.string.bill_tab_takeaway));
                }
            }
        } else {
            String takeFoodCode = response.getTake_food_code();
            // A leading '#' marks a plate number rather than a pick-up code. replaceAll strips
            // every '#', not just the first, so "#12" prints as 12 and "#1#2" also as 12.
            if (takeFoodCode.startsWith("#")) {
                String plateNumber = takeFoodCode.replaceAll("#", "");
                tableBuilder.append(String.format("%s: %s", getResStr(R.string.canpaihao), plateNumber));
            } else {
                tableBuilder.append(String.format("%s: %s", getResStr(R.string.qucanhao), takeFoodCode));
            }
            if (response.getTake_out() == 1) {
                tableBuilder.append(" #");
                tableBuilder.append(getResStr(R.string.bill_tab_takeaway));
            }
        }
        getInstance().printText(tableBuilder.toString(), 0, 30, true, false);
        getInstance().lineWrap(1);

        // The guest count only applies to table orders, so it is skipped whenever a pick-up code
        // is set.
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            getInstance().printText(String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        // The invoice line is printed only when an invoice number exists.
        if (StringUtils.isNotEmpty(response.getInvoice_no())) {
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_invoce_no), response.getInvoice_no()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        // The member line appears between the order header and the date, and only when a member
        // name exists.
        getInstance().initVipInfo(response);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate),
                TimeUtils.parsePrintTime(response.getCreate_time())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cashier),
                StringUtils.getStringText(response.getPay_operator_name())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), response.getOrder_id_show()), 0, 25, false, false);
        getInstance().lineWrap(1);
        //打印完整分割线
        getInstance().lineDeviver();
    }

    /**
     * Header for an unpaid order, titled with the pre-statement string. Unlike the completed
     * version, it has no invoice or cashier line.
     */
    public void printDepInfoSample(Bitmap bitmap, OrderDetailResponse response) {
        getInstance().lineWrap(1);
        //门店logo
        if (bitmap != null && getPrinLogoTogle()) {
            printBitmap(bitmap);
        }
        getInstance().printCompanyInfo(StringUtils.isNotEmpty(response.getDep_name()) ? response.getDep_name() : "\u95e8\u5e97\u4fe1\u606f");
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.bill_pre_Statement), 1, 40, false, false);
        getInstance().lineWrap(1);

        //桌号或取餐号/餐牌号
        StringBuilder tableBuilder = new StringBuilder();
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            tableBuilder.append(String.format("%s: %s", getResStr(R.string.bill_TableNo), response.getTable_name()));
            if (response.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(response.getTakeOutNumber())) {
                    tableBuilder.append(" #");
                    tableBuilder.append(response.getTakeOutNumber());
                } else {
                    tableBuilder.append(" #");
                    tableBuilder.append(getResStr(R.string.bill_tab_takeaway));
                }
            }
        } else {
            String takeFoodCode = response.getTake_food_code();
            if (takeFoodCode.startsWith("#")) {
                String plateNumber = takeFoodCode.replaceAll("#", "");
                tableBuilder.append(String.format("%s: %s", getResStr(R.string.canpaihao), plateNumber));
            } else {
                tableBuilder.append(String.format("%s: %s", getResStr(R.string.qucanhao), takeFoodCode));
            }
            if (response.getTake_out() == 1) {
                tableBuilder.append(" #");
                tableBuilder.append(getResStr(R.string.bill_tab_takeaway));
            }
        }
        getInstance().printText(tableBuilder.toString(), 0, 30, true, false);
        getInstance().lineWrap(1);

        if (StringUtils.isEmpty(response.getTake_food_code())) {
            getInstance().printText(String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().initVipInfo(response);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate),
                TimeUtils.parsePrintTime(response.getCreate_time())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), response.getOrder_id_show()), 0, 25, false, false);
        getInstance().lineWrap(1);
        //打印完整分割线
        getInstance().lineDeviver();
    }

    /**
     * Header variant that keeps the table line small and moves any pick-up or plate code below the
     * divider in a large print of its own.
     */
    public void printDepInfo(Bitmap bitmap, CompleteOrderDetailResponse response) {
        getInstance().lineWrap(1);
        //门店logo
        if (bitmap != null && getPrinLogoTogle()) {
            printBitmap(bitmap);
        }
        getInstance().printCompanyInfo(StringUtils.isNotEmpty(response.getDep_name()) ? response.getDep_name() : "\u95e8\u5e97\u4fe1\u606f");
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.bill_Statement), 1, 40, false, false);
        getInstance().lineWrap(1);

        if (StringUtils.isNotEmpty(response.getInvoice_no())) {
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_invoce_no), response.getInvoice_no()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }

        //没有取餐号时打印桌号和人数
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            // The table name and takeaway suffix are printed as two printText calls with no
            // lineWrap between them, so the bold suffix follows the name before the single wrap.
            StringBuilder tableBuilder = new StringBuilder(response.getTable_name());
            StringBuilder takeOutBuilder = new StringBuilder();
            if (response.getTake_out() == 1) {
                if (StringUtils.isNotEmpty(response.getTakeOutNumber())) {
                    takeOutBuilder.append(" #");
                    takeOutBuilder.append(response.getTakeOutNumber());
                } else {
                    takeOutBuilder.append(" #");
                    takeOutBuilder.append(getResStr(R.string.bill_tab_takeaway));
                }
            }
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_TableNo), tableBuilder.toString()), 0, 25, false, false);
            if (StringUtils.isNotEmpty(takeOutBuilder.toString())) {
                getInstance().printText(takeOutBuilder.toString(), 0, 25, true, false);
            }
            getInstance().lineWrap(1);
            getInstance().printText(String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num()), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().initVipInfo(response);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderDate),
                TimeUtils.parsePrintTime(response.getCreate_time())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cashier),
                StringUtils.getStringText(response.getPay_operator_name())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_OrderNo), response.getOrder_id_show()), 0, 25, false, false);
        getInstance().lineWrap(1);
        //打印完整分割线
        getInstance().lineDeviver();

        //有取餐号时单独大字打印取餐号/餐牌号
        if (StringUtils.isNotEmpty(response.getTake_food_code())) {
            String takeFoodCode = response.getTake_food_code();
            StringBuilder takeOutBuilder = new StringBuilder();
            if (response.getTake_out() == 1) {
                takeOutBuilder.append(" #");
                takeOutBuilder.append(getResStr(R.string.bill_tab_takeaway));
            }
            if (takeFoodCode.startsWith("#")) {
                // All '#' characters are removed here too, and the label switches to plate number.
                takeFoodCode = takeFoodCode.replaceAll("#", "");
                getInstance().printText(getResStr(R.string.canpaihao) + ":", 1, 30, false, false);
            } else {
                getInstance().printText(getResStr(R.string.qucanhao) + ":", 1, 30, false, false);
            }
            getInstance().printText(takeFoodCode, 1, 45, true, false);
            if (StringUtils.isNotEmpty(takeOutBuilder.toString())) {
                getInstance().printText(takeOutBuilder.toString(), 1, 30, true, false);
            }
            getInstance().lineWrap(1);
            getInstance().lineDeviver();
        }
    }

    /**
     * Prints the masked member name, masked phone and grade joined by '/'. All three fields are
     * read first, but nothing is printed unless the name is non-empty. The phone and grade may
     * still be empty.
     */
    private void initVipInfo(CompleteOrderDetailResponse response) {
        String memberName = StringUtils.getStringText(response.getMember_name());
        String phone = StringUtils.getStringText(response.getMember_phone());
        String memberGrader = StringUtils.getStringText(response.getMember_grade_name());
        if (StringUtils.isEmpty(memberName)) return;

        String vipStr = String.format("%s/%s/%s",
                CustomerSecretUtils.secretName(memberName), CustomerSecretUtils.secretPhone(phone), StringUtils.getMemberGrade(memberGrader));

        getInstance().printText(String.format("%s: %s", getResStr(R.string.member_info), vipStr),
                0, 25, false, false);
        getInstance().lineWrap(1);
    }

    private void initVipInfo(OrderDetailResponse response) {
        String memberName = StringUtils.getStringText(response.getMember_name());
        String phone = StringUtils.getStringText(response.getMember_phone());
        String memberGrader = StringUtils.getStringText(response.getMember_grade_name());
        if (StringUtils.isEmpty(memberName)) return;

        String vipStr = String.format("%s/%s/%s",
                CustomerSecretUtils.secretName(memberName), CustomerSecretUtils.secretPhone(phone), StringUtils.getMemberGrade(memberGrader));

        getInstance().printText(String.format("%s: %s", getResStr(R.string.member_info), vipStr),
                0, 25, false, false);
        getInstance().lineWrap(1);
    }

    /**
     * Same member line, but added as a view to containerView instead of being sent to the printer.
     */
    private void initVipInfo(Activity context, CompleteOrderDetailResponse response, LinearLayout containerView) {
        String memberName = StringUtils.getStringText(response.getMember_name());
        String phone = StringUtils.getStringText(response.getMember_phone());
        String memberGrader = StringUtils.getStringText(response.getMember_grade_name());
        if (StringUtils.isEmpty(memberName)) return;

        String vipStr = String.format("%s/%s/%s",
                CustomerSecretUtils.secretName(memberName), CustomerSecretUtils.secretPhone(phone), StringUtils.getMemberGrade(memberGrader));

        getInstance().printLeftNormalText(context, containerView, String.format("%s: %s", getResStr(R.string.member_info), vipStr));
    }

    /**
     * Lists each discount item as "title: value", then the order amount from should_pay. A null or
     * empty list prints only the divider and the amount.
     */
    public void printOrderAmount(CompleteOrderDetailResponse response, List<DiscountItemBean> shouldPayList) {
        //打印完整分割线
        getInstance().lineDeviver();
        //应付金额相关
        if (shouldPayList != null && shouldPayList.size() > 0) {
            for (DiscountItemBean item : shouldPayList) {
                getInstance().printText(String.format("%s: %s", item.getTitle(), item.getValue()), 0, 25, false, false);
                getInstance().lineWrap(1);
            }
        }

        getInstance().printText(String.format("%s: %s", getResStr(R.string.order_amount1), StringUtils.formatMoneyNoPreWithRegx(response.getShould_pay())),
                2, 30, true, false);
        getInstance().lineWrap(1);
    }

    public void printOrderAmount(OrderDetailResponse response, List<DiscountItemBean> shouldPayList) {
        //打印完整分割线
        getInstance().lineDeviver();
        //应付金额相关
        if (shouldPayList != null && shouldPayList.size() > 0) {
            for (DiscountItemBean item : shouldPayList) {
                getInstance().printText(String.format("%s: %s", item.getTitle(), item.getValue()), 0, 25, false, false);
                getInstance().lineWrap(1);
            }
        }
        getInstance().printText(String.format("%s: %s", getResStr(R.string.order_amount1), StringUtils.formatMoneyNoPreWithRegx(response.getShould_pay())), 2, 30, true, false);
        getInstance().lineWrap(1);
    }

    /**
     * Item type 0 prints "title: value" and type 1 prints the value alone. Any other type still
     * consumes a lineWrap, leaving a blank row.
     */
    public void printShuldPayAmount(CompleteOrderDetailResponse response, List<DiscountItemBean> shouldPayList) {
        //打印完整分割线
        getInstance().lineDeviver();
        //应付金额相关
        if (shouldPayList != null && shouldPayList.size() > 0) {
            for (DiscountItemBean item : shouldPayList) {
                if (item.getType() == 0) {
                    getInstance().printText(String.format("%s: %s", item.getTitle(), item.getValue()), 0, 25, false, false);
                } else if (item.getType() == 1) {
                    getInstance().printText(item.getValue(), 0, 25, false, false);
                }
                getInstance().lineWrap(1);
            }
        }
        // "%%" yields a literal percent sign, so a rate of "6" prints as "label@6%: amount".
        getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SST), response.getTaxes_rate(),
                StringUtils.formatMoneyNoPreWithRegx(response.getSst_price())), 0, 25, false, false);
        getInstance().lineWrap(1);

        //服务费
        if (!StringUtils.getStringText(response.getTake_out_service_charge()).equals("1") && StringUtils.isNotEmpty(response.getCost_rate()) &&
                Float.valueOf(response.getCost_rate()) > 0 && response.getTotal_take_price() > 0) {
            getInstance().printText(String.format("%s@%s%%: %s (%s %s)", getResStr(R.string.bill_SC), response.getCost_rate(),
                    StringUtils.formatMoneyNoPreWithRegx(response.getServer_price()), StringUtils.formatMoneyNoPreWithRegx(response.getTotal_take_price()),
                    getResStr(R.string.no_service_for_take_out)), 0, 25, false, false);
            getInstance().lineWrap(1);
        } else {
            getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SC), response.getCost_rate(),
                    StringUtils.formatMoneyNoPreWithRegx(response.getServer_price())), 0, 25, false, false);
            getInstance().lineWrap(1);
        }

        // For completed orders the payable total comes from is_pay, not should_pay.
        getInstance().printText(String.format("%s: %s", getResStr(R.string.shuld_pay_amount), StringUtils.formatMoneyNoPreWithRegx(response.getIs_pay())),
                2, 30, true, false);
        getInstance().lineWrap(1);
    }

    /**
     * Unpaid-order variant without a discount list. getIs_pay() must be non-null, since
     * floatValue() is called on it directly.
     */
    public void printShuldPayAmount(OrderDetailResponse response) {
        //打印完整分割线
        getInstance().lineDeviver();

        //SST
        getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SST), response.getTaxes_rate(),
                StringUtils.formatMoneyNoPreWithRegx(response.getSst_price())), 0, 25, false, false);
        getInstance().lineWrap(1);

        //服务费
        if (!StringUtils.getStringText(response.getTake_out_service_charge()).equals("1") && StringUtils.isNotEmpty(response.getCost_rate()) &&
                Float.valueOf(response.getCost_rate()) > 0 && response.getTotal_take_price() > 0) {
            getInstance().printText(String.format("%s@%s%%: %s (%s %s)", getResStr(R.string.bill_SC), response.getCost_rate(),
                    StringUtils.formatMoneyNoPreWithRegx(response.getServer_price()), StringUtils.formatMoneyNoPreWithRegx(response.getTotal_take_price()),
                    getResStr(R.string.no_service_for_take_out)), 0, 25, false, false);
            getInstance().lineWrap(1);
        } else {
            getInstance().printText(String.format("%s@%s%%: %s", getResStr(R.string.bill_SC), response.getCost_rate(),
                    StringUtils.formatMoneyNoPreWithRegx(response.getServer_price())), 0, 25, false, false);
            getInstance().lineWrap(1);
        }

        getInstance().printText(String.format("%s: %s", getResStr(R.string.shuld_pay_amount), StringUtils.formatMoneyNoPreWithRegx(response.getIs_pay().floatValue())),
                2, 30, true, false);
        getInstance().lineWrap(1);
    }

    /**
     * Prints payment methods, change and rounding for cash, then either on-account credit details
     * (pay_type 112) or the received amount.
     */
    public void printAlreadyPayAmount(CompleteOrderDetailResponse response) {
        //打印完整分割线
        getInstance().lineDeviver();

        String payType1Name = "";
        String payType2Name = "";
        // Used as a boolean. It is set to 1 whenever a cash-labelled payment (type 28) appears,
        // which turns on the change and rounding lines.
        int hasChangeAmount = 0;
        int payType1 = response.getPay_type();
        int payType2 = response.getPay_type2();

        //1.实收金额两部分
        String payType1Amount = StringUtils.formatMoneyNoPreWithRegx(response.getPay_type_amount());
        // With one payment method and no recorded first amount, the order total is shown instead.
        // For example, total_price 25.00 with pay_type_amount 0 prints 25.00.
        if (payType2 == -1 && response.getPay_type_amount() == 0) {
            payType1Amount = StringUtils.formatMoneyNoPreWithRegx(response.getTotal_price());
        }
        String payType2Amount = StringUtils.formatMoneyNoPreWithRegx(response.getPay_type2_amount());
        String actuallyPay = StringUtils.formatMoneyNoPreWithRegx(response.getActually_pay());
        String changeAmount = StringUtils.formatMoneyNoPreWithRegx(response.getChange_return());

        //付款方式变化处理:1.单一付款方式2.现金/会员卡两种付款方式
        if (payType1 == 36) {//会员先结
            // Any positive pay_type2 means member card plus a second method. 0 or -1 means the
            // member balance covered everything.
            if (payType2 > 0) {//会员+其它付款
                payType1Name = String.format("%s (%s)", getResStr(R.string.pay_member_card), payType1Amount);
                //如果支付方式二是现金支付
                if (payType2 == 28) {
                    hasChangeAmount = 1;
                    // Cash shows actually_pay, the amount tendered, instead of pay_type2_amount,
                    // because change is printed separately.
                    payType2Name = String.format("%s (%s)", getResStr(R.string.cash_payment), actuallyPay);
                } else {
                    payType2Name = String.format("%s (%s)", PayType.getPayTypeName(payType2, response.getPay_type_name2()), payType2Amount);
                }
            } else {//会员全余额
                payType1Name = String.format("%s (%s)", getResStr(R.string.pay_member_card), payType1Amount);
            }
        } else {
            // pay_type2 == -1 is the single-payment case. A non-member first method with a second
            // method set leaves both names empty.
            if (payType2 == -1) {//单一付款
                if (payType1 == 28) {
                    hasChangeAmount = 1;
                    payType1Name = String.format("%s (%s)", getResStr(R.string.cash_payment), actuallyPay);
                } else {
                    payType1Name = String.format("%s (%s)", PayType.getPayTypeName(payType1, response.getPay_type_name()), payType1Amount);
                }
            }
        }

        List<TableBean> payMethodList = new ArrayList<>();
        payMethodList.add(new TableBean(getResStr(R.string.bill_Paymethod) + ":", payType1Name, 2));
        // The second method row has an empty label, so it sits under the first payment-method
        // label.
        if (StringUtils.isNotEmpty(payType2Name))
            payMethodList.add(new TableBean("", payType2Name, 100));
        print2ColumnsTable(payMethodList);

        // Change and rounding lines print only for cash payments.
        if (hasChangeAmount != 0) {
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Change), changeAmount), 0, 25, false, false);
            getInstance().lineWrap(1);

            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_RDJ),
                    StringUtils.formatMoneyLeftDel(response.getLeft_deal())), 0, 25, false, false);
            getInstance().lineWrap(1);
        }

        //挂账支付
        if (response.getPay_type() == 112) {
            // Credit type "0" is a personal account showing the name and mobile. Anything else is
            // treated as a company, showing the company name and "contact / mobile".
            if (StringUtils.getStringText(response.getCredit_type()).equals("0")) {//0 普通个人挂账
                getInstance().printText(String.format("%s %s", getResStr(R.string.credit_person_name),
                        StringUtils.getStringText(response.getCredit_name())), 0, 25, false, false);
                getInstance().lineWrap(1);
                getInstance().printText(String.format("%s %s", getResStr(R.string.member_phone),
                        StringUtils.getStringText(response.getCredit_mobile())), 0, 25, false, false);
                getInstance().lineWrap(1);
            } else {//企业挂账
                getInstance().printText(String.format("%s %s", getResStr(R.string.credit_company_name),
                        StringUtils.getStringText(response.getCredit_company_name())), 0, 25, false, false);
                getInstance().lineWrap(1);
                getInstance().printText(String.format("%s %s", getResStr(R.string.member_phone),
                        StringUtils.getStringText(response.getCredit_contact()) + " / " + StringUtils.getStringText(response.getCredit_mobile())), 0, 25, false, false);
                getInstance().lineWrap(1);
            }
            // The extra wrap leaves a blank row before the bold notice.
            getInstance().lineWrap(1);
            getInstance().printText(getResStr(R.string.credit_name_copy), 0, 30, true, false);
            getInstance().lineWrap(1);
        } else {
            // The received amount always uses total_price, not actually_pay, so cash change is not
            // included.
            getInstance().printText(String.format("%s: %s", getResStr(R.string.already_receive_amount), StringUtils.formatMoneyNoPreWithRegx(response.getTotal_price())),
                    2, 30, true, false);
            getInstance().lineWrap(1);
        }
    }
}
