/*
 * Adds group "open" to the atlas with one FRAGMENT route, "/open/table/fragment" →
 * OpenTableFragment, which shares the table package with HomeFragment, routed under "home".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.table.OpenTableFragment;

import java.util.Map;

public class ARouter$$Group$$open implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/open/table/fragment", RouteMeta.build(RouteType.FRAGMENT, OpenTableFragment.class, "/open/table/fragment", "open", null, -1, Integer.MIN_VALUE));
  }
}
