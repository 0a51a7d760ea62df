/*
 * Adds the share group's only route, pointing its table path at a fragment class. It declares no
 * parameter types and uses the same -1 priority as the other groups shown.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.table.ShareTableFragment;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/table/fragment", RouteMeta.build(RouteType.FRAGMENT, ShareTableFragment.class, "/share/table/fragment", "share", null, -1, Integer.MIN_VALUE));
  }
}
