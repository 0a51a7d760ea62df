/*
 * Application subclass that keeps a static reference to itself, set in onCreate, and owns two
 * shared controllers. ActivityControl keeps a list of open activities plus separate current and
 * main references. Removing an activity clears whichever references point at it. DishControl keeps
 * cart counts for one table in three maps, and setting a different table id empties them all. Code
 * that reaches these through getAppContext() gets null before onCreate has run.
 */
package com.alvolio.waiterhd.base.constants;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvolio.waiterhd.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用基类：全局上下文、Activity 栈和购物车菜品数量
 */
public class BaseApplication extends Application {
    /**
     * Assigned only in onCreate, so the static getter returns null until the platform has created
     * the application.
     */
    private static BaseApplication appContext;
    private final ActivityControl activityControl = new ActivityControl();
    private final DishControl dishControl = new DishControl();

    public static BaseApplication getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        DensityUtils.setDensity(this);
        // Routing is initialised once here, before any activity can navigate through ARouter.
        ARouter.init(this);
    }

    public ActivityControl getActivityControl() {
        return activityControl;
    }

    public DishControl getDishControl() {
        return dishControl;
    }

    /**
     * 打开中的 Activity
     */
    public static class ActivityControl {
        /**
         * addActivity doesn't check for duplicates. If one activity is added twice, removeActivity
         * (List.remove) drops only one of the two entries.
         */
        private final List<Activity> activities = new ArrayList<>();
        private Activity currentActivity;
        private Activity mainActivity;

        public void addActivity(Activity activity) {
            activities.add(activity);
        }

        public void removeActivity(Activity activity) {
            activities.remove(activity);
            // Clears the current and main references too, so the control keeps no handle on an
            // activity that has been removed.
            if (currentActivity == activity) {
                currentActivity = null;
            }
            if (mainActivity == activity) {
                mainActivity = null;
            }
        }

        public void setCurrentAtivity(Activity activity) {
            currentActivity = activity;
        }

        public void setMainAtivity(Activity activity) {
            mainActivity = activity;
        }

        public void finishiAll() {
            // Loops over a copy, so a removeActivity call made while an activity finishes can't
            // change the list being iterated. The list is then cleared in any case.
            for (Activity activity : new ArrayList<>(activities)) {
                activity.finish();
            }
            activities.clear();
        }

        /**
         * Finishes every activity whose simple class name differs from the given one.
         */
        public void finishiAllExcept(String simpleName) {
            // The copy is required here because the loop itself removes entries from activities.
            for (Activity activity : new ArrayList<>(activities)) {
                // Matching is by simple name only. With "MainActivity", every open instance of
                // that class survives, and so would a same-named class from another package.
                if (!activity.getClass().getSimpleName().equals(simpleName)) {
                    activity.finish();
                    activities.remove(activity);
                }
            }
        }
    }

    /**
     * 当前桌台购物车中各菜品的数量，换桌时清空
     */
    public static class DishControl {
        /**
         * Starts at -1, so the first setTableId with any real id takes the clearing branch, though
         * the maps are still empty then.
         */
        private int tableId = -1;
        private final Map<String, String> dishKey = new HashMap<>();
        private final Map<String, Integer> dishNum = new HashMap<>();
        private final Map<String, Integer> dishGroupNum = new HashMap<>();

        public void setTableId(int tableId) {
            // Clears only on a change. setTableId(5) twice keeps the counts, then setTableId(7)
            // empties all three maps.
            if (this.tableId != tableId) {
                dishKey.clear();
                dishNum.clear();
                dishGroupNum.clear();
            }
            this.tableId = tableId;
        }

        /**
         * The getters return the live maps, so a caller's changes go straight into this control's
         * state.
         */
        public Map<String, String> getDishKey() {
            return dishKey;
        }

        public Map<String, Integer> getDishNum() {
            return dishNum;
        }

        public Map<String, Integer> getDishGroupNum() {
            return dishGroupNum;
        }

        public void putDishKey(String key, String cartKey) {
            dishKey.put(key, cartKey);
        }

        public int getDish(String key) {
            // A key never stored reads as 0 rather than null.
            Integer num = dishNum.get(key);
            return num == null ? 0 : num;
        }

        public void putDish(String key, int num) {
            dishNum.put(key, num);
        }

        /**
         * Promotion entries share the dish map; their keys carry the promotion parts, so they never
         * meet a plain dish key.
         */
        public int getCuxiaoDish(String key) {
            // Delegates to the plain dish map, so both kinds of entry are cleared together on a
            // table change.
            return getDish(key);
        }

        public void putCuxiaoDish(String key, int num) {
            putDish(key, num);
        }

        public int getGroupDish(String key) {
            // Group counts live in their own map, so a group key and a dish key with the same text
            // don't collide.
            Integer num = dishGroupNum.get(key);
            return num == null ? 0 : num;
        }

        public void putGroupDish(String key, int num) {
            dishGroupNum.put(key, num);
        }
    }
}
