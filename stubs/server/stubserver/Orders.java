// Stands in for the app's backend: orders (one per opened table), their lines, totals and views.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static stubserver.Store.money;
import static stubserver.Store.obj;
import static stubserver.Store.pick;

/**
 * An order is opened with its table and holds a cart (lines not yet sent) and dish_data (lines
 * ordered). order_status: 0 unpaid, 1 paid, 2 cancelled, 3 refunded. Line dish_status: 0
 * ordered, 1 sent to the kitchen, 2 returned, 3 given free, 6 discounted; dish_cook 1 once printed to the kitchen.
 */
final class Orders {

    private Orders() {
    }

    static JSONObject open(Store st, JSONObject table, JSONObject waiter, JSONObject b) {
        String id = "W" + Store.today().replace("-", "") + st.nextId();
        JSONObject o = obj("_id", id, "order_id", id, "order_id_show", id, "table_id", table.get("table_id"),
                "table_name", table.get("table_name"), "main_table_id", table.getIntValue("main_table_id") > 0
                        ? table.get("main_table_id") : table.get("table_id"),
                "share_table_serial", table.getIntValue("share_table_serial") > 0 ? table.get("share_table_serial") : -1,
                "table_key", "", "diner_num", Math.max(1, b.getIntValue("diner_num")), "not_serving", b.getIntValue("not_serving"),
                "notes", str(b, "notes"), "create_time", Store.now(), "waiter_id", waiter.get("id"), "waiter_name", waiter.get("name"),
                "company_id", st.dept.get("faher_ID"), "dep_id", st.dept.get("dep_ID"), "dep_name", st.dept.get("dep_comp_name"),
                "dept_logo", st.dept.get("dep_logo"), "order_source", "waiter_hd", "take_out", 0, "queue_num", str(b, "queue_num"),
                "take_food_code", "", "order_status", 0, "cleaned", false, "discount_set", "0", "member_point_set", "0",
                "have_print", "0", "cart", new JSONObject(true), "dish_data", new JSONObject(true), "payments", new JSONArray());
        setMember(st, o, str(b, "member_phone"));
        st.orders.put(id, o);
        return o;
    }

    static String str(JSONObject b, String key) {
        return b.getString(key) == null ? "" : b.getString(key);
    }

    /** Attaches the member of that phone (or detaches with an empty phone). */
    static void setMember(Store st, JSONObject o, String phone) {
        JSONObject m = phone.isEmpty() ? null : st.find("members", "phone", phone);
        o.put("member_phone", m == null ? "" : m.get("phone"));
        o.put("member_name", m == null ? "" : m.get("nick_name"));
        o.put("member_grade", m == null ? "" : m.get("memlevel"));
        o.put("member_grade_name", m == null ? "" : m.get("memlevelname"));
        o.put("member_point", m == null ? "" : String.valueOf(m.get("score")));
        // discount_set: 0 no member, 3 member price offered, 1 member price applied
        o.put("discount_set", m == null ? "0" : "1".equals(o.getString("discount_set")) ? "1" : "3");
        if (m == null) {
            o.put("discount_set", "0");
            o.put("member_point_set", "0");
            o.remove("member_point_used");
        }
    }

    /** A cart line for a dish with the options the app sent in CartInfoRequest.map. */
    static JSONObject line(JSONObject dish, JSONObject map, int num, String price) {
        JSONObject l = pick(dish, "dish_id", "dish_name", "dish_image", "dish_first_type", "dish_second_type",
                "dish_second_name", "dish_second_name_en", "weight_spec", "unit_type", "least_number", "suits_list",
                "suits_desc", "dish_tag_id", "change_set", "company_id", "dep_id");
        double base = price.isEmpty() ? dish.getDoubleValue("dish_price") : Double.parseDouble(price);
        double member = dish.containsKey("member_price") ? dish.getDoubleValue("member_price") : base;
        String spec = "";
        JSONArray tastes = new JSONArray();
        JSONArray adds = new JSONArray();
        if (map != null) {
            spec = map.getString("spec_detail") == null ? "" : map.getString("spec_detail");
            tastes = normTastes(map.getJSONArray("taste_set"));
            adds = map.getJSONArray("dish_additional") == null ? adds : map.getJSONArray("dish_additional");
            if (map.get("optional_detail") != null) {
                l.put("optional_list", map.get("optional_detail"));
            }
            l.put("dish_remark", map.getString("dish_remark") == null ? "" : map.getString("dish_remark"));
            l.put("dish_chosen_notes", map.get("dish_chosen_notes"));
        }
        if (spec.startsWith("{")) {
            JSONObject s = JSON.parseObject(spec);
            base = price.isEmpty() ? s.getDoubleValue("spec_price") : base;
            member = s.containsKey("member_price") ? s.getDoubleValue("member_price") : base;
            spec = "[" + spec + "]";
        } else if ("1".equals(dish.getString("weight_spec"))) {
            double weight = spec.isEmpty() ? 1 : Double.parseDouble(spec);
            spec = String.valueOf(weight);
            base *= weight;
            member *= weight;
        }
        double taste = 0;
        for (Object t : tastes) {
            for (Object s : ((JSONObject) t).getJSONArray("taste_list")) {
                JSONObject son = (JSONObject) s;
                if (son.getBooleanValue("checked")) {
                    taste += son.getDoubleValue("the_price");
                }
            }
        }
        double add = 0;
        for (Object a : adds) {
            add += ((JSONObject) a).getDoubleValue("price") * ((JSONObject) a).getIntValue("adt_num");
        }
        l.put("spec_detail", spec);
        l.put("taste_set", tastes);
        l.put("dishAdditionalSimpleVOList", adds);
        l.put("original_price", money(base));
        l.put("member_price", money(member));
        l.put("dish_taste_price", money(taste));
        l.put("additional_price", money(add));
        l.put("dish_num", num);
        l.put("dish_status", 0);
        l.put("dish_cook", 0);
        l.put("is_take_out", 0);
        l.put("box_id", 0);
        return reprice(l);
    }

    /** The app sends a taste group's choices as taste_List (its getter); the list is stored as taste_list. */
    private static JSONArray normTastes(JSONArray tastes) {
        JSONArray out = new JSONArray();
        for (Object o : tastes == null ? new JSONArray() : tastes) {
            JSONObject t = Store.copy(o);
            if (t.containsKey("taste_List")) {
                t.put("taste_list", t.remove("taste_List"));
            }
            if (t.getJSONArray("taste_list") == null) {
                t.put("taste_list", new JSONArray());
            }
            out.add(t);
        }
        return out;
    }

    /** Portion price = base + tastes + add-ons; the line total follows the count and status (member price alike). */
    static JSONObject reprice(JSONObject l) {
        double extra = l.getDoubleValue("dish_taste_price") + l.getDoubleValue("additional_price");
        double unit = status(l, l.getDoubleValue("original_price") + extra);
        l.put("dish_price", unit);
        l.put("total_original_price", money((l.getDoubleValue("original_price") + extra) * l.getIntValue("dish_num")));
        l.put("dish_total_price", money(unit * l.getIntValue("dish_num")));
        l.put("dish_net_price_total", l.get("dish_total_price"));
        l.put("member_total_price", money(status(l, l.getDoubleValue("member_price") + extra) * l.getIntValue("dish_num")));
        return l;
    }

    /** A portion's price after the line's status: free when given or returned, less its discount when discounted. */
    private static double status(JSONObject l, double unit) {
        int status = l.getIntValue("dish_status");
        if (status == 6) {
            unit = "1".equals(l.getString("disc_type")) ? Math.max(0, unit - l.getDoubleValue("disc_value"))
                    : unit * (1 - l.getDoubleValue("disc_value"));
        }
        return status == 3 || status == 2 ? 0 : money(unit);
    }

    /** Cart key: the same dish with the same options adds to one line. */
    static String key(JSONObject line) {
        JSONObject sig = pick(line, "dish_id", "spec_detail", "taste_set", "dishAdditionalSimpleVOList", "optional_list",
                "dish_remark", "dish_chosen_notes", "original_price");
        return line.get("dish_id") + "_" + Integer.toHexString(JSON.toJSONString(sig).hashCode());
    }

    static JSONObject totals(Map<String, Object> lines) {
        int num = 0;
        double total = 0;
        double original = 0;
        double member = 0;
        for (Object o : lines.values()) {
            JSONObject l = (JSONObject) o;
            // portions returned at a refund stay in what the order took in
            if (l.getIntValue("dish_status") == 2 && l.get("refund_time") == null) {
                continue;
            }
            num += l.getIntValue("dish_num");
            total += l.getDoubleValue("dish_total_price");
            original += l.getDoubleValue("total_original_price");
            member += l.getDoubleValue("member_total_price");
        }
        return obj("total_dish_num", num, "total_price", money(total), "dish_original_total_price", money(original),
                "total_member_price", money(member), "total_dish_pmt_price", money(original - total > 0 ? original - total : 0));
    }

    /** Recomputes what is due: member prices, whole-order discount, reduction, coupon, points; then what is paid. */
    static JSONObject amounts(Store st, JSONObject o) {
        JSONObject t = totals(o.getJSONObject("dish_data"));
        boolean memberPrice = "1".equals(o.getString("discount_set")) && !o.getString("member_phone").isEmpty();
        double should = memberPrice ? t.getDoubleValue("total_member_price") : t.getDoubleValue("total_price");
        double ratio = o.getString("discount_ratio") == null || o.getString("discount_ratio").isEmpty() ? 1
                : Double.parseDouble(o.getString("discount_ratio"));
        double discount = money(should * (1 - ratio));
        double points = 0;
        if (o.getString("member_point_used") != null && !o.getString("member_point_used").isEmpty()) {
            points = Integer.parseInt(o.getString("member_point_used")) / Math.max(1, st.business.getDoubleValue("deduct_one_coin_points"));
        }
        double coupon = o.getDoubleValue("coupon_value");
        double due = money(Math.max(0, should - discount - o.getDoubleValue("reduce") - coupon - points));
        double paid = 0;
        for (Object p : o.getJSONArray("payments")) {
            paid += ((JSONObject) p).getDoubleValue("amount");
        }
        if (memberPrice) {
            // the member price is a dish offer too
            t.put("total_dish_pmt_price", money(Math.max(0, t.getDoubleValue("dish_original_total_price") - should)));
        }
        t.put("member_price", t.get("total_member_price"));
        t.put("should_pay", money(should));
        t.put("discount", discount);
        t.put("total_off", money(discount + o.getDoubleValue("reduce") + coupon + points));
        t.put("is_pay", due);
        t.put("already_pay", money(paid));
        t.put("still_pay", money(Math.max(0, due - paid)));
        t.put("sst_price", 0.0);
        t.put("server_price", 0.0);
        t.put("after_sst_price", due);
        // what the order takes in: the amount due less the cash rounding once paid
        t.put("total_price", money(due - o.getDoubleValue("left_deal")));
        t.put("other_pay", 0.0);
        t.put("taxes_rate", "0");
        t.put("cost_rate", "0");
        t.put("total_take_price", 0.0);
        return t;
    }

    /** Table status of an order: 3 opened without dishes ordered, 2 ordered and unpaid, 1 paid and still seated. */
    static int tableStatus(JSONObject o) {
        if (o.getIntValue("order_status") == 0) {
            return o.getJSONObject("dish_data").isEmpty() ? 3 : 2;
        }
        return 1;
    }

    private static final String[] HEAD = {"_id", "order_id", "order_id_show", "waiter_id", "waiter_name", "order_source",
            "dept_logo", "company_id", "dep_id", "dep_name", "table_id", "table_name", "table_key", "diner_num", "create_time",
            "pay_time", "notes", "order_status", "take_out", "take_food_code", "queue_num", "not_serving", "main_table_id",
            "share_table_serial", "member_phone", "member_name", "member_grade", "member_grade_name", "member_point",
            "discount_set", "member_point_set", "member_point_used", "full_dis_rate", "discount_ratio", "discount_reason",
            "discount_id", "reduce", "reduce_reason", "pay_type", "pay_type_name", "pay_type2", "pay_type_amount",
            "pay_type2_amount", "actually_pay", "change_return", "left_deal", "pay_operator_name", "have_print",
            "refund_price", "refund_reason", "refund_reason_id", "refund_time", "refund_type_name", "refund_people_name",
            "withdraw_time", "withdraw_reason", "withdraw_operator_name", "reject_reason", "reject_time", "reject_waiter_name",
            "credit_type", "credit_name", "credit_company_name", "credit_contact", "credit_mobile", "credit_id", "invoice_no",
            "refund_type", "refund_price_before"};

    /** OrderDetailResponse / CompleteOrderDetailResponse: the order's fields, its amounts and its lines. */
    static JSONObject detail(Store st, JSONObject o) {
        JSONObject pmt = CartApi.page(st, o, "order");
        JSONObject d = pick(o, HEAD);
        d.putAll(amounts(st, o));
        // returned lines stay among the lines, with dish_status 2
        d.put("dish_data", o.getJSONObject("dish_data"));
        d.put("has_share_table", o.getIntValue("share_table_serial") > 0 ? "1" : "0");
        d.put("is_share_order", o.getIntValue("share_table_serial") > 0 ? "1" : "0");
        d.put("table_status", tableStatus(o));
        d.put("waiter_service", 1);
        d.put("nick_name", o.get("member_name"));
        d.put("phone", o.get("member_phone"));
        d.put("promotions", promotions(o, d));
        d.put("pmt_page_bean", pmt);
        d.put("code_mode", "1");
        // a whole-order discount: "0" the order's own, "1" the member level's
        d.put("full_dis_rate_flag", o.get("discount_ratio") == null ? "" : "1".equals(o.getString("discount_type")) ? "1" : "0");
        if (o.get("coupon_code") != null) {
            d.put("taken_coupon", st.find("coupons", "coupon_code", o.get("coupon_code")));
        }
        return d;
    }

    /**
     * PromotionBean list: what the dishes had taken off (member price, given, discounted, second
     * portion offer; pmt_type "dish") and the order's discount, reduction, coupon and points ("order").
     */
    static JSONArray promotions(JSONObject o, JSONObject a) {
        double given = 0, discounted = 0, offer = 0;
        for (Object v : o.getJSONObject("dish_data").values()) {
            JSONObject l = (JSONObject) v;
            double off = l.getDoubleValue("total_original_price") - l.getDoubleValue("dish_total_price");
            int status = l.getIntValue("dish_status");
            given += status == 3 ? off : 0;
            discounted += status == 6 ? off : 0;
            offer += status <= 1 ? off : 0;
        }
        JSONObject t = totals(o.getJSONObject("dish_data"));
        double member = t.getDoubleValue("total_price") - a.getDoubleValue("should_pay");
        double points = a.getDoubleValue("total_off") - a.getDoubleValue("discount") - o.getDoubleValue("reduce") - o.getDoubleValue("coupon_value");
        Object[][] all = {{"member_price", "dish", member, ""}, {"manual_give", "dish", given, ""},
                {"manual_discount", "dish", discounted, ""}, {"xoff2nd", "dish", offer, ""},
                {"discount", "order", a.getDoubleValue("discount"), o.get("discount_reason")},
                {"reduce", "order", o.getDoubleValue("reduce"), o.get("reduce_reason")},
                {"coupon", "order", o.getDoubleValue("coupon_value"), o.get("coupon_code")},
                {"point_user", "order", points, o.get("member_point_used")}};
        JSONArray out = new JSONArray();
        for (Object[] p : all) {
            if (money((Double) p[2]) > 0) {
                JSONObject pmt = obj("pmt_name", p[0], "pmt_type", p[1], "pmt_price", money((Double) p[2]), "note", p[3] == null ? "" : p[3]);
                if ("discount".equals(p[0])) {
                    // the whole-order rate, member "1" when it is the member level's; no dish is left out of it
                    pmt.fluentPut("rate", o.getString("discount_ratio")).fluentPut("member", "1".equals(o.getString("discount_type")) ? "1" : "0")
                            .put("no_pmt_price", "0.00");
                }
                out.add(pmt);
            }
        }
        return out;
    }

    /** CartInfoResponse: the cart lines with their totals and the order's head. */
    static JSONObject cart(Store st, JSONObject o) {
        JSONObject vo = pick(o, "company_id", "dep_id", "order_id", "table_id", "table_name", "diner_num", "notes",
                "take_food_code", "take_out", "member_phone", "member_name", "member_grade", "member_grade_name",
                "member_point", "discount_set", "member_point_set", "queue_num", "main_table_id", "share_table_serial",
                "not_serving");
        vo.put("dep_comp_name", o.get("dep_name"));
        vo.put("start_time", o.get("create_time"));
        vo.put("appoint_time", "");
        vo.putAll(totals(o.getJSONObject("cart")));
        boolean member = "1".equals(o.getString("discount_set")) && !o.getString("member_phone").isEmpty();
        if (member) {
            vo.put("total_price", vo.get("total_member_price"));
        }
        vo.put("member_price", vo.get("total_member_price"));
        vo.put("promotions", new JSONArray());
        vo.put("has_share_table", o.getIntValue("share_table_serial") > 0 ? "1" : "0");
        vo.put("share_table_type", 0);
        vo.put("waiter_service", 1);
        return obj("table_key", "", "shopping_cart_info_vo", vo, "shopping_cart_dishes_vo", o.getJSONObject("cart"),
                "give_dishes", new JSONObject());
    }

    /** CompleteOrderResponse: one row of the order list. */
    static JSONObject row(Store st, JSONObject o) {
        JSONObject r = pick(o, "order_status", "queue_num", "table_id", "take_out", "take_food_code", "table_name",
                "order_id_show", "create_time", "dept_logo", "share_table_serial", "pay_time", "pay_type_name");
        JSONObject a = amounts(st, o);
        r.put("should_pay", a.get("is_pay"));
        r.put("is_pay", a.get("is_pay"));
        r.put("is_share_order", o.getIntValue("share_table_serial") > 0 ? "1" : "0");
        r.put("code_mode", "1");
        r.put("waiter_service", 1);
        return r;
    }
}
