/*
 * Adds group "member" to the atlas: "/member/card/receive/fragment" resolves to
 * MemberCardReceiveFragment as a FRAGMENT, while other member screens route under groups such as
 * "list" and "recharge", because groups follow the first path segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.pay.MemberCardReceiveFragment;

import java.util.Map;

public class ARouter$$Group$$member implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/member/card/receive/fragment", RouteMeta.build(RouteType.FRAGMENT, MemberCardReceiveFragment.class, "/member/card/receive/fragment", "member", null, -1, Integer.MIN_VALUE));
  }
}
