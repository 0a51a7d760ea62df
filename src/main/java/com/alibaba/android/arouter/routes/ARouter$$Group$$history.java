/*
 * Fills the caller's atlas map with the single route of group "history": path
 * "/history/day/receive/fragment" maps to a FRAGMENT RouteMeta for DayReceiveHistoryFragment, and
 * the key is repeated as the meta's path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.cashreceive.DayReceiveHistoryFragment;

import java.util.Map;

public class ARouter$$Group$$history implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/history/day/receive/fragment", RouteMeta.build(RouteType.FRAGMENT, DayReceiveHistoryFragment.class, "/history/day/receive/fragment", "history", null, -1, Integer.MIN_VALUE));
  }
}
