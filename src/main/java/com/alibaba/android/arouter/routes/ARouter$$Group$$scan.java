/*
 * Registers the scan group's three routes, two fragments and one activity, into the map the router
 * passes in. Each route is keyed by its full path string, so a navigation call with that path can
 * find its destination class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.activity.ScanDishActivity;
import com.alvolio.waiterhd.fragment.menu.ordering.ScanDishFragment;
import com.alvolio.waiterhd.fragment.menu.pay.ScanReceiveFragment;

import java.util.Map;

public class ARouter$$Group$$scan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In ARouter, an ACTIVITY entry is started as a screen, while the FRAGMENT entries below are
    // instantiated and handed back to the caller. The key and the path argument are the same
    // string, so a lookup by path finds this entry.
    atlas.put("/scan/dish/activity", RouteMeta.build(RouteType.ACTIVITY, ScanDishActivity.class, "/scan/dish/activity", "scan", null, -1, Integer.MIN_VALUE));
    atlas.put("/scan/dish/fragment", RouteMeta.build(RouteType.FRAGMENT, ScanDishFragment.class, "/scan/dish/fragment", "scan", null, -1, Integer.MIN_VALUE));
    atlas.put("/scan/receive/fragment", RouteMeta.build(RouteType.FRAGMENT, ScanReceiveFragment.class, "/scan/receive/fragment", "scan", null, -1, Integer.MIN_VALUE));
  }
}
