// Stands in for the app's backend: a placed order and what is done to it before payment.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import static stubserver.Store.obj;

/**
 * The order is named by str_param/order_id_show when that is an order id, else by the table in
 * param/table_id. Dish operations name a line by its cart key and a count; a count below the
 * line's splits it, so only those portions are returned, given or discounted.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register() {
        StubServer.route("app/waiter/order/detail", r -> withOrder(r, false, o -> Res.ok(Orders.detail(r.store, o))));
        StubServer.route("app/waiter/order/returndish", OrderApi::returnDish);
        StubServer.route("app/waiter/order/givedish", OrderApi::give);
        StubServer.route("app/waiter/order/discountDish", OrderApi::discountDish);
        StubServer.route("app/waiter/order/withdraw", OrderApi::withdraw);
        StubServer.route("app/waiter/order/reduce", r -> withOrder(r, true, o -> {
            double due = Orders.amounts(r.store, o).getDoubleValue("should_pay") - Orders.amounts(r.store, o).getDoubleValue("discount");
            if (r.d("float_param") > due) {
                return Res.fail(-1, "The reduction exceeds the amount due");
            }
            o.put("reduce", Store.money(Math.max(0, r.d("float_param"))));
            o.put("reduce_reason", r.d("float_param") > 0 ? r.s("str_param") : "");
            return Res.ok(null);
        }));
        StubServer.route("app/waiter/order/discount", OrderApi::discount);
        StubServer.route("app/waiter/order/memberdiscount", r -> withOrder(r, true, o -> {
            if (o.getString("member_phone").isEmpty()) {
                return Res.fail(-210, "No member on the order");
            }
            o.put("discount_set", "set".equals(r.s("flag")) ? "1" : "3");
            return Res.ok(Orders.detail(r.store, o));
        }));
        StubServer.route("app/waiter/order/point", OrderApi::points);
        StubServer.route("app/waiter/coupon/scantakencoupon", r -> {
            JSONObject c = r.store.find("coupons", "coupon_code", r.s("coupon_code"));
            if (c == null || c.getBooleanValue("used")) {
                return Res.fail(-1, c == null ? "Coupon not found" : "Coupon already used");
            }
            return Res.ok(c);
        });
        StubServer.route("app/waiter/coupon/confirmuse", OrderApi::coupon);
        StubServer.route("app/waiter/coupon/discountList", r -> Res.ok(r.store.list("discounts")));
        StubServer.route("app/waiter/order/reminderdish", r -> withOrder(r, true, o -> {
            JSONObject l = o.getJSONObject("dish_data").getJSONObject(r.s("str_param1", "str_param"));
            if (l == null) {
                return Res.fail(-119, "The dish is not in the order");
            }
            l.put("reminder_time", Store.now());
            return Res.ok(108, null);
        }));
        StubServer.route("app/waiter/order/reminder", r -> withOrder(r, true, o -> {
            o.put("reminder_order", 1);
            return Res.ok(108, null);
        }));
    }

    interface Call {
        Res call(JSONObject order);
    }

    static JSONObject find(Req r) {
        for (String k : new String[]{"str_param", "order_id_show", "order_id"}) {
            JSONObject o = r.store.order(r.s(k));
            if (o != null) {
                return o;
            }
        }
        return r.store.orderFor(r.has("param") ? r.i("param") : r.i("table_id"), r.s("queue_num"));
    }

    /** Runs the call on the order named; unpaidOnly refuses a paid or closed order. */
    static Res withOrder(Req r, boolean unpaidOnly, Call call) {
        JSONObject o = find(r);
        if (o == null) {
            return Res.fail(-117, "No order found for that table");
        }
        if (unpaidOnly && o.getIntValue("order_status") != 0) {
            return Res.fail(-121, "The order is already settled");
        }
        return call.call(o);
    }

    /** The line of that key holding n portions, split off when n is less than the line's count. */
    static JSONObject split(Store st, JSONObject o, String key, int n) {
        JSONObject lines = o.getJSONObject("dish_data");
        JSONObject l = lines.getJSONObject(key);
        if (l == null || n <= 0 || n >= l.getIntValue("dish_num")) {
            return l;
        }
        JSONObject part = Store.copy(l);
        String k2 = key + "-" + st.nextId();
        part.put("dish_num", n);
        part.put("cartKey", k2);
        part.put("dish_id_cart", k2);
        l.put("dish_num", l.getIntValue("dish_num") - n);
        Orders.reprice(l);
        lines.put(k2, part);
        return part;
    }

    static Res returnDish(Req r) {
        return withOrder(r, true, o -> {
            JSONObject l = split(r.store, o, r.s("str_param"), r.i("param1"));
            if (l == null || l.getIntValue("dish_status") == 2) {
                return Res.fail(-119, "The dish is not in the order");
            }
            l.put("dish_status", 2);
            l.put("dish_reason", r.s("str_param1"));
            l.put("back_time", Store.now());
            l.put("back_seq", r.store.nextId());
            Orders.reprice(l);
            return Res.ok(obj("dish_id_cart", l.get("dish_id_cart")));
        });
    }

    static Res give(Req r) {
        return withOrder(r, true, o -> {
            boolean set = !"cancel".equals(r.s("flag"));
            JSONObject l = set ? split(r.store, o, r.s("str_param"), r.i("param1")) : o.getJSONObject("dish_data").getJSONObject(r.s("str_param"));
            if (l == null || l.getIntValue("dish_status") == 2) {
                return Res.fail(-119, "The dish is not in the order");
            }
            l.put("dish_status", set ? 3 : l.getIntValue("dish_cook"));
            l.put("dish_reason", set ? r.s("str_param1") : "");
            Orders.reprice(l);
            return Res.ok(null);
        });
    }

    /** discount_type 0: discount_set is the fraction off (0.2 = 20% off); 1: an amount off each portion. */
    static Res discountDish(Req r) {
        return withOrder(r, true, o -> {
            boolean set = !"cancel".equals(r.s("flag"));
            JSONObject l = set ? split(r.store, o, r.s("dish_id_str"), r.i("dish_num")) : o.getJSONObject("dish_data").getJSONObject(r.s("dish_id_str"));
            if (l == null || l.getIntValue("dish_status") == 2) {
                return Res.fail(-119, "The dish is not in the order");
            }
            l.put("dish_status", set ? 6 : l.getIntValue("dish_cook"));
            l.put("disc_type", r.s("discount_type"));
            l.put("disc_value", set ? r.d("discount_set") : 0);
            Orders.reprice(l);
            return Res.ok(null);
        });
    }

    /** Cancels an unpaid order; the table is free again. Code 108 as the app expects. */
    static Res withdraw(Req r) {
        return withOrder(r, false, o -> {
            if (o.getIntValue("order_status") != 0) {
                return Res.fail(-116, "The order can no longer be cancelled");
            }
            o.put("order_status", 2);
            o.put("withdraw_time", Store.now());
            o.put("withdraw_seq", r.store.nextId());
            o.put("withdraw_reason", r.s("str_param"));
            o.put("withdraw_operator_name", r.waiter().get("name"));
            o.put("withdraw_print", r.s("withdraw_print"));
            o.put("cleaned", true);
            o.getJSONObject("cart").clear();
            return Res.ok(108, null);
        });
    }

    /**
     * Whole-order discount: discount_id "cancel" removes it (code 206), a preset id applies that
     * preset (full_dis_rate 9 = pay 90%), else discount_rate is the fraction paid; discount_type 1
     * is the member-only discount of the member's level.
     */
    static Res discount(Req r) {
        return withOrder(r, true, o -> {
            if ("cancel".equals(r.s("discount_id"))) {
                o.remove("discount_ratio");
                o.remove("discount_type");
                o.remove("discount_id");
                o.remove("full_dis_rate");
                o.put("discount_reason", "");
                return Res.ok(206, null);
            }
            double rate;
            if ("1".equals(r.s("discount_type"))) {
                JSONObject m = r.store.find("members", "phone", o.getString("member_phone"));
                if (m == null) {
                    return Res.fail(-210, "No member on the order");
                }
                rate = r.store.find("levels", "id", m.get("memlevel")).getDoubleValue("discount");
                o.put("full_dis_rate", rate);
            } else if (r.i("discount_id") > 0) {
                JSONObject preset = r.store.find("discounts", "id", r.i("discount_id"));
                if (preset == null) {
                    return Res.fail(-1, "No such discount");
                }
                rate = preset.getDoubleValue("full_dis_rate") / 10;
                o.put("discount_id", String.valueOf(r.i("discount_id")));
            } else {
                rate = r.d("discount_rate");
            }
            if (rate <= 0 || rate > 1) {
                return Res.fail(-1, "Invalid discount rate");
            }
            o.put("discount_ratio", rate);
            o.put("discount_reason", r.s("note"));
            o.put("discount_type", r.s("discount_type"));
            return Res.ok(null);
        });
    }

    /** Redeems points of the order's member (point "" clears); the business sets points per unit of money. */
    static Res points(Req r) {
        return withOrder(r, true, o -> {
            if (r.s("point").isEmpty()) {
                o.put("member_point_used", "");
                o.put("member_point_set", "0");
                return Res.ok(null);
            }
            JSONObject m = r.store.find("members", "phone", r.s("phone").isEmpty() ? o.getString("member_phone") : r.s("phone"));
            if (m == null) {
                return Res.fail(-214, "Member not found");
            }
            if (r.i("point") > m.getIntValue("score")) {
                return Res.fail(-1, "Not enough points");
            }
            o.put("member_point_used", String.valueOf(r.i("point")));
            o.put("member_point_set", "1");
            return Res.ok(null);
        });
    }

    static Res coupon(Req r) {
        return withOrder(r, true, o -> {
            if (r.s("coupon_code").isEmpty()) {
                o.remove("coupon_code");
                o.put("coupon_value", 0);
                return Res.ok(null);
            }
            JSONObject c = r.store.find("coupons", "coupon_code", r.s("coupon_code"));
            if (c == null || c.getBooleanValue("used")) {
                return Res.fail(-1, c == null ? "Coupon not found" : "Coupon already used");
            }
            o.put("coupon_code", c.get("coupon_code"));
            o.put("coupon_value", c.get("coupon_value"));
            return Res.ok(null);
        });
    }
}
