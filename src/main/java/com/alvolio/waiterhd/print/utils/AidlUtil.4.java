package com.alvolio.waiterhd.print.utils;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.PrintPayTypeBean;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.net.response.DailyDetailItem;
import com.alvolio.waiterhd.net.response.DailyPayDetailItem;
import com.alvolio.waiterhd.net.response.DailySimpleItem;
import com.alvolio.waiterhd.net.response.DailyTableItem;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AidlUtil {


    //四列表格各列的对齐方式
    public static final int[] TABLE_ALIGN_NUM_3 = new int[]{0, 0, 0, 2};

    /**
     * Appends one section of daily table rows to dataList: a header row chosen by type (0 member
     * change, 1 member recharge, 2 member consume, 3 promotion summary), then each entry followed
     * by its sub items. A null map adds nothing, not even the header.
     */
    private void setTableListData(Map<String, DailyDetailItem> map, int type, List<DailyTableItem> dataList) {
        if (map == null) {
            return;
        }
        String localeStr = SPUtil.getLocaleStr();
        // Any other type adds no header, but the entry rows are still added.
        switch (type) {
            case 3://促销汇总
                dataList.add(new DailyTableItem(getResStr(R.string.title_promition_summry), getResStr(R.string.bill_Qty),
                        getResStr(R.string.bill_Amount), true, false));
                break;
            case 2:
                dataList.add(new DailyTableItem(getResStr(R.string.title_member_consume), getResStr(R.string.bill_Qty),
                        getResStr(R.string.bill_Amount), true, false));
                break;
            case 1:
                dataList.add(new DailyTableItem(getResStr(R.string.title_member_recharge), getResStr(R.string.bill_Qty),
                        getResStr(R.string.bill_Amount), true, false));
                break;
            case 0:
                dataList.add(new DailyTableItem(getResStr(R.string.title_member_change), getResStr(R.string.bill_Qty),
                        getResStr(R.string.bill_Amount), true, false));
                break;
        }
        // The entries are copied into a list so they can be ordered; the map itself is left as it
        // is.
        List<Map.Entry<String, DailyDetailItem>> list = new ArrayList(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, DailyDetailItem>>() {
            @Override
            public int compare(Map.Entry<String, DailyDetailItem> item1, Map.Entry<String, DailyDetailItem> item2) {
                // Entries are printed in ascending order of their sort value.
                return item1.getValue().getSort() - item2.getValue().getSort();

            }
        });

        for (Map.Entry<String, DailyDetailItem> mapping : list) {
            String key = mapping.getKey();
            DailyDetailItem value = mapping.getValue();
            if (value != null) {
                String title = getTitleByDailyDetailItem(localeStr, value);
                // The sign text and the value are joined with no separator, so a sign "-" and a
                // value "3" give "-3".
                String count = StringUtils.getStringText(value.getPositive_negative()) + StringUtils.getStringText(value.getDetail_value());
                // An empty amount leaves the amount cell blank instead of passing it to the money
                // formatter.
                String amount = StringUtils.isNotEmpty(value.getDetail_amount())?
                        StringUtils.formatMoneyNoPre( value.getDetail_amount()) : "";
                dataList.add(new DailyTableItem(title, count, amount, true));
            }
            List<DailyDetailItem> sub_items = value.getSub_items();
            if (sub_items != null && sub_items.size() > 0) {
                Collections.sort(sub_items, new Comparator<DailyDetailItem>() {
                    @Override
                    public int compare(DailyDetailItem item1, DailyDetailItem item2) {
                        return item1.getSort() - item2.getSort();
                    }
                });
                for (DailyDetailItem item : sub_items) {
                    if (item != null) {
                        String subTitle = getTitleByDailyDetailItem(localeStr, item);
                        String count = StringUtils.getStringText(item.getPositive_negative()) + StringUtils.getStringText(item.getDetail_value());
                        String amount = StringUtils.isNotEmpty(item.getDetail_amount())?
                                StringUtils.formatMoneyNoPre( item.getDetail_amount()) : "";
                        // The leading space indents each sub item under its parent row.
                        dataList.add(new DailyTableItem(String.format(" %s", subTitle), count, amount));
                    }
                }
            }
        }
    }

    //收集会员流水统计
    private void setSimpleMemberData(Map<String, DailyDetailItem> map, int type, Map<String, DailySimpleItem> dailySimpleMap) {
        if (map == null) {
            return;
        }
        List<Map.Entry<String, DailyDetailItem>> list = new ArrayList(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, DailyDetailItem>>() {
            @Override
            public int compare(Map.Entry<String, DailyDetailItem> item1, Map.Entry<String, DailyDetailItem> item2) {
                return item1.getValue().compareTo(item2.getValue());
            }
        });

        for (Map.Entry<String, DailyDetailItem> mapping : list) {
            String key = mapping.getKey();
            DailyDetailItem value = mapping.getValue();
            if (value != null) {
                // Each parent is stored before its sub items. A sub item with the same detail type
                // therefore replaces the parent's entry.
                addSimpleItem(value, dailySimpleMap);
            }
            List<DailyDetailItem> sub_items = value.getSub_items();
            if (sub_items != null && sub_items.size() > 0) {
                for (DailyDetailItem item : sub_items) {
                    if (item != null) {
                        addSimpleItem(item, dailySimpleMap);
                    }
                }
            }
        }
    }

    private void addSimpleItem(DailyDetailItem value, Map<String, DailySimpleItem> dailySimpleMap) {
        String detail_type = value.getDetail_type();
        String count = StringUtils.getStringZero(value.getDetail_value());
        String amount = StringUtils.formatMoneyNoPre(value.getDetail_amount());
        // put overwrites, so when detail types repeat, the last item processed wins.
        dailySimpleMap.put(detail_type, new DailySimpleItem(count, amount));
    }


    private String getTitleByDailyDetailItem(String localeStr, DailyDetailItem item) {
        String title = "";
        // localeStr must not be null. Any locale other than "en" or "zh" falls back to the "my"
        // name.
        if (localeStr.equals("en")) {
            title = StringUtils.getStringText(item.getDetail_name_en());
        } else if (localeStr.equals("zh")) {
            title = StringUtils.getStringText(item.getDetail_name_zh());
        } else {
            title = StringUtils.getStringText(item.getDetail_name_my());
        }
        return title;
    }


    //打印表格数据
    public void printDailyTable(List<DailyTableItem> dataList) {

        // A null or empty list prints nothing.
        if (dataList != null && dataList.size() != 0) {
            for (DailyTableItem tableItem : dataList) {
                // A header row prints the fixed Qty and Amount labels, not the row's own count and
                // amount. It is preceded by one line feed to separate sections.
                if (tableItem.isTableHead()) {
                    //是否表头(自带分割)
                    getInstance().lineWrap(1);
                    // Four columns; the second is a one-space spacer. TABLE_ALIGN_NUM_3 gives the
                    // last column a different alignment from the first three.
                    getInstance().printColumnsText(new String[]{tableItem.getTitle(), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)},
                            getTableNum3(),
                            TABLE_ALIGN_NUM_3, 20, true);
                } else if (tableItem.isSubTitle()) {
                    //是否子标题：小加粗
                    getInstance().printColumnsText(new String[]{tableItem.getTitle(), " ", tableItem.getCount(), tableItem.getAmount()},
                            getTableNum3(),
                            TABLE_ALIGN_NUM_3, 20, true);
                } else {
                    getInstance().printColumnsText(new String[]{tableItem.getTitle(), " ", tableItem.getCount(), tableItem.getAmount()},
                            getTableNum3(),
                            TABLE_ALIGN_NUM_3, 20, false);
                }
            }
        }

    }


    //打印日结单注释
    public void printDailyNotes(CashDailyReportResponse dailyReport) {

        getInstance().lineWrap(1);
        // The first note gets "* ". The later ones start with a space, so "%s %s" gives two
        // leading spaces, which lines their text up under the first note's text.
        getInstance().printText(String.format("%s %s", "*", getResStr(R.string.daily_notes1))
                , 0, 16, false, false);

        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s %s", " ", getResStr(R.string.daily_notes2))
                , 0, 16, false, false);

        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s %s", " ", getResStr(R.string.daily_notes3))
                , 0, 16, false, false);

        getInstance().lineWrap(1);
    }



    //打印付款
    public void printPayType(PrintPayTypeBean payTypeData) {

        //支付方式标题
        AidlUtil.getInstance().lineWrap(1);
        // Section order: pay type heading, actual received, its breakdown, change, divider, net
        // received.
        AidlUtil.getInstance().printColumnsText(new String[]{payTypeData.getType(), " ", getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount)},
                getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);

        //-----------------实际收款----------------
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_real_receive),
                        " ", payTypeData.getRealReceiveCount(), payTypeData.getRealReceiveAmount()},
                getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);

        // The breakdown goes directly under the actual-received row and before the change row.
        if (payTypeData.getPayDetailItem() != null) {
            AidlUtil.getInstance().printPayDetail( payTypeData);
        }
        //-----------------实际收款----------------

        //-----------------找零----------------
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_back_money),
                        " ", payTypeData.getBackMoneyCount(), payTypeData.getBackMoneyAmount()},
                getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //-----------------找零----------------

        //分割线
        AidlUtil.getInstance().lineDeviver();

        //-----------------净收款----------------
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_receive),
                        " ", payTypeData.getLastReceiveCount(), payTypeData.getLastReceiveAmount()},
                getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        //-----------------净收款----------------

    }



    /**
     * Prints indented breakdown rows under actual received. Offline is printed whenever present.
     * Online, member recharge and credit repay also need their show flag set.
     */
    public void printPayDetail(PrintPayTypeBean payTypeData) {


        DailyPayDetailItem payDetailItem = payTypeData.getPayDetailItem();
        if (payDetailItem == null) {
            return;
        }
        boolean show_online = payTypeData.isShowOnLine();
        boolean show_member = payTypeData.isShowMember();
        boolean show_repay = payTypeData.isShowCredit();
        // The locale is read once, so all rows of this call use the same name language.
        String localeStr = SPUtil.getLocaleStr();

        //-----------------实际收款子数据----------------
        //-----线下付款
        DailyDetailItem offLine = payDetailItem.getPay_detail_offline();
        if (offLine != null) {
            // The leading space indents this row under the actual-received line, matching the sub
            // rows of the daily table.
            AidlUtil.getInstance().printColumnsText(new String[]{" " + getTitleByDailyDetailItem(localeStr, offLine),
                            " ", offLine.getPositive_negative() + offLine.getDetail_value(),
                            StringUtils.formatMoneyNoPre(offLine.getDetail_amount())},
                    getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }

        //-----在线支付
        DailyDetailItem online = payDetailItem.getPay_detail_online();

        if (show_online && online != null) {
            AidlUtil.getInstance().printColumnsText(new String[]{" " + getTitleByDailyDetailItem(localeStr, online),
                            " ", online.getPositive_negative() + online.getDetail_value(),
                            StringUtils.formatMoneyNoPre(online.getDetail_amount())},
                    getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }


        //-----充值（是否显示）

        DailyDetailItem mcRecharge = payDetailItem.getPay_detail_mc_recharge();


        if (show_member && mcRecharge != null) {
            AidlUtil.getInstance().printColumnsText(new String[]{" " + getTitleByDailyDetailItem(localeStr, mcRecharge),
                            " ", mcRecharge.getPositive_negative() + mcRecharge.getDetail_value(),
                            StringUtils.formatMoneyNoPre(mcRecharge.getDetail_amount())},
                    getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }


        //-----还帐(是否显示)
        DailyDetailItem creditRepay = payDetailItem.getPay_detail_credit_repay();


        if (show_repay && creditRepay != null) {
            AidlUtil.getInstance().printColumnsText(new String[]{" " + getTitleByDailyDetailItem(localeStr, creditRepay),
                            " ", creditRepay.getPositive_negative() + creditRepay.getDetail_value(),
                            StringUtils.formatMoneyNoPre(creditRepay.getDetail_amount())},
                    getTableNum3(), TABLE_ALIGN_NUM_3, 20, false);
        }

        //-----------------实际收款子数据----------------

    }

}
