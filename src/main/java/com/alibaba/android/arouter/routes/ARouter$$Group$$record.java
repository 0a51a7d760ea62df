/*
 * Fills group "record" with two FRAGMENT routes from different packages:
 * "/record/attendance/fragment" → RecordAttendanceFragment (face) and
 * "/record/pay/member/fragment" → MemberPayRecordFragment (member). They share the group only
 * because both paths begin with /record.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvolio.waiterhd.fragment.face.RecordAttendanceFragment;
import com.alvolio.waiterhd.fragment.member.MemberPayRecordFragment;

import java.util.Map;

public class ARouter$$Group$$record implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/record/attendance/fragment", RouteMeta.build(RouteType.FRAGMENT, RecordAttendanceFragment.class, "/record/attendance/fragment", "record", null, -1, Integer.MIN_VALUE));
    atlas.put("/record/pay/member/fragment", RouteMeta.build(RouteType.FRAGMENT, MemberPayRecordFragment.class, "/record/pay/member/fragment", "record", null, -1, Integer.MIN_VALUE));
  }
}
