/*
 * Registers group "pay" with two FRAGMENT routes: "/pay/scan/fragment" → PayScanFragment from the
 * credit package and "/pay/type/fragment" → PayTypeFragment from menu.pay. The grouping follows
 * the /pay path prefix, not the Java package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.credit.PayScanFragment;
import com.alvolio.waiterhd.fragment.menu.pay.PayTypeFragment;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/scan/fragment", RouteMeta.build(RouteType.FRAGMENT, PayScanFragment.class, "/pay/scan/fragment", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/type/fragment", RouteMeta.build(RouteType.FRAGMENT, PayTypeFragment.class, "/pay/type/fragment", "pay", null, -1, Integer.MIN_VALUE));
  }
}
