/*
 * Fills group "more" with two FRAGMENT routes, "/more/fragment" → MoreFragment and
 * "/more/select/fragment" → MoreSelectFragment. Both classes sit in the setting package beside
 * HelperCenterFragment, which routes separately under group "helper".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.setting.MoreFragment;
import com.alvolio.waiterhd.fragment.setting.MoreSelectFragment;

import java.util.Map;

public class ARouter$$Group$$more implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/more/fragment", RouteMeta.build(RouteType.FRAGMENT, MoreFragment.class, "/more/fragment", "more", null, -1, Integer.MIN_VALUE));
    atlas.put("/more/select/fragment", RouteMeta.build(RouteType.FRAGMENT, MoreSelectFragment.class, "/more/select/fragment", "more", null, -1, Integer.MIN_VALUE));
  }
}
