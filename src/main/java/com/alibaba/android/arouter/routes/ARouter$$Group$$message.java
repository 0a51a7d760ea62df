/*
 * Registers group "message": loadInto puts four FRAGMENT routes for the call, main, list and
 * setting message screens into the supplied atlas, and each path doubles as the map key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.message.MessageCallFragment;
import com.alvolio.waiterhd.fragment.message.MessageFragment;
import com.alvolio.waiterhd.fragment.message.MessageListFragment;
import com.alvolio.waiterhd.fragment.message.MessageSettingFragment;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // MsgOperateFragment from the same package is not registered here: its path starts with /msg,
    // so it belongs to group "msg". Every path added to this group must begin with /message to
    // match the group name passed alongside it.
    atlas.put("/message/call/fragment", RouteMeta.build(RouteType.FRAGMENT, MessageCallFragment.class, "/message/call/fragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/fragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/fragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/list/fragment", RouteMeta.build(RouteType.FRAGMENT, MessageListFragment.class, "/message/list/fragment", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/setting/fragment", RouteMeta.build(RouteType.FRAGMENT, MessageSettingFragment.class, "/message/setting/fragment", "message", null, -1, Integer.MIN_VALUE));
  }
}
