/*
 * Adds group "receivable" to the atlas: "/receivable/money/fragment" resolves to
 * ReceiveMoneyFragment from the menu.pay package, whose other screens route under groups "pay" and
 * "member".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.pay.ReceiveMoneyFragment;

import java.util.Map;

public class ARouter$$Group$$receivable implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/receivable/money/fragment", RouteMeta.build(RouteType.FRAGMENT, ReceiveMoneyFragment.class, "/receivable/money/fragment", "receivable", null, -1, Integer.MIN_VALUE));
  }
}
