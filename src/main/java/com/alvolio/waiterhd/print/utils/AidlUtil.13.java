package com.alvolio.waiterhd.print.utils;

import com.alibaba.fastjson.JSON;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.base.bean.TableBean;
import com.alvolio.waiterhd.net.response.CompleteOrderDetailResponse;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.OrderDetailResponse;
import com.alvolio.waiterhd.util.DishFormatUtils;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.TimeUtils;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.sunmi.trans.MealItemBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AidlUtil {
    /**
     * Static, so the paper width is shared by every instance and picks the _80 width arrays in all
     * table methods.
     */
    private static boolean isPaperWidth80 = false; // true 80的纸张

    private SunmiPrinterService woyouService;


    public static final int[] TABLE_NUM_2 = {22, 3};
    public static final int[] TABLE_NUM_KEDAN_2 = {28, 6};

    public static final int[] TABLE_2COLUMNS_TYPE2 = {11, 1, 17}; //无数量的时候
    /**
     * Each width array must have as many entries as the texts passed with it and as its alignment
     * array. Every narrow array has an _80 counterpart, e.g. 18 + 8 + 7 = 33 units here against 30
     * + 10 + 10 = 50 for TABLE_NUM_KEDAN_80.
     */
    public static final int[] TABLE_NUM_KEDAN = {18, 8, 7}; //3列的时候

    public static final int[] TABLE_3COLUMNS_TYPE0 = {16, 6, 8};

    public static final int[] TABLE_NUM_2_80 = {29, 8}; //80的类型
    public static final int[] TABLE_NUM_KEDAN_2_80 = {40, 10};
    public static final int[] TABLE_NUM_KEDAN_80 = {30, 10, 10}; //3列的时候

    public static final int[] TABLE_2COLUMNS_TYPE2_80 = {18, 1, 27}; //无数量的时候

    public static final int[] TABLE_3COLUMNS_TYPE0_80 = {25, 9, 12};

    /**
     * Alignment arrays must match the length of the width array they go with: 2 entries for two
     * columns, 3 for three.
     */
    public static final int[] TABLE_ALIGN_NUM_2 = {0, 2};

    public static final int[] TABLE_ALIGN_2COLUMNS_LEFT = {0, 1, 0};
    public static final int[] TABLE_ALIGN_3COLUMNS = {0, 2, 2};

    public static final int[] TABLE_ALIGN_NUM_KEDAN = {0, 2, 2};


    /**
     * 3列 组装table 表格
     */
    private void print3ColumnsTable(List<TableBean> tables) {
        // A null or empty list prints nothing, not even a divider.
        if (tables == null || tables.size() == 0) {
            return;
        }

        for (TableBean bean : tables) {
            int[] TABLE_TYPE_0 = TABLE_3COLUMNS_TYPE0;
            if (isPaperWidth80) {
                TABLE_TYPE_0 = TABLE_3COLUMNS_TYPE0_80;
            }
            int type = bean.getType();
            // A negative type prints a divider instead of a row. Types other than 0 and 1 print
            // nothing.
            if (type >= 0) {
                switch (type) {
                    case 0: //三列
                        TABLE_TYPE_0 = TABLE_3COLUMNS_TYPE0;
                        if (isPaperWidth80) {
                            TABLE_TYPE_0 = TABLE_3COLUMNS_TYPE0_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue(), bean.getPrice()}, TABLE_TYPE_0, TABLE_ALIGN_3COLUMNS, 25.0f, bean.isBold());
                        break;
                    case 1://左侧
                        // The middle column is an empty one-unit gap, so title and value sit in
                        // the outer columns.
                        int[] TABLE_TYPE_2 = TABLE_2COLUMNS_TYPE2;
                        if (isPaperWidth80) {
                            TABLE_TYPE_2 = TABLE_2COLUMNS_TYPE2_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), "", bean.getValue()}, TABLE_TYPE_2, TABLE_ALIGN_2COLUMNS_LEFT, 25.0f, false);
                        break;
                }
            } else {
                getInstance().lineDeviver();
            }
        }
    }

    /**
     * 两列 打印组装table  类型可以支持菜单编号和做法名称 两种
     */
    private void printMakeTable(List<TableBean> tables) {
        // A null or empty list prints nothing.
        if (tables == null || tables.size() == 0) {
            return;
        }
        // Row types are -1 separator, 0 single title line, 1 bold two columns and 2 plain two
        // columns. Any other type prints nothing.
        for (int i = 0; i < tables.size(); i++) {
            TableBean bean = tables.get(i);
            int[] TABLE_TYPE_0 = TABLE_NUM_2;
            if (isPaperWidth80) {
                TABLE_TYPE_0 = TABLE_NUM_2_80;
            }
            int type = bean.getType();
            if (type >= 0) {
                switch (type) {
                    case 0:
                        getInstance().printText(bean.getTitle(), 0, 30.0f, false, false);
                        getInstance().lineWrap(1);
                        break;
                    case 1:
                        //两列
                        int[] size = TABLE_NUM_2;
                        if (isPaperWidth80) {
                            size = TABLE_NUM_2_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue()}, size, TABLE_ALIGN_NUM_2, 30.0f, true);
                        break;
                    case 2:
                        //两列
                        int[] size2 = TABLE_NUM_2;
                        if (isPaperWidth80) {
                            size2 = TABLE_NUM_2_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue()}, size2, TABLE_ALIGN_NUM_2, 30.0f, false);
                        break;
                }
            } else {
                // A separator row feeds a line only when it is not the last row, so the trailing
                // separator from getTableList adds no blank line before the divider.
                if (i < tables.size() - 1) {
                    getInstance().lineWrap(1);
                }
            }
        }
    }


    /**
     * 可单打印 两列 打印组装table  类型可以支持菜单编号和做法名称 两种
     */
    private void printKeDanTable(List<TableBean> tables) {
        if (woyouService == null) {
            return;
        }
        // A null or empty list skips the header as well as the rows.
        if (tables == null || tables.size() == 0) {
            return;
        }
        int[] size = TABLE_NUM_KEDAN;
        if (isPaperWidth80) {
            size = TABLE_NUM_KEDAN_80;
        }
        //菜品  单价  数量
        getInstance().printColumnsText(new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_U_P), getResStr(R.string.bill_Qty)}, size, TABLE_ALIGN_NUM_KEDAN, 23.0f, true);

        for (int i = 0; i < tables.size(); i++) {
            TableBean bean = tables.get(i);
            int type = bean.getType();
            if (type >= 0) {
                switch (type) {
                    case 1:
                        //三列
                        int[] size1 = TABLE_NUM_KEDAN;
                        if (isPaperWidth80) {
                            size1 = TABLE_NUM_KEDAN_80;
                        }
                        // Only type 1 rows pass the extra trailing flag, and only they are
                        // followed by clearSetting.
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getPrice(), bean.getValue()}, size1, TABLE_ALIGN_NUM_KEDAN, 23.0f, true, true);
                        getInstance().clearSetting();
                        break;
                    case 0:
                        getInstance().printText(bean.getTitle(), 0, 23.0f, false, false);
                        getInstance().lineWrap(1);
                        break;
                    case 2:
                        //两列
                        int[] size2 = TABLE_NUM_KEDAN_2;
                        if (isPaperWidth80) {
                            size2 = TABLE_NUM_KEDAN_2_80;
                        }
                        getInstance().printColumnsText(new String[]{bean.getTitle(), bean.getValue()}, size2, TABLE_ALIGN_NUM_2, 23.0f, false);
                        break;
                }
            } else {
                // Skipping the feed on the last row keeps the trailing separator from adding a
                // blank line.
                if (i < tables.size() - 1) {
                    getInstance().lineWrap(1);
                }
            }
        }
    }



    /**
     * 打印分列表
     * type 1 下单列表
     * type 2 撤销列表
     * type 3 退菜列表
     * type 4 手动打印
     */
    public void printInnerList(int type, CompleteOrderDetailResponse response, Map<String, DishBean> map, String reason) {
        // Without a printer service nothing is printed and no error is raised.
        if (woyouService == null) {
            return;
        }
        getInstance().lineWrap(2);
        //下单单
        String title = getResStr(R.string.receipt_21);
        // Types outside 1 to 4 keep the order title. Type 4 prints an extra manual print line
        // above the title but uses the same title as type 1.
        switch (type) {
            case 1: //下单单
                title = getResStr(R.string.receipt_21);
                break;
            case 2: //撤销单
                title = getResStr(R.string.receipt_22);
                break;
            case 3: //退菜单
                title = getResStr(R.string.receipt_23);
                break;
            case 4: //手动打印
                getInstance().printText(getResStr(R.string.manually_print), 1, 25.0f, true, false);
                getInstance().lineWrap(1);
                title = getResStr(R.string.receipt_21);
                break;
        }
        //单据开头标题
        getInstance().printText(title, 1, 40.0f, true, false);
        getInstance().lineWrap(1);
        // An empty take food code prints the table name and guest count. Any other code is printed
        // in their place.
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            StringBuilder tableBuffer = new StringBuilder(StringUtils.getTableName(response));
            String array = getResStr(R.string.bill_TableNo) + ": " + tableBuffer.toString();
            getInstance().printText(array, 0, 30.0f, true, false);
            getInstance().lineWrap(1);

            //人数：
            String guest = String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num());
            getInstance().printText(guest, 0, 30.0f, true, false);
            getInstance().lineWrap(1);
        } else if (StringUtils.isNotEmpty(response.getTake_food_code())) {
            String unique = response.getTake_food_code();
            // replaceAll strips every '#', not only the leading one, e.g. "#A#1" prints "A1". A
            // '#' prefix selects the canpaihao label; any other code gets the qucanhao label.
            if (unique.startsWith("#")) {
                unique = unique.replaceAll("#", "");
                String uniqueNo = getResStr(R.string.canpaihao) + ": " + unique;
                getInstance().printText(uniqueNo, 0, 30.0f, true, false);
                getInstance().lineWrap(1);
            } else {
                String takePhaoCode = getResStr(R.string.qucanhao) + ": " + unique;
                getInstance().printText(takePhaoCode, 0, 30.0f, true, false);
                getInstance().lineWrap(1);
            }
        }

        //下单时间：
        String time = getResStr(R.string.bill_OrderDate) + ": " + TimeUtils.parsePrintTime(response.getCreate_time());
        getInstance().printText(time, 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();

        // 菜品具体信息
        LinkedList<TableBean> tableList = getTableList(map);
        // Rows are printed in the order getTableList built them, which is the map's iteration
        // order.
        getInstance().printMakeTable(tableList);

        // The reason line appears only for type 3, after the dish rows and before the closing
        // divider.
        if (type == 3) {
            //退菜原因：
            String reasonDesc = getResStr(R.string.back_reason) + ": " + StringUtils.getStringText(reason);
            getInstance().printText(reasonDesc, 0, 25.0f, false, false);
            getInstance().lineWrap(1);
        }
        getInstance().lineDeviver();

        String remarkText = getResStr(R.string.bill_Orderremarks) + ": " + response.getNotes();
        getInstance().printText(remarkText, 0, 25.0f, false, false);
        getInstance().lineWrapAndCutPaper(4);
    }


    /**
     * 打印分列表
     * type 1 下单列表
     * type 2 撤销列表
     * type 3 退菜列表
     * type 4 手动打印
     */
    public void printInnerList(int type, OrderDetailResponse response, Map<String, DishBean> map, String reason) {
        // Same layout as the CompleteOrderDetailResponse overload, so a change to one receipt
        // layout must be made in both.
        if (woyouService == null) {
            return;
        }
        getInstance().lineWrap(2);
        //下单单
        String title = getResStr(R.string.receipt_21);
        switch (type) {
            case 1: //下单单
                title = getResStr(R.string.receipt_21);
                break;
            case 2: //撤销单
                title = getResStr(R.string.receipt_22);
                break;
            case 3: //退菜单
                title = getResStr(R.string.receipt_23);
                break;
            case 4: //手动打印
                getInstance().printText(getResStr(R.string.manually_print), 1, 25.0f, true, false);
                getInstance().lineWrap(1);
                title = getResStr(R.string.receipt_21);
                break;
        }
        //单据开头标题
        getInstance().printText(title, 1, 40.0f, true, false);
        getInstance().lineWrap(1);
        if (StringUtils.isEmpty(response.getTake_food_code())) {
            StringBuilder tableBuffer = new StringBuilder(StringUtils.getTableName(response));
            String array = getResStr(R.string.bill_TableNo) + ": " + tableBuffer.toString();
            getInstance().printText(array, 0, 30.0f, true, false);
            getInstance().lineWrap(1);

            //人数：
            String guest = String.format("%s: %d", getResStr(R.string.bill_Guest), response.getDiner_num());
            getInstance().printText(guest, 0, 30.0f, true, false);
            getInstance().lineWrap(1);
        } else if (StringUtils.isNotEmpty(response.getTake_food_code())) {
            String unique = response.getTake_food_code();
            // As in the other overload, every '#' is removed, not only the first.
            if (unique.startsWith("#")) {
                unique = unique.replaceAll("#", "");
                String uniqueNo = getResStr(R.string.canpaihao) + ": " + unique;
                getInstance().printText(uniqueNo, 0, 30.0f, true, false);
                getInstance().lineWrap(1);
            } else {
                String takePhaoCode = getResStr(R.string.qucanhao) + ": " + unique;
                getInstance().printText(takePhaoCode, 0, 30.0f, true, false);
                getInstance().lineWrap(1);
            }
        }

        //下单时间：
        String time = getResStr(R.string.bill_OrderDate) + ": " + TimeUtils.parsePrintTime(response.getCreate_time());
        getInstance().printText(time, 0, 25.0f, false, false);
        getInstance().lineWrap(1);
        getInstance().lineDeviver();

        // 菜品具体信息
        printMakeTable(getTableList(map));

        // The reason is printed only for type 3, between the dish rows and the divider.
        if (type == 3) {
            //退菜原因：
            String reasonDesc = getResStr(R.string.back_reason) + ": " + StringUtils.getStringText(reason);
            getInstance().printText(reasonDesc, 0, 25.0f, false, false);
            getInstance().lineWrap(1);
        }

        getInstance().lineDeviver();

        String remarkText = getResStr(R.string.bill_Orderremarks) + ": " + response.getNotes();
        getInstance().printText(remarkText, 0, 25.0f, false, false);
        getInstance().lineWrapAndCutPaper(4);
    }


    /**
     * Builds the rows for printMakeTable. Each dish gets a type 1 name and count row, then
     * optional description, takeaway and note rows, then a type -1 separator.
     */
    private LinkedList<TableBean> getTableList(Map<String, DishBean> map) {
        LinkedList<TableBean> tableList = new LinkedList<>();

        for (Map.Entry<String, DishBean> entry : map.entrySet()) {
            String key = entry.getKey();
            DishBean dish = entry.getValue();
            // Writes the map key into each DishBean, so building the list changes the caller's
            // objects. Rows follow the map's own iteration order.
            dish.setCartKey(key);

            String weight_spec = StringUtils.getStringText(dish.getWeight_spec());
            String spec_detail = StringUtils.getStringText(dish.getSpec_detail());
            String num = dish.getDish_num() + "";
            String note = DishFormatUtils.getDishRemarkInfo(dish);


            //称重
            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("1")) {
                if (StringUtils.isNotEmpty(spec_detail)) {
                    // Float.valueOf throws NumberFormatException when spec_detail is not a number.
                    // The formatted weight plus unit_type replaces the count.
                    String spec = StringUtils.getWeightNum(Float.valueOf(spec_detail));
                    num = spec + dish.getUnit_type();
                }
            }

            String dishName = dish.getDish_name();


            // Set meals ("3" and "4") print the set name with the set prefix and takeaway tag,
            // then one type 2 row per item. "3" lists only suits_list; "4" lists suits_list
            // followed by optional_list. Sets get no description line.
            if (weight_spec.equals("3") || weight_spec.equals("4")) { //套餐
                dishName = getResStr(R.string.tips_tao) + dishName;
                boolean takeout = dish.getIs_take_out() > 0;
                if (takeout) {
                    dishName = String.format("%s #%s", dishName, getResStr(R.string.bill_tab_takeaway));
                }
                tableList.add(new TableBean(dishName, num, 1));
                if (weight_spec.equals("3") && dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                    List<MealItemBean> mealList = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), takeout);

                    for (MealItemBean mealItem : mealList) {
                        // num_text is used as is when present. Otherwise num is truncated to an
                        // int, e.g. 1.5 prints "1".
                        String mealNum = StringUtils.isEmpty(mealItem.getNum_text()) ? (Float.valueOf(mealItem.getNum()).intValue() + "") : mealItem.getNum_text();
                        tableList.add(new TableBean(mealItem.getName(), mealNum, 2));
                    }
                } else if (weight_spec.equals("4")) { //新的套餐

                    List<MealItemBean> mealList = new ArrayList<>();
                    if (dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                        List<MealItemBean> mealList1 = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), takeout);
                        mealList.addAll(mealList1);
                    }
                    if (dish.getOptional_list() != null && dish.getOptional_list().size() > 0) {
                        List<MealItemBean> mealList2 = getMealListByOptionalList(dish.getOptional_list(), dish.getDish_num(), takeout);
                        mealList.addAll(mealList2);
                    }

                    for (MealItemBean mealItem : mealList) {
                        String mealNum = StringUtils.isEmpty(mealItem.getNum_text()) ? (Float.valueOf(mealItem.getNum()).intValue() + "") : mealItem.getNum_text();
                        tableList.add(new TableBean(mealItem.getName(), mealNum, 2));
                    }
                }
            } else { //普通菜品 --称重
                tableList.add(new TableBean(dishName, num, 1));

                String desc = DishFormatUtils.getDishDescript(dish, false);
                if (StringUtils.isNotEmpty(desc)) {
                    if (dish.getIs_take_out() > 0) {
                        desc = String.format("%s #%s", desc, getResStr(R.string.bill_tab_takeaway));
                    }
                    // The takeaway tag is appended to the description when there is one, otherwise
                    // it gets a line of its own.
                    tableList.add(new TableBean("  -" + desc, ""));
                } else {
                    if (dish.getIs_take_out() > 0) {
                        tableList.add(new TableBean("  #" + getResStr(R.string.bill_tab_takeaway), ""));
                    }
                }
            }
            // 备注
            if (StringUtils.isNotEmpty(note)) {
                tableList.add(new TableBean("  -" + note, ""));
            }
            // Type -1 ends every dish block. printMakeTable turns it into a blank line except
            // after the last dish.
            tableList.add(new TableBean("", "", -1));
        }
        return tableList;
    }


    /**
     * Builds the rows for printKeDanTable, with a price on each dish row. isMember only decides
     * the member prefix.
     */
    private LinkedList<TableBean> getKeDanTableList(Map<String, DishBean> map, boolean isMember) {
        LinkedList<TableBean> tableList = new LinkedList<>();

        for (Map.Entry<String, DishBean> entry : map.entrySet()) {
            String key = entry.getKey();
            DishBean dish = entry.getValue();
            dish.setCartKey(key);
            // Returned dishes (status 2) are dropped before any row is built, so they never reach
            // this list.
            if (dish.getDish_status() == 2) { //退菜 不要
                continue;
            }
            String note = DishFormatUtils.getDishRemarkInfo(dish);
            String weight_spec = StringUtils.getStringText(dish.getWeight_spec());
            String spec_detail = StringUtils.getStringText(dish.getSpec_detail());
            // Casting to float before concatenating prints a whole count with a decimal, e.g. 2
            // becomes "2.0", unlike getTableList which prints "2". Weighed dishes replace this
            // value below.
            String num = (float) dish.getDish_num() + "";
            float price = dish.getAdditional_price();
            float tastePrice = dish.getDish_taste_price();
            // The taste surcharge is added only when positive. Zero or negative values leave the
            // additional price as it is.
            if (tastePrice > 0) {
                price = price + tastePrice;
            }
            float oldprice = 0.0f;
            float member_price = 0.0f;


            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("1")) {
                oldprice = dish.getOriginal_price();
                member_price = dish.getMember_price();
            } else if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
                // Spec dishes take their prices from the first parsed spec only. An empty array
                // leaves both prices at 0. An empty spec_detail falls to the else branch and uses
                // the dish's own prices.
                List<SpecailBean> specList = JSON.parseArray(spec_detail, SpecailBean.class);
                if (specList.size() > 0) {
                    oldprice = specList.get(0).getSpec_price();
                    member_price = specList.get(0).getMember_price();
                }
            } else {
                oldprice = dish.getOriginal_price();
                member_price = dish.getMember_price();
            }
            //称重
            if (StringUtils.isNotEmpty(weight_spec) && weight_spec.equals("1")) {
                if (StringUtils.isNotEmpty(spec_detail)) {
                    String spec = StringUtils.getWeightNum(Float.valueOf(spec_detail));
                    num = spec + dish.getUnit_type();
                }
            }

            DishFormatUtils.getBoxAddtionalPrice(dish, 0, false);
            float mainPrice = DishFormatUtils.getBoxAddtionalPrice(dish, 0);

            // Line price is base or spec price plus add-ons plus the getBoxAddtionalPrice value,
            // e.g. 12 + (2 + 1) = 15. A negative total prints as a single space in the price
            // column.
            float useprice = oldprice + (price + mainPrice);
            String dishName = dish.getDish_name();

            String price2 = "";
            if (weight_spec.equals("3") || weight_spec.equals("4")) { //套餐
                dishName = getResStr(R.string.tips_tao) + dishName;
                boolean takeout = dish.getIs_take_out() > 0;
                if (takeout) {
                    dishName = String.format("%s #%s", dishName, getResStr(R.string.bill_tab_takeaway));
                }

                price2 = useprice >= 0 ? StringUtils.formatMoneyNoPreWithRegx(useprice) : " ";
                tableList.add(new TableBean(dishName, num, price2, 1));
                if (weight_spec.equals("3") && dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                    List<MealItemBean> mealList = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), takeout);

                    for (MealItemBean mealItem : mealList) {
                        String mealNum = StringUtils.isEmpty(mealItem.getNum_text()) ? (Float.valueOf(mealItem.getNum()).intValue() + "") : mealItem.getNum_text();
                        tableList.add(new TableBean(mealItem.getName(), mealNum, 2));
                    }
                } else if (weight_spec.equals("4")) { //新的套餐

                    List<MealItemBean> mealList = new ArrayList<>();
                    if (dish.getSuits_list() != null && dish.getSuits_list().size() > 0) {
                        List<MealItemBean> mealList1 = getMealListByDishList(dish.getSuits_list(), dish.getDish_num(), takeout);
                        mealList.addAll(mealList1);
                    }
                    if (dish.getOptional_list() != null && dish.getOptional_list().size() > 0) {
                        List<MealItemBean> mealList2 = getMealListByOptionalList(dish.getOptional_list(), dish.getDish_num(), takeout);
                        mealList.addAll(mealList2);
                    }

                    for (MealItemBean mealItem : mealList) {
                        String mealNum = StringUtils.isEmpty(mealItem.getNum_text()) ? (Float.valueOf(mealItem.getNum()).intValue() + "") : mealItem.getNum_text();
                        tableList.add(new TableBean(mealItem.getName(), mealNum, 2));
                    }
                }
            } else { //普通菜品 --称重
                String deshPrefix = "";

                //退菜，赠送优先
                int dishStatus = dish.getDish_status();
                switch (dishStatus) {
                    case 2:
                        deshPrefix = getResStr(R.string.tips_tui);
                        break;
                    case 3:
                    case 5:
                        deshPrefix = getResStr(R.string.tips_zeng);
                        break;
                }
                // A gift or return prefix takes priority. Promotion and member prefixes are
                // considered only when no status prefix applies, so a dish gets at most one
                // prefix.
                if (StringUtils.isNotEmpty(deshPrefix)) {
                    dishName = deshPrefix + dishName;
                } else {
                    //判断是否有优惠
                    String salepmt_type = dish.getSalepmt_type();
                    int promotion_range = dish.getPromotion_range();
                    // The promotion prefix needs promotion_range 1 and salepmt_type "2", "3" or
                    // "4". Otherwise members get the member prefix whenever member_price is not
                    // negative, including the 0 default left when no price was found.
                    if ((promotion_range == 1) && StringUtils.isNotEmpty(salepmt_type) && (salepmt_type.equals("2") || salepmt_type.equals("3") || salepmt_type.equals("4"))) { //优惠
                        dishName = getResStr(R.string.tips_cu) + dishName;
                    } else if (isMember) { //会员价优惠
                        if (member_price >= 0) {
                            dishName = getResStr(R.string.tips_hui) + dishName;
                        }
                    }
                }

                price2 = useprice >= 0 ? StringUtils.formatMoneyNoPreWithRegx(useprice) : " ";
                tableList.add(new TableBean(dishName, num, price2, 1));

                String desc = DishFormatUtils.getDishDescript(dish, false);
                if (StringUtils.isNotEmpty(desc)) {
                    if (dish.getIs_take_out() > 0) {
                        desc = String.format("%s #%s", desc, getResStr(R.string.bill_tab_takeaway));
                    }
                    tableList.add(new TableBean("  -" + desc, ""));
                } else {
                    if (dish.getIs_take_out() > 0) {
                        tableList.add(new TableBean("  #" + getResStr(R.string.bill_tab_takeaway), ""));
                    }
                }

            }
            // 备注
            if (StringUtils.isNotEmpty(note)) {
                tableList.add(new TableBean("  -" + note, ""));
            }
            tableList.add(new TableBean("", "", -1));
        }
        return tableList;
    }


}
