/*
 * Adds the scancode group's single route, which points its path at an activity class. The group
 * argument matches the path's first segment and the root table key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.activity.ScanCodeActivity;

import java.util.Map;

public class ARouter$$Group$$scancode implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scancode/activity", RouteMeta.build(RouteType.ACTIVITY, ScanCodeActivity.class, "/scancode/activity", "scancode", null, -1, Integer.MIN_VALUE));
  }
}
