// Stands in for the app's backend: the menu, the cart of an opened table, and placing its order.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static stubserver.Store.obj;

/**
 * Cart calls name the table in param (or table_id) and a dish id or cart key in str_param.
 * Success codes are the app's own: 101 added, 102 modified, 100 reduced, 103 note saved, 104
 * cleared; -229 below the dish's least number, -230 zero (confirm delete).
 */
final class CartApi {

    private CartApi() {
    }

    static void register() {
        StubServer.route("app/waiter/dish/list", r -> Res.ok(menu(r.store)));
        StubServer.route("app/waiter/dish/searchlist", CartApi::search);
        StubServer.route("app/waiter/dish/getonedish", r -> dish(r, r.store.dish(r.i("param"))));
        StubServer.route("app/waiter/dish/scanCodeToGetDish", r -> dish(r, null));
        StubServer.route("apis/dish/type/alltype", CartApi::groups);
        StubServer.route("apis/dish/dt/get/list", r -> Res.ok(r.store.list("units")));
        StubServer.route("app/waiter/cart/info", r -> withOrder(r, o -> {
            JSONObject page = page(r.store, o, "cart");
            JSONObject cart = Orders.cart(r.store, o);
            cart.put("pmt_page_bean", page);
            return Res.ok(cart);
        }));
        StubServer.route("app/waiter/cart/onedishadd", CartApi::add);
        StubServer.route("app/waiter/cart/shcartadd", r -> withLine(r, (o, l) -> count(r, o, l, l.getIntValue("dish_num") + Math.max(1, r.i("param2")), 101)));
        StubServer.route("app/waiter/cart/onedishsub", r -> withLine(r, (o, l) -> count(r, o, l, l.getIntValue("dish_num") - Math.max(1, r.i("param2")), 100)));
        StubServer.route("app/waiter/cart/onedishdel", r -> withLine(r, (o, l) -> count(r, o, l, 0, 100)));
        StubServer.route("app/waiter/cart/inputDishNum", r -> withLine(r, (o, l) -> count(r, o, l, r.i("dish_num"), 1)));
        StubServer.route("app/waiter/cart/modifyscdish", CartApi::modify);
        StubServer.route("app/waiter/cart/clear", r -> withOrder(r, o -> {
            o.getJSONObject("cart").clear();
            return Res.ok(104, null);
        }));
        StubServer.route("app/waiter/cart/modifynote", r -> withOrder(r, o -> {
            o.put("notes", r.s("str_param"));
            return Res.ok(103, null);
        }));
        StubServer.route("app/waiter/cart/addTemporaryDishToCart", CartApi::temp);
        StubServer.route("app/waiter/order/modifydinnernum", r -> withOrder(r, o -> {
            if (r.i("dinner_num") < 1) {
                return Res.fail(-1, "Diners must be at least 1");
            }
            o.put("diner_num", r.i("dinner_num"));
            return Res.ok(null);
        }));
        StubServer.route("app/waiter/order/setTakeFoodNum", r -> withOrder(r, o -> {
            o.put("take_food_code", r.s("take_food_code"));
            return Res.ok(null);
        }));
        StubServer.route("app/waiter/order/setTakeDishOut", CartApi::takeOut);
        StubServer.route("app/waiter/order/orderMemberSet", CartApi::member);
        StubServer.route("app/waiter/order/ordering", CartApi::place);
        StubServer.route("app/waiter/order/unfinishedordercount", r -> {
            int n = 0;
            for (JSONObject o : r.store.orders.values()) {
                n += o.getIntValue("order_status") == 0 && !o.getJSONObject("dish_data").isEmpty() ? 1 : 0;
            }
            return Res.ok(n);
        });
        StubServer.route("app/waiter/cart/setPromotion", r -> promotion(r, false));
        StubServer.route("app/waiter/cart/pmtDishList", r -> promotion(r, false));
        StubServer.route("app/waiter/cart/confirmPmtDish", r -> promotion(r, true));
    }

    interface OrderCall {
        Res call(JSONObject order);
    }

    interface LineCall {
        Res call(JSONObject order, JSONObject line);
    }

    static int tableOf(Req r) {
        return r.has("param") ? r.i("param") : r.i("table_id");
    }

    /** Runs the call on the open (unpaid) order of the table sent, or answers that there is none; at the counter (table 0) a new bill is started. */
    static Res withOrder(Req r, OrderCall call) {
        JSONObject order = r.store.orderFor(tableOf(r), r.s("queue_num"));
        if (order == null && tableOf(r) == 0) {
            order = Orders.open(r.store, r.store.table(0), r.waiter(), r.body);
            order.put("queue_num", String.format("%03d", ++r.store.queue));
        }
        if (order == null || order.getIntValue("order_status") != 0) {
            return Res.fail(-108, "Table is not open");
        }
        return call.call(order);
    }

    static Res withLine(Req r, LineCall call) {
        return withOrder(r, o -> {
            JSONObject line = o.getJSONObject("cart").getJSONObject(r.s("str_param"));
            return line == null ? Res.fail(-102, "The dish is not in the cart") : call.call(o, line);
        });
    }

    /** DishListResponse per category, each dish as the menu shows it. */
    static JSONArray menu(Store st) {
        JSONArray out = new JSONArray();
        for (Object c : st.list("categories")) {
            JSONObject cat = Store.copy(c);
            cat.put("dep_id", st.dept.get("dep_ID"));
            cat.put("groupKey", String.valueOf(cat.get("type_id")));
            out.add(cat);
        }
        return out;
    }

    static Res search(Req r) {
        String word = r.s("str_param").toLowerCase();
        JSONArray out = new JSONArray();
        for (JSONObject d : r.store.dishes.values()) {
            if (!word.isEmpty() && (d.getString("dish_name").toLowerCase().contains(word) || word.equals(d.getString("barcode")))) {
                out.add(d);
            }
        }
        return Res.ok(out);
    }

    static Res dish(Req r, JSONObject dish) {
        if (dish == null) {
            JSONObject byCode = null;
            for (JSONObject d : r.store.dishes.values()) {
                byCode = r.s("str_param").equals(d.getString("barcode")) ? d : byCode;
            }
            if (byCode == null) {
                return Res.ok(null);
            }
            dish = byCode;
        }
        return Res.ok(dish);
    }

    /** DishGroupResponse: one type-0 entry, the department's dish groups, whose list holds the categories. */
    static Res groups(Req r) {
        JSONArray list = new JSONArray();
        for (Object c : r.store.list("categories")) {
            JSONObject cat = (JSONObject) c;
            list.add(obj("id", cat.get("type_id"), "type_name", cat.get("type_name"), "type_name_cn", cat.get("type_name"),
                    "type_name_en", cat.get("type_name_en"), "name", cat.get("type_name"), "father_id", 0, "type", 0,
                    "dep_id", r.store.dept.get("dep_ID"), "list", new JSONArray()));
        }
        return Res.ok(Store.arr(obj("id", 0, "type_name", r.store.dept.get("dep_comp_name"), "father_id", 0, "type", 0,
                "dep_id", r.store.dept.get("dep_ID"), "list", list)));
    }

    static void put(JSONObject order, JSONObject line) {
        String key = Orders.key(line);
        JSONObject cart = order.getJSONObject("cart");
        JSONObject same = cart.getJSONObject(key);
        if (same != null) {
            same.put("dish_num", same.getIntValue("dish_num") + line.getIntValue("dish_num"));
            Orders.reprice(same);
        } else {
            line.put("cartKey", key);
            line.put("dish_id_cart", key);
            cart.put(key, line);
        }
    }

    static Res add(Req r) {
        return withOrder(r, o -> {
            JSONObject dish = r.store.dish(r.i("str_param"));
            if (dish == null) {
                return Res.fail(-105, "Dish not found");
            }
            int num = Math.max(Math.max(1, r.i("param2")), dish.getIntValue("least_number"));
            put(o, Orders.line(dish, r.obj("map"), num, r.s("dish_price")));
            return Res.ok(101, null);
        });
    }

    /** Replaces a cart line's options (a set meal or a dish edited from the cart), keeping its count. */
    static Res modify(Req r) {
        return withLine(r, (o, old) -> {
            JSONObject map = r.obj("map");
            if (map == null) {
                map = new JSONObject();
            }
            String spec = old.getString("spec_detail");
            if (map.get("spec_detail") == null && !spec.isEmpty()) {
                map.put("spec_detail", spec.startsWith("[") ? JSON.parseArray(spec).getJSONObject(0).toJSONString() : spec);
            }
            if (map.get("optional_detail") == null && old.get("optional_list") != null) {
                map.put("optional_detail", old.get("optional_list"));
            }
            o.getJSONObject("cart").remove(r.s("str_param"));
            put(o, Orders.line(r.store.dish(old.getIntValue("dish_id")), map, old.getIntValue("dish_num"), ""));
            return Res.ok(102, null);
        });
    }

    /** Sets a line's count; 0 asks to confirm (-230), below the least number asks (-229); req_type 1 deletes, 0 keeps the least number. */
    static Res count(Req r, JSONObject order, JSONObject line, int num, int okCode) {
        int least = Math.max(1, line.getIntValue("least_number"));
        String type = r.s("req_type");
        num = "0".equals(type) ? Math.max(num, least) : num;
        if ("1".equals(type) || num <= 0 && okCode != 1) {
            order.getJSONObject("cart").remove(line.getString("cartKey"));
            return Res.ok(okCode, null);
        }
        if (num <= 0) {
            return Res.fail(-230, "Delete this dish?");
        }
        if (num < least) {
            if (!"0".equals(type)) {
                return Res.fail(-229, "Below the least number of " + least);
            }
            num = least;
        }
        line.put("dish_num", num);
        Orders.reprice(line);
        return Res.ok(okCode, null);
    }

    static Res temp(Req r) {
        return withOrder(r, o -> {
            if (r.s("dish_name").isEmpty() || r.s("dish_price").isEmpty()) {
                return Res.fail(-1, "Name and price are required");
            }
            JSONObject dish = obj("dish_id", -r.store.nextId(), "dish_name", r.s("dish_name"), "dish_price", r.d("dish_price"),
                    "member_price", r.d("dish_price"), "weight_spec", "0", "unit_type", r.s("unit_type"), "least_number", 1,
                    "dish_second_type", r.i("dish_second_type"), "dish_second_name", r.s("dish_second_name"),
                    "dish_second_name_en", r.s("dish_second_name_en"), "dish_auxiliary", r.s("dish_auxiliary"));
            JSONObject line = Orders.line(dish, null, Math.max(1, r.i("tmp_dish_num")), "");
            line.put("print_info", r.arr("print_info"));
            put(o, line);
            return Res.ok(null);
        });
    }

    /** Marks the listed lines (of the cart, or of the order with flag "order") as take-out portions. */
    static Res takeOut(Req r) {
        JSONObject order = r.store.orderFor(tableOf(r), r.s("queue_num"));
        if (order == null) {
            return Res.fail(-117, "No order on that table");
        }
        JSONObject lines = order.getJSONObject("cart".equals(r.s("flag")) ? "cart" : "dish_data");
        for (Object o : lines.values()) {
            ((JSONObject) o).put("is_take_out", 0);
        }
        for (Object o : r.arr("list")) {
            JSONObject item = (JSONObject) o;
            JSONObject line = lines.getJSONObject(item.getString("dish_id_cart"));
            int take = Math.max(1, item.getIntValue("take_num"));
            if (line != null && take < line.getIntValue("dish_num")) {
                // only some portions go out: they move to a line of their own
                line.put("dish_num", line.getIntValue("dish_num") - take);
                Orders.reprice(line);
                String key = line.getString("cartKey") + "_out";
                JSONObject out = lines.containsKey(key) ? lines.getJSONObject(key) : Store.copy(line).fluentPut("dish_num", 0);
                out.fluentPut("cartKey", key).fluentPut("dish_id_cart", key).put("dish_num", out.getIntValue("dish_num") + take);
                lines.put(key, Orders.reprice(out));
                line = out;
            }
            if (line != null) {
                line.put("is_take_out", 1);
            }
        }
        return Res.ok(null);
    }

    /** Attaches the member of member_phone to the table's order, or detaches it when the phone is empty. */
    static Res member(Req r) {
        JSONObject order = r.store.orderFor(tableOf(r), r.s("queue_num"));
        if (order == null) {
            return Res.fail(-117, "No order on that table");
        }
        JSONObject m = r.s("member_phone").isEmpty() ? null : r.store.find("members", "phone", r.s("member_phone"));
        if (!r.s("member_phone").isEmpty() && m == null) {
            return Res.fail(-214, "Member not found");
        }
        if (m != null && m.getIntValue("lock_status") == 1) {
            return Res.fail(-215, "Member card is frozen");
        }
        Orders.setMember(r.store, order, r.s("member_phone"));
        return Res.ok(Orders.detail(r.store, order));
    }

    /** Sends the cart to the kitchen: its lines join the order's dishes and the cart empties. */
    static Res place(Req r) {
        return withOrder(r, o -> {
            JSONObject cart = o.getJSONObject("cart");
            if (cart.isEmpty()) {
                return Res.fail(-101, "The cart is empty");
            }
            JSONObject dishes = o.getJSONObject("dish_data");
            for (Map.Entry<String, Object> e : cart.entrySet()) {
                String key = dishes.containsKey(e.getKey()) ? e.getKey() + "-" + r.store.nextId() : e.getKey();
                JSONObject line = (JSONObject) e.getValue();
                line.put("cartKey", key);
                line.put("dish_id_cart", key);
                line.put("input_time", Store.now());
                dishes.put(key, line);
            }
            cart.clear();
            // a queue bill placed without a number that the waiter typed reads its queue number as its take-food code
            if (o.getIntValue("table_id") == 0 && o.getString("take_food_code").isEmpty()) {
                o.put("take_food_code", o.getString("queue_num"));
            }
            if (!r.s("order_source").isEmpty()) {
                o.put("order_source", r.s("order_source"));
            }
            return Res.ok(Orders.detail(r.store, o));
        });
    }

    /**
     * Promotions (seed "promotions", xoff2nd: each second portion of the dish at "off" less) on
     * the cart (flag "cart") or the placed dishes (flag "order"). The order keeps on_sale_status
     * ("0" after setPromotion on_sale cancel) and the portions chosen per dish (pmt_chosen, set by
     * confirmPmtDish, cleared by setPromotion xoff2nd cancel = "not join").
     */
    static Res promotion(Req r, boolean confirm) {
        JSONObject order = r.store.orderFor(tableOf(r), r.s("queue_num"));
        if (order == null || order.getIntValue("order_status") != 0) {
            return Res.fail(-117, "No order on that table");
        }
        JSONObject chosen = order.getJSONObject("pmt_chosen");
        if (chosen == null) {
            chosen = new JSONObject();
            order.put("pmt_chosen", chosen);
        }
        if (confirm) {
            for (Object o : r.arr("x_off2nd_list")) {
                JSONObject item = (JSONObject) o;
                chosen.put(item.getString("dish_id"), Math.max(0, Math.min(item.getIntValue("chose_num"), item.getIntValue("max_chose_num"))));
            }
        } else if ("on_sale".equals(r.s("promotion_name")) && r.has("set_cancel")) {
            order.put("on_sale_status", "cancel".equals(r.s("set_cancel")) ? "0" : "1");
        } else if ("cancel".equals(r.s("set_cancel"))) {
            chosen.clear();
        }
        return Res.ok(page(r.store, order, r.s("flag")));
    }

    /** Prices the promoted lines with the portions chosen and answers the PromotionPageBean. */
    static JSONObject page(Store st, JSONObject order, String flag) {
        JSONObject lines = order.getJSONObject("order".equals(flag) ? "dish_data" : "cart");
        JSONObject chosen = order.getJSONObject("pmt_chosen") == null ? new JSONObject() : order.getJSONObject("pmt_chosen");
        boolean on = !"0".equals(order.getString("on_sale_status"));
        JSONArray list = new JSONArray();
        int total = 0;
        int have = 0;
        for (Object v : lines.values()) {
            JSONObject l = (JSONObject) v;
            JSONObject p = st.find("promotions", "dish_id", l.get("dish_id"));
            if (p == null || l.getIntValue("dish_status") > 1) {
                continue;
            }
            Orders.reprice(l);
            int max = l.getIntValue("dish_num") / 2;
            int n = Math.min(max, chosen.getIntValue(l.getString("dish_id")));
            if (on && n > 0) {
                l.put("dish_total_price", Store.money(l.getDoubleValue("dish_total_price") - n * l.getDoubleValue("dish_price") * p.getDoubleValue("off")));
                l.put("dish_net_price_total", l.get("dish_total_price"));
            }
            total += max;
            have += on ? n : 0;
            list.add(obj("dish_id", l.get("dish_id"), "dish_name", l.get("dish_name"), "chose_num", n, "max_chose_num", max,
                    "salepmt_id", p.getString("salepmt_id")));
        }
        return obj("dep_id", st.dept.get("dep_ID"), "company_id", st.dept.get("faher_ID"),
                "table_id", String.valueOf(order.get("table_id")), "on_sale_status", list.isEmpty() ? "" : on ? "1" : "0",
                "buy_give_status", "", "on_sale_have_pmt", have > 0 ? 1 : 0, "x_off2nd_total_pmt", total, "x_off2nd_have_pmt", have,
                "x_off2nd_list", list, "give_total_pmt", 0, "give_have_pmt", 0, "give_dish_map", new JSONObject(),
                "pmt_name_tmp", "xoff2nd", "pmt_type_tmp", flag);
    }
}
