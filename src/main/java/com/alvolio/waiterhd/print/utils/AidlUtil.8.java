package com.alvolio.waiterhd.print.utils;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.LunchBox;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.interfaces.PayType;
import com.alvolio.waiterhd.net.response.DishAdditionalBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.TakeAwayOrderResponse;
import com.alvolio.waiterhd.net.response.TasteItem;
import com.alvolio.waiterhd.net.response.TasteSonItem;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.ListUtil;
import com.alvolio.waiterhd.util.SPUtil;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.alvolio.waiterhd.util.ToastUtils;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.sunmi.trans.DishList;
import com.sunmi.trans.MealItemBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AidlUtil {


    private SunmiPrinterService woyouService;



    /**
     * 一 一 一 一 一 一 一 一 一 一  外卖相关  一 一 一 一 一 一 一 一 一 一
     */

    /**
     * 外卖结账单
     */
    private void dlyJieZhangDan(TakeAwayOrderResponse data) {
        // Without the printer service, only a warning toast is shown and nothing is printed.
        if (woyouService == null) {
            ToastUtils.showTipsWarning(getResStr(R.string.no_dial_model));
            return;
        }
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_delivery) + getResStr(R.string.dly_kedan) + "#" + str(data.getDelivery_number()), 1, 40, true, false);
        getInstance().lineWrap(1);
        getInstance().printCompanyInfo(StringUtils.isNotEmpty(data.getDep_name()) ?
                data.getDep_name() : getResStr(R.string.dly_dep_name));
        getInstance().lineWrap(2);
        getInstance().printText(getResStr(R.string.dly_order_id) + str(data.getOrder_id_show()), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_order_time) + TimeUtils.parsePrintTime(str(data.getCreate_time())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_order_person) + PayType.getTaker(data.getWaiter_name()), 0, 25, false, false);

        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_print_time) + TimeUtils.parsePrintTimeNow(), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_tip_time) + TimeUtils.parsePrintTimeNow(), 0, 25, false, false);

        getInstance().lineWrap(1);
        getInstance().lineDeviver();
        getInstance().lineWrap(1);
        LinkedList<DishList> dishList = new LinkedList<>();
        if (data.getDish_data() != null) {
            for (Map.Entry<String, DishBean> entry : data.getDish_data().entrySet()) {
                String cartKey = entry.getKey();
                DishBean dish = entry.getValue();
                // This writes the map key into the bean itself, so later users of the same
                // DishBean see it.
                dish.setCartKey(cartKey);
                String weightSpec = StringUtils.getStringText(dish.getWeight_spec());
                String specDetail = StringUtils.getStringText(dish.getSpec_detail());
                float mDishNum;
                String price;
                String originalPrice;
                // The weighted quantity comes from spec_detail, so it must be numeric here as
                // well. Only this path uses original_price rather than dish_price.
                if (weightSpec.equals("1")) {
                    mDishNum = StringUtils.getWeightNum(Float.valueOf(specDetail));
                    price = StringUtils.formatMoneyNoPreWithRegx(Math.abs(dish.getOriginal_price()));
                    // Line total = unit price × quantity before formatting, e.g. 12.50 × 0.5 =
                    // 6.25.
                    originalPrice = StringUtils.formatMoneyNoPreWithRegx(Math.abs(dish.getOriginal_price())*mDishNum);
                } else {
                    mDishNum = dish.getDish_num();
                    price = StringUtils.formatMoneyNoPreWithRegx(Math.abs(dish.getDish_price()));
                    originalPrice = StringUtils.formatMoneyNoPreWithRegx(Math.abs(dish.getDish_price()) * mDishNum);
                }
                String dishName = dish.getDish_name();
                // Status 2 and 3 keep the unit price but print a 0.00 line total.
                switch (dish.getDish_status()) {
                    case 2:
                        dishName = getResStr(R.string.tips_tui) + dishName;
                        originalPrice = "0.00";
                        break;
                    case 3:
                        dishName = getResStr(R.string.tips_zeng) + dishName;
                        originalPrice = "0.00";
                        break;
                }
                dishList.add(new DishList(dishName, mDishNum,
                        price, originalPrice));
            }
        }
        // A null dish map still prints an empty table between the dividers.
        getInstance().printTable(dishList);
        getInstance().lineWrap(1);

        getInstance().lineDeviver();
        getInstance().lineWrap(1);
        // %% gives a literal percent sign, e.g. a rate of 6 prints as "<label>@6%: 1.20".
        getInstance().printText(
                String.format("%s@%s" + "%%", getResStr(R.string.bill_SST),
                        data.getTaxes_rate())
                        + ": " + StringUtils.formatMoneyNoPreWithRegx(data.getSst_price()), 0, 25, false, false);
        getInstance().lineWrap(1);

        //外卖独有
        getInstance().printText(getResStr(R.string.dly_packing_fee) + "没字段", 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_delivery_fee) + StringUtils.formatMoneyNoPreWithRegx(data.getDelivery_fee()), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_delivery_discount) + "没字段", 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_first_order) + "没字段", 0, 25, false, false);
        getInstance().lineWrap(1);


        // Only pay type 28 adds the rounding, amount-paid and change lines.
        if (data.getPay_type() == 28) {
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_RDJ), StringUtils.formatMoneyLeftDel(data.getLeft_deal())), 0, 25, false, false);
            getInstance().lineWrap(1);
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Cash), data.getActually_pay() + ""), 0, 25, false, false);
            getInstance().lineWrap(1);
            getInstance().printText(String.format("%s: %s", getResStr(R.string.bill_Change), data.getChange_return() + ""), 0, 25, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().printText(
                String.format("%s: %s", getResStr(R.string.bill_TotalAmount), StringUtils.formatMoneyNoPreWithRegx(data.getAfter_sst_price())), 2, 30, true, false);
        getInstance().lineWrap(1);

        getInstance().lineDeviver();
        getInstance().lineWrap(1);
        getInstance().printText(String.format("%s: %s", getResStr(R.string.dly_pay_type), data.getPay_type() + "没字段"), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(String.format("%s: %s", getResStr(R.string.dly_pay_time), TimeUtils.parsePrintTime(data.getPay_time())), 0, 25, false, false);
        getInstance().lineWrap(2);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_customer_info), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(str(data.getNick_name()) + "/" + str(data.getPhone()) + "/" +
                str(data.getCust_address()), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_delivery_time) + PayType.getDlyTime(str(data.getDelivery_time())), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_notes) + str(data.getNotes()), 0, 25, false, false);
        getInstance().lineWrap(1);

        getInstance().printText(getResStr(R.string.dly_tableware) + "没字段", 0, 25, false, false);
        getInstance().lineWrap(2);

        getInstance().printText(getResStr(R.string.dly_delivery_info), 2, 30, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_delivery_type) + str(data.getDelivery_type()), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_delivery_ride_name) + str(data.getDelivery_ride_name() + "/" +
                str(data.getDelivery_mobile())), 0, 25, false, false);
        getInstance().lineWrap(1);
        getInstance().printText(getResStr(R.string.dly_delivery_price) + StringUtils.formatMoneyNoPreWithRegx(data.getDelivery_fee()), 2, 30, false, false);
        getInstance().lineWrap(1);
    }

    /**
     * Builds the printed item rows. dishData must not be null. Each dish row is followed by its
     * add-on, taste and box rows.
     */
    private LinkedList<DishList> getDishListByDishData(Map<String, DishBean> dishData, boolean isMemberDiscount, boolean isShowSpecNote, boolean isShowRefundDish, boolean isShowDishSetList) {
        LinkedList<DishList> dishList = new LinkedList<>();
        for (Map.Entry<String, DishBean> entry : dishData.entrySet()) {
            String cartKey = entry.getKey();
            DishBean dish = entry.getValue();
            dish.setCartKey(cartKey);
            String weightSpec = StringUtils.getStringText(dish.getWeight_spec());
            String specDetail = StringUtils.getStringText(dish.getSpec_detail());
            float mDishNum = dish.getDish_num();
            float span_price;
            float member_span_price;
            String price;
            // A weighted dish multiplies its count by the weight in spec_detail, e.g. dish_num 2 ×
            // 0.5 = 1.0. spec_detail must then parse as a float, or Float.valueOf throws
            // NumberFormatException.
            if (StringUtils.isNotEmpty(weightSpec) && weightSpec.equals("1")) {
                span_price = dish.getOriginal_price();
                member_span_price = dish.getMember_price();
                mDishNum = mDishNum * Float.valueOf(specDetail);
            } else if (StringUtils.isNotEmpty(weightSpec) && weightSpec.equals("2")) {
                if (StringUtils.isNotEmpty(specDetail)) {
                    List<SpecailBean> sps = JSON.parseArray(specDetail, SpecailBean.class);
                    if (sps.size() > 0) {
                        span_price = sps.get(0).getSpec_price();
                        member_span_price = sps.get(0).getMember_price();
                    } else {
                        span_price = 0f;
                        member_span_price = 0f;
                    }
                } else {
                    span_price = dish.getOriginal_price();
                    member_span_price = dish.getMember_price();
                }
            } else {
                span_price = dish.getOriginal_price();
                member_span_price = dish.getMember_price();
            }
            // The line total is always the net total, except for status 3 and 5, which print 0.00.
            price = StringUtils.formatMoneyNoPre(Float.valueOf(dish.getDish_net_price_total()));
            String dishName = dish.getDish_name();
            // A status 2 dish is dropped before any prefix is added when isShowRefundDish is
            // false. Its add-on, taste and box rows are then dropped too.
            if (dish.getDish_status() == 2 && !isShowRefundDish) {
                continue;
            }
            // A status 6 dish gets no prefix at all, not even tips_tao.
            if (dish.getDish_status() != 6) {
                // tips_tao goes on first, so a status prefix ends up in front of it, e.g. tips_tui
                // + tips_tao + name.
                if (weightSpec.equals("3") || weightSpec.equals("4")) {
                    dishName = getResStr(R.string.tips_tao) + dishName;
                }
                switch (dish.getDish_status()) {
                    case 2:
                        dishName = getResStr(R.string.tips_tui) + dishName;
                        break;
                    case 3:
                    case 5:
                        dishName = getResStr(R.string.tips_zeng) + dishName;
                        price = "0.00";
                        break;
                    default:
                        String salepmt_type = dish.getSalepmt_type();
                        // A promotion prefix with range 1 and type 2, 3 or 4 wins over the member
                        // prefix. The member prefix also needs a member price of 0 or more.
                        if (dish.getPromotion_range() == 1 && StringUtils.isNotEmpty(salepmt_type)
                                && (salepmt_type.equals("2")
                                || salepmt_type.equals("3")
                                || salepmt_type.equals("4"))) {
                            dishName = getResStr(R.string.tips_cu) + dishName;
                        } else if (isMemberDiscount && member_span_price >= 0) {
                            dishName = getResStr(R.string.tips_hui) + dishName;
                        }
                        break;
                }
            }
            // " #T" is appended after all prefixes for any is_take_out above 0.
            if (dish.getIs_take_out() > 0) {
                dishName = dishName + " #T";
            }
            DishList dishItem = new DishList(dishName, mDishNum,
                    span_price >= 0 ? StringUtils.formatMoneyNoPreWithRegx(span_price) : " ", price);
            if (isShowSpecNote) {
                String detail = DishFormatUtils.getDishDescript(dish, false);
                if (StringUtils.isNotEmpty(detail)) {
                    // The note is indented with "  -", the same as child rows.
                    detail = String.format("  -%s", detail);
                    dishItem.setNote(detail);
                }
            }
            if (isShowDishSetList) {
                // Set rows appear only when isShowDishSetList is true. Type 3 needs a non-empty
                // suits_list. Type 4 joins suits then optional items, and always gets a list, even
                // an empty one.
                if (weightSpec.equals("3")
                        && dish.getSuits_list() != null
                        && dish.getSuits_list().size() > 0) {
                    dishItem.setMealList(getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), (dish.getIs_take_out() > 0)));
                } else if (weightSpec.equals("4")) {
                    List<MealItemBean> mealList = new ArrayList<>();
                    if (dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                        List<MealItemBean> mSuit = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), (dish.getIs_take_out() > 0));
                        mealList.addAll(mSuit);
                    }
                    if (dish.getOptional_list() != null && dish.getOptional_list().size() > 0) {
                        List<MealItemBean> mOpt = getMealListByOptionalList(dish.getOptional_list(), dish.getDish_num(), (dish.getIs_take_out() > 0));
                        mealList.addAll(mOpt);
                    }
                    dishItem.setMealList(mealList);

                }
            }

            // The parent row goes in first so its child rows print directly under it.
            dishList.add(dishItem);

            //子项打印：加料 + 口味 + 打包盒
            appendAdtTasteBox(dishList, dish);
        }
        return dishList;
    }

    /**
     * 加料 + 口味 + 打包盒
     */
    private void appendAdtTasteBox(LinkedList<DishList> dishList, DishBean dish) {
        //是否称重：是 数量永远为1
        int dish_num = "1".equals(dish.getWeight_spec()) ? 1 : dish.getDish_num();

        // The box count scales with dish_num and the price scales with the box count. For 3 dishes
        // with 2 boxes each: 6 boxes, and 6 × 0.50 = 3.00.
        int boxCount = 0;
        float boxPrice = 0;
        String boxName = "";
        //菜品打包盒
        if (dish.getBox() != null) {
            boxCount = dish_num * dish.getBox().getBox_num();
            boxName = dish.getBox().getBox_name();
            boxPrice = boxCount * StringUtils.formatMoneyFloat(dish.getBox().getBox_price());
        }

        //打包盒独立打印
        if (dish.getDish_status() == 5 && dish.getIs_take_out() == 1 && boxCount > 0) {
            String showName = String.format("  -%s", boxName);
            String price = StringUtils.formatMoneyNoPre(Float.valueOf(boxPrice));
            DishList dishItem = new DishList(showName, boxCount, " ", price);
            dishList.add(dishItem);

        } else {
            String weightSpec = StringUtils.getStringText(dish.getWeight_spec());

            //套餐：不展示加料和口味
            if (weightSpec.equals("3") || weightSpec.equals("4")) {

                //打包：套餐加购需加盒子
                boolean isTakeOut = (dish.getIs_take_out() > 0);
                // A set dish that is not take-out adds no child rows. The return below also skips
                // add-ons, tastes and the dish's own box for every set dish.
                if (isTakeOut) {
                    //需要加入的盒子集合（可能有多个盒子）
                    List<LunchBox> boxs = new ArrayList<>();
                    if (weightSpec.equals("3")
                            && dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                        List<LunchBox> sb = getMealLunchBoxListByDishList(dish.getSuits_list());
                        boxs.addAll(sb);

                    } else if (weightSpec.equals("4")) {
                        if (dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                            List<LunchBox> sb = getMealLunchBoxListByDishList(dish.getSuits_list());
                            boxs.addAll(sb);
                        }
                        if (dish.getOptional_list() != null && dish.getOptional_list().size() > 0) {
                            List<LunchBox> ob = getMealLunchBoxListByOptionalList(dish.getOptional_list());
                            boxs.addAll(ob);
                        }
                    }
                    // No boxes from any set item means no child rows.
                    if (boxs.isEmpty()) {
                        return;
                    }
                    //归类相同盒子
                    Map<Integer, List<LunchBox>> boxGroup = ListUtil.groupLunchBoxList(boxs);
                    for (Map.Entry<Integer, List<LunchBox>> entry : boxGroup.entrySet()) {
                        List<LunchBox> lunchBoxs = entry.getValue();
                        String sBoxName = lunchBoxs.get(0).getBox_name();
                        String sBoxPrice = lunchBoxs.get(0).getBox_price();
                        int boxNum = 0;
                        for (LunchBox lunchBox : lunchBoxs) {
                            boxNum = boxNum + lunchBox.getBox_num();
                        }
                        boxNum = boxNum * dish_num;
                        float ttBoxPrice = StringUtils.formatMoneyFloat(sBoxPrice) * boxNum;
                        String showName = String.format("  -%s", sBoxName);
                        String price = StringUtils.formatMoneyNoPre(Float.valueOf(ttBoxPrice));
                        DishList tmp = new DishList(showName, boxNum, " ", price);
                        dishList.add(tmp);
                    }

                }
                return;

            }


            //加料
            List<DishAdditionalBean> adts = dish.getDishAdditionalSimpleVOList();
            if (adts != null && !adts.isEmpty()) {
                for (DishAdditionalBean adt : adts) {
                    // An add-on count of 0 or less prints nothing. Otherwise the count scales with
                    // dish_num: 2 × 3 = 6, priced at 6 × unit price.
                    if (adt.getAdt_num() <= 0) {
                        continue;
                    }
                    String showName;
                    String adtPrice;
                    int adt_num = adt.getAdt_num() * dish_num;
                    float tmp_adt_price = adt.getPrice();
                    float f_adt_num = (float) adt_num;

                    showName = String.format("  -%s", adt.getAdd_name());
                    adtPrice = StringUtils.formatMoneyNoPre(Float.valueOf(f_adt_num * tmp_adt_price));
                    DishList tmp = new DishList(showName, f_adt_num, " ", adtPrice);
                    dishList.add(tmp);
                }
            }

            //口味
            String lang = SPUtil.getLocaleStr();
            List<TasteItem> wayStr = dish.getTaste_set();
            if (wayStr != null && !wayStr.isEmpty()) {
                for (TasteItem item : wayStr) {
                    List<TasteSonItem> sub = item.getTaste_List();
                    if (sub != null && !sub.isEmpty()) {
                        for (TasteSonItem sitem : sub) {
                            float oTastePrice = StringUtils.formatMoneyFloat(sitem.getThe_price()) * dish_num;
                            // A taste row prints only when it is checked and its total price is
                            // above 0, so free tastes are not listed.
                            if (sitem.getChecked() && oTastePrice > 0) {
                                String showName = String.format("  -%s", TasteSonItem.getSonName(sitem, lang));
                                String price = StringUtils.formatMoneyNoPre(Float.valueOf(oTastePrice));
                                DishList tmp = new DishList(showName, (float) dish_num, " ", price);
                                dishList.add(tmp);
                            }
                        }
                    }

                }
            }

            //是否为外带，并且 打包盒 > 0，则单独算「外带盒」
            if (dish.getIs_take_out() == 1 && boxCount > 0) {
                String showName = String.format("  -%s", boxName);
                String price = StringUtils.formatMoneyNoPre(Float.valueOf(boxPrice));
                DishList tmp = new DishList(showName, (float) boxCount, " ", price);
                dishList.add(tmp);
            }

        }


    }


}
