/*
 * Registers group "reject": four FRAGMENT routes for the reject, reject money, reject success and
 * reject back-money screens, put into the caller's atlas keyed by path. Three of the classes come
 * from the order package and one from takeaway.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.order.RejectFragment;
import com.alvolio.waiterhd.fragment.order.RejectMoneyFragment;
import com.alvolio.waiterhd.fragment.order.RejectSuccessFragment;
import com.alvolio.waiterhd.fragment.takeaway.RejectBackMoneyFragment;

import java.util.Map;

public class ARouter$$Group$$reject implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RejectBackMoneyFragment is the takeaway-package class; its path has the /reject prefix, so
    // it sits here and not beside BackMoneyFragment in group "money".
    atlas.put("/reject/back/money/fragment", RouteMeta.build(RouteType.FRAGMENT, RejectBackMoneyFragment.class, "/reject/back/money/fragment", "reject", null, -1, Integer.MIN_VALUE));
    atlas.put("/reject/fragment", RouteMeta.build(RouteType.FRAGMENT, RejectFragment.class, "/reject/fragment", "reject", null, -1, Integer.MIN_VALUE));
    atlas.put("/reject/money/fragment", RouteMeta.build(RouteType.FRAGMENT, RejectMoneyFragment.class, "/reject/money/fragment", "reject", null, -1, Integer.MIN_VALUE));
    atlas.put("/reject/success/fragment", RouteMeta.build(RouteType.FRAGMENT, RejectSuccessFragment.class, "/reject/success/fragment", "reject", null, -1, Integer.MIN_VALUE));
  }
}
