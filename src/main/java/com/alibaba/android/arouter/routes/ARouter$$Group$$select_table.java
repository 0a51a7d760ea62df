/*
 * Registers the one select_table route to a fragment. The underscore stays in both the path and
 * the group name, and the group string equals the root key so this loader can be found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.table.SelectTableFragment;

import java.util.Map;

public class ARouter$$Group$$select_table implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/select_table/fragment", RouteMeta.build(RouteType.FRAGMENT, SelectTableFragment.class, "/select_table/fragment", "select_table", null, -1, Integer.MIN_VALUE));
  }
}
