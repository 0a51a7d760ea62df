/*
 * Supplies group "inner" to the router: loadInto puts "/inner/point/fragment" → InnerPointFragment
 * (FRAGMENT type) into the atlas, so navigation by that exact path finds this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.printer.InnerPointFragment;

import java.util.Map;

public class ARouter$$Group$$inner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/inner/point/fragment", RouteMeta.build(RouteType.FRAGMENT, InnerPointFragment.class, "/inner/point/fragment", "inner", null, -1, Integer.MIN_VALUE));
  }
}
