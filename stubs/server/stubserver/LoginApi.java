// Stands in for the app's backend: login, logout, department permissions (the start chain).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static stubserver.Store.arr;
import static stubserver.Store.obj;

final class LoginApi {

    private LoginApi() {
    }

    static void register() {
        StubServer.route("app/dp/waiter/post/login", LoginApi::login);
        StubServer.route("app/dp/waiter/post/loginout", LoginApi::loginOut);
        StubServer.route("app/dp/waiter/chosedep", LoginApi::chooseAuth);
        StubServer.route("app/dp/waiter/deptall", r -> Res.ok(deptEntries(r.store)));
    }

    /**
     * Account and password must match a seed waiter. Code 450: a main-receipt waiter is already
     * signed in on another device (another ieme) and only one may be. A new sign-in on a device
     * ends the sessions signed in there before.
     */
    static Res login(Req r) {
        Store st = r.store;
        JSONObject w = st.find("waiters", "phone", r.s("phone"));
        if (w == null) {
            return Res.fail(-1, "Account does not exist");
        }
        if (!w.getString("pwd").equals(r.s("pwd"))) {
            return Res.fail(-2, "Incorrect password");
        }
        String ieme = r.s("ieme");
        st.sessions.values().removeIf(s -> s.getBooleanValue("assumed") || ieme.equals(s.getString("ieme")));
        if ("1".equals(w.getString("main_receipt"))) {
            for (JSONObject s : st.sessions.values()) {
                if ("1".equals(st.waiter(s.getIntValue("waiter_id")).getString("main_receipt"))) {
                    return Res.fail(450, "Only one main cashier can be signed in");
                }
            }
        }
        String token = "tk" + w.get("id") + "-" + st.nextId();
        JSONObject session = st.newSession(token, w, ieme);
        session.put("android_token", r.s("androidToken"));
        JSONObject dept = st.dept;
        JSONObject info = obj("company_id", dept.get("faher_ID"), "account_id", w.getString("phone"),
                "dept_logo", dept.get("dep_logo"), "data", deptEntries(st), "dept_id", dept.get("dep_ID"),
                "dept_name", dept.get("dep_comp_name"), "phone", w.get("phone"), "class_name", w.get("class_name"),
                "name", w.get("name"), "user_logo", w.get("logo"), "id", w.get("id"), "ieme", ieme,
                "main_receipt", w.get("main_receipt"), "last_login_time", w.getString("last_login_time") == null ? "" : w.getString("last_login_time"),
                "business_model", st.business.get("business_model"), "order_mode", st.business.get("order_mode"), "table_id", 0);
        JSONObject up = st.seed.getJSONObject("upgrade");
        if (up != null) {
            String base = "http://" + r.host;
            info.put("upGradeInfo", obj("serverUrl", base, "apkUrl", base + ":" + StubServer.PORTS[1],
                    "content", JSON.toJSONString(obj("waiterHD", up))));
        }
        w.put("last_login_time", Store.now());
        JSONObject deptInfo = obj("clean_table_type", st.business.get("clean_table_type"),
                "deal_item", JSON.toJSONString(st.seed.get("dict")), "print_logo", "0");
        Res res = Res.ok(obj("dept_info", deptInfo, "waiter_info", info));
        res.token = token;
        return res;
    }

    /** The update's file at app/download/<versionName>/waiterHD.apk: as many bytes as the upgrade info's size; else null. */
    static byte[] apk(Store st, String path) {
        JSONObject up = st.seed.getJSONObject("upgrade");
        boolean ours = up != null && path.equals("app/download/" + up.getString("versionName") + "/waiterHD.apk");
        return ours ? new byte[up.getIntValue("size")] : null;
    }

    static JSONObject deptEntry(Store st) {
        return Store.pick(st.dept, "dep_ID", "faher_ID", "dep_comp_name", "dep_address", "dep_logo", "dep_phone",
                "open_time_start", "open_time_end", "guide_status");
    }

    /** The main department first, then the company's other departments (seed "depts"). */
    static JSONArray deptEntries(Store st) {
        JSONArray out = arr(deptEntry(st));
        for (Object o : st.list("depts")) {
            out.add(Store.pick((JSONObject) o, "dep_ID", "faher_ID", "dep_comp_name", "dep_address", "dep_logo",
                    "dep_phone", "open_time_start", "open_time_end", "guide_status"));
        }
        return out;
    }

    /** Another department of the seed by id, or null (the main department has no entry there). */
    static JSONObject otherDept(Store st, int depId) {
        return st.find("depts", "dep_ID", depId);
    }

    static Res loginOut(Req r) {
        r.store.sessions.remove(r.s("token"));
        return Res.ok(null);
    }

    /**
     * Every permission key of the seed, granted ("1") when the waiter's roles hold it and the chosen
     * department does not leave it out (its disabled_roles). The session works in that department from now on.
     */
    static Res chooseAuth(Req r) {
        JSONObject session = r.session();
        JSONObject other = otherDept(r.store, r.i("dep_id"));
        if (other == null && r.i("dep_id") != r.store.dept.getIntValue("dep_ID")) {
            return Res.fail(-1, "No such department");
        }
        session.put("dep_id", r.i("dep_id"));
        JSONArray off = other == null ? new JSONArray() : other.getJSONArray("disabled_roles");
        JSONArray out = new JSONArray();
        for (Object role : r.store.list("roles")) {
            boolean on = granted(r.waiter(), (String) role) && (off == null || !off.contains(role));
            out.add(obj("authority", role, "isChosen", on ? "1" : "0"));
        }
        return Res.ok(out);
    }

    static boolean granted(JSONObject waiter, String role) {
        Object roles = waiter.get("roles");
        return "*".equals(roles) || roles instanceof JSONArray && ((JSONArray) roles).contains(role);
    }
}
