package com.alvolio.waiterhd.print.utils;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.PrintPayTypeBean;
import com.alvolio.waiterhd.net.response.CashDailyReportResponse;
import com.alvolio.waiterhd.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the payment-channel rows of the cash daily report and passes them to the object from
 * getInstance() for printing.
 */
public class AidlUtil {

    /**
     * 现金日结---收款明细
     */
    private void printPayTypeList(CashDailyReportResponse entity) {
        // The three flags start false and only an exact "1" from the entity turns one on. Each
        // flag is the same for every row that receives it.
        boolean scan_sts = false;
        boolean member_sts = false;
        boolean on_account = false;
        // This is a plain equals on the text, so "0", "01", " 1" or "true" all leave the flag
        // false. The entity must not be null, because it is used here without a check.
        if (StringUtils.getStringText(entity.getScan_sts()).equals("1")) {
            scan_sts = true;
        }
        if (StringUtils.getStringText(entity.getMember_sts()).equals("1")) {
            member_sts = true;
        }
        if (StringUtils.getStringText(entity.getOn_account()).equals("1")) {
            on_account = true;
        }

        // Rows are appended in the fixed order of the channel blocks below, and ArrayList keeps
        // that order. If no channel qualifies, the list stays empty and is still handed on.
        List<PrintPayTypeBean> beanList = new ArrayList<>();

        //银行卡
        if (entity.getBank_enable() > 0) {
            // A channel gets a row only when its enable value is above zero and at least one of
            // its two counts is strictly positive. An enabled channel with zero income and zero
            // refunds adds nothing.
            if (entity.getBank_income_count() > 0 || entity.getBank_refund_count() > 0) {
                // Row layout: label, "(+)" and income count, income, "(-)" and absolute refund
                // count, absolute refund amount, "(=)", net. The refund count and amount go
                // through Math.abs, so a refund of -3 transactions and -12.5 prints as "(-)3" with
                // 12.5, the same as if stored positive. The net comes straight from the entity and
                // is not recomputed here. With income 100 and refund 20, the "(=)" column shows
                // whatever the net field holds, not a computed 80.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_bank_card), "(+)" + entity.getBank_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getBank_income())
                        , "(-)" + Math.abs(entity.getBank_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getBank_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getBank_jin_shou_price()));
                // Added only when the count check above passes. Skipped channels leave no blank
                // row.
                beanList.add(printPayTypeBean);
            }
        }

        //信用卡
        if (entity.getCredit_card_enable() > 0) {
            // Credit card is a separate set of fields and a separate label from the bank card
            // block above. Both use the seven-argument constructor with no detail or flags.
            if (entity.getCredit_card_income_count() > 0 || entity.getCredit_card_refund_count() > 0) {
                // Same layout as the bank card row. The refund amount is converted to float before
                // formatting, like every other channel.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_credit_bank_card), "(+)" + entity.getCredit_card_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getCredit_card_income())
                        , "(-)" + Math.abs(entity.getCredit_card_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getCredit_card_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getCredit_card_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //公交卡：
        if (entity.getTouchgo_enable() > 0) {
            // From here through shopee_pay, rows use the longer constructor, which also carries
            // the channel's detail and the three flags set at the top.
            if (entity.getTouchgo_income_count() > 0 || entity.getTouchgo_refund_count() > 0) {
                // The extra arguments are the channel detail, then scan_sts, member_sts and
                // on_account, in that order. The flag values are the same for all rows.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_touchgo), "(+)" + entity.getTouchgo_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getTouchgo_income())
                        , "(-)" + Math.abs(entity.getTouchgo_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getTouchgo_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getTouchgo_jin_shou_price())
                        , entity.getTouchgo_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //boost：
        if (entity.getBoost_enable() > 0) {
            // boost is a separate field set and label from ew_boost further down. Each is checked
            // and printed on its own.
            if (entity.getBoost_income_count() > 0 || entity.getBoost_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_boost), "(+)" + entity.getBoost_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getBoost_income())
                        , "(-)" + Math.abs(entity.getBoost_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getBoost_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getBoost_jin_shou_price())
                        , entity.getBoost_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //grabpay：
        if (entity.getScan_grabpay_enable() > 0) {
            // This block reads the scan_grabpay fields and label. The later block marked grabpay
            // reads different getters and a different label, so both rows can appear on one
            // report.
            if (entity.getScan_grabpay_income_count() > 0 || entity.getScan_grabpay_refund_count() > 0) {
                // Unlike the later grabpay block, this row carries detail and flags.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_scan_grabpay), "(+)" + entity.getScan_grabpay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getScan_grabpay_income())
                        , "(-)" + Math.abs(entity.getScan_grabpay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getScan_grabpay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getScan_grabpay_jin_shou_price())
                        , entity.getScan_grabpay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //马来亚QRcode：
        if (entity.getMaybank_qr_enable() > 0) {
            // maybank_qr is separate from the mbb_qr block further down, with its own fields and
            // label.
            if (entity.getMaybank_qr_income_count() > 0 || entity.getMaybank_qr_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_maybank_qr), "(+)" + entity.getMaybank_qr_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMaybank_qr_income())
                        , "(-)" + Math.abs(entity.getMaybank_qr_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMaybank_qr_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMaybank_qr_jin_shou_price())
                        , entity.getMaybank_qr_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //mcash：
        if (entity.getMcash_enable() > 0) {
            // mcash is separate from ew_mcash further down, with its own fields and label.
            if (entity.getMcash_income_count() > 0 || entity.getMcash_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_mcash), "(+)" + entity.getMcash_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMcash_income())
                        , "(-)" + Math.abs(entity.getMcash_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMcash_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMcash_jin_shou_price())
                        , entity.getMcash_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //union_pay：
        if (entity.getUnion_pay_enable() > 0) {
            // union_pay is separate from ew_union_pay further down, with its own fields and label.
            if (entity.getUnion_pay_income_count() > 0 || entity.getUnion_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_union_pay), "(+)" + entity.getUnion_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getUnion_pay_income())
                        , "(-)" + Math.abs(entity.getUnion_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getUnion_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getUnion_pay_jin_shou_price())
                        , entity.getUnion_pay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //alipay：
        if (entity.getAlipay_enable() > 0) {
            // alipay uses the longer constructor with detail and flags.
            if (entity.getAlipay_income_count() > 0 || entity.getAlipay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_alipay), "(+)" + entity.getAlipay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getAlipay_income())
                        , "(-)" + Math.abs(entity.getAlipay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getAlipay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getAlipay_jin_shou_price())
                        , entity.getAlipay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //wechat_pay：
        if (entity.getWechat_enable() > 0) {
            // The getters here are named wechat, while the label resource is sale_rep_wechat_pay.
            if (entity.getWechat_income_count() > 0 || entity.getWechat_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_wechat_pay), "(+)" + entity.getWechat_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getWechat_income())
                        , "(-)" + Math.abs(entity.getWechat_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getWechat_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getWechat_jin_shou_price())
                        , entity.getWechat_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //presto_pay：
        if (entity.getPresto_pay_enable() > 0) {
            // presto_pay uses the longer constructor with detail and flags.
            if (entity.getPresto_pay_income_count() > 0 || entity.getPresto_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_presto_pay), "(+)" + entity.getPresto_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getPresto_pay_income())
                        , "(-)" + Math.abs(entity.getPresto_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getPresto_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getPresto_pay_jin_shou_price())
                        , entity.getPresto_pay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //shopee_pay：
        if (entity.getShopee_pay_enable() > 0) {
            // shopee_pay is separate from the shopee block further down, with its own fields and
            // label. It is the last channel that passes detail and flags.
            if (entity.getShopee_pay_income_count() > 0 || entity.getShopee_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_shopee_pay), "(+)" + entity.getShopee_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getShopee_pay_income())
                        , "(-)" + Math.abs(entity.getShopee_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getShopee_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getShopee_pay_jin_shou_price())
                        , entity.getShopee_pay_detail()
                        , scan_sts, member_sts, on_account);
                beanList.add(printPayTypeBean);
            }
        }

        //grabpay：
        if (entity.getGrabpay_enable() > 0) {
            // From here on, rows use the seven-argument constructor with no detail or flags, even
            // for channels whose names resemble the ones above.
            if (entity.getGrabpay_income_count() > 0 || entity.getGrabpay_refund_count() > 0) {
                // No detail or flags are passed, unlike the scan_grabpay row.
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_grabpay), "(+)" + entity.getGrabpay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getGrabpay_income())
                        , "(-)" + Math.abs(entity.getGrabpay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getGrabpay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getGrabpay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //tngo：
        if (entity.getTngo_enable() > 0) {
            // tngo is separate from the touchgo block above, with its own fields and label.
            if (entity.getTngo_income_count() > 0 || entity.getTngo_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_tn_go), "(+)" + entity.getTngo_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getTngo_income())
                        , "(-)" + Math.abs(entity.getTngo_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getTngo_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getTngo_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //favepay：
        if (entity.getFave_enable() > 0) {
            // The getters here are named fave, while the label resource is sale_rep_favepay.
            if (entity.getFave_income_count() > 0 || entity.getFave_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_favepay), "(+)" + entity.getFave_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getFave_income())
                        , "(-)" + Math.abs(entity.getFave_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getFave_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getFave_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }


        //bigpay：
        if (entity.getBigpay_enable() > 0) {
            if (entity.getBigpay_income_count() > 0 || entity.getBigpay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_bigpay), "(+)" + entity.getBigpay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getBigpay_income())
                        , "(-)" + Math.abs(entity.getBigpay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getBigpay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getBigpay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //razer_pay：
        if (entity.getRazer_pay_enable() > 0) {
            if (entity.getRazer_pay_income_count() > 0 || entity.getRazer_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_razer_pay), "(+)" + entity.getRazer_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getRazer_pay_income())
                        , "(-)" + Math.abs(entity.getRazer_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getRazer_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getRazer_pay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //pay_pal：
        if (entity.getPay_pal_enable() > 0) {
            if (entity.getPay_pal_income_count() > 0 || entity.getPay_pal_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_pay_pal), "(+)" + entity.getPay_pal_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getPay_pal_income())
                        , "(-)" + Math.abs(entity.getPay_pal_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getPay_pal_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getPay_pal_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //mol_pay：
        if (entity.getMol_pay_enable() > 0) {
            if (entity.getMol_pay_income_count() > 0 || entity.getMol_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_mol_pay), "(+)" + entity.getMol_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMol_pay_income())
                        , "(-)" + Math.abs(entity.getMol_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMol_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMol_pay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //mbb_qr：
        if (entity.getMbb_qr_enable() > 0) {
            // mbb_qr is separate from the maybank_qr block above.
            if (entity.getMbb_qr_income_count() > 0 || entity.getMbb_qr_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_mbb_qr), "(+)" + entity.getMbb_qr_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMbb_qr_income())
                        , "(-)" + Math.abs(entity.getMbb_qr_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMbb_qr_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMbb_qr_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //shopee：
        if (entity.getShopee_enable() > 0) {
            // shopee is separate from the shopee_pay block above, and this row has no detail or
            // flags.
            if (entity.getShopee_income_count() > 0 || entity.getShopee_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_shopee), "(+)" + entity.getShopee_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getShopee_income())
                        , "(-)" + Math.abs(entity.getShopee_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getShopee_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getShopee_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //quinpay：
        if (entity.getQuinpay_enable() > 0) {
            if (entity.getQuinpay_income_count() > 0 || entity.getQuinpay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_quinpay), "(+)" + entity.getQuinpay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getQuinpay_income())
                        , "(-)" + Math.abs(entity.getQuinpay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getQuinpay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getQuinpay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }


        //ew_boost：
        if (entity.getEw_boost_enable() > 0) {
            // ew_boost is separate from the boost block above.
            if (entity.getEw_boost_income_count() > 0 || entity.getEw_boost_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_boost), "(+)" + entity.getEw_boost_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_boost_income())
                        , "(-)" + Math.abs(entity.getEw_boost_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_boost_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_boost_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //ew_mcash：
        if (entity.getEw_mcash_enable() > 0) {
            // ew_mcash is separate from the mcash block above.
            if (entity.getEw_mcash_income_count() > 0 || entity.getEw_mcash_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_mcash), "(+)" + entity.getEw_mcash_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_mcash_income())
                        , "(-)" + Math.abs(entity.getEw_mcash_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_mcash_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_mcash_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //ew_mbqr_pay：
        if (entity.getEw_mbqr_pay_enable() > 0) {
            if (entity.getEw_mbqr_pay_income_count() > 0 || entity.getEw_mbqr_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_mbqr_pay), "(+)" + entity.getEw_mbqr_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_mbqr_pay_income())
                        , "(-)" + Math.abs(entity.getEw_mbqr_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_mbqr_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_mbqr_pay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //ew_union_pay：
        if (entity.getEw_union_pay_enable() > 0) {
            // ew_union_pay is separate from the union_pay block above.
            if (entity.getEw_union_pay_income_count() > 0 || entity.getEw_union_pay_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_union_pay), "(+)" + entity.getEw_union_pay_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_union_pay_income())
                        , "(-)" + Math.abs(entity.getEw_union_pay_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_union_pay_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_union_pay_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //sunway_pals：
        if (entity.getSunway_pals_enable() > 0) {
            if (entity.getSunway_pals_income_count() > 0 || entity.getSunway_pals_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_sunway_pals), "(+)" + entity.getSunway_pals_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getSunway_pals_income())
                        , "(-)" + Math.abs(entity.getSunway_pals_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getSunway_pals_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getSunway_pals_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //others：
        if (entity.getOthers_enable() > 0) {
            // others follows the same gate as the named channels. A zero enable value hides it
            // even when counts are positive.
            if (entity.getOthers_income_count() > 0 || entity.getOthers_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_others), "(+)" + entity.getOthers_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getOthers_income())
                        , "(-)" + Math.abs(entity.getOthers_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getOthers_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getOthers_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //grab_food：
        if (entity.getGrab_food_enable() > 0) {
            // The food delivery channels from here to the end follow the same gate and
            // seven-argument layout.
            if (entity.getGrab_food_income_count() > 0 || entity.getGrab_food_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_grab_food), "(+)" + entity.getGrab_food_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getGrab_food_income())
                        , "(-)" + Math.abs(entity.getGrab_food_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getGrab_food_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getGrab_food_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //panda_food：
        if (entity.getPanda_food_enable() > 0) {
            if (entity.getPanda_food_income_count() > 0 || entity.getPanda_food_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_panda_food), "(+)" + entity.getPanda_food_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getPanda_food_income())
                        , "(-)" + Math.abs(entity.getPanda_food_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getPanda_food_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getPanda_food_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //hungry_eat：
        if (entity.getHungry_eat_enable() > 0) {
            if (entity.getHungry_eat_income_count() > 0 || entity.getHungry_eat_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_hungry_eat), "(+)" + entity.getHungry_eat_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getHungry_eat_income())
                        , "(-)" + Math.abs(entity.getHungry_eat_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getHungry_eat_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getHungry_eat_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //eat_mol：
        if (entity.getEat_mol_enable() > 0) {
            if (entity.getEat_mol_income_count() > 0 || entity.getEat_mol_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_eat_mol), "(+)" + entity.getEat_mol_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEat_mol_income())
                        , "(-)" + Math.abs(entity.getEat_mol_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEat_mol_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEat_mol_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //delivery_eat：
        if (entity.getDelivery_eat_enable() > 0) {
            if (entity.getDelivery_eat_income_count() > 0 || entity.getDelivery_eat_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_delivery_eat), "(+)" + entity.getDelivery_eat_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getDelivery_eat_income())
                        , "(-)" + Math.abs(entity.getDelivery_eat_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getDelivery_eat_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getDelivery_eat_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }

        //jom_makan：
        if (entity.getJom_makan_enable() > 0) {
            if (entity.getJom_makan_income_count() > 0 || entity.getJom_makan_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_jom_makan), "(+)" + entity.getJom_makan_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getJom_makan_income())
                        , "(-)" + Math.abs(entity.getJom_makan_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getJom_makan_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getJom_makan_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //quicksent：
        if (entity.getQuicksent_enable() > 0) {
            if (entity.getQuicksent_income_count() > 0 || entity.getQuicksent_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_quicksent), "(+)" + entity.getQuicksent_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getQuicksent_income())
                        , "(-)" + Math.abs(entity.getQuicksent_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getQuicksent_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getQuicksent_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //uncle_d：
        if (entity.getUncle_d_enable() > 0) {
            if (entity.getUncle_d_income_count() > 0 || entity.getUncle_d_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_uncle_d), "(+)" + entity.getUncle_d_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getUncle_d_income())
                        , "(-)" + Math.abs(entity.getUncle_d_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getUncle_d_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getUncle_d_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //more_fun：
        if (entity.getMore_fun_enable() > 0) {
            if (entity.getMore_fun_income_count() > 0 || entity.getMore_fun_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_more_fun), "(+)" + entity.getMore_fun_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getMore_fun_income())
                        , "(-)" + Math.abs(entity.getMore_fun_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getMore_fun_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getMore_fun_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //running_man：
        if (entity.getRunning_man_enable() > 0) {
            if (entity.getRunning_man_income_count() > 0 || entity.getRunning_man_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_running_man), "(+)" + entity.getRunning_man_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getRunning_man_income())
                        , "(-)" + Math.abs(entity.getRunning_man_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getRunning_man_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getRunning_man_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }
        //ew_lolol：
        if (entity.getEw_lolol_enable() > 0) {
            if (entity.getEw_lolol_income_count() > 0 || entity.getEw_lolol_refund_count() > 0) {
                PrintPayTypeBean printPayTypeBean = new PrintPayTypeBean(
                        getResStr(R.string.sale_rep_ew_lolol), "(+)" + entity.getEw_lolol_income_count()
                        , StringUtils.formatMoneyNoPre(entity.getEw_lolol_income())
                        , "(-)" + Math.abs(entity.getEw_lolol_refund_count())
                        , StringUtils.formatMoneyNoPre(Float.valueOf(Math.abs(entity.getEw_lolol_refund().floatValue())))
                        , "(=)", StringUtils.formatMoneyNoPre(entity.getEw_lolol_jin_shou_price()));
                beanList.add(printPayTypeBean);
            }
        }


        // Hands over the list in channel order, possibly empty. Each row's label was resolved
        // through getResStr when the row was built.
        getInstance().printPayTypeList(beanList);
    }

}
