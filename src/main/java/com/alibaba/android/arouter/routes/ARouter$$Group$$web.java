/*
 * Registers the web route as an ACTIVITY type, so navigating to its path starts the web activity
 * instead of creating a fragment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.activity.WebActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/web/activity", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/web/activity", "web", null, -1, Integer.MIN_VALUE));
  }
}
