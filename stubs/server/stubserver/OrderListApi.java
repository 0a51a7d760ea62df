// Stands in for the app's backend: the order list and one order's full detail.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class OrderListApi {

    private OrderListApi() {
    }

    static void register() {
        StubServer.route("app/dp/waiter/post/findorderlist", OrderListApi::list);
        StubServer.route("app/waiter/order/orderlistbystatus", OrderListApi::list);
        StubServer.route("app/dp/waiter/post/findorderdetail", r -> {
            JSONObject o = r.store.order(r.s("order_id_show", "order_id", "str_param"));
            return o == null ? Res.fail(-117, "Order not found") : Res.ok(Orders.detail(r.store, o));
        });
        StubServer.route("app/waiter/order/orderispay", r -> {
            JSONObject o = OrderApi.find(r);
            return o == null ? Res.fail(-117, "Order not found") : Res.ok(o.getIntValue("order_status") == 1 ? 1 : 0);
        });
        StubServer.route("app/waiter/order/sendhtmlmail", r -> {
            if (r.s("mail").isEmpty()) {
                return Res.fail(-1, "No e-mail address");
            }
            r.store.list("mails").add(Store.copy(r.body));
            if ("1".equals(r.s("isdefault"))) {
                r.waiter().put("mail", r.s("mail"));
                r.waiter().put("isdefault", "1");
            }
            return Res.ok(null);
        });
    }

    /**
     * order_status filter: "0" unpaid, "1" paid (also partly refunded), "2" cancelled, "3"
     * refunded, "4" rejected; empty lists all. Also filters by order_id_show, order_source and
     * the day range start_date..end_date. Newest first, paged by page (from 0) and size.
     */
    static Res list(Req r) {
        String status = r.s("order_status");
        String id = r.s("order_id_show");
        String source = r.s("order_source");
        String from = digits(r.s("start_date"));
        String to = digits(r.s("end_date"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : r.store.orders.values()) {
            int s = o.getIntValue("order_status");
            boolean ok = status.isEmpty() || "0".equals(status) && s == 0 && !o.getJSONObject("dish_data").isEmpty()
                    || "1".equals(status) && (s == 1 || s == 3) || "2".equals(status) && s == 2
                    || "3".equals(status) && s == 3 || "4".equals(status) && s >= 4;
            String day = digits(o.getString("create_time"));
            ok &= id.isEmpty() || o.getString("order_id_show").contains(id);
            ok &= source.isEmpty() || source.equals(sourceFilter(o.getString("order_source")));
            ok &= from.isEmpty() || day.compareTo(from) >= 0;
            ok &= to.isEmpty() || day.compareTo(to) <= 0;
            if (ok) {
                found.add(o);
            }
        }
        Collections.reverse(found);
        JSONArray out = new JSONArray();
        for (Object o : SettingApi.page(r, found, true)) {
            out.add(Orders.row(r.store, (JSONObject) o));
        }
        return Res.ok(out);
    }

    /** The order_source filter an order's source falls under: "1" the waiters' orders, "2" the guests' scan orders. */
    private static String sourceFilter(String source) {
        return "waiter".equals(source) || "waiter_hd".equals(source) ? "1"
                : "scan_table".equals(source) || "explorer_table".equals(source) ? "2" : "";
    }

    private static String digits(String date) {
        String d = date == null ? "" : date.replaceAll("\\D", "");
        return d.length() >= 8 ? d.substring(0, 8) : "";
    }
}
