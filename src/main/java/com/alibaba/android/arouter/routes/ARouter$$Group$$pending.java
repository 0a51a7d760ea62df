/*
 * Adds group "pending": "/pending/orders/fragment" maps to PendingOrdersFragment as a FRAGMENT
 * route; loadInto writes only this entry and leaves the rest of the atlas untouched.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.ordering.PendingOrdersFragment;

import java.util.Map;

public class ARouter$$Group$$pending implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pending/orders/fragment", RouteMeta.build(RouteType.FRAGMENT, PendingOrdersFragment.class, "/pending/orders/fragment", "pending", null, -1, Integer.MIN_VALUE));
  }
}
