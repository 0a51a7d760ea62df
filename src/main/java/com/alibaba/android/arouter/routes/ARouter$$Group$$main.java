/*
 * Registers group "main" with one ACTIVITY route, "/main/activity" → MainActivity; loadInto adds
 * it to the atlas map handed in by the caller and returns nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.activity.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/activity", "main", null, -1, Integer.MIN_VALUE));
  }
}
