/*
 * Registers a single settlement fragment route in the path map. A lookup for that exact path
 * string receives a RouteMeta whose destination is the fragment class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.cashreceive.SettlemenFragment;

import java.util.Map;

public class ARouter$$Group$$settlement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/settlement/fragment", RouteMeta.build(RouteType.FRAGMENT, SettlemenFragment.class, "/settlement/fragment", "settlement", null, -1, Integer.MIN_VALUE));
  }
}
