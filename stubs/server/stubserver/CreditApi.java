// Stands in for the app's backend: credit (on-account) customers, their transactions and repayments.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.obj;

/** A credit customer (CreditBean): cust_type "0" person, "1" company; amounts are text with two decimals. */
final class CreditApi {

    private CreditApi() {
    }

    static void register() {
        StubServer.route("waiter/oncredit/post/getOnCreditUserPage", r -> Res.ok(obj("list", MemberApi.page(r, filter(r)))));
        StubServer.route("waiter/oncredit/post/searchOnCreditUser", r -> r.s("search_key").isEmpty()
                ? Res.fail(-1, "Enter a keyword") : Res.ok(filter(r)));
        StubServer.route("waiter/oncredit/post/getCreditUserDetail", r -> {
            JSONObject c = r.store.find("credits", "id", r.s("id"));
            return c == null ? Res.fail(-1, "Credit customer not found") : Res.ok(view(c));
        });
        StubServer.route("waiter/oncredit/post/addOnCreditUserInfo", r -> save(r, null));
        StubServer.route("waiter/oncredit/post/updateOnCreditUserInfo", r -> {
            JSONObject c = r.store.find("credits", "id", r.s("id"));
            return c == null ? Res.fail(-1, "Credit customer not found") : save(r, c);
        });
        StubServer.route("waiter/oncredit/post/delOnCreditUserInfo", r -> {
            JSONObject c = r.store.find("credits", "id", r.s("id"));
            if (c == null) {
                return Res.fail(-1, "Credit customer not found");
            }
            if (c.getDoubleValue("used_amount") > 0) {
                return Res.fail(-123, "The customer still owes money and cannot be deleted");
            }
            r.store.list("credits").remove(c);
            return Res.ok(null);
        });
        StubServer.route("waiter/oncredit/post/sumDepTotalOnCredit", r -> {
            double total = 0;
            int count = 0;
            for (Object o : r.store.list("creditRecords")) {
                count += "0".equals(((JSONObject) o).get("info_type")) ? 1 : 0;
            }
            for (Object o : r.store.list("credits")) {
                total += ((JSONObject) o).getDoubleValue("used_amount");
            }
            return Res.ok(obj("order_count", String.valueOf(count), "total_amount", String.format("%.2f", total)));
        });
        StubServer.route("waiter/oncredit/post/getOnCreditTransactions", r -> {
            List<JSONObject> found = new ArrayList<>();
            for (Object o : r.store.list("creditRecords")) {
                if (((JSONObject) o).getString("cust_id").equals(r.s("id"))) {
                    found.add((JSONObject) o);
                }
            }
            return Res.ok(obj("list", MemberApi.page(r, found)));
        });
        StubServer.route("waiter/oncredit/post/addRepayment", CreditApi::repay);
    }

    static JSONObject view(JSONObject c) {
        JSONObject v = Store.copy(c);
        double limit = c.getDoubleValue("limit_amount");
        double used = c.getDoubleValue("used_amount");
        v.put("remain_limit_amount", String.format("%.2f", limit - used));
        v.put("total_amount", String.format("%.2f", used));
        return v;
    }

    /**
     * By search_key (name, company, contact or phone), cust_type, the limit/used ranges, cycle,
     * repay_type (0 paid off, 1 owing) and the days opened (date_start, date_end) when sent.
     */
    static List<JSONObject> filter(Req r) {
        String key = r.s("search_key").toLowerCase();
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.store.list("credits")) {
            JSONObject c = (JSONObject) o;
            String text = (c.getString("cust_name") + " " + c.getString("cust_company_name") + " " + c.getString("contact")
                    + " " + c.getString("cust_mobile")).toLowerCase();
            boolean ok = text.contains(key) && (r.s("cust_type").isEmpty() || r.s("cust_type").equals(c.getString("cust_type")));
            ok &= in(c.getDoubleValue("limit_amount"), r, "limit_amount_start", "limit_amount_end");
            ok &= in(c.getDoubleValue("used_amount"), r, "used_amount_start", "used_amount_end");
            ok &= r.s("cycle_info").isEmpty() || r.s("cycle_info").equals(c.getString("cycle_info"));
            ok &= r.s("repay_type").isEmpty() || r.s("repay_type").equals(c.getDoubleValue("used_amount") > 0 ? "1" : "0");
            ok &= (r.s("date_start").isEmpty() || day(c).compareTo(day(r.s("date_start"))) >= 0)
                    && (r.s("date_end").isEmpty() || day(c).compareTo(day(r.s("date_end"))) <= 0);
            if (ok) {
                out.add(view(c));
            }
        }
        return out;
    }

    /** The day an account was opened, or a day the app sends (dd/MM/yyyy), as yyyy-MM-dd. */
    private static String day(Object v) {
        String d = v instanceof JSONObject ? ((JSONObject) v).getString("create_time").substring(0, 10) : String.valueOf(v);
        String[] dmy = d.split("/");
        return dmy.length == 3 ? dmy[2] + "-" + dmy[1] + "-" + dmy[0] : d;
    }

    private static boolean in(double v, Req r, String from, String to) {
        return (r.s(from).isEmpty() || v >= r.d(from)) && (r.s(to).isEmpty() || v <= r.d(to));
    }

    static Res save(Req r, JSONObject c) {
        boolean person = "0".equals(r.s("cust_type"));
        if (person ? r.s("cust_name").isEmpty() : r.s("cust_company_name").isEmpty() || r.s("contact").isEmpty()) {
            return Res.fail(-1, person ? "Enter the name" : "Enter the company and contact");
        }
        if (r.s("cust_mobile").isEmpty() && c == null || r.d("limit_amount") <= 0) {
            return Res.fail(-1, "Enter the mobile and the credit limit");
        }
        if (c == null) {
            c = obj("id", String.valueOf(r.store.nextId()), "used_amount", "0.00", "create_time", Store.now());
            r.store.list("credits").add(c);
        }
        for (String f : new String[]{"cust_type", "cust_name", "cust_company_name", "contact", "position", "cust_mobile", "cycle_info"}) {
            if (r.body.containsKey(f)) {
                c.put(f, r.s(f));
            }
        }
        c.put("limit_amount", String.format("%.2f", r.d("limit_amount")));
        return Res.ok(null);
    }

    /** Adds a transaction: info_type "0" an order put on credit, "1" a repayment. */
    static JSONObject record(Store st, JSONObject c, String infoType, int payType, double amount, double discount, String number, JSONObject waiter) {
        JSONObject rec = obj("id", String.valueOf(st.nextId()), "cust_id", c.getString("id"), "info_type", infoType,
                "pay_type", String.valueOf(payType), "transaction_num", number, "transaction_time", Store.now(),
                "transaction_amount", String.format("%.2f", amount), "discount_amount", String.format("%.2f", discount),
                "credit_amount", c.getString("used_amount"), "operator_name", waiter.get("name"));
        st.list("creditRecords").add(0, rec);
        return rec;
    }

    /** pay_amount plus the waived discount_amount come off what the customer owes. */
    static Res repay(Req r) {
        JSONObject c = r.store.find("credits", "id", r.s("cust_id"));
        if (c == null) {
            return Res.fail(-1, "Credit customer not found");
        }
        double pay = r.d("pay_amount");
        double waive = r.d("discount_amount");
        double used = c.getDoubleValue("used_amount");
        if (pay <= 0 || pay + waive > used + 0.004) {
            return Res.fail(-1, pay <= 0 ? "Enter the repayment" : "The repayment exceeds what is owed");
        }
        c.put("used_amount", String.format("%.2f", used - pay - waive));
        JSONObject rec = record(r.store, c, "1", r.i("pay_type"), pay, waive, "R" + r.store.nextId(), r.waiter());
        rec.put("barcode_no", r.s("barcode_no"));
        if (r.i("pay_type") == 28) {
            r.store.cash("credit", pay, c.get("id"));
        }
        return Res.ok(obj("id", rec.get("id"), "operator_name", rec.get("operator_name"), "discount_amount", rec.get("discount_amount"),
                "pay_amount", rec.get("transaction_amount"), "credit_amount", c.get("used_amount"), "pay_type", r.i("pay_type")));
    }
}
