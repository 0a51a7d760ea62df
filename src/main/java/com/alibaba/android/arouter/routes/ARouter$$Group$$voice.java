/*
 * Registers the voice group's one route, mapping the broadcast path to a settings fragment. It
 * declares no parameter types, priority -1 and Integer.MIN_VALUE extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.setting.VoiceBroadcastFragment;

import java.util.Map;

public class ARouter$$Group$$voice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/voice/broadcast/fragment", RouteMeta.build(RouteType.FRAGMENT, VoiceBroadcastFragment.class, "/voice/broadcast/fragment", "voice", null, -1, Integer.MIN_VALUE));
  }
}
