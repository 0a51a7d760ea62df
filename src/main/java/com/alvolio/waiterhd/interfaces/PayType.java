/*
 * Maps payment-type codes and delivery fields from orders to display text. Enum constants pair a
 * numeric code with a fixed English name, and extra int constants cover codes that have no enum
 * entry. The static helpers read cached settings through SPUtil, such as payment dictionaries,
 * locale and business info. When a lookup misses they fall back to the raw input or to resource
 * strings from the application context, so the application must be set up before they are called.
 */
package com.alvolio.waiterhd.interfaces;

import com.orhanobut.logger.Logger;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.TakeawayPay;
import com.alvolio.waiterhd.base.constants.BaseApplication;
import com.alvolio.waiterhd.net.response.PayTypeBean;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Codes are not contiguous (31 to 38, then 46 to 53), so look a type up by its code, never by
 * ordinal.
 */
public enum PayType {
    PAYTYPE_Fave(31, "Fave"),
    PAYTYPE_BigPay(32, "BigPay"),
    PAYTYPE_Razer(33, "Razer"),
    PAYTYPE_Paypal(34, "Paypal"),
    PAYTYPE_MOLpay(35, "MOLpay"),
    PAYTYPE_Others(38, "Others"),
    PAYTYPE_Grabpay(48, "Grabpay"),
    PAYTYPE_Qrpa(49, "Qrpa"),
    PAYTYPE_SCAN_Touch(46, "Touch'n go"),
    PAYTYPE_SCAN_Boost(47, "Boost"),
    PAYTYPE_SCAN_Mcash(50, "Mcash"),
    PAYTYPE_SCAN_Unionpay(51, "Unionpay"),
    PAYTYPE_SCAN_AliPay(52, "AliPay"),
    PAYTYPE_SCAN_Wechat_Pay(53, "Wechat Pay");

    /**
     * These codes have no enum entry, so getType never returns them; compare raw ints against them
     * directly.
     */
    public static final int PAYTYPE_MEMBER_CARD = 36;       //会员卡支付

    public static final int PAYTYPE_CASH = 28;              //现金金额

    public static final int PAYTYPE_CREDIT_GROUPE = 111;     //赊账金额

    public static final int PAYTYPE_CREDIT = 112;     //手动赊账

    public static final int PAYTYPE_SJOY_PAY = 27;


    private int type = 0;
    private String name;

    PayType(int type, String name) {
        this.type = type;
        this.name = name;
    }


    /**
     * A non-empty payMode is returned as is. Otherwise the first dictionary entry whose id equals
     * payType gives the name: Chinese for locale "zh", English for "en" or any other locale. With
     * no match the result is the name of PAYTYPE_Others, so code 99 missing from the list gives
     * "Others".
     */
    public static String getPayTypeName(int payType, String payMode) {
        if (StringUtils.isNotEmpty(payMode)) {
            return payMode;
        }
        List<PayTypeBean> dictList = SPUtil.getPayTypeList();
        String lan = SPUtil.getLocaleStr();
        for (PayTypeBean dict : dictList) {
            if (payType == dict.getId()) {
                if (lan.equals("en")) {
                    return dict.getDict_name_en();
                } else if (lan.equals("zh")) {
                    return dict.getDict_name_cn();
                } else {
                    return dict.getDict_name_en();
                }
            }

        }
        return PAYTYPE_Others.getName();

    }

    /**
     * Matches by string, so payType 5 is compared as "5" against each entry id. Locales "en" and
     * "zh" pick the English and Chinese names, and any other locale picks dict_name_my. A null
     * list or no match returns the code text, e.g. "5".
     */
    public static String getDlyPayTypeStr(int payType) {
        String payTypeStr = "" + payType;
        List<TakeawayPay> dictList = SPUtil.getDlyPay();
        if (dictList != null) {
            Iterator<TakeawayPay> iterator = dictList.iterator();
            while (iterator.hasNext()) {
                TakeawayPay dict = iterator.next();
                if (payTypeStr.equals(dict.getId())) {
                    String lan = SPUtil.getLocaleStr();
                    if (lan.equals("en")) {
                        return dict.getDict_name_en();
                    } else if (lan.equals("zh")) {
                        return dict.getDict_name_cn();
                    } else {
                        return dict.getDict_name_my();
                    }
                }
            }
        }

        return payTypeStr;

    }


    /**
     * Code "18" maps to the localized store-delivery text and "20" to "Lalamove". Any other code
     * is returned as StringUtils.getStringText gives it.
     */
    public static String getDlyType(String dlyType) {
        dlyType = StringUtils.getStringText(dlyType);
        if ("18".equals(dlyType)) {
            //门店配送
            return BaseApplication.getAppContext().getString(R.string.delivery_by_store);
        } else if ("20".equals(dlyType)) {
            return "Lalamove";
        } else {
            return dlyType;
        }
    }

    /**
     * True only when business info is present and its merchant_bill is exactly "1". A value of
     * "0", an empty value or missing info gives false.
     */
    public static boolean isMerchantBill() {
        if (SPUtil.getBussinessInfo() != null && StringUtils.isNotEmpty(SPUtil.getBussinessInfo().getMerchant_bill())) {
            if (SPUtil.getBussinessInfo().getMerchant_bill().equals("1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * For pipe-separated values, a third field of "1" means right now; otherwise the second field
     * is shown, so "x|18:30|0" gives "18:30". Other text goes through TimeUtils, and if that
     * throws, the error is logged and the raw text returned. Empty input also means right now.
     */
    public static String getDlyTime(String dlyTime) {
        if (StringUtils.isNotEmpty(dlyTime)) {
            if (dlyTime.contains("|")) {
                String[] timeArray = dlyTime.split("\\|");
                if (timeArray.length > 2 && "1".equals(timeArray[2])) {
                    return BaseApplication.getAppContext().getString(R.string.delivery_right_now);
                } else {
                    return timeArray[1];
                }
            } else {
                try {
                    return TimeUtils.longDateWithTime2EnglishTimeNoYear(dlyTime);
                } catch (Exception e) {
                    Logger.d(e);
                    return dlyTime;
                }
            }
        } else {
            return BaseApplication.getAppContext().getString(R.string.delivery_right_now);
        }
    }

    /**
     * 获取收银员文本
     *
     * @param cashierName
     */
    public static String getTaker(String cashierName) {
        if (StringUtils.isNotEmpty(cashierName)) {
            return cashierName;
        } else {
            return BaseApplication.getAppContext().getString(R.string.master_cashier);
        }
    }

    /**
     * to get customer text
     * 0:女    1:男
     *
     * @param customerName
     * @param gender
     */
    public static String getCustomer(String customerName, String gender) {
        // Builds a short form of address: the first character of the name, then the women's text
        // for gender "0" or the men's text for any other value. For example, "Tan" with "1" gives
        // "T" followed by the men's string.
        StringBuilder builder = new StringBuilder();
        if (StringUtils.isNotEmpty(customerName)) {
            if (customerName.length() > 0) {
                builder.append(customerName.substring(0, 1));
            }
        }
        if ("0".equals(StringUtils.getStringText(gender))) {
            builder.append(BaseApplication.getAppContext().getString(R.string.customer_women));
        } else {
            builder.append(BaseApplication.getAppContext().getString(R.string.customer_men));
        }

        return builder.toString();
    }

    /**
     * 退款
     *
     * @param refundPrice
     * @param payPrice
     */
    public static String refundPrice(String refundPrice, String payPrice) {

        // Both strings must parse as BigDecimal, or a NumberFormatException is thrown. compareTo
        // ignores scale, so "10" against "10.00" counts as a full refund. Only a refund below the
        // paid price, e.g. 10 against 25, is marked partial. The amount shown is formatted from
        // the original refundPrice string.
        BigDecimal price1 = new BigDecimal(refundPrice);
        BigDecimal price2 = new BigDecimal(payPrice);
        int refundType = R.string.refund_all;
        if (price1.compareTo(price2) == -1) {
            refundType = R.string.refund_section;
        }
        return StringUtils.formatMoneyNoPreWithRegx(refundPrice) + "(" + BaseApplication.getAppContext().getString(refundType) + ")";
    }


    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }


}
