// Stands in for the app's backend: members, levels, member histories and recharges.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.money;
import static stubserver.Store.obj;

/** Members are found by phone (or member code); lock_status 1 is frozen. */
final class MemberApi {

    private MemberApi() {
    }

    static void register() {
        StubServer.route("app/waiter/order/findmember", MemberApi::vip);
        StubServer.route("waiter/member/post/memLevelList", r -> Res.ok(r.store.list("levels")));
        StubServer.route("waiter/member/post/deptLevelList", MemberApi::depts);
        StubServer.route("waiter/member/post/getMemList", MemberApi::list);
        StubServer.route("waiter/member/post/find", r -> {
            JSONObject m = member(r.store, r.s("phone", "member_phone"));
            return m == null ? Res.fail(-214, "Member not found") : Res.ok(view(r.store, m));
        });
        StubServer.route("waiter/member/post/add", MemberApi::add);
        StubServer.route("waiter/member/post/update", MemberApi::edit);
        StubServer.route("waiter/member/post/del", r -> {
            JSONObject m = member(r.store, r.s("phone"));
            if (m == null) {
                return Res.fail(-214, "Member not found");
            }
            r.store.list("members").remove(m);
            return Res.ok(null);
        });
        StubServer.route("waiter/member/post/getMemAmountList", r -> logs(r, "balance"));
        StubServer.route("waiter/member/post/getMemStoreList", r -> logs(r, "score"));
        StubServer.route("waiter/member/post/orderpage", MemberApi::payRecords);
        StubServer.route("waiter/member/post/addMemRechargeWaiter", MemberApi::recharge);
    }

    static JSONObject member(Store st, String key) {
        JSONObject m = st.find("members", "phone", key);
        return m != null || key.isEmpty() ? m : st.find("members", "member_code", key);
    }

    /** SupportDep of this department, with the member's level when given. */
    static JSONObject depEntry(Store st, JSONObject m) {
        return obj("dep_id", String.valueOf(st.dept.get("dep_ID")), "dep_name", st.dept.get("dep_comp_name"), "check", "1",
                "rec_sts", "0", "member_across_store", "0", "member_level", m == null ? "" : m.get("memlevel"));
    }

    /** SupportDep of each department the account works in, as the login lists them: this one first, then the others. */
    static Res depts(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : LoginApi.deptEntries(r.store)) {
            JSONObject d = (JSONObject) o;
            out.add(obj("dep_id", String.valueOf(d.get("dep_ID")), "dep_name", d.get("dep_comp_name"), "check", "1",
                    "rec_sts", "0", "member_across_store", "0", "member_level", ""));
        }
        return Res.ok(out);
    }

    /** MemberItem: the seed member with its department and totals. */
    static JSONObject view(Store st, JSONObject m) {
        JSONObject v = Store.copy(m);
        v.put("company_id", st.dept.get("faher_ID"));
        if (!m.containsKey("dept_id")) {
            v.put("dept_id", st.dept.get("dep_ID"));
            v.put("dep_name", st.dept.get("dep_comp_name"));
        }
        if (v.getJSONArray("suit_dep") == null) {
            v.put("suit_dep", Store.arr(depEntry(st, m)));
        }
        int count = 0;
        double total = 0;
        for (Object o : st.list("memberLogs")) {
            JSONObject l = (JSONObject) o;
            if (l.get("phone").equals(m.get("phone")) && "balance".equals(l.get("kind")) && l.getDoubleValue("change_amount") < 0) {
                count++;
                total -= l.getDoubleValue("change_amount");
            }
        }
        v.put("total_card_consume_count", count);
        v.put("total_card_consume_amount", String.format("%.2f", total));
        double spent = 0;
        for (JSONObject o : st.orders.values()) {
            if (m.get("phone").equals(o.get("member_phone")) && o.getIntValue("order_status") >= 1) {
                spent += Orders.amounts(st, o).getDoubleValue("total_price");
            }
        }
        // the money of the member's orders, as the pay records list them
        v.put("consumer_all_count", String.format("%.2f", spent));
        v.put("points", m.get("score"));
        return v;
    }

    /** VipInfoResponse for the member of that phone or card number; -215 frozen, -214 not found. */
    static Res vip(Req r) {
        JSONObject m = member(r.store, r.s("phone", "member_phone", "keyword", "str_param"));
        if (m == null) {
            return Res.fail(-214, "Member not found");
        }
        if (m.getIntValue("lock_status") == 1) {
            return Res.fail(-215, "Member card is frozen");
        }
        return Res.ok(obj("nick_name", m.get("nick_name"), "phone", m.get("phone"), "grade", m.get("memlevel"),
                "grade_name", m.get("memlevelname"), "amount", m.getDoubleValue("amount"), "score", m.getIntValue("score")));
    }

    /** Members whose phone, name or code contains the keyword, paged by page (from 1) and size. */
    static Res list(Req r) {
        String word = r.s("phone").toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (Object o : r.store.list("members")) {
            JSONObject m = (JSONObject) o;
            String text = (m.getString("phone") + " " + m.getString("nick_name") + " " + m.getString("member_code")).toLowerCase();
            if (text.contains(word) && here(r, m)) {
                JSONObject v = view(r.store, m);
                // another department's member shows the level of this one, picked as the detail picks it:
                // this department's suit_dep member_level, or the default level when that is empty
                for (Object d : String.valueOf(r.dep()).equals(String.valueOf(home(r.store, m))) ? new JSONArray() : v.getJSONArray("suit_dep")) {
                    String level = ((JSONObject) d).getString("member_level");
                    JSONObject lv = level == null || level.isEmpty() ? r.store.find("levels", "is_default", "1") : r.store.find("levels", "id", level);
                    if (lv != null && ((JSONObject) d).getString("dep_id").equals(String.valueOf(r.dep()))) {
                        v.put("memlevelname", lv.get("level_name"));
                    }
                }
                found.add(v);
            }
        }
        return Res.ok(obj("content", page(r, found), "totalElements", found.size()));
    }

    static Res add(Req r) {
        Store st = r.store;
        if (r.s("phone").isEmpty()) {
            return Res.fail(-210, "A phone number is required");
        }
        if (member(st, r.s("phone")) != null) {
            return Res.fail(-1, "A member with this phone already exists");
        }
        if (st.find("levels", "id", r.s("memlevel")) == null) {
            return Res.fail(-1, "No such member level");
        }
        JSONObject m = obj("phone", r.s("phone"), "nick_name", r.s("nick_name"), "sex", r.s("sex"), "birthday", r.s("birthday"),
                "email", r.s("email"), "member_code", r.s("member_code"), "note", r.s("note"), "memlevel", r.s("memlevel"),
                "memlevelname", r.s("memlevelname"), "amount", "0.00", "score", 0, "lock_status", 0,
                "create_time", Store.now(), "recharge_expire_date", "", "points", 0, "seq", st.nextId());
        st.list("members").add(m);
        // the stores ticked on the form (suit_dep) are kept as an edit keeps them
        return edit(r);
    }

    /** Changes the sent fields; lock_status 1 freezes and 0 unfreezes ("-1" keeps it). */
    static Res edit(Req r) {
        JSONObject m = member(r.store, r.s("phone"));
        if (m == null) {
            return Res.fail(-214, "Member not found");
        }
        for (String f : new String[]{"nick_name", "sex", "birthday", "email", "member_code", "note", "memlevel", "memlevelname"}) {
            if (r.body.containsKey(f)) {
                m.put(f, r.s(f));
            }
        }
        if (r.has("lock_status") && !"-1".equals(r.s("lock_status"))) {
            m.put("lock_status", r.i("lock_status"));
        }
        JSONArray deps = r.arr("suit_dep");
        if (!deps.isEmpty()) {
            m.put("suit_dep", deps);
            for (Object d : deps) {
                // the level chosen on the form stands for the department it was saved in
                if (r.has("memlevel") && ((JSONObject) d).getString("dep_id").equals(String.valueOf(r.dep()))) {
                    ((JSONObject) d).put("member_level", r.s("memlevel"));
                }
                String level = ((JSONObject) d).getString("member_level");
                JSONObject lv = level == null ? null : r.store.find("levels", "id", level);
                if (lv != null && ((JSONObject) d).getString("dep_id").equals(String.valueOf(home(r.store, m)))) {
                    m.put("memlevel", lv.get("id"));
                    m.put("memlevelname", lv.get("level_name"));
                }
            }
        }
        return Res.ok(null);
    }

    /** The department the member joined at (this one unless the member came from another). */
    static Object home(Store st, JSONObject m) {
        return m.containsKey("dept_id") ? m.get("dept_id") : st.dept.get("dep_ID");
    }

    /** A member of the request's department, or of another one that lists it and has not removed it (rec_sts 1). */
    static boolean here(Req r, JSONObject m) {
        String dep = String.valueOf(r.dep());
        if (dep.equals(String.valueOf(home(r.store, m)))) {
            return true;
        }
        JSONArray deps = m.getJSONArray("suit_dep");
        for (int i = 0; deps != null && i < deps.size(); i++) {
            if (dep.equals(deps.getJSONObject(i).getString("dep_id")) && !"1".equals(deps.getJSONObject(i).getString("rec_sts"))) {
                return true;
            }
        }
        return false;
    }

    /** One page of rows; these screens count pages from 0 (page_num, or page for the member list). */
    static JSONArray page(Req r, List<?> all) {
        int size = r.i("page_size", "size");
        size = size > 0 ? size : 10;
        JSONArray out = new JSONArray();
        for (int i = r.i("page_num", "page") * size; i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Records a change of balance or points (MemberBalanceResponse / MemberScoreResponse rows). */
    static void log(Store st, JSONObject m, String kind, double change, String note) {
        boolean balance = "balance".equals(kind);
        st.list("memberLogs").add(0, obj("kind", kind, "phone", m.get("phone"), "create_time", Store.now(),
                "dep_name", st.dept.get("dep_comp_name"), "change_type", note,
                "amount", String.format("%+.2f", change), "balance", m.getString("amount"),
                "score", String.format("%+d", (int) change), "change_amount", money(change)));
    }

    static Res logs(Req r, String kind) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : r.store.list("memberLogs")) {
            JSONObject l = (JSONObject) o;
            if (kind.equals(l.get("kind")) && l.get("phone").equals(r.s("member_phone"))) {
                found.add(l);
            }
        }
        return Res.ok(obj("content", page(r, found), "totalElements", found.size()));
    }

    /** MemberPayRecordResponse: the member's orders. */
    static Res payRecords(Req r) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject o : r.store.orders.values()) {
            if (r.s("member_phone").equals(o.getString("member_phone")) && o.getIntValue("order_status") >= 1) {
                JSONObject a = Orders.amounts(r.store, o);
                found.add(0, obj("pay_time", o.get("pay_time"), "dep_name", o.get("dep_name"), "pay_type_name", o.get("pay_type_name"),
                        "pay_type_id", o.getIntValue("pay_type"), "order_id_show", o.get("order_id_show"), "total_price", a.get("total_price"),
                        "pay_type2_name", o.getString("pay_type_name2") == null ? "" : o.get("pay_type_name2"),
                        "order_status", String.valueOf(o.get("order_status")),
                        "refund_price", String.valueOf(o.getDoubleValue("refund_price")), "refund_reason", o.getString("refund_reason") == null ? "" : o.get("refund_reason")));
            }
        }
        return Res.ok(obj("content", page(r, found), "totalElements", found.size()));
    }

    /** Adds recharge_amount to the member's balance; answers the recharge slip data. */
    static Res recharge(Req r) {
        JSONObject m = member(r.store, r.s("member_phone"));
        if (m == null) {
            return Res.fail(-214, "Member not found");
        }
        if (m.getIntValue("lock_status") == 1) {
            return Res.fail(-215, "Member card is frozen");
        }
        double amount = r.d("recharge_amount");
        if (amount <= 0) {
            return Res.fail(-1, "Enter a recharge amount");
        }
        m.put("amount", String.format("%.2f", m.getDoubleValue("amount") + amount));
        log(r.store, m, "balance", amount, "Recharge");
        JSONObject slip = obj("id", r.store.nextId(), "member_phone", m.get("phone"), "nick_name", m.get("nick_name"),
                "operator", r.waiter().get("name"), "recharge_amount", String.format("%.2f", amount), "give_amount", "0.00",
                "give_score", "0", "pay_method", r.s("pay_method"), "dep_id", r.store.dept.get("dep_ID"),
                "dep_name", r.store.dept.get("dep_comp_name"), "recharge_time", Store.now(), "amount", m.get("amount"));
        r.store.list("recharges").add(slip);
        if (r.i("pay_method") == 28) {
            r.store.cash("recharge", amount, m.get("phone"));
        }
        return Res.ok(slip);
    }
}
