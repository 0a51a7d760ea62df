/*
 * Adds the one route of group "home" to the atlas passed in: "/home/fragment" resolves to
 * HomeFragment as a FRAGMENT, and the group name is the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.table.HomeFragment;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/fragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/fragment", "home", null, -1, Integer.MIN_VALUE));
  }
}
