/*
 * Registers group "printer": "/printer/fragment" → PrinterFragment. InnerPointFragment from the
 * same printer package routes under group "inner" instead, since its path starts with /inner.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.printer.PrinterFragment;

import java.util.Map;

public class ARouter$$Group$$printer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/printer/fragment", RouteMeta.build(RouteType.FRAGMENT, PrinterFragment.class, "/printer/fragment", "printer", null, -1, Integer.MIN_VALUE));
  }
}
