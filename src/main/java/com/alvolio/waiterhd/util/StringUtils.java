/*
 * Static helpers that turn raw strings and response fields into display text for the waiter app.
 * They cover null-safe fallbacks, literal splitting and replacing, yuan and fen money formatting,
 * dish-code padding, URL query lookup, colored search highlights, and mapping type codes to
 * localized string resources. The money formatters share the two DecimalFormat patterns below and
 * switch between them at 1, so amounts under one yuan keep a leading zero. The table-name builders
 * join a table name with either its split-table serial or a merged-table label. Two checks read
 * the business settings cached by SPUtil.
 */
package com.alvolio.waiterhd.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.test.espresso.core.deps.guava.base.Splitter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.net.response.BussinessResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.CompleteOrderResponse;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.net.response.PromotionBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Public, static and non-final, so this is one process-wide value that any class can read or
     * overwrite; it starts as the empty string.
     */
    public static String tableOrderId = "";

    /**
     * 去掉字符串中的负号
     *
     * @param str
     * @return
     */
    public static String toAbs(String str) {
        // replaceAll takes a regex, but a lone hyphen has no special meaning there, so every
        // hyphen is removed, not only a leading sign: "-12.5" gives "12.5" and "1-2" gives "12".
        return str.replaceAll("-", "");
    }

    /**
     * Groups thousands and always shows two decimals, but the integer part is optional, so 0.5
     * would print as ".50"; that is why the formatters switch to money_regx1 for values below 1.
     */
    private static final String money_regx = "#,###.00";
    /**
     * Always at least one integer digit and exactly two decimals, with no grouping: 0.5 prints as
     * "0.50" and 1234.5 as "1234.50".
     */
    private static final String money_regx1 = "#0.00";

    public static final String isBoxType = "-1";
    public static final int isBox = -2;

    /**
     * Runs the four sample rates through getFirstRate; the printed results are "6", "6.08", "6"
     * and "6.81".
     */
    public static void main(String[] args) {
        System.out.println(getFirstRate("6.0"));
        System.out.println(getFirstRate("6.08"));
        System.out.println(getFirstRate("6"));
        System.out.println(getFirstRate("6.81"));
    }

    public static String getFirstRate(String rate) {
        // Only a trailing ".0" is stripped: "16.0" finds ".0" at index 2 and returns "16". "6.08"
        // and "6.10" do not end with ".0" and come back unchanged.
        if (rate.contains(".") && rate.endsWith(".0")) {
            int index = rate.lastIndexOf(".0");
            return rate.substring(0, index);
        } else {
            return rate;
        }
    }


    /**
     * Splits on a literal separator, not a regex, and keeps every empty piece, including a
     * trailing one that String.split would drop: "a,,b," with "," yields ["a", "", "b", ""]. A
     * null argument returns null.
     */
    public static String[] split(String src, String separator) {
        if (src == null || separator == null)
            return null;

        ArrayList tmpList = new ArrayList();
        String srcItem;
        while (true) {
            int i = src.indexOf(separator);
            if (i == -1) {
                break;
            }
            srcItem = src.substring(0, i);
            tmpList.add(srcItem);
            src = src.substring(i + separator.length());
        }
        // The text after the last separator is always added, so input that lacks the separator
        // yields a one-element array holding the whole string.
        tmpList.add(src);

        String result[] = new String[tmpList.size()];
        return (String[]) tmpList.toArray(result);
    }//end method split

    /**
     * The argument order is unusual: b_str is the text searched, org_str the substring to find and
     * a_str its replacement, so replace("-", "+", "1-2-3") returns "1+2+3". Matching is literal
     * and goes left to right, and inserted text is not searched again because only the remainder
     * after each match is scanned. Any null argument returns null.
     */
    public static String replace(String org_str, String a_str, String b_str) {
        if (b_str == null || org_str == null || a_str == null)
            return null;


        StringBuffer ReturnValue = new StringBuffer("");
        while (true) {
            int i = b_str.indexOf(org_str);
            if (i == -1) break;

            ReturnValue.append(b_str.substring(0, i) + a_str);
            b_str = b_str.substring(i + org_str.length());
            i = b_str.indexOf(org_str);
        }//end while

        ReturnValue.append(b_str);
        return ReturnValue.toString();
    }//end method replace

    /**
     * 复制文本到剪切板
     *
     * @param context
     * @param text
     */
    public static void copyToClipBoard(Context context, String text) {
        // The clip label "url" is only metadata; the clipboard content is the plain text. A
        // confirmation toast follows the copy.
        ClipData mClipData = ClipData.newPlainText("url", text);
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(mClipData);
        ToastUtils.showTipsInfo(context, "已复制到剪贴板");
    }

    /**
     * Each channel is drawn from 0 to 149, so every color is dark to middle and never near white;
     * a new Random is created on each call.
     */
    public static int intrandomColor() {
        Random random = new Random();
        int r = random.nextInt(150);
        int g = random.nextInt(150);
        int b = random.nextInt(150);
        return Color.rgb(r, g, b);

    }

    public static boolean isEmpty(CharSequence str) {
        // Only null and zero length count as empty; a string of spaces is not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !StringUtils.isEmpty(str);
    }

    /**
     * The getString helpers here return non-empty input unchanged and otherwise a fixed fallback
     * of "", "0" or "--". The End and Pre variants add a carriage return after or before non-empty
     * text and give "" for empty text.
     */
    public static String getStringText(String str) {
        return isNotEmpty(str) ? str : "";
    }

    public static String getStringZero(String str) {
        return isNotEmpty(str) ? str : "0";
    }

    public static String getStringLine(String str) {
        return isNotEmpty(str) ? str : "--";
    }

    public static String getStringTextEnd(String str) {
        return isNotEmpty(str) ? str + "\r" : "";
    }

    public static String getStringTextPre(String str) {
        return isNotEmpty(str) ? "\r" + str : "";
    }

    public static String generateGuid() {
        return UUID.randomUUID().toString();
    }


    /**
     * Colors every occurrence of each term in place and returns the same SpannableString.
     * Pattern.quote makes characters such as "." or "(" match literally, and the concatenation
     * turns a null entry into the text "null". Each match needs a new ForegroundColorSpan, because
     * setting a span object that is already attached only moves it to the new range.
     */
    public static SpannableString matcherSearchText(int color, SpannableString sn, List<String> matcherlist) {
        for (String matcher : matcherlist) {

            Pattern patter = Pattern.compile(Pattern.quote("" + matcher));
            Matcher ma = patter.matcher(sn);
            while (ma.find()) {
                int start = ma.start();
                int end = ma.end();
                sn.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sn;
    }

    /**
     * 将元转换为分
     */
    public static int changeY2F(double aDouble) {
        // The value is first rounded to two decimals as text, then parsed back and scaled. Values
        // under 1 format without a leading zero, such as ".29", which Double.valueOf still parses.
        // 0.29 × 100 is 28.999999999999996 in double arithmetic, and Math.round brings it back to
        // 29 fen.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return (int) Math.round(Double.valueOf(decimalFormat.format(aDouble)) * 100);
    }

    /**
     * 将分转换为元
     */
    public static String changeF2Y(int amount) {
        // Zero is handled separately because the division below would give "0" rather than "0.00".
        if (amount == 0) {
            return "0.00";
        }

        // Dividing by 100 is always exact, so no rounding mode is needed, but the scale follows
        // the digits: 150 gives "1.5", 100 gives "1" and 12345 gives "123.45".
        return BigDecimal.valueOf(Long.valueOf(amount))
                .divide(new BigDecimal(100)).toString();
    }

    /**
     * 格式化输入的菜品编码，不足四位则高位补零。如1->0001，10->0010
     *
     * @param number
     * @return
     */
    public static String formatDishCode(String number) {
        // A null or empty code gives ""; any other code without the # prefix must parse as a long,
        // or Long.valueOf throws NumberFormatException.
        if (isEmpty(number)) {
            return "";
        }
        if (number.startsWith("#")) {//加了#号的菜品编码不用格式化
            return number;
        }
        // The pattern forces at least four integer digits with no grouping, so "7" becomes "0007"
        // and "12345" keeps every digit. The parse drops leading zeros first, so "007" also gives
        // "0007".
        DecimalFormat df = new DecimalFormat("###0000");
        return df.format(Long.valueOf(number));
    }


    public static String getParam(String url, String name) {
        // Everything after the first "?" is treated as the query; with no "?", indexOf returns -1
        // and the whole url is parsed as the query.
        String params = url.substring(url.indexOf("?") + 1, url.length());
        // Guava's MapSplitter needs each &-separated entry to split into exactly one key and one
        // value around "=", and it rejects duplicate keys; either case throws
        // IllegalArgumentException. For "a=1&b=2" and name "b" the result is "2", and a name that
        // is not present gives null.
        Map<String, String> split = Splitter.on("&").withKeyValueSeparator("=").split(params);

        String value = split.get(name);
        return value;
    }

    /**
     * 价格格式化
     *
     * @param value
     * @return
     */
    public static String formatMoney(String value) {
        // Both null or empty text and any value that parses to zero, such as "0.00", return
        // "¥0.00". Non-numeric text throws NumberFormatException from Float.valueOf.
        if (isEmpty(value) || Float.valueOf(value) == 0) {
            return "¥0.00";
        }
        // The float parse only chooses the pattern; the digits come from the exact BigDecimal.
        // Anything below 1, negatives included, uses the ungrouped pattern: "0.5" gives "¥0.50",
        // "1234.5" gives "¥1,234.50" and "-1234.5" gives "¥-1234.50".
        DecimalFormat decimalFormat = new DecimalFormat(Float.valueOf(value) < 1 ? money_regx1 : money_regx);//格式化设置
        BigDecimal bigDecimal = new BigDecimal(value);

        return "¥" + decimalFormat.format(bigDecimal);
    }

    public static String formatMoneyNoPreWithRegx(String value) {
        if (isEmpty(value)) {
            return "0.00";
        }
        // Text that contains a comma is treated as already formatted and returned as is, so this
        // method's own grouped output can be passed through it again.
        if (value.contains(",")) {
            return value;
        }
        if (Float.valueOf(value) == 0) {
            return "0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat(Float.valueOf(value) < 1 ? money_regx1 : money_regx);//格式化设置
        BigDecimal bigDecimal = new BigDecimal(value);

        return decimalFormat.format(bigDecimal);
    }

    /**
     * 价格格式化
     *
     * @param value
     * @return
     */
    public static String formatMoneyNoPreWithRegx(float value) {
        if (value == 0) {
            return "0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat(value < 1 ? money_regx1 : money_regx);//格式化设置
        // new BigDecimal(float) widens the value to double and keeps its exact binary value, so
        // 0.1f becomes 0.100000001490116…, which the two-decimal pattern rounds back to "0.10".
        BigDecimal bigDecimal = new BigDecimal(value);

        return decimalFormat.format(bigDecimal);
    }

    public static String formatMoneyLeftDel(String value) {
        if (isEmpty(value)) {
            return "0.00";
        }
        // Text that is already formatted only has its sign inverted; it is not reparsed.
        if (value.contains(",")) {
            if (value.startsWith("-")) {
                return "+" + value.substring(1);
            }
            return "-" + value;
        }
        // Plain numbers are parsed as float and go through the float overload, which inverts the
        // sign for display.
        return formatMoneyLeftDel(Float.valueOf(value));
    }

    public static String formatMoneyLeftDel(float value) {
        if (value == 0) {
            return "0.00";
        }
        // The sign is inverted for display: a negative amount gets "+" and a positive one "-", so
        // 12.5 gives "-12.50" and -3 gives "+3.00". The absolute value chooses the pattern, so
        // -1234.5 keeps its grouping as "+1,234.50".
        if (value < 0) {
            return "+" + formatMoneyNoPreWithRegx(Math.abs(value));
        }
        return "-" + formatMoneyNoPreWithRegx(value);
    }

    public static String formatMemberPriceNoPreWithRegx(float value) {
        if (value == 0) {
            // A zero member price shows as "--" instead of an amount; other values are formatted
            // like formatMoneyNoPreWithRegx(float).
            return "--";
        }
        DecimalFormat decimalFormat = new DecimalFormat(value < 1 ? money_regx1 : money_regx);//格式化设置
        BigDecimal bigDecimal = new BigDecimal(value);

        return decimalFormat.format(bigDecimal);
    }


    /**
     * 价格格式化 不带¥
     *
     * @param value
     * @return
     */
    public static String formatMoneyNoPre(String value) {
        if (isEmpty(value) || Float.valueOf(value) == 0) {
            return "0.00";
        }
        // Unlike the formatters above, this always uses the ungrouped pattern, so "1234.5" gives
        // "1234.50".
        DecimalFormat decimalFormat = new DecimalFormat(money_regx1);//格式化设置
        BigDecimal bigDecimal = new BigDecimal(value);

        return decimalFormat.format(bigDecimal);
    }

    public static String formatMoneyNoPre(Float value) {
        // The null check comes first, so a null Float is never unboxed.
        if (value == null || value == 0) {
            return "0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat(money_regx1);//格式化设置
        BigDecimal bigDecimal = new BigDecimal(value);

        return decimalFormat.format(bigDecimal);
    }

    public static String formatMoneyWithPrex(Float value) {
        if (value == null || value == 0) {
            return "0.00";
        }
        DecimalFormat decimalFormat = new DecimalFormat(money_regx1);//格式化设置
        BigDecimal bigDecimal = new BigDecimal(value);
        // Only positive amounts get an explicit "+"; negatives already carry "-" from the format,
        // and zero or null return "0.00" with no sign.
        String prex = value > 0 ? "+" : "";
        return prex + decimalFormat.format(bigDecimal);
    }

    public static String formatMoneyOne(String value) {
        if (isEmpty(value)) {
            return "0.0";
        }
        // Keeps one decimal with DecimalFormat's default half-even rounding: "3.14" gives "3.1",
        // "2.35" gives "2.4" and "0" gives "0.0". Zero is not handled separately here.
        DecimalFormat decimalFormat = new DecimalFormat("#0.0");//格式化设置
        BigDecimal bigDecimal = new BigDecimal(value);

        return decimalFormat.format(bigDecimal);
    }

    public static float formatMoneyFloat(String value) {
        // Rounds to two decimals through text before converting, so "3.14159" becomes 3.14f; the
        // result is still a binary float, not an exact amount.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");//格式化设置
        BigDecimal bigDecimal = new BigDecimal(value);
        String formatStr = decimalFormat.format(bigDecimal);
        return Float.parseFloat(formatStr);
    }

    /**
     * 将分转换为元
     *
     * @param amount
     * @return
     */
    public static String changeF2Y(String amount) {
        if (isEmpty(amount)) {
            return "0.00";
        }

        // Same fen-to-yuan conversion as the int overload, but the text must be a whole number:
        // "150" gives "1.5", while "1.50" makes Long.valueOf throw NumberFormatException.
        return BigDecimal.valueOf(Long.valueOf(amount))
                .divide(new BigDecimal(100)).toString();
    }


    public static String getScoreText(Context context, int score) {
        String str = context.getString(R.string.poor);
        // Scores 0 and 1 both map to the poor text, and any score outside 0 to 5 keeps the poor
        // default set before the switch.
        switch (score) {
            case 0:
                str = context.getString(R.string.poor);
                break;
            case 1:
                str = context.getString(R.string.poor);
                break;
            case 2:
                str = context.getString(R.string.commonly);
                break;
            case 3:
                str = context.getString(R.string.pretty);
                break;
            case 4:
                str = context.getString(R.string.satisfied);
                break;
            case 5:
                str = context.getString(R.string.super_stick);
                break;
        }
        return str;
    }

    /**
     * 获取等级
     *
     * @param grade
     * @return
     */
    public static String getMemberGrade(String grade) {
        // Non-empty grades are returned as given; otherwise the first-grade label is read through
        // ResourcesUtils, without a Context.
        return isNotEmpty(grade) ? grade : ResourcesUtils.getString(R.string.member_grade_1);
    }


    /**
     * 获取促销标题
     *
     * @param context
     * @param type
     * @return
     */
    public static String getPromotionsTitle(Context context, String type) {
        if (isEmpty(type)) {
            return "";
        }
        String title = "";
        // Type codes not listed leave the title empty, the same as an empty type.
        switch (type) {
            case "manual_discount":
                title = context.getString(R.string.promotions_title_manual_discount);
                break;
            case "manual_give":
                title = context.getString(R.string.promotions_title_manual_give);
                break;
            case "on_sale":
                title = context.getString(R.string.promotions_title_on_sale);
                break;
            case "buy_give":
                title = context.getString(R.string.promotions_title_buy_give);
                break;
            case "xoff2nd":
                title = context.getString(R.string.promotions_title_xoff2nd);
                break;
            case "member_price":
                title = context.getString(R.string.promotions_title_member_price);
                break;
            case "point_user":
                title = context.getString(R.string.promotions_title_point_user);
                break;
            case "discount":
                title = context.getString(R.string.promotions_title_discount);
                break;
            case "reduce":
                title = context.getString(R.string.promotions_title_reduce);
                break;
            case "coupon":
                title = context.getString(R.string.promotions_title_coupon);
                break;
        }
        return title;
    }

    /**
     * 获取促销标题备注
     */
    public static String getDiscountNote(Activity mActivity, PromotionBean promotionBean) {
        // The note is built in a fixed order: discount text from the rate, a member prefix when
        // member is "1", the optional dis_note after a comma, and last the non-promotion amount
        // with its label.
        String no_pmt_price = promotionBean.getNo_pmt_price();
        String member = getStringText(promotionBean.getMember());
        String rate = promotionBean.getRate();
        String dis_note = promotionBean.getDis_note();

        String note = "";
        if (StringUtils.isNotEmpty(rate)) {
            // rate is a fraction; it is multiplied by 100 and truncated by intValue, so "0.8"
            // gives "80%", which is inserted into the discount_model resource format.
            String discount_model = String.format(mActivity.getString(R.string.
                    discount_model), new Float(Float.valueOf(rate) * 100).intValue() + "%");
            note = discount_model;
            // member went through getStringText above, so equals is never called on null here.
            if (member.equals("1")) {
                note = String.format("%s %s", mActivity.getString(R.string.vip_type0), note);
            }
        }

        if (StringUtils.isNotEmpty(dis_note)) {
            note += "," + dis_note;
        }

        if (StringUtils.isNotEmpty(no_pmt_price)) {
            // The amount is formatted by formatMoneyNoPre with two decimals and no grouping.
            note = String.format("%s,%s:%s", note, mActivity.getString(R.string.no_pmt_price), formatMoneyNoPre(no_pmt_price));
        }

        return note;
    }

    /**
     * 获取订单来源
     *
     * @param context
     * @param name
     * @return
     */
    public static String getOrderSource(Context context, String name) {
        if (isEmpty(name)) {
            return "";
        }
        String title = "";
        // Two source codes map to the scan title and two to the waiter title; codes not listed
        // give "".
        switch (name) {
            case "explorer_table":
                title = context.getString(R.string.order_source_title_scan);
                break;
            case "scan_table":
                title = context.getString(R.string.order_source_title_scan);
                break;
            case "waiter":
                title = context.getString(R.string.order_source_title_waiter);
                break;
            case "waiter_hd":
                title = context.getString(R.string.order_source_title_waiter);
                break;
            case "delivery":
                title = context.getString(R.string.order_source_title_delivery);
                break;
        }
        return title;

    }

    /**
     * 获取备注
     *
     * @param context
     * @param name
     * @return
     */
    public static String getNote(Context context, String name) {
        int id = 0;
        // name must not be null, because switching on a null String throws NullPointerException.
        // An unknown name leaves id at 0, and both that case and a null context return "-".
        switch (name) {
            case "CONSUME":
                id = R.string.mark_consume;
                break;
            case "REFUND":
                id = R.string.mark_refund;
                break;
            case "RECHARGE_MANAGER":
                id = R.string.mark_recharge_manager;
                break;
            case "RECHARGE_GIVE":
                id = R.string.mark_recharge_give;
                break;
            case "RECHARGE_WAITER":
                id = R.string.mark_recharge_waiter;
                break;
            case "SCORE_RECHARGE":
                id = R.string.mark_score_recharge;
                break;
            case "SCORE_OPEN":
                id = R.string.mark_score_open;
                break;
            case "SCORE_CONSUME":
                id = R.string.mark_score_consume;
                break;
        }
        if (id == 0 || null == context) {
            return "-";
        }
        return context.getString(id);

    }


    /**
     * 返回桌位名称+分桌号
     */
    public static String getTableName(OrderDetailResponse orderDetailResponse) {
        if (null == orderDetailResponse) {
            return "";
        }
        String table_name = orderDetailResponse.getTable_name();
        int share_table_serial = orderDetailResponse.getShare_table_serial();
        if (share_table_serial >= 0) {//小于零时说明没有分桌号
            // A serial of 0 is still appended, so table "A3" with serial 0 becomes "A3-0" and with
            // serial 2 becomes "A3-2".
            table_name = String.format("%s-%d", table_name, share_table_serial);
        }
        return table_name;
    }

    /**
     * 返回桌位名称+分桌号
     */
    public static String getTableName(CompleteOrderDetailResponse orderDetailResponse) {
        if (null == orderDetailResponse) {
            return "";
        }
        String table_name = orderDetailResponse.getTable_name();
        // Same serial rule as the OrderDetailResponse overload, read from a
        // CompleteOrderDetailResponse.
        int share_table_serial = orderDetailResponse.getShare_table_serial();
        if (share_table_serial >= 0) {//小于零时说明没有分桌号
            table_name = String.format("%s-%d", table_name, share_table_serial);
        }
        return table_name;
    }

    /**
     * 返回桌位名称+分桌号
     */
    public static String getTableName(Context context, CompleteOrderDetailResponse orderDetailResponse, boolean showSharetable) {
        if (null == orderDetailResponse) {
            return "";
        }
        String table_name = orderDetailResponse.getTable_name();
        // The two suffixes never combine. With showSharetable, only an order whose is_share_order
        // is "1" gets the "(label)" suffix and the serial is never added; without it, only the
        // serial rule applies.
        if (showSharetable) {
            String shareTableOrderID = getStringText(orderDetailResponse.getIs_share_order());
            if (shareTableOrderID.equals("1")) {//合台订单
                table_name = String.format("%s(%s)", table_name, context.getString(R.string.share_table));
            }
        } else {
            int share_table_serial = orderDetailResponse.getShare_table_serial();
            if (share_table_serial >= 0) {//小于零时说明没有分桌号
                table_name = String.format("%s-%d", table_name, share_table_serial);
            }
        }

        return table_name;
    }

    /**
     * 返回桌位名称+分桌号
     */
    public static String getTableName(Context context, CompleteOrderResponse orderDetailResponse, boolean showSharetable) {
        if (null == orderDetailResponse) {
            return "";
        }
        String table_name = orderDetailResponse.getTable_name();
        // Same branching as the CompleteOrderDetailResponse overload, applied to a
        // CompleteOrderResponse.
        if (showSharetable) {
            String shareTableOrderID = getStringText(orderDetailResponse.getIs_share_order());
            if (shareTableOrderID.equals("1")) {//合台订单
                table_name = String.format("%s(%s)", table_name, context.getString(R.string.share_table));
            }
        } else {
            int share_table_serial = orderDetailResponse.getShare_table_serial();
            if (share_table_serial >= 0) {//小于零时说明没有分桌号
                table_name = String.format("%s-%d", table_name, share_table_serial);
            }
        }

        return table_name;
    }

    /**
     * 返回桌位名称+分桌号
     */
    public static String getTableNameNoShareTable(Context context, CompleteOrderResponse orderDetailResponse, boolean showSharetable) {
        if (null == orderDetailResponse) {
            return "";
        }
        String table_name = orderDetailResponse.getTable_name();
        // With showSharetable the bare table name is returned; this variant never adds the
        // merged-table label.
        if (!showSharetable) {
            int share_table_serial = orderDetailResponse.getShare_table_serial();
            if (share_table_serial >= 0) {//小于零时说明没有分桌号
                table_name = String.format("%s-%d", table_name, share_table_serial);
            }
        }

        return table_name;
    }


    /**
     * 保留两位小数
     *
     * @return
     */
    public static float getWeightNum(float weightNum) {

        // Multiplies in float, rounds half up to a whole int, then divides by 100.0 in double
        // before narrowing back: 2.346f becomes 234.6, rounds to 235 and returns 2.35f.
        double result = Math.round(weightNum * 100.0F) / 100.0;

        return (float) result;
    }

    public static String getWeek(Context context, int num) {
        int id = R.string.week77;
        // Any number outside 1 to 7 keeps the week77 default, the same text as 7; a null context
        // returns "".
        switch (num) {
            case 1:
                id = R.string.week11;
                break;
            case 2:
                id = R.string.week22;
                break;
            case 3:
                id = R.string.week33;
                break;
            case 4:
                id = R.string.week44;
                break;
            case 5:
                id = R.string.week55;
                break;
            case 6:
                id = R.string.week66;
                break;
            case 7:
                id = R.string.week77;
                break;
        }
        if (null == context) {
            return "";
        }
        return context.getString(id);

    }

    /**
     * 是否开启了挂账
     */
    public static boolean isEnableCredit() {
        // Reads the business settings cached by SPUtil; missing settings, or an on_account value
        // other than "1", count as disabled.
        BussinessResponse bussinessResponse = SPUtil.getBussinessInfo();
        if (null != bussinessResponse && StringUtils.getStringText(bussinessResponse.getOn_account()).
                equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * 是否开启了会员
     */
    public static boolean isEnableMember() {
        // Same check as isEnableCredit, applied to member_sts.
        BussinessResponse bussinessResponse = SPUtil.getBussinessInfo();
        if (null != bussinessResponse && StringUtils.getStringText(bussinessResponse.getMember_sts()).
                equals("1")) {
            return true;
        }
        return false;
    }


    /**
     * 根据不同类型的小票获取小票名称
     *
     * @param type
     * @return
     */
    public static int getReceiptRes(int type) {
        // Codes 6, 7 and 8 map to receipt_7, receipt_8 and receipt_9, one number higher. Any code
        // not listed, including 1, falls back to receipt_1.
        switch (type) {
            case 2:
                return R.string.receipt_2;
            case 3:
                return R.string.receipt_3;
            case 4:
                return R.string.receipt_4;
            case 5:
                return R.string.receipt_5;
            case 6:
                return R.string.receipt_7;
            case 7:
                return R.string.receipt_8;
            case 8:
                return R.string.receipt_9;
            case 21:
                return R.string.receipt_21;
            case 22:
                return R.string.receipt_22;
            case 23:
                return R.string.receipt_23;
            default:
                return R.string.receipt_1;
        }
    }
}
