/*
 * Adds the zixuan group's single fragment route. The group name is used as it stands in the path,
 * the group argument and the root key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.ordering.ZixuanFragment;

import java.util.Map;

public class ARouter$$Group$$zixuan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/zixuan/fragment", RouteMeta.build(RouteType.FRAGMENT, ZixuanFragment.class, "/zixuan/fragment", "zixuan", null, -1, Integer.MIN_VALUE));
  }
}
