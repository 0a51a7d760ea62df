/*
 * Registers group "login": "/login/activity" maps to LoginActivity with RouteType.ACTIVITY, so
 * navigating that path starts an activity instead of building a fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.activity.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activity", "login", null, -1, Integer.MIN_VALUE));
  }
}
