// Stands in for the app's backend: network (cloud) printers, their settings, and every print job the app asks for.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.obj;

/**
 * Kitchen printers (iscash "0") print the dishes bound to them ("bind": dish ids; unbound dishes
 * go to the first kitchen printer). The cash printer (iscash "1") prints the receipt types
 * (1-8) bound to it in "receipts". Each print call is recorded as a job (Store.printJobs).
 */
final class PrinterApi {

    private PrinterApi() {
    }

    static void register() {
        StubServer.route("app/waiter/order/printorder", PrinterApi::kitchen);
        StubServer.route("app/waiter/order/againPrintOrder", r -> {
            r.body.put("isRepeat", "1");
            Res res = kitchen(r);
            JSONObject o = r.store.order(r.s("order_id_show"));
            return res.code > 0 ? Res.ok(Store.arr(Orders.row(r.store, o))) : res;
        });
        StubServer.route("app/dp/waiter/post/printupdatestatus", PrinterApi::printed);
        String[][] receipts = {{"app/waiter/order/printinvoice", "3"}, {"app/waiter/order/printconsumer", "1"},
                {"app/waiter/order/printcopy", "1"}, {"app/waiter/order/printmenu", "3"}, {"app/waiter/order/printshift", "2"},
                {"app/waiter/order/printdaily", "4"}, {"app/waiter/order/printrefound", "5"},
                {"app/waiter/order/printMemberRechargeOrder", "6"}, {"app/waiter/order/printOnCreditRepayment", "8"},
                {"app/delivery/order/printconsumer", "7"}, {"app/delivery/order/printinvoice", "3"},
                {"app/delivery/order/printorder", "1"}, {"app/delivery/order/printrefound", "5"}};
        for (String[] p : receipts) {
            StubServer.route(p[0], r -> receipt(r, Integer.parseInt(p[1])));
        }
        StubServer.route("app/waiter/order/printinfo", r -> Res.ok(r.store.list("receipts")));
        StubServer.route("waiter/print/ordertype", r -> Res.ok(r.store.list("receipts")));
        StubServer.route("waiter/print/getall", r -> {
            JSONArray out = new JSONArray();
            for (Object o : r.store.list("printers")) {
                // query_type "1" asks for the printers a dish can print on: the kitchen and label printers
                if ("1".equals(r.s("query_type")) && "1".equals(((JSONObject) o).getString("iscash"))) {
                    continue;
                }
                JSONObject p = Store.copy(o);
                p.remove("bind");
                p.put("dep_id", r.store.dept.get("dep_ID"));
                out.add(p);
            }
            return Res.ok(out);
        });
        StubServer.route("app/dp/waiter/print", PrinterApi::groupedList);
        StubServer.route("waiter/print/add", r -> save(r, null));
        StubServer.route("waiter/print/update", r -> {
            JSONObject p = r.store.find("printers", "id", r.i("id"));
            return p == null ? Res.fail(-1, "Printer not found") : save(r, p);
        });
        StubServer.route("waiter/print/delete", r -> {
            JSONObject p = r.store.find("printers", "id", r.i("id"));
            if (p == null) {
                return Res.fail(-1, "Printer not found");
            }
            r.store.list("printers").remove(p);
            bindReceipts(r.store, p.getIntValue("id"), new JSONArray());
            return Res.ok(null);
        });
        StubServer.route("waiter/print/getdish", PrinterApi::pointDish);
        // str_param, when given, keeps the dishes whose name holds it and the categories that still have one
        StubServer.route("app/waiter/dish/printDishList", r -> {
            String word = r.s("str_param").toLowerCase();
            JSONArray menu = new JSONArray();
            for (Object c : CartApi.menu(r.store)) {
                JSONArray dishes = ((JSONObject) c).getJSONArray("dishSimpleVOS");
                dishes.removeIf(d -> !((JSONObject) d).getString("dish_name").toLowerCase().contains(word));
                for (Object d : dishes) {
                    ((JSONObject) d).put("print_info", printersOf(r.store, ((JSONObject) d).getIntValue("dish_id")));
                }
                if (word.isEmpty() || !dishes.isEmpty()) {
                    menu.add(c);
                }
            }
            return Res.ok(menu);
        });
    }

    static List<JSONObject> printers(Store st, boolean cash) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.list("printers")) {
            if ("1".equals(((JSONObject) o).getString("iscash")) == cash) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** PrintBean list: the kitchen printers a dish prints on. */
    static JSONArray printersOf(Store st, int dishId) {
        JSONArray out = new JSONArray();
        for (JSONObject p : printers(st, false)) {
            if (p.getJSONArray("bind").contains(dishId)) {
                out.add(obj("id", p.get("id"), "print_type", p.get("print_type"), "name", p.get("name")));
            }
        }
        return out;
    }

    /** A dish as a ticket prints it: name, spec or weight, tastes, add-ons, remark, count. */
    static String text(JSONObject l) {
        StringBuilder sb = new StringBuilder(l.getString("dish_name"));
        String spec = l.getString("spec_detail") == null ? "" : l.getString("spec_detail");
        if (spec.startsWith("[")) {
            sb.append(" ").append(JSON.parseArray(spec).getJSONObject(0).getString("spec_unit"));
        } else if ("1".equals(l.getString("weight_spec"))) {
            sb.append(" ").append(spec).append(l.getString("unit_type"));
        }
        for (Object t : l.getJSONArray("taste_set")) {
            for (Object c : ((JSONObject) t).getJSONArray("taste_list")) {
                if (((JSONObject) c).getBooleanValue("checked")) {
                    sb.append(" / ").append(((JSONObject) c).getString("name"));
                }
            }
        }
        for (Object a : l.getJSONArray("dishAdditionalSimpleVOList")) {
            JSONObject add = (JSONObject) a;
            if (add.getIntValue("adt_num") > 0) {
                sb.append(" / ").append(add.getString("add_name")).append(" x").append(add.get("adt_num"));
            }
        }
        if (l.getString("dish_remark") != null && !l.getString("dish_remark").isEmpty()) {
            sb.append(" / ").append(l.getString("dish_remark"));
        }
        return sb.append(" x").append(l.get("dish_num")).toString();
    }

    /**
     * Kitchen ticket of an order: its dishes not yet printed (all of them with isRepeat), one job
     * per kitchen printer; a dish_id_cart prints just that dish (a return slip with dish_reson,
     * else a reminder). Answers the cart keys printed; -115 when nothing is left to print.
     */
    static Res kitchen(Req r) {
        Store st = r.store;
        JSONObject o = st.order(r.s("order_id_show"));
        o = o != null ? o : st.tableOrder(r.i("table_id"));
        if (o == null) {
            return Res.fail(-117, "Order not found");
        }
        List<JSONObject> kitchens = printers(st, false);
        if (kitchens.isEmpty()) {
            return Res.fail(-1, "No kitchen printer is set up");
        }
        String one = r.s("dish_id_cart");
        JSONArray keys = new JSONArray();
        Map<String, Object> lines = o.getJSONObject("dish_data");
        for (JSONObject p : kitchens) {
            List<String> text = new ArrayList<>();
            for (Map.Entry<String, Object> e : lines.entrySet()) {
                JSONObject l = (JSONObject) e.getValue();
                boolean mine = p.getJSONArray("bind").contains(l.getIntValue("dish_id"))
                        || p == kitchens.get(0) && printersOf(st, l.getIntValue("dish_id")).isEmpty();
                boolean wanted = one.isEmpty() ? l.getIntValue("dish_status") != 2 && (l.getIntValue("dish_cook") == 0
                        || !r.s("isRepeat").isEmpty()) : e.getKey().equals(one);
                if (mine && wanted) {
                    text.add(one.isEmpty() ? text(l) : (r.s("dish_reson").isEmpty() ? "REMIND " : "RETURN ")
                            + r.s("dish_name") + " x" + r.s("dish_num") + (r.s("dish_reson").isEmpty() ? "" : " (" + r.s("dish_reson") + ")"));
                    keys.add(e.getKey());
                }
            }
            if (!text.isEmpty()) {
                text.add(0, "Table " + o.get("table_name") + "  " + o.get("order_id_show"));
                st.print(r.path.endsWith("againPrintOrder") ? "againPrintOrder" : "printorder", r, o.getString("order_id_show"), text)
                        .put("printer", p.get("name"));
            }
        }
        if (keys.isEmpty()) {
            return Res.fail(-115, "Everything has been printed already");
        }
        return Res.ok(keys);
    }

    /** Marks the listed dishes of the order as printed to the kitchen. */
    static Res printed(Req r) {
        JSONObject o = r.store.order(r.s("order_id", "order_id_show"));
        if (o == null) {
            return Res.fail(-117, "Order not found");
        }
        for (Object k : r.arr("list")) {
            JSONObject l = o.getJSONObject("dish_data").getJSONObject(String.valueOf(k));
            if (l != null) {
                l.put("dish_cook", 1);
                l.put("dish_status", l.getIntValue("dish_status") == 0 ? 1 : l.getIntValue("dish_status"));
            }
        }
        o.put("have_print", "1");
        return Res.ok(null);
    }

    /**
     * A receipt printed on the cash printer bound to that receipt type (a pre-bill when
     * expectedOrder is sent): an order's bill (its dishes and amounts) or the slip the app sends in data.
     */
    static Res receipt(Req r, int type) {
        Store st = r.store;
        type = r.has("expectedOrder") ? 7 : type;
        JSONObject bound = st.find("receipts", "order_id", type);
        JSONObject p = bound == null ? null : st.find("printers", "id", bound.get("print_id"));
        if (p == null) {
            return Res.fail(-1, "No cash printer is set for this receipt");
        }
        List<String> lines = new ArrayList<>();
        JSONObject o = st.order(r.s("order_id_show", "order_id", "str_param"));
        if (o != null) {
            lines.add("Table " + o.get("table_name") + "  " + o.get("order_id_show"));
            for (Object l : o.getJSONObject("dish_data").values()) {
                JSONObject line = (JSONObject) l;
                if (line.getIntValue("dish_status") != 2) {
                    lines.add(text(line) + "  " + String.format("%.2f", line.getDoubleValue("dish_total_price")));
                }
            }
            JSONObject a = Orders.amounts(st, o);
            lines.add("Total " + String.format("%.2f", a.getDoubleValue("is_pay")));
            if (o.getIntValue("order_status") == 1) {
                lines.add("Paid " + o.get("pay_type_name") + (r.s("totalMoney").isEmpty() ? "" : " " + r.s("totalMoney")));
            }
        } else {
            Object data = r.get("data", "used_amount");
            if (data == null) {
                return Res.fail(-1, "Nothing to print");
            }
            Object parsed = data instanceof String && ((String) data).trim().startsWith("{") ? JSON.parseObject((String) data) : data;
            if (parsed instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) parsed).entrySet()) {
                    lines.add(e.getKey() + ": " + e.getValue());
                }
            } else {
                lines.add(String.valueOf(parsed));
            }
        }
        String api = r.path.substring(r.path.lastIndexOf('/') + 1);
        st.print(api, r, o == null ? "" : o.getString("order_id_show"), lines).put("printer", p.get("name"));
        return Res.ok(null);
    }

    /** PrinterResponse: cash, receipt (kitchen) and label printers. */
    static Res groupedList(Req r) {
        JSONArray cash = new JSONArray();
        JSONArray receipt = new JSONArray();
        JSONArray label = new JSONArray();
        for (Object o : r.store.list("printers")) {
            JSONObject p = Store.copy(o);
            p.remove("bind");
            ("1".equals(p.getString("iscash")) ? cash : p.getIntValue("print_type") == 1 ? label : receipt).add(p);
        }
        return Res.ok(obj("cash", cash, "receipt", receipt, "label", label));
    }

    /** Adds or edits a printer (PointRequest); a cash printer takes the receipt types selected in print_orders. */
    static Res save(Req r, JSONObject p) {
        Store st = r.store;
        for (String f : new String[]{"name", "equipment", "secret"}) {
            if (r.s(f).isEmpty()) {
                return Res.fail(-1, "The printer " + f + " is required");
            }
        }
        for (Object o : st.list("printers")) {
            JSONObject other = (JSONObject) o;
            if (other != p && other.getString("equipment").equals(r.s("equipment"))) {
                return Res.fail(-1, "A printer with this terminal number already exists");
            }
        }
        if (p == null) {
            p = obj("id", st.nextId(), "bind", new JSONArray(), "iscash", "0");
            st.list("printers").add(p);
        }
        for (String f : new String[]{"name", "equipment", "secret", "sound", "iscut", "iscash", "receipts_type", "print_orders"}) {
            if (r.body.containsKey(f)) {
                p.put(f, r.s(f));
            }
        }
        p.put("print_num", Math.max(1, r.i("print_num")));
        p.put("print_type", r.i("print_type"));
        JSONArray bind = p.getJSONArray("bind");
        for (Object o : r.arr("list")) {
            JSONObject item = (JSONObject) o;
            Integer dish = item.getInteger("type_id");
            bind.remove(dish);
            if (item.getIntValue("isprint") == 1) {
                bind.add(dish);
            }
        }
        if ("1".equals(p.getString("iscash"))) {
            // the slips selected are this printer's (the app marks the slips of a printer it adds with 1)
            JSONArray selected = r.arr("print_orders");
            for (Object o : selected) {
                if (((JSONObject) o).getBooleanValue("select")) {
                    ((JSONObject) o).put("print_id", p.get("id"));
                }
            }
            if (r.body.containsKey("print_orders")) {
                p.put("print_orders", selected.toJSONString());
            }
            bindReceipts(st, p.getIntValue("id"), selected);
        }
        return Res.ok(null);
    }

    /** The receipt types selected in the list go to this printer; those it held and no longer selects are freed. */
    static void bindReceipts(Store st, int printer, JSONArray selected) {
        for (Object o : st.list("receipts")) {
            JSONObject rec = (JSONObject) o;
            boolean pick = false;
            for (Object s : selected) {
                JSONObject sel = (JSONObject) s;
                pick |= sel.getIntValue("order_id") == rec.getIntValue("order_id") && sel.getBooleanValue("select");
            }
            if (pick) {
                rec.put("print_id", printer);
            } else if (rec.getIntValue("print_id") == printer) {
                rec.put("print_id", 0);
            }
        }
    }

    /** PointDishResponse per category, with its dishes as childen and the kitchen printer each is bound to. */
    static Res pointDish(Req r) {
        JSONArray out = new JSONArray();
        for (Object c : r.store.list("categories")) {
            JSONObject cat = (JSONObject) c;
            JSONArray children = new JSONArray();
            int catPrinter = 0;
            for (Object d : cat.getJSONArray("dishSimpleVOS")) {
                JSONObject dish = (JSONObject) d;
                JSONArray on = printersOf(r.store, dish.getIntValue("dish_id"));
                int id = on.isEmpty() ? 0 : on.getJSONObject(0).getIntValue("id");
                catPrinter = catPrinter == 0 ? id : catPrinter;
                children.add(obj("id", dish.get("dish_id"), "type_name", dish.get("dish_name"), "print_id", id,
                        "checked", false, "enable", true));
            }
            out.add(obj("id", cat.get("type_id"), "type_name", cat.get("type_name"), "print_id", catPrinter,
                    "checked", false, "enable", true, "childen", children));
        }
        return Res.ok(out);
    }
}
