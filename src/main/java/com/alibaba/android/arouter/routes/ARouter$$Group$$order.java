/*
 * Registers group "order", the largest set here: seven FRAGMENT routes covering the order detail,
 * empty, main, list and select screens plus two take-away screens. loadInto puts each into the
 * supplied atlas with the path as both key and RouteMeta path, and with the same trailing null, -1
 * and Integer.MIN_VALUE arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.order.OrderDetailFragment;
import com.alvolio.waiterhd.fragment.order.OrderEmptyFragment;
import com.alvolio.waiterhd.fragment.order.OrderFragment;
import com.alvolio.waiterhd.fragment.order.OrderListFragment;
import com.alvolio.waiterhd.fragment.order.OrderSelectFragment;
import com.alvolio.waiterhd.fragment.takeaway.TakeAwayOrderEmptyFragment;
import com.alvolio.waiterhd.fragment.takeaway.TakeAwayOrderListFragment;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/detail/fragment", RouteMeta.build(RouteType.FRAGMENT, OrderDetailFragment.class, "/order/detail/fragment", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/empty/fragment", RouteMeta.build(RouteType.FRAGMENT, OrderEmptyFragment.class, "/order/empty/fragment", "order", null, -1, Integer.MIN_VALUE));
    // "/order/fragment" differs from its neighbours only by having no middle segment; lookup is by
    // exact string, so "/order/" alone would not reach it.
    atlas.put("/order/fragment", RouteMeta.build(RouteType.FRAGMENT, OrderFragment.class, "/order/fragment", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/list/fragment", RouteMeta.build(RouteType.FRAGMENT, OrderListFragment.class, "/order/list/fragment", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/select/fragment", RouteMeta.build(RouteType.FRAGMENT, OrderSelectFragment.class, "/order/select/fragment", "order", null, -1, Integer.MIN_VALUE));
    // The take-away pair lives in the takeaway package but stays in group "order" because both
    // paths begin with /order; changing that first segment would move them to another group.
    atlas.put("/order/take/away/empty/fragment", RouteMeta.build(RouteType.FRAGMENT, TakeAwayOrderEmptyFragment.class, "/order/take/away/empty/fragment", "order", null, -1, Integer.MIN_VALUE));
    atlas.put("/order/take/away/list/fragment", RouteMeta.build(RouteType.FRAGMENT, TakeAwayOrderListFragment.class, "/order/take/away/list/fragment", "order", null, -1, Integer.MIN_VALUE));
  }
}
