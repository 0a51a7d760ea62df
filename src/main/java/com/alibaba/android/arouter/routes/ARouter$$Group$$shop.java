/*
 * Adds one route that maps the shop cart path to a fragment. Its group, shop, is distinct from the
 * shopcart group, so the two paths load through different loader classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.ordering.ShopCartFragment;

import java.util.Map;

public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shop/cart/fragment", RouteMeta.build(RouteType.FRAGMENT, ShopCartFragment.class, "/shop/cart/fragment", "shop", null, -1, Integer.MIN_VALUE));
  }
}
