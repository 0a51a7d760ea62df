/*
 * Registers group "recharge" with one FRAGMENT route, "/recharge/member/fragment" →
 * MemberRechargeFragment; the map key and the path argument are the same string, as in every group
 * here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.member.MemberRechargeFragment;

import java.util.Map;

public class ARouter$$Group$$recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/recharge/member/fragment", RouteMeta.build(RouteType.FRAGMENT, MemberRechargeFragment.class, "/recharge/member/fragment", "recharge", null, -1, Integer.MIN_VALUE));
  }
}
