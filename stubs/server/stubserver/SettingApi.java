// Stands in for the app's backend: department and waiter settings, pay types, dish tags and uploads.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class SettingApi {

    private SettingApi() {
    }

    static void register() {
        StubServer.route("app/dp/waiter/post/getdeptbusiness", r -> {
            JSONObject b = Store.copy(r.store.business);
            JSONObject other = LoginApi.otherDept(r.store, r.session().getIntValue("dep_id"));
            if (other != null) {
                b.putAll(other.getJSONObject("business"));
            }
            b.put("deal_item", JSON.toJSONString(r.store.seed.get("dict")));
            return Res.ok(b);
        });
        StubServer.route("app/dp/waiter/getdbscreen", r -> Res.ok(r.store.seed.get("screen")));
        StubServer.route("app/dp/waiter/updatedbscreen", r -> {
            JSONObject screen = r.store.seed.getJSONObject("screen");
            if (r.has("shuffling_switch_time")) {
                int seconds = r.i("shuffling_switch_time");
                if (seconds < 2 || seconds > 10) {
                    return Res.fail(-1, "The interval must be 2 to 10 seconds");
                }
                screen.put("shuffling_switch_time", seconds);
            }
            return update(r, screen, "open_double_screen", "order_play", "shuffling_img", "default_img");
        });
        StubServer.route("app/dp/waiter/getprintdaily", r -> Res.ok(r.store.seed.get("receiveTips")));
        StubServer.route("app/dp/waiter/updateprint", r -> update(r, r.store.seed.getJSONObject("receiveTips"),
                "print_daily_order", "print_jane_daily", "print_daily_content"));
        StubServer.route("app/dp/waiter/findinfo", SettingApi::waiterInfo);
        StubServer.route("app/dp/waiter/updateMsgSet", r -> update(r, r.waiter(), "repeat_bell", "message_set"));
        StubServer.route("app/dp/waiter/updateInnerPrint", r -> update(r, r.waiter(), "inner_print", "inner_print_content"));
        StubServer.route("app/dp/waiter/updateWaiterConfigSwitch", r -> update(r, r.waiter(), "print_make", "withdraw_print"));
        StubServer.route("app/dp/waiter/post/refreshandtoken", r -> {
            r.session().put("android_token", r.s("android_token"));
            r.session().put("use_language", r.s("use_language"));
            return Res.ok(null);
        });
        StubServer.route("app/dp/waiter/getUserMail", r -> Res.ok(Store.pick(r.waiter(), "mail", "isdefault")));
        StubServer.route("app/dp/waiter/updateUserMail", r -> update(r, r.waiter(), "mail", "isdefault"));
        StubServer.route("app/waiter/dish/tagspeclist", r -> Res.ok(r.store.list("dishTags")));
        StubServer.route("wallet/allpaytype", r -> Res.ok(r.store.list("payTypes")));
        StubServer.route("wallet/find", SettingApi::wallets);
        StubServer.route("pay/getDlyPayMent", r -> Res.ok(new JSONArray()));
        StubServer.route("apis/waiter/file/pay/imgupload", SettingApi::upload);
        StubServer.route("apis/waiter/file/pay/imgupload2", SettingApi::upload);
        StubServer.route("apis/file/upload/image", SettingApi::upload);
    }

    /** Copies the sent values of the named fields into the target; fields not sent are kept. */
    static Res update(Req r, JSONObject target, String... fields) {
        for (String f : fields) {
            if (r.body.containsKey(f)) {
                target.put(f, r.body.get(f));
            }
        }
        return Res.ok(null);
    }

    static Res waiterInfo(Req r) {
        JSONObject w = r.waiter();
        JSONObject o = Store.pick(w, "id", "sex", "logo", "class_name", "message_set", "repeat_bell", "inner_print",
                "inner_print_content", "print_make", "withdraw_print");
        o.put("company_id", r.store.dept.get("faher_ID"));
        o.put("dept_id", r.store.dept.get("dep_ID"));
        o.put("mobile_inf", w.get("phone"));
        o.put("employ_name", w.get("name"));
        o.put("token", r.s("token"));
        o.put("use_language", r.session().get("use_language"));
        return Res.ok(o);
    }

    /** The pay groups in the app's order (cash, bank card, scan, e-wallet, then the rest); e_wallet is sent as JSON text. */
    static Res wallets(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.store.list("wallets")) {
            JSONObject w = Store.copy(o);
            w.put("e_wallet", JSON.toJSONString(w.get("e_wallet")));
            out.add(w);
        }
        return Res.ok(out);
    }

    /** The stored file's address comes back in msg, as the app reads it. */
    static Res upload(Req r) {
        String name = r.s("file");
        if (name.isEmpty()) {
            return Res.fail(-1, "No file");
        }
        return Res.of(1, "http://" + r.host + ":18082/files/" + r.store.nextId() + "-" + name, null);
    }

    /** One page of a list: page_num/page/pageNum/param1 count from 1 (page from 0 where the app sends it so); size from page_size/size/pageSize (default 10). */
    static JSONArray page(Req r, java.util.List<?> all, boolean pageFromZero) {
        int num = pageFromZero ? r.i("page") + 1 : Math.max(1, r.i("page_num", "page", "pageNum", "param1"));
        int size = r.i("page_size", "size", "pageSize", "param2");
        size = size > 0 ? size : 10;
        JSONArray out = new JSONArray();
        for (int i = (num - 1) * size; i < all.size() && i < num * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }
}
