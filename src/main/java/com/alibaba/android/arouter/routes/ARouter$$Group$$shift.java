/*
 * Registers three fragment routes under group shift, one per path, into the supplied map. The
 * method only writes entries and keeps no state, so the caller decides when they are loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.shift.ShiftFragment;
import com.alvolio.waiterhd.fragment.shift.ShiftHomeFragment;
import com.alvolio.waiterhd.fragment.shift.ShiftListFragment;

import java.util.Map;

public class ARouter$$Group$$shift implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This path has only two segments, yet it still belongs to group shift because the group
    // argument is given explicitly.
    atlas.put("/shift/fragment", RouteMeta.build(RouteType.FRAGMENT, ShiftFragment.class, "/shift/fragment", "shift", null, -1, Integer.MIN_VALUE));
    atlas.put("/shift/home/fragment", RouteMeta.build(RouteType.FRAGMENT, ShiftHomeFragment.class, "/shift/home/fragment", "shift", null, -1, Integer.MIN_VALUE));
    atlas.put("/shift/list/fragment", RouteMeta.build(RouteType.FRAGMENT, ShiftListFragment.class, "/shift/list/fragment", "shift", null, -1, Integer.MIN_VALUE));
  }
}
