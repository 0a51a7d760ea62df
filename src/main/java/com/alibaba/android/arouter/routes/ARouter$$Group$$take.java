/*
 * Adds the take group's two fragment routes, the takeaway list and the takeaway order detail,
 * keyed by their full paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.takeaway.TakeAwayFragment;
import com.alvolio.waiterhd.fragment.takeaway.TakeAwayOrderDetailFragment;

import java.util.Map;

public class ARouter$$Group$$take implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/take/away/fragment", RouteMeta.build(RouteType.FRAGMENT, TakeAwayFragment.class, "/take/away/fragment", "take", null, -1, Integer.MIN_VALUE));
    // This longer path is its own map key. Its shared /take/ prefix only places it in the same
    // group; it does not link it to the route above.
    atlas.put("/take/away/order/detail/fragment", RouteMeta.build(RouteType.FRAGMENT, TakeAwayOrderDetailFragment.class, "/take/away/order/detail/fragment", "take", null, -1, Integer.MIN_VALUE));
  }
}
