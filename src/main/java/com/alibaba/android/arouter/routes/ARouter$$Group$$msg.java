/*
 * Registers group "msg": "/msg/operate/fragment" resolves to MsgOperateFragment as a FRAGMENT,
 * kept apart from group "message" because the group is the first path segment, "msg".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.message.MsgOperateFragment;

import java.util.Map;

public class ARouter$$Group$$msg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/msg/operate/fragment", RouteMeta.build(RouteType.FRAGMENT, MsgOperateFragment.class, "/msg/operate/fragment", "msg", null, -1, Integer.MIN_VALUE));
  }
}
