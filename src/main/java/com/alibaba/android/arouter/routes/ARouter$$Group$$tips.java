/*
 * Adds the tips group's single route, a four-segment path to a member card receive tips fragment.
 * It is tagged with group tips so the root key of that name reaches it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.pay.MemberCardReceiveTipsFragment;

import java.util.Map;

public class ARouter$$Group$$tips implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tips/member/card/receive/fragment", RouteMeta.build(RouteType.FRAGMENT, MemberCardReceiveTipsFragment.class, "/tips/member/card/receive/fragment", "tips", null, -1, Integer.MIN_VALUE));
  }
}
