// Stands in for the app's backend: the online-ordering (delivery) host; the app keeps its takeaway tab hidden and the seed has no takeaway orders (a test may add abnormal ones).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.Store.obj;

final class DeliveryApi {

    private DeliveryApi() {
    }

    static void register() {
        String base = "apis/delivery/waiter/";
        StubServer.route(base + "getOrderDlyList", r -> Res.ok(obj("content", new JSONArray(), "totalElements", 0)));
        StubServer.route(base + "getExceptionOrder", r -> {
            JSONArray content = new JSONArray();
            for (Object o : exceptionOrders(r)) {
                if (r.s("rec_sts").equals(((JSONObject) o).getString("rec_sts"))) {
                    content.add(o);
                }
            }
            return Res.ok(obj("content", content, "totalElements", content.size()));
        });
        StubServer.route(base + "agreeRefundOrder", r -> exceptionOrders(r).removeIf(o -> r.s("order_id_show").equals(((JSONObject) o).getString("order_id_show")))
                ? Res.ok(null) : Res.fail(-117, "Takeaway order not found: " + r.s("order_id_show")));
        StubServer.route(base + "commentedorder", r -> Res.ok(new JSONArray()));
        StubServer.route(base + "DeliveryList", r -> Res.ok(Store.arr(obj("id", "1", "dicName_cn", "Own rider", "dicName_en", "Own rider"))));
        StubServer.route(base + "RejectOrderReason", r -> Res.ok(reasons(r, "reject")));
        StubServer.route(base + "cancelOrderReason", r -> Res.ok(reasons(r, "withdraw")));
        for (String p : new String[]{base + "acceptOrderDly", base + "cancelOrderDly", base + "refuseRefundOrder",
                base + "delivered", base + "toDelivery", "delivery/comment/getcomment"}) {
            StubServer.route(p, r -> Res.fail(-117, "Takeaway order not found: " + r.s("order_id_show", "order_id")));
        }
    }

    /** The abnormal takeaway orders (TakeAwayOrderResponse, by rec_sts): the seed's "takeawayExceptions", none unless a test adds them. */
    static JSONArray exceptionOrders(Req r) {
        JSONArray list = r.store.seed.getJSONArray("takeawayExceptions");
        return list == null ? new JSONArray() : list;
    }

    /** DictItemResponse list from a reason list of the dictionary. */
    static JSONArray reasons(Req r, String kind) {
        JSONArray out = new JSONArray();
        for (Object o : r.store.seed.getJSONObject("dict").getJSONObject(kind).getJSONArray("list")) {
            JSONObject n = (JSONObject) o;
            out.add(obj("id", String.valueOf(n.get("id")), "dicName_cn", n.get("content"), "dicName_en", n.get("content")));
        }
        return out;
    }
}
