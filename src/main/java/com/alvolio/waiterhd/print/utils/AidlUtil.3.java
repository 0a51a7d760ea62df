package com.alvolio.waiterhd.print.utils;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.net.response.DailyDetailItem;
import com.alvolio.waiterhd.net.response.DailyMemberDetail;
import com.alvolio.waiterhd.net.response.DailyOnlinePayItem;
import com.alvolio.waiterhd.net.response.DailySimpleItem;
import com.alvolio.waiterhd.net.response.DailyTableItem;
import com.alvolio.waiterhd.net.response.DailyTotalRecivedItem;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Prints the sections of the daily cash report as four-column rows through getInstance(). Each row
 * passes four strings to match the four alignment entries, where the last column's alignment value
 * differs from the first three. Sections usually begin with one blank line.
 */
public class AidlUtil {
    /**
     * 表格对齐
     */
    public static final int[] TABLE_ALIGN_NUM_3 = new int[]{0, 0, 0, 2};

    public void printPromotionSummary(CashDailyReportResponse bean) {
        getInstance().lineWrap(1);
        // These defaults are printed when the item is null or its amount is empty, so both rows
        // always appear.
        String dish_price = "0.00";
        String jiezhang_price = "0.00";
        //促销菜品金额
        if (bean.getPromotion_dish() != null && StringUtils.isNotEmpty(bean.getPromotion_dish().getDetail_amount())) {
            dish_price = StringUtils.formatMoneyNoPre(bean.getPromotion_dish().getDetail_amount());
        }
        //结账优惠金额
        if (bean.getMember_consume() != null && StringUtils.isNotEmpty(bean.getMember_consume().getDetail_amount())) {
            jiezhang_price = StringUtils.formatMoneyNoPre(bean.getMember_consume().getDetail_amount());
        }
        // The header row is the only bold one. The second column is a single-space spacer here and
        // in every other row.
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_promition_summary), " ", "", ""}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_promition_dish), " ", " ", dish_price}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_promition_jiezhang), " ", "", jiezhang_price}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
    }

    // 收款汇总
    public void printReceiveSummary(CashDailyReportResponse bean, Map<String, DailySimpleItem> memberDetailMap) {
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_payment_summary), " ", "", ""}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        //现金
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_cash), " ", "", StringUtils.formatMoneyNoPre(bean.getCash_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //银行卡
        String bankPrice = StringUtils.formatMoneyNoPre(bean.getBank_jin_shou_price() + bean.getCredit_card_jin_shou_price());
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_bank), " ", "", bankPrice}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //扫码
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_scan), " ", "", StringUtils.formatMoneyNoPre(bean.getScan_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //电子钱包
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_ewallet), " ", "", StringUtils.formatMoneyNoPre(bean.getEwallet_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //配送
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_delivery), " ", "", StringUtils.formatMoneyNoPre(bean.getDelivery_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        // 在线支付
        DailyOnlinePayItem onlinePayItem = bean.getOnline_pay_summary();
        // The online pay row appears only when scanning is enabled ("1") and the iPay88 online
        // order item is present. Otherwise the row is omitted rather than printed as zero.
        if (StringUtils.getStringText(bean.getScan_sts()).equals("1") && onlinePayItem != null && onlinePayItem.getIpay88_online_order() != null) {
            String onlinePrice = StringUtils.formatMoneyNoPre(onlinePayItem.getIpay88_online_order().getDetail_amount());
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_online_pay), " ", "", onlinePrice}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        // 会员卡
        if (StringUtils.getStringText(bean.getMember_sts()).equals("1")) {
            // memberDetailMap must not be null when member_sts is "1". A missing "member_card_pay"
            // entry still prints the row, with 0.00.
            DailySimpleItem simpleItem = memberDetailMap.get("member_card_pay");
            String cardPrice = "0.00";
            if (simpleItem != null) {
                cardPrice = StringUtils.formatMoneyNoPre(simpleItem.getDetail_amount());
            }
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_member_card), " ", "", cardPrice}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }

        // 赊账
        DailyDetailItem itemBean = bean.getCredit_pay();
        // The on-account row is printed only when the feature flag is "1" and credit_pay exists.
        if (StringUtils.getStringText(bean.getOn_account()).equals("1") && itemBean != null) {
            String repayPrice = StringUtils.formatMoneyNoPre(itemBean.getDetail_amount());
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_on_account), " ", "", repayPrice}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
    }

    // 现金抽屉
    public void printCashDrawer(CashDailyReportResponse bean) {
        boolean scanSts = StringUtils.getStringText(bean.getScan_sts()).equals("1");
        boolean memberSts = StringUtils.getStringText(bean.getMember_sts()).equals("1");
        boolean onAccount = StringUtils.getStringText(bean.getOn_account()).equals("1");
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_drawer), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_start_money), " ", " ", StringUtils.formatMoneyNoPre(bean.getInit_petty_cash())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_order_cash_real_receive), " ", "(+)" + bean.getCash_income_count(), StringUtils.formatMoneyNoPre(bean.getCash_income())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        // Member recharge cash is listed only when the member feature flag is "1".
        if (memberSts) {
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_order_cash_member_card_recharge), " ", "(+)" + bean.getCash_member_card_recharge_count(), StringUtils.formatMoneyNoPre(bean.getCash_member_card_recharge())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        // Credit repayment cash is listed only when the on-account flag is "1".
        if (onAccount) {
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_order_credit_repay), " ", "(+)" + bean.getCash_repay_credit_count(), StringUtils.formatMoneyNoPre(bean.getCash_repay_credit_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        // The refund is printed as its absolute value after a "(-)" marker, so the row reads the
        // same whether the stored refund is negative or positive.
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_back_money), " ", "(-)" + bean.getCash_refund_count(), StringUtils.formatMoneyNoPre(Math.abs(bean.getCash_refund()))}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //抹零
        String symbol = bean.getLeft_deal() > 0 ? "-" : bean.getLeft_deal() < 0 ? "+" : "";
        // Sign is inverted for display: a positive left_deal prints "-", a negative one prints
        // "+", and zero prints no sign. The amount and count use absolute values, so 0.30 prints
        // "-0.30" and -0.20 prints "+0.20".
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_left_del), " ", "   " + Math.abs(bean.getLeft_deal_count()), symbol + StringUtils.formatMoneyNoPre(Math.abs(bean.getLeft_deal()))}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        // The divider separates the drawer movements from the results. The figures below come
        // straight from the response and are not computed from the rows above.
        getInstance().lineDeviver();
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_net_receive), " ", "(=)", StringUtils.formatMoneyNoPre(bean.getCash_jin_shou_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_pandian), " ", " ", StringUtils.formatMoneyNoPre(bean.getCash_real_balance())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_over_amount), " ", " ", StringUtils.formatMoneyNoPre(bean.getCash_price_spread())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_last_total), " ", " ", StringUtils.formatMoneyNoPre(bean.getSettlement_amount_cur())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cash_balance), " ", " ", StringUtils.formatMoneyNoPre(bean.getCash_box_balance())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
    }

    // SST
    public void printSst(CashDailyReportResponse bean) {
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_sst), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        // "%%" produces a literal percent sign, so a label "X" with rate "6" prints "X@6%".
        getInstance().printColumnsText(new String[]{String.format("%s@%s%%", getResStr(R.string.bill_SST), bean.getTaxes_rate()), " ", "(+)" + bean.getSst_total_price_count(), StringUtils.formatMoneyNoPre(bean.getSst_total_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        getInstance().printColumnsText(new String[]{String.format("%s@%s%%", getResStr(R.string.bill_SC), bean.getCost_rate()), " ", "(+)" + bean.getServer_total_price_count(), StringUtils.formatMoneyNoPre(bean.getServer_total_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
    }

    //取消单
    public void printCancelOrder(CashDailyReportResponse bean) {
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cancel_order), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_cancel), " ", "(-)" + bean.getRevoke_count(), StringUtils.formatMoneyNoPre(bean.getRevoke_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //拒绝单
        DailyDetailItem dailyDetailItem = bean.getRejection_order();
        if (dailyDetailItem != null) {
            // The rejection row appears only when the item exists. Its count text is detail_value
            // with a "(-)" prefix.
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_refuse), " ", "(-)" + dailyDetailItem.getDetail_value(), StringUtils.formatMoneyNoPre(dailyDetailItem.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_back), " ", "(-)" + bean.getReturn_dish_count(), StringUtils.formatMoneyNoPre(bean.getReturn_dish_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

    }

    /**
     * 打印促销汇总表
     */
    public void printPromotionSummaryAll(CashDailyReportResponse bean) {
        Map<String, DailyDetailItem> map = new HashMap<>();
        DailyDetailItem dishItem = bean.getPromotion_dish();
        DailyDetailItem managerItem = bean.getMember_consume();
        if (dishItem != null) {
            // Sort 0 puts dish promotions ahead of checkout discounts (1) in the promotion table.
            dishItem.setSort(0);
            map.put("promotion_dish", dishItem);
        }
        if (managerItem != null) {
            managerItem.setSort(1);
            map.put("member_consume", managerItem);
        }
        List<DailyTableItem> itemList = new ArrayList<>();

        // Group index 3 keeps promotion rows apart from the member groups 0, 1 and 2. If both
        // items are null, the map is empty and an empty list is passed on to printDailyTable.
        setTableListData(map, 3, itemList);

        getInstance().printDailyTable(itemList);
    }

    /**
     * 收款合计
     */
    public void printTotalSales(CashDailyReportResponse bean) {
        boolean scanSts = StringUtils.getStringText(bean.getScan_sts()).equals("1");
        boolean memberSts = StringUtils.getStringText(bean.getMember_sts()).equals("1");
        boolean onAccount = StringUtils.getStringText(bean.getOn_account()).equals("1");
        // The locale is used to choose which title each breakdown item shows.
        String localeStr = SPUtil.getLocaleStr();
        getInstance().lineWrap(1);
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_receive), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
        if (memberSts) {
            // Collects all three member groups by key, but only the "member_card_pay" entry is
            // printed in this section.
            Map<String, DailySimpleItem> map = new HashMap<>();
            DailyMemberDetail memberDetail = bean.getMember_detail();
            // When member detail is missing, no member card row is printed even though the member
            // feature is on.
            if (memberDetail != null) {
                Map<String, DailyDetailItem> zengMap = memberDetail.getMember_change();
                Map<String, DailyDetailItem> rechMap = memberDetail.getMember_recharge();
                Map<String, DailyDetailItem> consumeMap = memberDetail.getMember_consume();
                //会员变动
                setSimpleMemberData(zengMap, 0, map);
                //会员充值
                setSimpleMemberData(rechMap, 1, map);
                //会员消费
                setSimpleMemberData(consumeMap, 2, map);
                DailySimpleItem item = map.get("member_card_pay");
                if (item != null) {
                    getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_member_card_pay), " ", item.getDetail_value(), StringUtils.formatMoneyNoPre(item.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
                }
            }
        }

        DailyDetailItem itemBean = bean.getCredit_pay();
        if (onAccount && itemBean != null) {
            getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_credit_pay), " ", itemBean.getDetail_value(), StringUtils.formatMoneyNoPre(itemBean.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }
        // The count is printed as its absolute value behind "(+)", so a negative count cannot
        // produce "(+)-n".
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_receive_amount), " ", "(+)" + Math.abs(bean.getTotal_income_count()), StringUtils.formatMoneyNoPre(bean.getTotal_income())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        DailyTotalRecivedItem totalRecivedItem = bean.getTotal_received();
        if (totalRecivedItem != null) {
            //营业收入
            DailyDetailItem order = totalRecivedItem.getReceive_order();
            if (order != null) {
                String title = getTitleByDailyDetailItem(localeStr, order);
                // The sign shown before the count comes from the item's own positive_negative
                // field. The leading space indents these breakdown rows under the total row.
                getInstance().printColumnsText(new String[]{" " + title, " ", order.getPositive_negative() + order.getDetail_value(), StringUtils.formatMoneyNoPre(order.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
            }
            //会员卡充值
            DailyDetailItem member = totalRecivedItem.getReceive_member_card();
            if (memberSts && member != null) {
                String title = getTitleByDailyDetailItem(localeStr, member);
                getInstance().printColumnsText(new String[]{" " + title, " ", member.getPositive_negative() + member.getDetail_value(), StringUtils.formatMoneyNoPre(member.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
            }
            //赊账还款
            DailyDetailItem onAccountItem = totalRecivedItem.getReceive_credit_repay();
            if (onAccount && onAccountItem != null) {
                String title = getTitleByDailyDetailItem(localeStr, onAccountItem);
                getInstance().printColumnsText(new String[]{" " + title, " ", onAccountItem.getPositive_negative() + onAccountItem.getDetail_value(), StringUtils.formatMoneyNoPre(onAccountItem.getDetail_amount())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
            }
        }
        //退款
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_total_back_amount), " ", "(-)" + Math.abs(bean.getRefund_total_price_count()), StringUtils.formatMoneyNoPre(Math.abs(bean.getRefund_total_price()))}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        getInstance().lineDeviver();
        // The final net total is bold, like the header. It is read from the response, not summed
        // from the rows above.
        getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_last_total), " ", "(=)", StringUtils.formatMoneyNoPre(bean.getJinshou_total_price())}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
    }

    //日报 堂吃
    public void printDailyDineInTakeAway(CashDailyReportResponse bean, boolean merge) {
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.title_daily_dinein), 1, 30, true, false);
        // The order of these calls is the order the sections appear on paper.
        getInstance().printCashDrawer(bean);
        // merge selects the combined payment type list instead of the per-type list. All the other
        // sections print the same in both cases.
        if (merge) {
            getInstance().printPayTypeListAll(bean);
        } else {
            getInstance().printPayTypeList(bean);
        }
        getInstance().printSst(bean);
        getInstance().printCancelOrder(bean);
        getInstance().printPromotionSummaryAll(bean);
        getInstance().printTotalSales(bean);
    }

    //会员业务
    public void printDailyMemberDetail(CashDailyReportResponse bean) {

        DailyMemberDetail memberDetail = bean.getMember_detail();
        // Without member detail, the whole section is skipped, including its title.
        if (memberDetail == null) {
            return;
        }
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.title_daily_member), 1, 30, true, false);
        //会员业务 数据 第一个是变动 第二个是充值 第三个是消费
        Map<String, DailyDetailItem> zengMap = memberDetail.getMember_change();
        Map<String, DailyDetailItem> rechMap = memberDetail.getMember_recharge();
        Map<String, DailyDetailItem> consumeMap = memberDetail.getMember_consume();
        // All three member groups go into one list and print as a single table. Indices 0, 1 and 2
        // distinguish change, recharge and consumption, in that order.
        List<DailyTableItem> consumeItems = new ArrayList<>();

        //会员变动 0 会员充值1 会员消费2
        setTableListData(zengMap, 0, consumeItems);
        setTableListData(rechMap, 1, consumeItems);
        setTableListData(consumeMap, 2, consumeItems);

        getInstance().printDailyTable(consumeItems);
    }

}
