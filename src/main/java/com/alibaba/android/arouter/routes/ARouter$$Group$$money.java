/*
 * Registers group "money" with one FRAGMENT route, "/money/back/fragment" → BackMoneyFragment; it
 * is distinct from "/reject/back/money/fragment" in group "reject", which resolves to
 * RejectBackMoneyFragment instead.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.menu.compelete.BackMoneyFragment;

import java.util.Map;

public class ARouter$$Group$$money implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/money/back/fragment", RouteMeta.build(RouteType.FRAGMENT, BackMoneyFragment.class, "/money/back/fragment", "money", null, -1, Integer.MIN_VALUE));
  }
}
