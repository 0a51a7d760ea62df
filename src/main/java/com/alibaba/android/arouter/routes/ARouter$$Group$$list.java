/*
 * Holds group "list", whose single route "/list/member/fragment" leads to MemberListFragment; the
 * group comes from the first path segment, "list", not from the member package the class sits in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.member.MemberListFragment;

import java.util.Map;

public class ARouter$$Group$$list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/list/member/fragment", RouteMeta.build(RouteType.FRAGMENT, MemberListFragment.class, "/list/member/fragment", "list", null, -1, Integer.MIN_VALUE));
  }
}
