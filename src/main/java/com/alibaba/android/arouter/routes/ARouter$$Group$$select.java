/*
 * Fills the router's path table with the four fragment routes of the select group. Each route is
 * keyed by its full path and tagged with group select, so one call to this loader adds all four
 * together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.member.MemberSelectDepFragment;
import com.alvolio.waiterhd.fragment.menu.compelete.SelectBackDishFragment;
import com.alvolio.waiterhd.fragment.printer.SelectDishFragment;
import com.alvolio.waiterhd.fragment.printer.SelectPointDishFragment;

import java.util.Map;

public class ARouter$$Group$$select implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry passes null parameter types, priority -1 and Integer.MIN_VALUE extras, so none
    // declares typed arguments for injection. These three values repeat unchanged across all four
    // routes in this method.
    atlas.put("/select/back/dish/fragment", RouteMeta.build(RouteType.FRAGMENT, SelectBackDishFragment.class, "/select/back/dish/fragment", "select", null, -1, Integer.MIN_VALUE));
    atlas.put("/select/dep/member/fragment", RouteMeta.build(RouteType.FRAGMENT, MemberSelectDepFragment.class, "/select/dep/member/fragment", "select", null, -1, Integer.MIN_VALUE));
    atlas.put("/select/dish/list/fragment", RouteMeta.build(RouteType.FRAGMENT, SelectDishFragment.class, "/select/dish/list/fragment", "select", null, -1, Integer.MIN_VALUE));
    atlas.put("/select/point/dish/fragment", RouteMeta.build(RouteType.FRAGMENT, SelectPointDishFragment.class, "/select/point/dish/fragment", "select", null, -1, Integer.MIN_VALUE));
  }
}
