/*
 * Loads the four FRAGMENT routes of group "menu" into the atlas map, each keyed by the same string
 * it passes as its path. The puts run in alphabetical path order, which has no effect on lookup
 * because the keys are distinct.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.MenuFragment;
import com.alvolio.waiterhd.fragment.menu.MenuListFragment;
import com.alvolio.waiterhd.fragment.menu.ordering.MenuActionFragment;
import com.alvolio.waiterhd.fragment.menu.ordering.MenuOperationFragment;

import java.util.Map;

public class ARouter$$Group$$menu implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // MenuActionFragment and MenuOperationFragment come from the ordering subpackage, yet they
    // share group "menu" because both paths start with /menu.
    atlas.put("/menu/action/fragment", RouteMeta.build(RouteType.FRAGMENT, MenuActionFragment.class, "/menu/action/fragment", "menu", null, -1, Integer.MIN_VALUE));
    atlas.put("/menu/fragment", RouteMeta.build(RouteType.FRAGMENT, MenuFragment.class, "/menu/fragment", "menu", null, -1, Integer.MIN_VALUE));
    atlas.put("/menu/list/fragment", RouteMeta.build(RouteType.FRAGMENT, MenuListFragment.class, "/menu/list/fragment", "menu", null, -1, Integer.MIN_VALUE));
    atlas.put("/menu/operation/fragment", RouteMeta.build(RouteType.FRAGMENT, MenuOperationFragment.class, "/menu/operation/fragment", "menu", null, -1, Integer.MIN_VALUE));
  }
}
