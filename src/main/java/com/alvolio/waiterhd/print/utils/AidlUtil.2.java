package com.alvolio.waiterhd.print.utils;
import android.graphics.Bitmap;
import android.os.RemoteException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.net.response.DailyDetailItem;
import com.alvolio.waiterhd.net.response.DailyMemberDetail;
import com.alvolio.waiterhd.net.response.DailySimpleItem;
import com.alvolio.waiterhd.net.response.DailyTotalRecivedItem;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AidlUtil {

    // column alignment: last column right-aligned
    public static final int[] TABLE_ALIGN_NUM_3 = new int[]{0, 0, 0, 2};

    private SunmiPrinterService woyouService;


    /**
     * print bitmap centered, converted to black and white
     *
     * @param bitmap image to print
     */
    public void printBitmap(Bitmap bitmap) {
        // A null bitmap skips the black-and-white conversion and is handed to the service as it
        // is. The conversion runs before the service check, so it also happens when no printer is
        // bound.
        if (bitmap != null) {
            bitmap = switchBlackNWhiteColor(bitmap);
        }
        if (woyouService == null) {
            return;
        }
        try {
            // Alignment 1 gives the centered placement this method promises.
            woyouService.setAlignment(1, null);
            // All callback methods are empty, so print success or failure is never reported to the
            // caller.
            woyouService.printBitmap(bitmap, new InnerResultCallback() {
                @Override
                public void onRunResult(boolean isSuccess) {
                }

                @Override
                public void onReturnString(String result) {
                }

                @Override
                public void onRaiseException(int code, String msg) {
                }

                @Override
                public void onPrintResult(int code, String msg) {
                }
            });
            woyouService.lineWrap(1, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * load image from url and print it
     *
     * @param url image address
     */
    public void printBitmap(String url) {
        try {
            if (StringUtils.isNotEmpty(url)) {
                // centerCrop with override(300, 300) gives a 300 x 300 square, cropping whatever
                // does not fit. DiskCacheStrategy.ALL caches both the source and the transformed
                // image, so a repeat print of the same url can skip the download.
                RequestOptions options = new RequestOptions().centerCrop().override(300, 300)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                // Glide's get() blocks until the image has loaded, so this overload must not run
                // on the main thread. Load failures land in the empty catch below, and then
                // nothing prints.
                Bitmap bitmap = Glide.with(BaseApplication.getAppContext()).asBitmap().load(url).apply(options)
                        .into(300, 300).get();
                if (bitmap != null) {
                    printBitmap(bitmap);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * print bitmap twice, horizontally (0) or vertically arranged
     */
    public void printBitmap(Bitmap bitmap, int direction) {
        if (woyouService == null) {
            return;
        }
        try {
            // Only 0 means horizontal; any other value takes the vertical branch. Here the image
            // is printed twice with a label after each copy, without the black-and-white
            // conversion and without a null check on the bitmap.
            if (direction == 0) {
                woyouService.printBitmap(bitmap, null);
                woyouService.printText("横向排列\n", null);
                woyouService.printBitmap(bitmap, null);
                woyouService.printText("横向排列\n", null);
            } else {
                woyouService.printBitmap(bitmap, null);
                // The vertical labels start with a newline so the text begins below the image.
                woyouService.printText("\n纵向排列\n", null);
                woyouService.printBitmap(bitmap, null);
                woyouService.printText("\n纵向排列\n", null);
            }
            woyouService.lineWrap(3, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * feed three lines
     */
    public void print3Line() {
        if (woyouService == null) {
            return;
        }
        try {
            woyouService.lineWrap(3, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * send esc cmd
     */
    public void sendRawData(byte[] data) {
        if (woyouService == null) {
            return;
        }
        try {
            // The bytes go to the printer unchanged, so the caller must supply complete commands.
            woyouService.sendRAWData(data, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only "zh" gets the Chinese text, along with one extra blank line before it. "en" and every
     * other locale get the English text. This method has no printer check of its own.
     */
    public void printWelcome() {
        String mLang = SPUtil.getLocaleStr();
        AidlUtil.getInstance().lineWrap(1);
        if (mLang.equals("en")) {
            AidlUtil.getInstance().lineDeviverEn(0);
            AidlUtil.getInstance().printText("Thanks You! Please Come Again", 1, 25, false, false);
            AidlUtil.getInstance().lineDeviverEn(1);
        } else if (mLang.equals("zh")) {
            AidlUtil.getInstance().lineWrap(1);
            AidlUtil.getInstance().lineDeviverCn(0);
            AidlUtil.getInstance().printText("欢迎光临本店就餐!", 1, 25, false, false);
            AidlUtil.getInstance().lineDeviverCn(1);
        } else {
            AidlUtil.getInstance().lineDeviverEn(0);
            AidlUtil.getInstance().printText("Thanks You! Please Come Again", 1, 25, false, false);
            AidlUtil.getInstance().lineDeviverEn(1);
        }
    }


    /**
     * This loop has no printer check; each report checks for itself. An empty list prints nothing,
     * and a null list throws on iteration.
     */
    public void printSaleShiftReportList(List<CashDailyReportResponse> response) {
        for (CashDailyReportResponse temp : response) {
            printSaleShiftReport(temp);
        }
    }

    /**
     * This variant checks once up front, so nothing is attempted without a bound printer.
     */
    public void printSaleShiftReportListAll(List<CashDailyReportResponse> response) {
        if (woyouService == null) {
            return;
        }
        for (CashDailyReportResponse temp : response) {
            printSaleShiftReportAll(temp);
        }
    }

    public void printSaleShiftReportListSimple(List<CashDailyReportResponse> response) {
        for (CashDailyReportResponse temp : response) {
            printSaleShiftReportSimple(temp);
        }
    }

    /**
     * This report is the same as printSaleShiftReport except that it passes true to the dine-in
     * section.
     */
    public void printSaleShiftReportAll(CashDailyReportResponse response) {
        if (woyouService == null) {
            return;
        }
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(StringUtils.getStringText(response.getDep_name()), 1,
                30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.sale_shift_report), 1, 40, false, false);
        AidlUtil.getInstance().lineWrap(2);
        // create_time is parsed with DATE_FORMAT and reprinted in the short English format, so the
        // server value has to match DATE_FORMAT.
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_date),
                TimeUtils.date2String(TimeUtils.string2Date(response.getCreate_time(), TimeUtils.DATE_FORMAT),
                        TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT)), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_start_time),
                StringUtils.getStringText(response.getOpen_time_start())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_end_time),
                StringUtils.getStringText(response.getOpen_time_end())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        // Unlike the lines above, the operator line uses an ASCII colon and a space.
        AidlUtil.getInstance().printText(String.format("%s: %s",
                getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(response.getOperator())),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);

        // The print-content setting is read as a set of digit flags through contains(): "1" turns
        // on the dine-in/take-away section and "2" the member section, so "12" or "21" prints
        // both. An empty setting prints neither, and only the notes follow.
        String printDailyContent = StringUtils.getStringText(SPUtil.getReceiveTips().getPrint_daily_content());

        if (printDailyContent.contains("1")) {
            AidlUtil.getInstance().printDailyDineInTakeAway(response, true);
        }

        // The member section needs both member_sts equal to "1" and flag "2". Either one alone
        // skips it.
        if (StringUtils.getStringText(response.getMember_sts()).equals("1")) {
            if (printDailyContent.contains("2")) {
                AidlUtil.getInstance().printDailyMemberDetail(response);
            }
        }

        AidlUtil.getInstance().printDailyNotes(response);
        // The paper is cut only after the notes, so everything printed above lands on one slip.
        AidlUtil.getInstance().lineWrapAndCutPaper(4);
    }


    /**
     * 打印每日销售结账报告
     *
     * @param response
     */
    public void printSaleShiftReport(CashDailyReportResponse response) {
        if (woyouService == null) {
            return;
        }
        //打印门店名称
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(StringUtils.getStringText(response.getDep_name()), 1,
                30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.sale_shift_report), 1, 40, false, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_date),
                TimeUtils.date2String(TimeUtils.string2Date(response.getCreate_time(), TimeUtils.DATE_FORMAT),
                        TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT)), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_start_time),
                StringUtils.getStringText(response.getOpen_time_start())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_end_time),
                StringUtils.getStringText(response.getOpen_time_end())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s: %s",
                getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(response.getOperator())),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);

        String printDailyContent = StringUtils.getStringText(SPUtil.getReceiveTips().getPrint_daily_content());

        if (printDailyContent.contains("1")) {
            AidlUtil.getInstance().printDailyDineInTakeAway(response, false);
        }

        if (StringUtils.getStringText(response.getMember_sts()).equals("1")) {
            if (printDailyContent.contains("2")) {
                AidlUtil.getInstance().printDailyMemberDetail(response);
            }
        }

        AidlUtil.getInstance().printDailyNotes(response);
        AidlUtil.getInstance().lineWrapAndCutPaper(4);
    }

    /**
     * The simple report keeps the same header and flag rules as the full one. It differs by
     * collecting member figures into one map first and printing short summaries from it.
     */
    public void printSaleShiftReportSimple(CashDailyReportResponse response) {
        if (woyouService == null) {
            return;
        }
        //打印门店名称
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(StringUtils.getStringText(response.getDep_name()), 1,
                30, true, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.sale_shift_report)
                        + getResStr(R.string.sale_shift_report_simple),
                1, 40, false, false);
        AidlUtil.getInstance().lineWrap(2);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_date),
                TimeUtils.date2String(TimeUtils.string2Date(response.getCreate_time(), TimeUtils.DATE_FORMAT),
                        TimeUtils.DEFAULT_FORMAT_ENGLISH_SHORT)), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_start_time),
                StringUtils.getStringText(response.getOpen_time_start())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s：%s", getResStr(R.string.sale_rep_end_time),
                StringUtils.getStringText(response.getOpen_time_end())), 0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(String.format("%s: %s",
                        getResStr(R.string.sale_rep_operate_name), StringUtils.getStringText(response.getOperator())),
                0, 25, false, false);
        AidlUtil.getInstance().lineWrap(1);

        String printDailyContent = StringUtils.getStringText(SPUtil.getReceiveTips().getPrint_daily_content());

        // Fill this map from the three member maps before either section prints, because both
        // simple sections read from it. If member_detail is null, the map stays empty and every
        // simple line falls back to "0" or "0.00".
        Map<String, DailySimpleItem> simpleMap = new HashMap<>();

        DailyMemberDetail dailyMemberDetail = response.getMember_detail();

        if (dailyMemberDetail != null) {
            Map<String, DailyDetailItem> map0 = dailyMemberDetail.getMember_change();
            Map<String, DailyDetailItem> map1 = dailyMemberDetail.getMember_recharge();
            Map<String, DailyDetailItem> map2 = dailyMemberDetail.getMember_consume();
            // The second argument tags which member map each entry came from: 0 change, 1
            // recharge, 2 consume.
            setSimpleMemberData(map0, 0, simpleMap);
            setSimpleMemberData(map1, 1, simpleMap);
            setSimpleMemberData(map2, 2, simpleMap);
        }

        if (printDailyContent.contains("1")) {
            AidlUtil.getInstance().printDailyDineInTakeAwaySimple(response, simpleMap);
        }

        if (StringUtils.getStringText(response.getMember_sts()).equals("1")) {
            if (printDailyContent.contains("2")) {
                AidlUtil.getInstance().printDailyMemberDetailSimple(response, simpleMap);
            }
        }

        AidlUtil.getInstance().printDailyNotes(response);
        AidlUtil.getInstance().lineWrapAndCutPaper(4);
    }

    /**
     * Only the receive summary reads the member map; sales and promotion figures come straight
     * from the response.
     */
    public void printDailyDineInTakeAwaySimple(CashDailyReportResponse response, Map<String, DailySimpleItem> simpleMap) {
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.title_daily_dinein), 1, 30,
                true, false);

        //打印销售汇总
        AidlUtil.getInstance().printSalesSummary(response);
        AidlUtil.getInstance().printPromotionSummary(response);
        AidlUtil.getInstance().printReceiveSummary(response, simpleMap);
    }

    /**
     * With no member detail the whole section is skipped, even though the rows themselves read
     * from simpleMap.
     */
    public void printDailyMemberDetailSimple(CashDailyReportResponse response, Map<String, DailySimpleItem> simpleMap) {
        DailyMemberDetail detail = response.getMember_detail();
        if (detail == null) {
            return;
        }

        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printText(getResStr(R.string.title_daily_member), 1, 30,
                true, false);
        AidlUtil.getInstance().printMemberNewAddSummary(simpleMap);
        AidlUtil.getInstance().printMemberConsumeSummary(simpleMap);
        AidlUtil.getInstance().printMemberRechargeSummary(simpleMap);
    }

    public void printMemberNewAddSummary(Map<String, DailySimpleItem> simpleMap) {
        AidlUtil.getInstance().lineWrap(1);
        // A missing "member_new" entry prints "0".
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_new_add_member),
                " ", "", simpleMap.get("member_new") == null ? "0" :
                simpleMap.get("member_new").getDetail_value()}, getTableNum3(), TABLE_ALIGN_NUM_3, 20, true);
    }

    public void printMemberConsumeSummary(Map<String, DailySimpleItem> simpleMap) {
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.title_member_consume),
                " ", "", ""},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, true);
        // The count and the amount lines share the "member_card_consume_order_total_amount" entry.
        // The count uses its detail value and the amount uses its detail amount.
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_num),
                " ", " ", simpleMap.get("member_card_consume_order_total_amount") == null ? "0" :
                simpleMap.get("member_card_consume_order_total_amount").getDetail_value()},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_total_amount),
                        " ", " ",
                        simpleMap.get("member_card_consume_order_total_amount") == null ? "0.00" :
                                StringUtils.formatMoneyNoPre(simpleMap.get("member_card_consume_order_total_amount").getDetail_amount())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_total_discount),
                        " ", " ",
                        simpleMap.get("member_card_consume_promotion_amount") == null ? "0.00" :
                                StringUtils.formatMoneyNoPre(simpleMap.get("member_card_consume_promotion_amount").getDetail_amount())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_total_receive),
                        " ", " ", simpleMap.get("member_card_consume_order_total_receive") == null ? "0.00" :
                        StringUtils.formatMoneyNoPre(simpleMap.get("member_card_consume_order_total_receive").getDetail_amount())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // This line uses "!= null", the reverse of the checks above, but with the same outcome: a
        // missing "member_card_pay" prints "0.00".
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_consume_total_pay),
                        " ", " ", simpleMap.get("member_card_pay") != null ?
                        StringUtils.formatMoneyNoPre(simpleMap.get("member_card_pay").getDetail_amount()) : "0.00"},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
    }

    public void printMemberRechargeSummary(Map<String, DailySimpleItem> simpleMap) {
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.title_member_recharge),
                " ", "", ""}, getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, true);
        // Recharge count and recharge amount share the "member_card_recharge" entry. The value is
        // the count and the amount is the money.
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_recharge_num),
                        " ", " ",
                        simpleMap.get("member_card_recharge") == null ? "0" :
                                simpleMap.get("member_card_recharge").getDetail_value()},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_recharge_total_amount),
                        " ", " ",
                        simpleMap.get("member_card_recharge") == null ? "0.00" :
                                StringUtils.formatMoneyNoPre(simpleMap.get("member_card_recharge").getDetail_amount())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_recharge_total_give),
                        " ", " ",
                        simpleMap.get("member_card_recharge_give_amount") != null ?
                                StringUtils.formatMoneyNoPre(simpleMap.get("member_card_recharge_give_amount").getDetail_amount()) : "0.00"},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // Points are printed as the raw detail value, with no money formatting, and default to
        // "0".
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.member_recharge_total_score),
                        " ", " ",
                        simpleMap.get("member_card_score_recharge_give") != null ?
                                simpleMap.get("member_card_score_recharge_give").getDetail_value() : "0"},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
    }

    /**
     * 打印销售汇总
     *
     * @param response
     */
    public void printSalesSummary(CashDailyReportResponse response) {
        // The header row is printed bold. The data rows below are not.
        AidlUtil.getInstance().lineWrap(1);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_sales_summary),
                " ", "", ""}, getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, true);
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_real_receive_simple),
                " ", " ", StringUtils.formatMoneyNoPre(response.getTotal_income())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // The label reads as the SST text, "@", the rate and a literal "%". With a rate of 6 it is
        // "<SST>@6%". The leading space indents it under the real-receive line.
        AidlUtil.getInstance().printColumnsText(new String[]{" " + String.format("%s@%s%%",
                        getResStr(R.string.bill_SST), response.getTaxes_rate()),
                " ", " ", StringUtils.formatMoneyNoPre(response.getSst_total_price())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        AidlUtil.getInstance().printColumnsText(new String[]{" " + String.format("%s@%s%%",
                        getResStr(R.string.bill_SC), response.getCost_rate()),
                " ", " ", StringUtils.formatMoneyNoPre(response.getServer_total_price())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // Left-over rounding prints with its sign flipped. A positive value prints "-" and a
        // negative one prints "+", both followed by the magnitude from Math.abs; zero prints no
        // sign. For example, 0.3 prints as "-" plus the formatted 0.3.
        AidlUtil.getInstance().printColumnsText(new String[]{" " + getResStr(R.string.sale_rep_left_del),
                " ", "",
                (response.getLeft_deal().floatValue() > 0 ? "-"
                        : (response.getLeft_deal().floatValue() < 0 ? "+" : "")) +
                        StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(response.getLeft_deal().floatValue())))}
                , getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);


        DailyTotalRecivedItem recivedItem = response.getTotal_received();

        // The member-recharge line appears only when the member feature is on and the received
        // data has that entry. Otherwise the row is left out, not printed as zero.
        if (StringUtils.getStringText(response.getMember_sts()).equals("1")) {
            if (recivedItem != null && recivedItem.getReceive_member_card() != null) {
                AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_member_recharge_simple),
                                " ", "",
                                StringUtils.formatMoneyNoPre(recivedItem.
                                        getReceive_member_card().getDetail_amount())},
                        getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
            }
        }

        String onAccount = StringUtils.getStringText(response.getOn_account());
        // The on-account repayment line follows the same rule, gated on on_account equal to "1".
        if (onAccount.equals("1")) {
            if (recivedItem != null && recivedItem.getReceive_credit_repay() != null) {
                AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_on_account_back_simple),
                                " ", "",
                                StringUtils.formatMoneyNoPre(recivedItem.getReceive_credit_repay().
                                        getDetail_amount())},
                        getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
            }
        }

        // The refund is printed as an absolute value, so -12.5 and 12.5 look the same; the sign is
        // dropped.
        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_back_money_simple),
                " ", "",
                StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(response.getRefund_total_price().floatValue())))},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
        // The divider separates the itemised lines from the net total printed after it.
        AidlUtil.getInstance().lineDeviver();


        AidlUtil.getInstance().printColumnsText(new String[]{getResStr(R.string.sale_rep_net_receive_simple),
                        " ", "", StringUtils.formatMoneyNoPre(response.getJinshou_total_price())},
                getTableNum3(), AidlUtil.TABLE_ALIGN_NUM_3, 20, false);
    }

}
