/*
 * Turns off the shifting behaviour of a support-library BottomNavigationView. It takes the
 * internal menu view, which is the first child, and clears its private mShiftingMode flag by
 * reflection. It then turns shifting off on each item view.
 */
package com.alvolio.waiterhd.util;

import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    public static void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView,false);
            shiftingMode.setAccessible(false);
            for(int i = 0 ; i < menuView.getChildCount();i++){
                BottomNavigationItemView item = (BottomNavigationItemView)menuView.getChildAt(i);
                item.setShifting(false);
                //itemData 需要设置
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the private field is absent or cannot be accessed, only the trace is printed and
            // no item is changed, because the loop is skipped.
            e.printStackTrace();
        }
    }
}
