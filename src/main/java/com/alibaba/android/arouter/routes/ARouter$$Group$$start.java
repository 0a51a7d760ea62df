/*
 * Puts the start group's one fragment route into the map. The path key and the path argument are
 * the same string, which keeps the lookup and the stored metadata in agreement.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.takeaway.StartRunningFragment;

import java.util.Map;

public class ARouter$$Group$$start implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/start/running/fragment", RouteMeta.build(RouteType.FRAGMENT, StartRunningFragment.class, "/start/running/fragment", "start", null, -1, Integer.MIN_VALUE));
  }
}
