// Stands in for the app's backend: the waiter's messages (service calls, bill requests, scan orders, print errors).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.obj;

/**
 * A message (MessageBean) is untreated until deal lists its timeKey. Scan orders a guest places
 * at a table (scanOrder, for tests) arrive as ORDERING messages and wait for receiptOrder:
 * course_input 0/2/3 accept, 1 reject, 4 reject and refund.
 */
public final class MessageApi {

    private MessageApi() {
    }

    static void register() {
        StubServer.route("app/waiter/msg/untreated", r -> messages(r, false));
        StubServer.route("app/waiter/msg/treated", r -> messages(r, true));
        StubServer.route("app/waiter/msg/deal", r -> {
            List<Object> keys = r.arr("list");
            for (JSONObject m : r.store.messages) {
                if (keys.contains(m.getInteger("timeKey")) || keys.contains(m.getString("timeKey"))) {
                    m.put("treated", true);
                    m.put("deal_time", Store.now());
                }
            }
            return Res.ok(null);
        });
        StubServer.route("app/waiter/order/receiptOrder", MessageApi::receipt);
    }

    static Res messages(Req r, boolean treated) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : r.store.messages) {
            if (m.getBooleanValue("treated") == treated) {
                found.add(m);
            }
        }
        JSONArray list = SettingApi.page(r, found, false);
        return Res.ok(obj("count", found.size(), "msgList", list));
    }

    /** Adds an untreated message, newest first, and returns it. */
    static JSONObject add(Store st, String type, JSONObject table, String orderIdShow, JSONObject content) {
        JSONObject m = obj("timeKey", st.nextId(), "msgType", type, "msgSource", "table", "msgTime", Store.now(),
                "table_id", table.get("table_id"), "order_show_id", orderIdShow, "print_error_id", "", "treated", false,
                "input_content", content);
        content.putIfAbsent("table_name", table.get("table_name"));
        content.putIfAbsent("order_id_show", orderIdShow);
        if ("PRINT_ERROR".equals(type)) {
            content.putIfAbsent("order_type", "1");
        }
        st.messages.add(0, m);
        return m;
    }

    /** A guest's scan order on a free table: dishes ordered, waiting for the waiter to accept (tests call this). */
    public static String scanOrder(int tableId, int dishId, int num) {
        synchronized (StubServer.class) {
            Store st = StubServer.store();
            JSONObject table = st.table(tableId);
            JSONObject o = Orders.open(st, table, st.waiter(0), obj("diner_num", 2));
            o.put("order_source", "scan_table");
            o.put("scan_sts", "0");
            o.put("waiter_id", 0);
            JSONObject line = Orders.line(st.dish(dishId), null, num, "");
            String key = Orders.key(line);
            line.put("cartKey", key);
            line.put("dish_id_cart", key);
            o.getJSONObject("dish_data").put(key, line);
            add(st, "ORDERING", table, o.getString("order_id_show"), obj("order_type", "1", "scan_sts", "0",
                    "pay_price", String.valueOf(Orders.amounts(st, o).get("is_pay")), "content", "New scan order",
                    "table_is_sit", String.valueOf(o.get("diner_num"))));
            return o.getString("order_id_show");
        }
    }

    static Res receipt(Req r) {
        JSONObject o = r.store.order(r.s("order_id_show"));
        if (o == null) {
            return Res.fail(-117, "Order not found");
        }
        String course = r.s("course_input");
        if ("1".equals(course) || "4".equals(course)) {
            o.put("order_status", "4".equals(course) ? 5 : 4);
            o.put("reject_reason", r.s("reject_reason"));
            o.put("reject_reason_id", r.s("reject_reason_id"));
            o.put("reject_time", Store.now());
            o.put("reject_seq", r.store.nextId());
            o.put("reject_waiter_name", r.waiter().get("name"));
            o.put("cleaned", true);
            if ("4".equals(course)) {
                o.put("refund_price", Orders.amounts(r.store, o).get("already_pay"));
                o.put("refund_type", r.i("pay_type"));
                o.put("refund_type_name", PayApi.payName(r.store, r.i("pay_type")));
                o.put("refund_seq", r.store.nextId());
                if (r.i("pay_type") == 28) {
                    r.store.cash("refund", -o.getDoubleValue("refund_price"), o.get("order_id_show"));
                }
                o.put("refund_people_name", r.waiter().get("name"));
            }
        } else {
            o.put("scan_sts", "1");
            o.put("waiter_id", r.waiter().get("id"));
            o.put("waiter_name", r.waiter().get("name"));
        }
        return Res.ok(Orders.detail(r.store, o));
    }
}
