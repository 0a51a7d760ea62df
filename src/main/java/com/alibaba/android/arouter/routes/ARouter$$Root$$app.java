/*
 * Maps each group name to the class that loads that group's routes, rather than to the routes
 * themselves. ARouter reads this table at start and loads a group's class only when a path in that
 * group is first requested. Each key is the group string its loader passes to RouteMeta.build, for
 * example scan for paths beginning /scan/. Put order does not affect lookup, and a repeated key
 * would replace the earlier class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Values are Class objects, not instances, so no group loader runs until the router creates
    // one.
    routes.put("add", ARouter$$Group$$add.class);
    routes.put("attention_table", ARouter$$Group$$attention_table.class);
    routes.put("back", ARouter$$Group$$back.class);
    routes.put("blooth", ARouter$$Group$$blooth.class);
    routes.put("cancel", ARouter$$Group$$cancel.class);
    routes.put("cash", ARouter$$Group$$cash.class);
    routes.put("change", ARouter$$Group$$change.class);
    routes.put("comment", ARouter$$Group$$comment.class);
    routes.put("credit", ARouter$$Group$$credit.class);
    routes.put("custom", ARouter$$Group$$custom.class);
    routes.put("detail", ARouter$$Group$$detail.class);
    routes.put("discount", ARouter$$Group$$discount.class);
    routes.put("edit", ARouter$$Group$$edit.class);
    routes.put("ewallet", ARouter$$Group$$ewallet.class);
    routes.put("face", ARouter$$Group$$face.class);
    routes.put("food", ARouter$$Group$$food.class);
    routes.put("giving", ARouter$$Group$$giving.class);
    routes.put("google", ARouter$$Group$$google.class);
    routes.put("guding", ARouter$$Group$$guding.class);
    routes.put("helper", ARouter$$Group$$helper.class);
    routes.put("history", ARouter$$Group$$history.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("inner", ARouter$$Group$$inner.class);
    routes.put("invoice", ARouter$$Group$$invoice.class);
    routes.put("list", ARouter$$Group$$list.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("member", ARouter$$Group$$member.class);
    routes.put("menu", ARouter$$Group$$menu.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("money", ARouter$$Group$$money.class);
    routes.put("more", ARouter$$Group$$more.class);
    routes.put("msg", ARouter$$Group$$msg.class);
    routes.put("open", ARouter$$Group$$open.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("pending", ARouter$$Group$$pending.class);
    routes.put("printer", ARouter$$Group$$printer.class);
    routes.put("receivable", ARouter$$Group$$receivable.class);
    routes.put("recharge", ARouter$$Group$$recharge.class);
    routes.put("record", ARouter$$Group$$record.class);
    routes.put("reject", ARouter$$Group$$reject.class);
    routes.put("scale", ARouter$$Group$$scale.class);
    // The scan key matches the group argument of every entry that ARouter$$Group$$scan.loadInto
    // writes. A path whose first segment has no key here cannot reach its loader through this
    // table.
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("scancode", ARouter$$Group$$scancode.class);
    routes.put("screen", ARouter$$Group$$screen.class);
    routes.put("select", ARouter$$Group$$select.class);
    // select and select_table are separate keys with separate loaders. A group name is matched as
    // a whole string, so /select_table/fragment is never resolved through the select group.
    routes.put("select_table", ARouter$$Group$$select_table.class);
    routes.put("settlement", ARouter$$Group$$settlement.class);
    routes.put("share", ARouter$$Group$$share.class);
    routes.put("shift", ARouter$$Group$$shift.class);
    // shop and shopcart likewise stay apart: /shop/cart/fragment loads through the shop class, and
    // /shopcart/food/detail/fragment loads through the shopcart class.
    routes.put("shop", ARouter$$Group$$shop.class);
    routes.put("shopcart", ARouter$$Group$$shopcart.class);
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("start", ARouter$$Group$$start.class);
    routes.put("success", ARouter$$Group$$success.class);
    routes.put("surescan", ARouter$$Group$$surescan.class);
    routes.put("tables", ARouter$$Group$$tables.class);
    routes.put("take", ARouter$$Group$$take.class);
    routes.put("tips", ARouter$$Group$$tips.class);
    routes.put("voice", ARouter$$Group$$voice.class);
    routes.put("warning", ARouter$$Group$$warning.class);
    routes.put("web", ARouter$$Group$$web.class);
    // A new group needs a key here as well as its loader, because a loader class with no key in
    // this table is not reached by path lookup.
    routes.put("zixuan", ARouter$$Group$$zixuan.class);
  }
}
