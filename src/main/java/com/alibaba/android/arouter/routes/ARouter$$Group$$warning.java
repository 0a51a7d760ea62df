/*
 * Puts the warning group's only route into the map, pointing the dish warning path at a fragment
 * class. An existing entry with that key would be replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.takeaway.WarningDishFragment;

import java.util.Map;

public class ARouter$$Group$$warning implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/warning/dish/fragment", RouteMeta.build(RouteType.FRAGMENT, WarningDishFragment.class, "/warning/dish/fragment", "warning", null, -1, Integer.MIN_VALUE));
  }
}
