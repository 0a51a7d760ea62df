/*
 * Registers the tables group's sole route, mapping its path to the table fragment class. The group
 * name is the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.table.TableFragment;

import java.util.Map;

public class ARouter$$Group$$tables implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tables/fragment", RouteMeta.build(RouteType.FRAGMENT, TableFragment.class, "/tables/fragment", "tables", null, -1, Integer.MIN_VALUE));
  }
}
