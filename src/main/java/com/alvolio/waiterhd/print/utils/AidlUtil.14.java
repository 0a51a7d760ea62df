package com.alvolio.waiterhd.print.utils;

import android.app.Activity;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.LunchBox;
import com.alvolio.waiterhd.net.response.DishChildBean;
import com.alvolio.waiterhd.net.response.OptionalDishBean;
import com.alvolio.waiterhd.util.DeviceUtils;
import com.alvolio.waiterhd.util.FileUtils;
import com.alvolio.waiterhd.util.LanguageUtils;
import com.alvolio.waiterhd.util.StringUtils;
import com.alvolio.waiterhd.util.ViewShowUtils;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.sunmi.trans.DishList;
import com.sunmi.trans.MealItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AidlUtil {
    /**
     * Shared by all instances. While it is false, the narrow table widths are used.
     */
    private static boolean isPaperWidth80=false;//是否是80打印机
    private static boolean isT2Mini=false;//是否是T2mini设备

    private SunmiPrinterService woyouService;//打印服务

    /**
     * 将子菜品列表转为套餐项列表
     * @param dishList
     * @param buy_number
     * @param isShowBoxInfo
     * @return
     */
    private List<MealItemBean> getMealListByDishList(List<DishChildBean> dishList, int buy_number, boolean isShowBoxInfo){
        List<MealItemBean> mealList=new ArrayList<>();
        for(DishChildBean childBean:dishList){
            StringBuilder stringBuilder=new StringBuilder("");//拼装菜品名
            stringBuilder.append("  ");
            stringBuilder.append("-");
            stringBuilder.append(childBean.getDish_name());
            String str="";
            if(StringUtils.isNotEmpty(childBean.getSpec_name())){
                str=childBean.getSpec_name()+" / ";
            }
            if(isShowBoxInfo){
                //统计附加项餐盒信息
                if(childBean.getBox()!=null){
                    LunchBox box=childBean.getBox();
                    // Reads box_num as currently stored. If the lunch box helpers already ran on
                    // these children, this is the multiplied count.
                    String boxInfo= String.format("%s x%d",box.getBox_name(),box.getBox_num());
                    str+=boxInfo+" / ";
                }
            }
            // Removes the trailing separator. "Large / Cup x2 / " becomes "Large / Cup x2", and
            // "Large / " becomes "Large".
            if(str.endsWith(" / ")){
                str=str.substring(0,str.lastIndexOf(" / "));
            }
            // The second dash is added only when there is a spec or a box. A bare child prints as
            // "  -Name".
            if(StringUtils.isNotEmpty(str)){
                stringBuilder.append("-");
                stringBuilder.append(str);
            }

            if(childBean.getBuy_number()>0){
                float buyNum=childBean.getBuy_number();
                //称重类
                String weightSpec= StringUtils.getStringText(childBean.getWeight_spec());// 是否称重类商品 1 是，其他值不是
                String specDetail= StringUtils.getStringText(childBean.getSpec_detail());// 规格详情
                // Weighed items take their quantity from spec_detail (weight or volume) instead of
                // buy_number, and print it with the unit. Only the exact value "1" counts as
                // weighed.
                if(StringUtils.isNotEmpty(weightSpec)&&weightSpec.equals("1")){//称重类
                    //规格详情 （重量或容量）
                    if(StringUtils.isNotEmpty(specDetail)){
                        // Float.valueOf throws NumberFormatException on non-numeric text, and
                        // nothing here catches it. An empty spec_detail keeps buy_number as the
                        // quantity.
                        buyNum= StringUtils.getWeightNum(Float.valueOf(specDetail));
                    }
                    //菜品单位
                    String unitType= StringUtils.getStringText(childBean.getUnit_type());
                    float num=buyNum*buy_number;
                    // The quantity is scaled by the outer buy_number. Example: 0.5 per set × 2
                    // sets = 1.0, with unit "kg" giving "1.0kg". Float concatenation always shows
                    // at least one decimal.
                    mealList.add(new MealItemBean(stringBuilder.toString(),num,num+unitType));
                }else{
                    float num=buyNum*buy_number;
                    // Example: 2 per set × 3 sets gives 6.0.
                    mealList.add(new MealItemBean(stringBuilder.toString(),num));
                }
            }
        }
        return mealList;
    }
    /**
     * Collects the lunch box of every child that was actually bought (buy_number > 0), with its
     * count scaled by that child's buy_number. Children without a box are skipped.
     */
    private List<LunchBox> getMealLunchBoxListByDishList(List<DishChildBean> dishList){
        List<LunchBox> lunchBoxList=new ArrayList<>();
        for(DishChildBean childBean:dishList){
            int buy_number=childBean.getBuy_number();
            if(buy_number>0){
                if(childBean.getBox()!=null){
                    LunchBox box=childBean.getBox();
                    // setBox_num writes the multiplied count back into the object getBox returned,
                    // and the same object goes into the result. Calling this twice on the same
                    // children multiplies again, and a label built later from that box shows the
                    // multiplied count. Example: 2 boxes per item with buy_number 3 stores 6.
                    box.setBox_num(box.getBox_num()*buy_number);
                    lunchBoxList.add(box);
                }
            }
        }
        return lunchBoxList;
    }
    /**
     * Flattens the boxes of every optional group. Groups with a null or empty dish list add
     * nothing.
     */
    private List<LunchBox> getMealLunchBoxListByOptionalList(List<OptionalDishBean> optionalList){
        List<LunchBox> lunchBoxList=new ArrayList<>();
        for(OptionalDishBean optionalDishBean:optionalList){
            if(optionalDishBean.getDishes()!=null&&optionalDishBean.getDishes().size()>0){
                List<LunchBox> list=getMealLunchBoxListByDishList2(optionalDishBean.getDishes());
                lunchBoxList.addAll(list);
            }
        }
        return lunchBoxList;
    }
    private List<LunchBox> getMealLunchBoxListByDishList2(List<DishChildBean> dishList){
        List<LunchBox> lunchBoxList=new ArrayList<>();
        for(DishChildBean childBean:dishList){
            int buy_number=childBean.getBuy_number();
            if(buy_number>0){
                if(childBean.getBox()!=null){
                    LunchBox box=childBean.getBox();
                    // Same in-place multiplication as getMealLunchBoxListByDishList. Each box is
                    // scaled once per call, so call this only once per order.
                    box.setBox_num(box.getBox_num()*buy_number);
                    lunchBoxList.add(box);
                }
            }
        }
        return lunchBoxList;
    }
    /**
     * Same row building as getMealListByDishList. It is used for the dishes of optional groups.
     */
    private List<MealItemBean> getMealListByDishList2(List<DishChildBean> dishList, int buy_number, boolean isShowBoxInfo){
        List<MealItemBean> mealList=new ArrayList<>();
        for(DishChildBean childBean:dishList){
            StringBuilder stringBuilder=new StringBuilder("");//拼装菜品名
            stringBuilder.append("  ");
            stringBuilder.append("-");
            stringBuilder.append(childBean.getDish_name());
            String str="";
            if(StringUtils.isNotEmpty(childBean.getSpec_name())){
                str=childBean.getSpec_name()+" / ";
            }
            if(isShowBoxInfo){
                //统计附加项餐盒信息
                if(childBean.getBox()!=null){
                    LunchBox box=childBean.getBox();
                    String boxInfo= String.format("%s x%d",box.getBox_name(),box.getBox_num());
                    str+=boxInfo+" / ";
                }
            }
            if(str.endsWith(" / ")){
                str=str.substring(0,str.lastIndexOf(" / "));
            }
            if(StringUtils.isNotEmpty(str)){
                stringBuilder.append("-");
                stringBuilder.append(str);
            }

            if(childBean.getBuy_number()>0){
                float buyNum=childBean.getBuy_number();
                //称重类
                String weightSpec= StringUtils.getStringText(childBean.getWeight_spec());// 是否称重类商品 1 是，其他值不是
                String specDetail= StringUtils.getStringText(childBean.getSpec_detail());// 规格详情
                if(StringUtils.isNotEmpty(weightSpec)&&weightSpec.equals("1")){//称重类
                    //规格详情 （重量或容量）
                    if(StringUtils.isNotEmpty(specDetail)){
                        buyNum= StringUtils.getWeightNum(Float.valueOf(specDetail));
                    }
                    //菜品单位
                    String unitType= StringUtils.getStringText(childBean.getUnit_type());
                    float num=buyNum*buy_number;
                    mealList.add(new MealItemBean(stringBuilder.toString(),num,num+unitType));
                }else{
                    float num=buyNum*buy_number;
                    mealList.add(new MealItemBean(stringBuilder.toString(),num));
                }
            }
        }
        return mealList;
    }
    /**
     * Concatenates the rows of all optional groups in list order, all scaled by the same outer
     * buy_number. Groups with null or empty dishes are skipped.
     */
    private List<MealItemBean> getMealListByOptionalList(List<OptionalDishBean> optionalDishBeanList,int buy_number, boolean isShowBoxInfo){
        List<MealItemBean>  mealItemList=new ArrayList<>();
        for(OptionalDishBean optionalDishBean:optionalDishBeanList){
            if(optionalDishBean.getDishes()!=null&&optionalDishBean.getDishes().size()>0){
                List<MealItemBean> list=getMealListByDishList2(optionalDishBean.getDishes(),buy_number,isShowBoxInfo);
                mealItemList.addAll(list);
            }
        }
        return mealItemList;
    }
    //----------------中间常规文字-------------------------
    private void printCenterNormalText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_center_normal_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }

    //----------------中间叫号文字-------------------------
    private void printCenterQueenNoText(Activity activity, LinearLayout linearLayout, String queenNo,String takeOutType){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_center_queen_no_text, null);
        TextView tvTitle= itemView.findViewById(R.id.item_title);
        TextView tvNum= itemView.findViewById(R.id.item_num);
        TextView tvTakeOut= itemView.findViewById(R.id.item_take_out);
        //判断是否是餐牌号
        boolean isCanPai=queenNo.startsWith("#");
        if(isCanPai){//餐牌号
            // replaceAll removes every "#", not only the leading one.
            queenNo=queenNo.replaceAll("#","");
            tvTitle.setText(getResStr(R.string.canpaihao)+":");
        }else{
            tvTitle.setText(getResStr(R.string.qucanhao)+":");
        }
        tvNum.setText(queenNo);
        // An empty take-out type hides the label completely (GONE), so it takes no space.
        if(StringUtils.isNotEmpty(takeOutType)){
            tvTakeOut.setText(takeOutType);
            tvTakeOut.setVisibility(View.VISIBLE);
        }else{
            tvTakeOut.setVisibility(View.GONE);
        }
        linearLayout.addView(itemView);
    }
    //----------------中间标题文字-------------------------
    private void printCenterTitleText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_center_title_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //----------------中间标题加粗文字-------------------------
    private void printCenterTitleTextBold(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_center_title_text_bold, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //----------------备注信息--------------------------
    private void printLeftRemarksText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_remarks, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //----------------左边副本文字--------------------------
    private void printLeftCopyText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_total_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    private void printRightTotalText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_right_total_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //---------------左边常规普通文字----------------------
    private void printLeftNormalText(Activity activity, LinearLayout linearLayout, String value){
        TextView itemView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_normal_text, null);
        itemView.setText(value);
        linearLayout.addView(itemView);
    }
    //------------左边标题 右边内容普通文字-----------------
    private void printLeftRightNormalText(Activity activity, LinearLayout linearLayout, String titleKey,String titleValue){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_right_normal_text, null);
        TextView tvTitle= itemView.findViewById(R.id.item_title);
        TextView tvValue= itemView.findViewById(R.id.item_value);
        tvTitle.setText(titleKey);
        tvValue.setText(titleValue);
        linearLayout.addView(itemView);
    }

    private void printLeftNormalTextWidthBoldText(Activity activity, LinearLayout linearLayout, String title,String subTitle){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_normal_text_with_bold_text, null);
        TextView tvTitle= itemView.findViewById(R.id.item_title);
        TextView tvSubTitle= itemView.findViewById(R.id.item_sub_title);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        linearLayout.addView(itemView);
    }

    //------------左边标题 右边内容加粗文字-----------------
    private void printLeftRightBoldText(Activity activity, LinearLayout linearLayout, String titleKey,String titleValue){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_left_right_bold_text, null);
        TextView tvTitle= itemView.findViewById(R.id.item_title);
        TextView tvValue= itemView.findViewById(R.id.item_value);
        tvTitle.setText(titleKey);
        tvValue.setText(titleValue);
        linearLayout.addView(itemView);
    }
    private void printLine(Activity activity,LinearLayout linearLayout){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_imaginary_line_tips, null);
        linearLayout.addView(itemView);
    }
    //----------------表格头---------------------
    private void printTableHead(Activity activity, LinearLayout linearLayout, String[] values){
        // values needs at least 4 entries, otherwise ArrayIndexOutOfBoundsException. printTable
        // catches it, but the remaining rows are then not drawn.
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_list_head, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        TextView tv4= itemView.findViewById(R.id.item_tv4);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        tv4.setText(values[3]);
        linearLayout.addView(itemView);
    }
    //----------------表格头---------------------
    private void printTableHeadNoPrice(Activity activity, LinearLayout linearLayout, String[] values){
        // values needs at least 3 entries: dish, quantity, amount.
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_list_head_noprice, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        linearLayout.addView(itemView);
    }
    //----------------表格项--------------------
    private void printTableItem(Activity activity, LinearLayout linearLayout, String[] values){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_list_item, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        TextView tv4= itemView.findViewById(R.id.item_tv4);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        tv4.setText(values[3]);
        linearLayout.addView(itemView);
    }
    //----------------表格项--------------------
    private void printTableItemNoPrice(Activity activity, LinearLayout linearLayout, String[] values){
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_list_item_noprice, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        linearLayout.addView(itemView);
    }
    //----------------套餐子项---------------------
    private void printMealTableItem(Activity activity, LinearLayout linearLayout, String[] values){
        // Meal rows reuse the 4-column shape with empty price and amount cells, so they line up
        // under the dish table.
        LinearLayout itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_tips_meal_list_item, null);
        TextView tv1= itemView.findViewById(R.id.item_tv1);
        TextView tv2= itemView.findViewById(R.id.item_tv2);
        TextView tv3= itemView.findViewById(R.id.item_tv3);
        TextView tv4= itemView.findViewById(R.id.item_tv4);
        tv1.setText(values[0]);
        tv2.setText(values[1]);
        tv3.setText(values[2]);
        tv4.setText(values[3]);
        linearLayout.addView(itemView);
    }
    /**
     * Draws the dish table into linearLayout. Each dish's meal rows follow directly under it. The
     * "PRICE" invoice setting chooses between the 4-column and the 3-column layout. An exception
     * stops drawing at that row, but rows already added stay in the layout.
     */
    public void printTable(Activity activity, LinearLayout linearLayout, LinkedList<DishList> dishLists ){
        boolean isShowPrice=ViewShowUtils.getInvoiceInfo("PRICE");
        if(isShowPrice){
            try {
                if(dishLists!=null&&dishLists.size()>0){
                    getInstance().printTableHead(activity,linearLayout,new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_U_P), getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount2)});
                    for( DishList dishList :dishLists){
                        getInstance().printTableItem(activity,linearLayout,new String[]{dishList.getName(), dishList.getPrice(), "" + dishList.getNum(), dishList.getTotal()});
                        //自选菜
                        if(dishList.getMealList()!=null&&dishList.getMealList().size()>0){
                            getInstance().printMealItemTable(activity,linearLayout,dishList.getMealList());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            try {
                if(dishLists!=null&&dishLists.size()>0){
                    // The no-price layout drops only the unit price. The amount column is still
                    // shown.
                    getInstance().printTableHeadNoPrice(activity,linearLayout,new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount2)});
                    for( DishList dishList :dishLists){

                        getInstance().printTableItemNoPrice(activity,linearLayout,new String[]{dishList.getName(),
                                "" + dishList.getNum(), dishList.getTotal()});
                        //自选菜
                        if(dishList.getMealList()!=null&&dishList.getMealList().size()>0){
                            getInstance().printMealItemTable(activity,linearLayout,dishList.getMealList());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * The quantity goes in the third cell. Name-only rows keep the price and amount cells empty.
     */
    public void printMealItemTable(Activity activity, LinearLayout linearLayout, List<MealItemBean> mealItemList){
        try {
            if(mealItemList!=null&&mealItemList.size()>0){
                for(MealItemBean mealItemBean:mealItemList){
                    getInstance().printMealTableItem(activity,linearLayout,new String[]{mealItemBean.getName(), "",
                            "" + mealItemBean.getNum(), ""});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String getResStr(int stringResId){
        return LanguageUtils.getResStr(stringResId);
    }
    private String str(String value){
        return StringUtils.getStringText(value);
    }
    /**
     * Column widths for the narrow paper, one entry per column. The lengths must match the column
     * count of the rows that use them. 13+8+5+7 = 33 and 18+8+7 = 33, so both dish tables span the
     * same width.
     */
    public static final int[] TABLE_NUM_4= new int[]{13,8,5,7};//菜、单价、数量、金额
    public static final int[] TABLE_NUM_3_NOPRICE= new int[]{18,8,7};//菜、数量、金额
    public static final int[] TABLE_ALIGN_NUM_3_NOPRICE= new int[]{0,2,2};
    /**
     * 21+1+6+8 = 36. The 1-wide second column is the empty price cell.
     */
    public static final int[] TABLE_NUM_MEAL_ITEM= new int[]{21,1,6,8};
    public static final int[] TABLE_ALIGN_NUM_4= new int[]{0,1,1,2};//菜、单价、数量、金额
    public static final int[] TABLE_ALIGN_MEAL_ITEM= new int[]{0,1,2,2};
    //80mm
    public static final int[] TABLE_NUM_3_80_NOPRICE= new int[]{30,10,10};//菜、数量、金额
    public static final int[] TABLE_NUM_4_80= new int[]{26,9,6,9};//菜、单价、数量、金额
    /**
     * 30+1+11+13 = 55.
     */
    public static final int[] TABLE_NUM_MEAL_ITEM_80= new int[]{30,1,11,13};
    /**
     * Prints the dish table through the printer service. It does nothing while the service is not
     * bound. The width set follows isPaperWidth80. The header and dish rows pass 23 where meal
     * rows pass 20.
     */
    public void printTable( LinkedList<DishList> dishLists){
        if (woyouService == null) {
            return;
        }
        boolean isShowPrice=ViewShowUtils.getInvoiceInfo("PRICE");
        if(isShowPrice){
            int[] tableNum=isPaperWidth80?TABLE_NUM_4_80:TABLE_NUM_4;
            try {
                if(dishLists!=null&&dishLists.size()>0){
                    getInstance().printColumnsText(new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_U_P), getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount2)},
                            tableNum,TABLE_ALIGN_NUM_4,23,true);
                    for( DishList dishList :dishLists){
                        getInstance().printColumnsText(new String[]{dishList.getName(), dishList.getPrice(), "" + dishList.getNum(), dishList.getTotal()},
                                tableNum,TABLE_ALIGN_NUM_4,23,false);
                        //自选菜
                        if(dishList.getMealList()!=null&&dishList.getMealList().size()>0){
                            getInstance().printMealItemTable(dishList.getMealList());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            int[] tableNum=isPaperWidth80?TABLE_NUM_3_80_NOPRICE:TABLE_NUM_3_NOPRICE;
            try {
                if(dishLists!=null&&dishLists.size()>0){
                    getInstance().printColumnsText(new String[]{getResStr(R.string.bill_Dish), getResStr(R.string.bill_Qty), getResStr(R.string.bill_Amount2)},
                            tableNum,TABLE_ALIGN_NUM_3_NOPRICE,23,true);
                    for( DishList dishList :dishLists){

                        getInstance().printColumnsText(new String[]{dishList.getName(),
                                "" + dishList.getNum(), dishList.getTotal()},
                                tableNum,TABLE_ALIGN_NUM_3_NOPRICE,23,false);
                        //自选菜
                        if(dishList.getMealList()!=null&&dishList.getMealList().size()>0){
                            getInstance().printMealItemTable(dishList.getMealList());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The meal row quantity goes in the third column, under the dish table's quantity.
     */
    public void printMealItemTable(List<MealItemBean> mealItemList){
        int[] tableNum=isPaperWidth80?TABLE_NUM_MEAL_ITEM_80:TABLE_NUM_MEAL_ITEM;
        try {
            if(mealItemList!=null&&mealItemList.size()>0){
                for(MealItemBean mealItemBean:mealItemList){
                    getInstance().printColumnsText(new String[]{mealItemBean.getName(), "",
                                    "" + mealItemBean.getNum(), ""},
                            tableNum,TABLE_ALIGN_MEAL_ITEM,20,false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike printMealItemTable, this always uses the narrow widths whatever isPaperWidth80 is,
     * and it puts the quantity in the fourth column.
     */
    public void printMealItemTableKeDan(List<MealItemBean> mealItemList){
        try {
            if(mealItemList!=null&&mealItemList.size()>0){
                for(MealItemBean mealItemBean:mealItemList){
                    getInstance().printColumnsText(new String[]{mealItemBean.getName(), "",
                                    "", "" + mealItemBean.getNum()},
                            TABLE_NUM_MEAL_ITEM,TABLE_ALIGN_MEAL_ITEM,20,false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //商家Logo
    private boolean getPrinLogoTogle(){
        return ViewShowUtils.getInvoiceInfo("PRINT_LOGO");
    }
    public void openCashDrawer(){
        if (woyouService == null) {
            return;
        }
        try {
            // Sends the raw drawer command from ESCUtil. It is a no-op while the service is null.
            woyouService.sendRAWData(ESCUtil.openCashDrawer(),null);
        } catch (RemoteException e) {
            // A failed remote call is written to the log file and not rethrown, so callers cannot
            // tell that the drawer did not open.
            Map<String,String> map=new HashMap<>();
            map.put("RemoteException",StringUtils.getStringText(e.toString()));
            FileUtils.saveLogFile("RemoteException",map);
        }

    }
    /**
     * Matches only "T2mini" or "t2mini" exactly. Other casings or suffixed models return false.
     * This method does not set the static isT2Mini field.
     */
    public boolean isT2Mini(){
        String deviceModel= StringUtils.getStringText(DeviceUtils.getDeviceModel());
        boolean onSize=deviceModel.equals("T2mini")||deviceModel.equals("t2mini");
        return onSize;
    }
}
