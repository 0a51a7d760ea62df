/*
 * Groups lunch boxes and dishes into keyed maps, clears selection state on taste and side-dish
 * lists, and reorders table and dish lists. The two dish groupers bucket items by second-level
 * type and move some promoted items into a group keyed -1. They also mark each item with the
 * member flag and return a TreeMap in descending key order. The reorder methods are stable
 * partitions that move matching items to the front or back while keeping their relative order.
 */
package com.alvolio.waiterhd.util;

import com.alvolio.waiterhd.base.bean.LunchBox;
import com.alvolio.waiterhd.base.staticBean.Tables;
import com.alvolio.waiterhd.net.response.DishAdditionalBean;
import com.alvolio.waiterhd.net.response.DishBean;
import com.alvolio.waiterhd.net.response.DishListResponse;
import com.alvolio.waiterhd.net.response.TasteItem;
import com.alvolio.waiterhd.net.response.TasteSonItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ListUtil {

    /**
     * Buckets lunch boxes by getId(), so boxes sharing an id land in one list in input order. The
     * returned HashMap has no defined key order.
     */
    public static Map<Integer, List<LunchBox>> groupLunchBoxList(List<LunchBox> LunchBoxBeanList) {
        Map<Integer, List<LunchBox>> map = new HashMap<>();
        for (LunchBox lunchBoxBean : LunchBoxBeanList) {
            //根据id分组
            List<LunchBox> LunchBoxs;//LunchBoxs中保存的是所有相同id的餐盒
            if (map.containsKey(lunchBoxBean.getId())) {//如果要插入的id在map中存在
                LunchBoxs = map.get(lunchBoxBean.getId());//LunchBoxs等于id所对应的数据
            } else {
                LunchBoxs = new ArrayList<>();
            }
            LunchBoxs.add(lunchBoxBean);
            map.put(lunchBoxBean.getId(), LunchBoxs);
        }
        return map;
    }

    /**
     * 获取按菜品二级类型分组后的列表
     *
     * @param dishBeanList 菜品列表
     */
    public static Map<Integer, List<DishBean>> groupList(List<DishBean> dishBeanList, boolean useMember) {
        Map<Integer, List<DishBean>> map = new HashMap<>();
        for (DishBean dishBean : dishBeanList) {
            //根据二级类型分组
            List<DishBean> tmpList;//tmpList中保存的是所有相同分组的菜品
            int groupId = dishBean.getDish_second_type();
            // Items with a positive salepmt_id are flagged through setCuxiao, and those whose
            // promotion_range is 1 also leave their type group for key -1.
            if (dishBean.getSalepmt_id() > 0) {
                dishBean.setCuxiao(true);
                if (dishBean.getPromotion_range() == 1) {
                    groupId = -1;
                }
            }
            if (map.containsKey(groupId)) {//如果要插入的类型在map中存在
                tmpList = map.get(groupId);//tmpList等于分类所对应的数据
            } else {
                tmpList = new ArrayList<>();
            }
            // Each DishBean in the input is changed in place, and the map holds those same
            // objects, not copies.
            dishBean.setUseMember(useMember);
            tmpList.add(dishBean);
            map.put(groupId, tmpList);
        }
        //按照类型id降序排列
        Map<Integer, List<DishBean>> sortMap = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o2.compareTo(o1);//降序排列
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * 获取按菜品二级类型分组后的列表
     *
     * @param dishBeanList 菜品列表
     */
    public static Map<Integer, List<DishBean>> groupOrderDishList(List<DishBean> dishBeanList, boolean useMember) {
        Map<Integer, List<DishBean>> map = new HashMap<>();
        for (DishBean dishBean : dishBeanList) {
            //根据二级类型分组
            List<DishBean> tmpList;//tmpList中保存的是所有相同分组的菜品
            int groupId = dishBean.getDish_second_type();
            // Same as groupList, except that a dish_status of 6 or 3 also marks an item as
            // promoted even when it has no salepmt_id.
            if (dishBean.getSalepmt_id() > 0
                    || dishBean.getDish_status() == 6
                    || dishBean.getDish_status() == 3) {
                dishBean.setCuxiao(true);
                if (dishBean.getPromotion_range() == 1) {
                    groupId = -1;
                }
            }
            if (map.containsKey(groupId)) {//如果要插入的类型在map中存在
                tmpList = map.get(groupId);//tmpList等于分类所对应的数据
            } else {
                tmpList = new ArrayList<>();
            }
            dishBean.setUseMember(useMember);
            tmpList.add(dishBean);
            map.put(groupId, tmpList);
        }
        //按照类型id降序排列
        Map<Integer, List<DishBean>> sortMap = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o2.compareTo(o1);//降序排列
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * 菜品规格清空已选项
     */
    public static void resetTaste(List<TasteItem> list) {
        for (TasteItem tasteItem : list) {
            for (TasteSonItem tasteSonItem : tasteItem.getTaste_List()) {
                tasteSonItem.setChecked(false);
            }

            // After all options are cleared, a taste group whose mandatory text is "1" gets its
            // first option checked again, so such a group needs at least one option.
            if (StringUtils.getStringText(tasteItem.getMandatory()).equals("1")) {
                tasteItem.getTaste_List().get(0).setChecked(true);
            }
        }
    }

    /**
     * 菜品加价配菜清空已选项
     */
    public static void resetAddtional(List<DishAdditionalBean> list) {
        for (DishAdditionalBean tasteItem : list) {
            // Side dishes are reset by quantity, setting each adt_num to 0.
            tasteItem.setAdt_num(0);
        }
    }

    public static List<Tables> reSortTableList(List<Tables> tablesList, boolean sortFollowedFirst) {
        // With sorting off, the caller's own list is returned; otherwise a new list is built.
        if (!sortFollowedFirst) return tablesList;
        List<Tables> returnList = new ArrayList<>();
        List<Tables> tempList = new ArrayList<>();
        for (Tables tables : tablesList) {
            // Tables whose cur_followed text is "1" go first; for example, A, B(followed), C,
            // D(followed) become B, D, A, C.
            if (StringUtils.getStringText(tables.getCur_followed()).equals("1")) {//关注
                returnList.add(tables);
            } else tempList.add(tables);
        }
        returnList.addAll(tempList);

        return returnList;
    }

    /**
     * 菜品列表重排
     * 根据beYongTime字段重排，beYongTime为true的菜品放在后面
     */
    public static void reSortDishList(List<DishListResponse> list) {
        for (DishListResponse response : list) {
            // Each response's dish list is replaced by a newly built reordered list.
            response.setDishSimpleVOS(reSortDishBeanList(response.getDishSimpleVOS()));
        }
    }

    public static List<DishBean> reSortDishBeanList(List<DishBean> data) {
        List<DishBean> normalList = new ArrayList<>();
        List<DishBean> errorTList = new ArrayList<>();
        // Items whose isBeYongTime is true move to the end, and both parts keep their input order;
        // for example, a, b(true), c becomes a, c, b.
        for (DishBean item : data) {
            if (item.isBeYongTime()) {
                errorTList.add(item);
            } else {
                normalList.add(item);
            }
        }
        normalList.addAll(errorTList);
        return normalList;
    }
}
