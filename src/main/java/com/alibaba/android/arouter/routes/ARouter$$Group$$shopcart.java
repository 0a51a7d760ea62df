/*
 * Adds the shopcart group's single route, whose four-segment path leads to a food detail fragment.
 * Only the first segment, shopcart, ties it to the root key of the same name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.ordering.ShopCartFoodDetailFragment;

import java.util.Map;

public class ARouter$$Group$$shopcart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shopcart/food/detail/fragment", RouteMeta.build(RouteType.FRAGMENT, ShopCartFoodDetailFragment.class, "/shopcart/food/detail/fragment", "shopcart", null, -1, Integer.MIN_VALUE));
  }
}
