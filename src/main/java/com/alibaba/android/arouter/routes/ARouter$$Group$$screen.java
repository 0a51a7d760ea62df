/*
 * Adds one route that maps the screen settings path to a fragment class. Map.put replaces any
 * entry already stored under that path, so a later registration of the same path would win.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.setting.ScreenSettingFragment;

import java.util.Map;

public class ARouter$$Group$$screen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/screen/setting/fragment", RouteMeta.build(RouteType.FRAGMENT, ScreenSettingFragment.class, "/screen/setting/fragment", "screen", null, -1, Integer.MIN_VALUE));
  }
}
