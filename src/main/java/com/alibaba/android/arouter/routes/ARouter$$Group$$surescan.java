/*
 * Registers the surescan group's two fragment routes, the receive screen and its tips screen, into
 * the supplied path map under group surescan.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.pay.SureScanReceiveFragment;
import com.alvolio.waiterhd.fragment.menu.pay.SureScanReceiveTipsFragment;

import java.util.Map;

public class ARouter$$Group$$surescan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/surescan/receive/fragment", RouteMeta.build(RouteType.FRAGMENT, SureScanReceiveFragment.class, "/surescan/receive/fragment", "surescan", null, -1, Integer.MIN_VALUE));
    // The tips path extends the receive path by one segment, but the two are separate keys. Each
    // path must be put explicitly, because a lookup never matches by prefix.
    atlas.put("/surescan/receive/tips/fragment", RouteMeta.build(RouteType.FRAGMENT, SureScanReceiveTipsFragment.class, "/surescan/receive/tips/fragment", "surescan", null, -1, Integer.MIN_VALUE));
  }
}
