/*
 * Registers group "scale": "/scale/image2/activity" → ScaleImageActivity2 as an ACTIVITY route,
 * matching the @Route path declared on that class, so navigating there launches the image viewer.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.activity.ScaleImageActivity2;

import java.util.Map;

public class ARouter$$Group$$scale implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scale/image2/activity", RouteMeta.build(RouteType.ACTIVITY, ScaleImageActivity2.class, "/scale/image2/activity", "scale", null, -1, Integer.MIN_VALUE));
  }
}
