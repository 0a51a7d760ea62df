/*
 * Builds the display text for an ordered dish. The text is either a slash-separated summary of its
 * spec unit, chosen tastes, add-ons and lunch box, or a slash-separated list of its child dishes.
 * getDesc picks between the two formats by the dish's weight_spec. Both formats can end with
 * getDishRemarkInfo's output on a line of its own. The two price helpers work apart from the text
 * code and only add a stored box fee to a given price.
 */
package com.alvolio.waiterhd.util;

import com.alvolio.waiterhd.R;
import com.alvolio.waiterhd.base.bean.LunchBox;
import com.alvolio.waiterhd.base.bean.NoteItemBean;
import com.alvolio.waiterhd.base.bean.SpecailBean;
import com.alvolio.waiterhd.net.response.DishAdditionalBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishChildBean;
import com.alvolio.waiterhd.net.response.OptionalDishBean;
import com.alvolio.waiterhd.net.response.TasteItem;
import com.alvolio.waiterhd.net.response.TasteSonItem;

import java.util.ArrayList;
import java.util.List;

public class DishFormatUtils {

    /**
     * A weight_spec of "3" or "4" goes to the child-dish list in taocanStr, and every other value
     * gets the summary with remarks.
     */
    public static String getDesc(DishBean mData) {
        if (StringUtils.getStringText(mData.getWeight_spec()).equals("3")
                || StringUtils.getStringText(mData.getWeight_spec()).equals("4")) {
            return taocanStr(mData);
        } else {
            return getDishDescript(mData);
        }
    }

    /**
     * Returns only the spec unit, with no separator, and only when weight_spec is "2" and
     * spec_detail yields a non-null SpecailBean. For "3", "4" or any other case it returns an
     * empty string.
     */
    public static String getSpecial(DishBean mData) {
        String spec_detail = "";
        String strSight = "";
        String weight_spec = "";

        if (!StringUtils.getStringText(mData.getWeight_spec()).equals("3")
                && !StringUtils.getStringText(mData.getWeight_spec()).equals("4")) {
            spec_detail = StringUtils.getStringText(mData.getSpec_detail());
            weight_spec = StringUtils.getStringText(mData.getWeight_spec());
            if (weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
                SpecailBean specailBean = SpecailBeanUtils.getSpecialBeanByStr(spec_detail);
                if (specailBean != null) {
                    strSight = specailBean.getSpec_unit() + "";
                }
            }
        }
        return strSight;
    }

    /**
     * The result is empty when there is neither a remark nor a note. Otherwise it starts with the
     * localized remarks label, then each non-null note's content followed by " / ", then the
     * remark. If the note list holds only null entries and the remark is empty, the label alone is
     * returned.
     */
    public static String getDishRemarkInfo(DishBean mData) {
        StringBuilder builder = new StringBuilder("");
        String dish_remark = mData.getDish_remark();
        List<NoteItemBean> dish_chosen_notes = mData.getDish_chosen_notes();
        if (StringUtils.isNotEmpty(dish_remark) || (dish_chosen_notes != null && dish_chosen_notes.size() > 0)) {
            builder.append(LanguageUtils.getResStr(R.string.remarks1));
            if (dish_chosen_notes != null && dish_chosen_notes.size() > 0) {
                for (NoteItemBean noteItem : dish_chosen_notes) {
                    if (noteItem != null) {
                        builder.append(noteItem.getContent());
                        builder.append(" / ");
                    }
                }
            }
            if (StringUtils.isNotEmpty(dish_remark)) {
                builder.append(dish_remark);
            }
        }
        // With notes but no remark the text ends in a separator, so this strips the final " / ".
        // For example, label+"Less salt / No ice / " becomes label+"Less salt / No ice".
        String ret = builder.toString();
        if (ret.endsWith(" / ")) {
            ret = ret.substring(0, ret.lastIndexOf(" / "));
        }
        return ret;
    }


    /**
     * Gives the same summary with the remarks line included.
     */
    public static String getDishDescript(DishBean mData) {
        return getDishDescript(mData, true);
    }

    /**
     * Each part added below carries a trailing " / ", so the parts can appear in any combination.
     * The last separator is removed before the remarks are attached.
     */
    public static String getDishDescript(DishBean mData, boolean needRemarks) {
        String spec_detail = "";
        String strSight = "";

        String weight_spec = StringUtils.getStringText(mData.getWeight_spec());
        spec_detail = StringUtils.getStringText(mData.getSpec_detail());
        mData.getSuits_desc();
        List<DishAdditionalBean> dishAdditionalSimpleVOList = mData.getDishAdditionalSimpleVOList();
        // The spec unit leads the summary only for weight_spec "2" with a spec_detail that yields
        // a non-null SpecailBean.
        if (weight_spec.equals("2") && StringUtils.isNotEmpty(spec_detail)) {
            SpecailBean specailBean = SpecailBeanUtils.getSpecialBeanByStr(spec_detail);
            if (specailBean != null) {
                strSight = specailBean.getSpec_unit() + " / ";
            }
        }

        List<TasteItem> mtasteList = new ArrayList<>();

        if (mData.getTaste_set() != null && mData.getTaste_set().size() > 0) {
            mtasteList.clear();
            mtasteList.addAll(mData.getTaste_set());
            // The locale is read once and passed to getSonName, so each checked taste is named for
            // the current locale.
            String locale = SPUtil.getLocaleStr();
            for (int m = 0; m < mtasteList.size(); m++) {
                TasteItem listitem = mtasteList.get(m);
                if (listitem.getTaste_List() != null && listitem.getTaste_List().size() > 0) {
                    for (TasteSonItem item : listitem.getTaste_List()) {
                        // Only checked tastes are listed, and unchecked options in each group are
                        // skipped.
                        if (item.getChecked()) {
                            strSight += TasteSonItem.getSonName(item, locale) + " / ";
                        }
                    }
                }
            }
        }

        if (dishAdditionalSimpleVOList != null && dishAdditionalSimpleVOList.size() > 0) {
            for (DishAdditionalBean additionalBean : dishAdditionalSimpleVOList) {
                // Add-ons with a count of zero or less are left out. An add-on named "Egg" with
                // count 2 adds "Egg x2 / ".
                if (additionalBean.getAdt_num() > 0) {
                    strSight += String.format("%s x%d", additionalBean.getAdd_name(), additionalBean.getAdt_num()) + " / ";
                }
            }
        }

        LunchBox box = mData.getBox();
        // The box appears only when is_take_out is above zero and a box is set.
        if (mData.getIs_take_out() > 0 && box != null) {
            strSight += String.format("%s x%d", box.getBox_name(), box.getBox_num()) + " / ";
        }

        // For example, "Large / Spicy / Egg x2 / " becomes "Large / Spicy / Egg x2", and an empty
        // summary stays empty.
        if (strSight.endsWith(" / ")) {
            strSight = strSight.substring(0, strSight.lastIndexOf(" / "));
        }

        // The newline is added only when both parts are non-empty, so a dish with remarks alone
        // yields just the remarks text.
        if (needRemarks) {
            String dishRemarkInfo = getDishRemarkInfo(mData);
            if (StringUtils.isNotEmpty(dishRemarkInfo)) {
                if (StringUtils.isNotEmpty(strSight)) {
                    strSight += "\n";
                }
                strSight += dishRemarkInfo;
            }
        }
        return strSight;
    }


    /**
     * Children are joined by " / ". The separator is put in front of an entry only when the
     * builder already has text, so no trailing separator needs trimming.
     */
    public static String taocanStr(DishBean dish) {
        StringBuilder builder = new StringBuilder("");
        // The parent dish's take-out flag decides whether each child's box is shown.
        boolean isTakeOut = dish.getIs_take_out() > 0 ? true : false;
        List<DishChildBean> suits_list = dish.getSuits_list();
        if (suits_list != null && suits_list.size() > 0) {
            for (DishChildBean item : suits_list) {

                if (!builder.toString().isEmpty()) {
                    builder.append(" / ");
                }

                // The count defaults to least_number. A child with weight_spec "1" and a non-empty
                // spec_detail shows spec_detail plus its unit type instead, so spec_detail "0.5"
                // with unit_type "kg" gives "0.5kg".
                String number = "" + item.getLeast_number();
                if (StringUtils.getStringText(item.getWeight_spec()).equals("1") &&
                        StringUtils.isNotEmpty(item.getSpec_detail())) {
                    String dishUnit = StringUtils.getStringText(item.getUnit_type());
                    number = item.getSpec_detail() + "" + dishUnit;
                }

                builder.append(item.getDish_name());
                builder.append(" ");
                builder.append(number);
                if (StringUtils.isNotEmpty(item.getSpec_name())) {
                    builder.append(" ");
                    builder.append(item.getSpec_name());
                }

                // The box follows the child's text after a hyphen, for example "Rice 2-Box x1".
                if (isTakeOut && item.getBox() != null) {
                    LunchBox box = item.getBox();
                    builder.append("-");
                    builder.append(String.format("%s x%d", box.getBox_name(), box.getBox_num()));
                }
            }
        }

        // Optional groups are read only when weight_spec is "4", and they follow every fixed child
        // in the list.
        if (dish.getWeight_spec().equals("4") && dish.getOptional_list() != null) {
            for (OptionalDishBean optionalDishBean : dish.getOptional_list()) {

                for (DishChildBean item : optionalDishBean.getDishes()) {

                    // Only optional dishes with a buy_number above zero are listed, and their
                    // count comes from buy_number rather than least_number.
                    if (item.getBuy_number() > 0) {

                        if (!builder.toString().isEmpty()) {
                            builder.append(" / ");
                        }

                        String number = "" + item.getBuy_number();
                        if (StringUtils.getStringText(item.getWeight_spec()).equals("1") &&
                                StringUtils.isNotEmpty(item.getSpec_detail())) {
                            String dishUnit = StringUtils.getStringText(item.getUnit_type());
                            number = item.getSpec_detail() + "" + dishUnit;
                        }

                        builder.append(item.getDish_name());
                        builder.append(" ");
                        builder.append(number);


                        if (StringUtils.isNotEmpty(item.getSpec_name())) {
                            builder.append(" ");
                            builder.append(item.getSpec_name());
                        }

                        if (isTakeOut && item.getBox() != null) {
                            LunchBox box = item.getBox();
                            builder.append("-");
                            builder.append(String.format("%s x%d", box.getBox_name(), box.getBox_num()));
                        }
                    }
                }
            }
        }

        // Remarks are joined as in getDishDescript: they go on a new line only when child text
        // already exists.
        String dishRemarkInfo = getDishRemarkInfo(dish);
        if (StringUtils.isNotEmpty(dishRemarkInfo)) {
            if (StringUtils.isNotEmpty(builder.toString())) {
                builder.append("\n");
            }
            builder.append(dishRemarkInfo);
        }

        return builder.toString();
    }


    /**
     * 带餐盒费的价格
     *
     * @param price 不带餐盒费的价格
     */
    public static float getBoxAddtionalPrice(DishBean dish, float price) {
        // Defaults to adding the single-box price.
        return getBoxAddtionalPrice(dish, price, true);
    }

    /**
     * 带餐盒费的价格
     *
     * @param price         不带餐盒费的价格
     * @param numberIsRight 餐盒数字是否正确
     */

    public static float getBoxAddtionalPrice(DishBean dish, float price, boolean numberIsRight) {
        float boxPriceTotal = dish.getBox_price_total();
        float boxPriceOne = dish.getBox_price_one();
        // True adds box_price_one and false adds box_price_total. For a price of 10 with a one-box
        // price of 1 and a total of 3, the result is 11 or 13.
        if (numberIsRight) {
            return price + boxPriceOne;
        } else {
            return price + boxPriceTotal;
        }
    }

}
