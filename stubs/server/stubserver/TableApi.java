// Stands in for the app's backend: the table board, followed tables, opening, sharing, moving and clearing tables.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.obj;

/**
 * Table status as the board reads it: 0 free, 1 paid and not yet cleared, 2 ordered and unpaid,
 * 3 opened and still ordering. A shared table's extra orders sit on virtual sub-tables (id
 * table_id * 1000 + serial) whose main_table_id is the real table.
 */
final class TableApi {

    private TableApi() {
    }

    static void register() {
        StubServer.route("app/dp/waiter/post/findtables", TableApi::tables);
        StubServer.route("app/dp/waiter/post/notpaytable", TableApi::unpaid);
        StubServer.route("app/dp/waiter/contenttablelist", r -> Res.ok(areas(r, false)));
        StubServer.route("app/dp/waiter/freetablelist", r -> Res.ok(areas(r, true)));
        StubServer.route("app/dp/waiter/contable", TableApi::follow);
        StubServer.route("app/dp/waiter/table/info", TableApi::info);
        StubServer.route("app/dp/waiter/cleantable", TableApi::clean);
        StubServer.route("app/waiter/order/open", TableApi::open);
        StubServer.route("app/waiter/order/change", TableApi::change);
        StubServer.route("app/waiter/order/shareTableOpen", TableApi::share);
        StubServer.route("app/dp/waiter/post/findqrcodelist", TableApi::codes);
        StubServer.route("app/dp/waiter/post/findtablebycode", r -> {
            JSONObject t = byCode(r.store, r.s("qr_code"));
            return t == null ? Res.fail(-1, "No table has this code") : Res.ok(entry(r.store, t, r.store.tableOrder(t.getIntValue("table_id")), 0));
        });
        StubServer.route("app/dp/waiter/post/bindcode", r -> {
            JSONObject t = r.store.table(r.i("table_id"));
            if (t == null || r.s("qr_code").isEmpty() || byCode(r.store, r.s("qr_code")) != null) {
                return Res.fail(-1, t == null ? "No such table" : "This code is empty or already bound");
            }
            t.put("qr_code", r.s("qr_code"));
            return Res.ok(null);
        });
        StubServer.route("app/dp/waiter/post/unbindcode", r -> {
            JSONObject t = byCode(r.store, r.s("qr_code"));
            if (t == null) {
                return Res.fail(-1, "No table has this code");
            }
            t.remove("qr_code");
            return Res.ok(null);
        });
    }

    static JSONObject byCode(Store st, String code) {
        for (JSONObject t : st.tables.values()) {
            if (!code.isEmpty() && code.equals(t.getString("qr_code"))) {
                return t;
            }
        }
        return null;
    }

    /** The tables of each area with the QR code bound to each. */
    static Res codes(Req r) {
        JSONArray out = new JSONArray();
        for (Object a : r.store.list("areas")) {
            JSONObject area = (JSONObject) a;
            JSONArray list = new JSONArray();
            for (Object t : area.getJSONArray("tables")) {
                list.add(Store.pick((JSONObject) t, "table_id", "table_name", "qr_code"));
            }
            out.add(obj("position_id", area.get("position_id"), "position_name", area.get("position_name"), "list", list));
        }
        return Res.ok(out);
    }

    /** One Tables entry: the table with the state of the order given (null for a free table). */
    static JSONObject entry(Store st, JSONObject table, JSONObject order, int viewer) {
        JSONObject t = Store.pick(table, "table_id", "table_name", "table_can_sit", "position_id", "position_name");
        t.put("main_table_id", table.getIntValue("main_table_id") > 0 ? table.get("main_table_id") : table.get("table_id"));
        t.put("table_key", "");
        t.put("code_mode", "1");
        JSONArray followers = st.table(t.getIntValue("main_table_id")).getJSONArray("followers");
        t.put("cur_followed", followers.contains(viewer) ? "1" : "0");
        if (order == null) {
            t.put("table_status", 0);
            t.put("table_is_sit", 0);
            t.put("share_table_serial", -1);
            t.put("waiter_id", followers.contains(viewer) ? viewer : followers.isEmpty() ? 0 : followers.get(0));
            t.put("order_create_time", "");
        } else {
            t.put("table_status", Orders.tableStatus(order));
            t.put("table_is_sit", order.get("diner_num"));
            t.put("share_table_serial", order.get("share_table_serial"));
            t.put("waiter_id", order.get("waiter_id"));
            t.put("order_create_time", order.get("create_time"));
            t.put("order_id_show", order.get("order_id_show"));
            t.put("order_source", order.get("order_source"));
            t.put("scan_sts", order.getString("scan_sts") == null ? "1" : order.get("scan_sts"));
        }
        t.put("status", t.get("table_status"));
        t.put("use_status", t.get("table_status"));
        return t;
    }

    /** The real table with every order on it or on its sub-tables as used_tables. */
    static JSONObject board(Store st, JSONObject table, int viewer) {
        List<JSONObject> used = new ArrayList<>();
        for (JSONObject o : st.orders.values()) {
            if (!o.getBooleanValue("cleaned") && o.getIntValue("main_table_id") == table.getIntValue("table_id")) {
                used.add(o);
            }
        }
        JSONObject own = st.tableOrder(table.getIntValue("table_id"));
        JSONObject t = entry(st, table, own != null ? own : used.isEmpty() ? null : used.get(0), viewer);
        JSONArray usedTables = new JSONArray();
        for (JSONObject o : used) {
            usedTables.add(entry(st, st.table(o.getIntValue("table_id")), o, viewer));
        }
        t.put("used_tables", usedTables);
        t.put("free_tables", Store.arr(entry(st, table, null, viewer)));
        return t;
    }

    static Res tables(Req r) {
        Store st = r.store;
        int viewer = r.waiter().getIntValue("id");
        JSONArray out = new JSONArray();
        for (Object a : st.list("areas")) {
            JSONObject area = (JSONObject) a;
            JSONArray tables = new JSONArray();
            for (Object t : area.getJSONArray("tables")) {
                tables.add(board(st, (JSONObject) t, viewer));
            }
            out.add(obj("position_id", area.get("position_id"), "position_name", area.get("position_name"),
                    "tables_num", tables.size(), "tables", tables));
        }
        return Res.ok(out);
    }

    /** Unpaid (ordered) orders of one area, or of all areas for id -1. */
    static Res unpaid(Req r) {
        int area = r.i("id");
        int count = 0;
        double total = 0;
        for (JSONObject o : r.store.orders.values()) {
            JSONObject table = r.store.table(o.getIntValue("main_table_id"));
            if (Orders.tableStatus(o) == 2 && !o.getBooleanValue("cleaned") && (area <= 0 || table.getIntValue("position_id") == area)) {
                count++;
                total += Orders.amounts(r.store, o).getDoubleValue("still_pay");
            }
        }
        return Res.ok(obj("not_pay_count", count, "not_pay_total", Store.money(total)));
    }

    /**
     * AttentionTableListResponse per area. Followed-table list: status 1 when the asking waiter
     * follows the table, with how many and which others do. Free-table list: only free tables.
     */
    static JSONArray areas(Req r, boolean freeOnly) {
        Store st = r.store;
        JSONObject me = r.waiter();
        JSONArray out = new JSONArray();
        for (Object a : st.list("areas")) {
            JSONObject area = (JSONObject) a;
            JSONArray list = new JSONArray();
            boolean all = true;
            for (Object o : area.getJSONArray("tables")) {
                JSONObject table = (JSONObject) o;
                boolean free = st.tableOrders(table.getIntValue("table_id")).isEmpty();
                if (freeOnly && (!free || table.getIntValue("table_id") == r.i("table_id"))) {
                    continue;
                }
                JSONArray followers = table.getJSONArray("followers");
                StringBuilder others = new StringBuilder();
                for (Object f : followers) {
                    if (!f.equals(me.get("id"))) {
                        others.append(st.waiter((Integer) f).getString("name")).append("/");
                    }
                }
                boolean mine = followers.contains(me.get("id"));
                all &= mine;
                list.add(obj("table_id", table.get("table_id"), "table_name", table.get("table_name"),
                        "table_can_sit", table.get("table_can_sit"), "status", freeOnly ? 0 : mine ? 1 : 0,
                        "waiter_concern_num", followers.size() - (mine ? 1 : 0), "other_waiters_name", others.toString()));
            }
            if (!freeOnly || !list.isEmpty()) {
                out.add(obj("position_name", area.get("position_name"), "position_id", area.get("position_id"),
                        "flag", "0", "positionAllContent", all && !list.isEmpty() ? 1 : 0, "list", list));
            }
        }
        return out;
    }

    /** Follows (isFocus 1) or unfollows (any other value) each listed table for the asking waiter. */
    static Res follow(Req r) {
        Integer me = r.waiter().getInteger("id");
        for (Object o : r.arr("list")) {
            JSONObject item = (JSONObject) o;
            JSONObject table = r.store.table(item.getIntValue("table_id"));
            if (table == null) {
                return Res.fail(-1, "No such table: " + item.get("table_id"));
            }
            JSONArray followers = table.getJSONArray("followers");
            followers.remove(me);
            if (item.getIntValue("isFocus") == 1) {
                followers.add(me);
            }
        }
        return Res.ok(null);
    }

    static Res info(Req r) {
        JSONObject table = r.store.table(r.i("table_id"));
        if (table == null) {
            return Res.fail(-1, "No such table");
        }
        JSONObject t = entry(r.store, table, r.store.tableOrder(table.getIntValue("table_id")), r.waiter().getIntValue("id"));
        return Res.ok(t);
    }

    /**
     * Clears each listed table: a paid order leaves the table, an opened order with nothing
     * ordered is dropped; an unpaid order keeps the table (-121).
     */
    static Res clean(Req r) {
        Store st = r.store;
        if (r.arr("list").isEmpty()) {
            return Res.fail(-1, "No table given");
        }
        for (Object o : r.arr("list")) {
            int id = ((JSONObject) o).getIntValue("table_id");
            if (st.table(id) == null) {
                return Res.fail(-1, "No such table");
            }
            for (JSONObject order : st.tableOrders(id)) {
                if (Orders.tableStatus(order) == 2) {
                    return Res.fail(-121, "Table " + order.get("table_name") + " has an unpaid order");
                }
            }
            for (JSONObject order : st.tableOrders(id)) {
                if (order.getJSONObject("dish_data").isEmpty() && order.getIntValue("order_status") == 0) {
                    st.orders.remove(order.getString("order_id_show"));
                }
                leave(st, order);
            }
        }
        return Res.ok(null);
    }

    /** The order leaves its table; a sub-table of a shared table goes with it. */
    static void leave(Store st, JSONObject order) {
        order.put("cleaned", true);
        order.put("clean_time", Store.now());
        JSONObject table = st.table(order.getIntValue("table_id"));
        if (table != null && table.getBooleanValue("virtual")) {
            st.tables.remove(order.getInteger("table_id"));
        }
    }

    static Res open(Req r) {
        Store st = r.store;
        JSONObject table = st.table(r.i("table_id"));
        if (table == null) {
            return Res.fail(-1, "No such table");
        }
        if (!st.tableOrders(table.getIntValue("table_id")).isEmpty()) {
            return Res.fail(-121, "Table " + table.get("table_name") + " is in use");
        }
        return Res.ok(Orders.cart(st, Orders.open(st, table, r.waiter(), r.body)));
    }

    /** Moves the order of old_table_id to the free table_id, with the diners and notes sent. */
    static Res change(Req r) {
        Store st = r.store;
        JSONObject order = st.tableOrder(r.i("old_table_id"));
        JSONObject table = st.table(r.i("table_id"));
        if (order == null) {
            return Res.fail(-117, "No order on that table");
        }
        if (table == null || !st.tableOrders(table.getIntValue("table_id")).isEmpty()) {
            return Res.fail(-121, "The new table is not free");
        }
        order.put("table_id", table.get("table_id"));
        order.put("table_name", table.get("table_name"));
        order.put("main_table_id", table.get("table_id"));
        order.put("share_table_serial", -1);
        order.put("diner_num", Math.max(1, r.i("diner_num")));
        order.put("not_serving", r.i("not_serving"));
        order.put("notes", r.s("notes"));
        return Res.ok(Orders.cart(st, order));
    }

    /** Opens another order on a table in use, on a new sub-table numbered after the orders already there. */
    static Res share(Req r) {
        Store st = r.store;
        JSONObject table = st.table(r.i("table_id"));
        if (table == null) {
            return Res.fail(-1, "No such table");
        }
        JSONObject main = st.table(table.getIntValue("main_table_id") > 0 ? table.getIntValue("main_table_id") : table.getIntValue("table_id"));
        int mainId = main.getIntValue("table_id");
        JSONObject target = main;
        if (!st.tableOrders(mainId).isEmpty()) {
            int serial = 1;
            for (JSONObject o : st.orders.values()) {
                if (!o.getBooleanValue("cleaned") && o.getIntValue("main_table_id") == mainId) {
                    if (o.getIntValue("share_table_serial") < 1) {
                        o.put("share_table_serial", 1);
                    }
                    serial = Math.max(serial, o.getIntValue("share_table_serial"));
                }
            }
            target = Store.pick(main, "table_name", "table_can_sit", "position_id", "position_name");
            target.put("table_id", mainId * 1000 + serial + 1);
            target.put("main_table_id", mainId);
            target.put("share_table_serial", serial + 1);
            target.put("virtual", true);
            st.tables.put(target.getInteger("table_id"), target);
        }
        return Res.ok(Orders.cart(st, Orders.open(st, target, r.waiter(), r.body)));
    }
}
