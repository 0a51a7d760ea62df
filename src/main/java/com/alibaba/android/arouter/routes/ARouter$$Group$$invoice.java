/*
 * Registers group "invoice" with one FRAGMENT route, "/invoice/detail/fragment", pointing at
 * InvoiceDetailFragment; loadInto only writes into the supplied map and replaces any earlier entry
 * under the same key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.order.InvoiceDetailFragment;

import java.util.Map;

public class ARouter$$Group$$invoice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/invoice/detail/fragment", RouteMeta.build(RouteType.FRAGMENT, InvoiceDetailFragment.class, "/invoice/detail/fragment", "invoice", null, -1, Integer.MIN_VALUE));
  }
}
