/*
 * Registers the helper route group with ARouter: loadInto adds one entry to the atlas map it is
 * given, keyed by "/helper/center/fragment" and resolving to HelperCenterFragment as a FRAGMENT
 * route in group "helper".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.setting.HelperCenterFragment;

import java.util.Map;

public class ARouter$$Group$$helper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/helper/center/fragment", RouteMeta.build(RouteType.FRAGMENT, HelperCenterFragment.class, "/helper/center/fragment", "helper", null, -1, Integer.MIN_VALUE));
  }
}
