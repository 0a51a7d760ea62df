/*
 * Registers the splash route as an ACTIVITY type. Navigating to that path therefore starts the
 * splash activity rather than returning a fragment instance.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.activity.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash/activity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/activity", "splash", null, -1, Integer.MIN_VALUE));
  }
}
