/*
 * Registers two fragment routes in the success group, one for BackMoneySuccessFragment and one for
 * MemberRechargeSuccessFragment. Both carry the same group tag, so a single call to this loader
 * adds them together. Both use the same null parameter types, -1 priority and Integer.MIN_VALUE
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.member.MemberRechargeSuccessFragment;
import com.alvolio.waiterhd.fragment.menu.compelete.BackMoneySuccessFragment;

import java.util.Map;

public class ARouter$$Group$$success implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/success/money/back/fragment", RouteMeta.build(RouteType.FRAGMENT, BackMoneySuccessFragment.class, "/success/money/back/fragment", "success", null, -1, Integer.MIN_VALUE));
    atlas.put("/success/recharge/member/fragment", RouteMeta.build(RouteType.FRAGMENT, MemberRechargeSuccessFragment.class, "/success/recharge/member/fragment", "success", null, -1, Integer.MIN_VALUE));
  }
}
