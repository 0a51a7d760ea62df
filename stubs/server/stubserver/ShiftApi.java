// Stands in for the app's backend: shift handover, today's cash, petty cash and the daily settlement.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.money;
import static stubserver.Store.obj;

/**
 * Figures come from the orders paid (their payments), the member recharges, the credit repayments
 * and the cash moves (cash sales, cash refunds, cash recharges and credit repayments) since the
 * waiter's sign-in (shift) or since the last daily settlement (cash).
 */
final class ShiftApi {

    private ShiftApi() {
    }

    static void register() {
        StubServer.route("app/shift/info", r -> Res.ok(shift(r)));
        StubServer.route("app/shift/directconfirm", r -> {
            JSONObject s = shift(r);
            s.put("take_over_name", "");
            r.store.list("shifts").add(0, s);
            return Res.ok(null);
        });
        StubServer.route("app/shift/cashiers", r -> {
            JSONArray out = new JSONArray();
            for (Object o : r.store.list("waiters")) {
                JSONObject w = (JSONObject) o;
                if (!w.get("id").equals(r.waiter().get("id"))) {
                    out.add(obj("id", w.get("id"), "employ_name", w.get("name"), "class_name", w.get("class_name"),
                            "mobile_inf", w.get("phone"), "sex", w.get("sex"), "logo", w.get("logo"), "status", 1,
                            "company_id", r.store.dept.get("faher_ID"), "dept_id", r.store.dept.get("dep_ID")));
                }
            }
            return Res.ok(out);
        });
        StubServer.route("app/shift/confirm", ShiftApi::handOver);
        StubServer.route("app/shift/usershifts", r -> Res.ok(obj("list", MemberApi.page(r, r.store.list("shifts")))));
        StubServer.route("app/dp/waiter/findcashdaily", r -> Res.ok(cash(r.store)));
        StubServer.route("app/dp/waiter/updatepettycash", r -> {
            if (r.d("init_petty_cash") < 0) {
                return Res.fail(-1, "Petty cash cannot be negative");
            }
            r.store.business.put("init_petty_cash", String.valueOf(money(r.d("init_petty_cash"))));
            return Res.ok(null);
        });
        StubServer.route("app/dp/waiter/cashsettle", ShiftApi::settle);
        StubServer.route("app/dp/waiter/findcashhis", ShiftApi::history);
    }

    /** Cash moves after the given sequence number: [sales, refunds, recharges, credit repayments]. */
    static double[] cashMoves(Store st, int since) {
        double[] m = new double[4];
        for (Object o : st.list("cashIncome")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("seq") > since) {
                m[java.util.Arrays.asList("sale", "refund", "recharge", "credit").indexOf(c.getString("kind"))] += Math.abs(c.getDoubleValue("amount"));
            }
        }
        return m;
    }

    static JSONObject shift(Req r) {
        Store st = r.store;
        JSONObject w = r.waiter();
        String onDuty = r.session().getString("login_time");
        int since = r.session().getIntValue("login_seq");
        for (Object o : st.list("shifts")) {
            JSONObject s = (JSONObject) o;
            if (s.get("hand_over_id").equals(w.get("id")) && s.getIntValue("seq") > since) {
                since = s.getIntValue("seq");
                onDuty = s.getString("shift_time");
            }
        }
        int paid = 0, card = 0, credit = 0, cashOrders = 0, refunds = 0, offline = 0, online = 0;
        double paidAmount = 0, cardAmount = 0, creditAmount = 0, refundAmount = 0, offlineAmount = 0, onlineAmount = 0;
        for (JSONObject o : st.orders.values()) {
            if (o.getIntValue("pay_seq") > since) {
                paid++;
                for (Object p : o.getJSONArray("payments")) {
                    JSONObject pay = (JSONObject) p;
                    int type = pay.getIntValue("pay_type");
                    paidAmount += pay.getDoubleValue("amount");
                    cardAmount += type == 36 ? pay.getDoubleValue("amount") : 0;
                    creditAmount += type == 111 ? pay.getDoubleValue("amount") : 0;
                    cashOrders += type == 28 ? 1 : 0;
                    // money taken in: online when paid through a scanned payment code, else offline
                    boolean scanned = pay.get("bar_code_no") != null;
                    boolean taken = type != 36 && type != 111;
                    online += taken && scanned ? 1 : 0;
                    onlineAmount += taken && scanned ? pay.getDoubleValue("amount") : 0;
                    offline += taken && !scanned ? 1 : 0;
                    offlineAmount += taken && !scanned ? pay.getDoubleValue("amount") : 0;
                }
                card += o.getIntValue("pay_type") == 36 ? 1 : 0;
                credit += o.getIntValue("pay_type") == 111 ? 1 : 0;
            }
            if (o.getIntValue("refund_seq") > since) {
                refunds++;
                refundAmount += o.getDoubleValue("refund_price");
            }
        }
        // member recharges and credit repayments taken in, any way paid
        int recharges = 0, repays = 0;
        double rechargeAmount = 0, repayAmount = 0;
        for (Object o : st.list("recharges")) {
            if (((JSONObject) o).getIntValue("id") > since) {
                recharges++;
                rechargeAmount += ((JSONObject) o).getDoubleValue("recharge_amount");
            }
        }
        for (Object o : st.list("creditRecords")) {
            JSONObject rec = (JSONObject) o;
            if ("1".equals(rec.getString("info_type")) && rec.getIntValue("id") > since) {
                repays++;
                repayAmount += rec.getDoubleValue("transaction_amount");
            }
        }
        double[] cash = cashMoves(st, since);
        double petty = st.business.getDoubleValue("init_petty_cash");
        double balance = petty + cash[0] + cash[2] + cash[3] - cash[1];
        return obj("id", st.nextId(), "seq", st.nextId(), "company_id", st.dept.get("faher_ID"), "dep_id", st.dept.get("dep_ID"),
                "dep_name", st.dept.get("dep_comp_name"), "shift_time", Store.now(), "hand_over_id", w.get("id"),
                "hand_over_name", w.get("name"), "hand_over_on_duty_time", onDuty, "paid_orders_count", paid,
                "paid_orders_amount", money(paidAmount), "offline_paid_orders_count", offline,
                "offline_paid_orders_amount", money(offlineAmount), "online_paid_orders_count", online,
                "online_paid_orders_amount", money(onlineAmount), "member_card_orders_count", card, "member_card_orders_amount", money(cardAmount),
                "credit_order_count", credit, "credit_order_amount", money(creditAmount),
                "total_sales_amount", money(offlineAmount + onlineAmount + rechargeAmount + repayAmount),
                "total_sales_count", offline + online + recharges + repays, "total_sales_order_amount", money(offlineAmount + onlineAmount),
                "total_sales_order_count", offline + online, "member_card_recharge_amount", money(rechargeAmount),
                "member_card_recharge_count", recharges, "credit_repay_amount", money(repayAmount), "credit_repay_count", repays,
                "cash_sales_amount", money(cash[0]),
                "cash_sales_count", cashOrders, "cash_sales_order_amount", money(cash[0]), "cash_sales_order_count", cashOrders,
                "cash_member_card_recharge_amount", money(cash[2]), "cash_credit_repay_amount", money(cash[3]),
                "total_refund_amount", money(refundAmount), "total_refund_count", refunds, "cash_refund_amount", money(cash[1]),
                "init_petty_cash", money(petty), "cash_balance", money(balance), "settled_cash", money(balance),
                "cash_over_short", 0.0, "note", "", "member_sts", st.business.get("member_sts"),
                "on_account", st.business.get("on_account"), "scan_sts", "1");
    }

    /** Hands the shift to take_over_id, whose password must match. */
    static Res handOver(Req r) {
        JSONObject to = r.store.find("waiters", "id", r.i("take_over_id"));
        if (to == null) {
            return Res.fail(-1, "Choose who takes over");
        }
        if (!to.getString("pwd").equals(r.s("password"))) {
            return Res.fail(-2, "Incorrect password of the person taking over");
        }
        JSONObject s = shift(r);
        s.put("take_over_id", to.get("id"));
        s.put("take_over_name", to.get("name"));
        s.put("cash_over_short", money(r.d("cash_over_short")));
        s.put("settled_cash", money(s.getDoubleValue("cash_balance") + r.d("cash_over_short")));
        s.put("note", r.s("note"));
        r.store.list("shifts").add(0, s);
        return Res.ok(s);
    }

    /** The last settlement; before the first one, everything recorded since the first sign-in. */
    static JSONObject lastSettle(Store st) {
        JSONArray done = st.list("settlements");
        String firstSignIn = st.sessions.values().stream().map(s -> s.getString("login_time")).min(String::compareTo).orElse("");
        return done.isEmpty() ? obj("seq", 0, "create_time", firstSignIn) : (JSONObject) done.get(0);
    }

    /** CashDailyResponse: petty cash plus the cash moves since the last settlement. */
    static JSONObject cash(Store st) {
        double[] m = cashMoves(st, lastSettle(st).getIntValue("seq"));
        double petty = st.business.getDoubleValue("init_petty_cash");
        double balance = petty + m[0] + m[2] + m[3] - m[1];
        return obj("id", 1, "company_id", st.dept.get("faher_ID"), "dep_id", st.dept.get("dep_ID"),
                "dep_name", st.dept.get("dep_comp_name"), "create_time", Store.now(), "open_time_start", lastSettle(st).get("create_time"),
                "open_time_end", Store.now(), "init_petty_cash", money(petty), "cash_income", money(m[0]),
                "cash_refund", money(m[1]), "cash_member_card_recharge", money(m[2]),
                "cash_repay_credit_amount", String.format("%.2f", m[3]), "cash_balance", money(balance),
                "cash_jin_shou_price", money(m[0] - m[1]), "left_deal", 0.0, "total_income", money(m[0] + m[2] + m[3]),
                "refund_total_price", money(m[1]), "jinshou_total_price", money(m[0] + m[2] + m[3] - m[1]));
    }

    /**
     * CashDailyReportResponse: the cash pane's figures, then what was paid, refunded, cancelled,
     * rejected, returned, promoted, topped up and repaid since the last settlement.
     */
    static JSONObject report(Store st) {
        JSONObject rep = cash(st);
        int since = lastSettle(st).getIntValue("seq");
        payments(st, since, rep);
        sections(st, since, rep);
        return rep;
    }

    /** DailyDetailItem: one line of the report, named in English, Chinese and Malay. */
    static JSONObject item(String type, String en, String zh, String my, String sign, int count, double amount, int sort) {
        return obj("detail_type", type, "detail_name_en", en, "detail_name_zh", zh, "detail_name_my", my,
                "positive_negative", sign, "detail_value", String.valueOf(count),
                "detail_amount", String.format("%.2f", amount), "sort", sort);
    }

    /**
     * Pay code, report field prefix and payment summary group (none for the bank card, whose summary line
     * adds bank_ and credit_card_): the store's bank card, then the codes the app's PayType names, its
     * SCAN_ ones scanned, the rest e-wallets (Grabpay by the 70 its icons and scan pages use).
     */
    static final String[][] CHANNELS = {{"29", "bank", null}, {"46", "touchgo", "scan"}, {"47", "boost", "scan"},
            {"50", "mcash", "scan"}, {"51", "union_pay", "scan"}, {"52", "alipay", "scan"}, {"53", "wechat", "scan"},
            {"31", "fave", "ewallet"}, {"32", "bigpay", "ewallet"}, {"33", "razer_pay", "ewallet"}, {"34", "pay_pal", "ewallet"},
            {"35", "mol_pay", "ewallet"}, {"38", "others", "ewallet"}, {"70", "grabpay", "ewallet"}, {"49", "mbb_qr", "ewallet"}};

    /**
     * The counts, each pay type's takings and refunds, and the totals. Money taken (total_income) is every
     * payment of the orders paid, every member top-up and every credit repayment since, by count and amount,
     * except those by member card (36) or credit (111); refund_total_price the orders' refunds since, but
     * those to member card or credit; jinshou_total_price the one less the other.
     */
    static void payments(Store st, int since, JSONObject rep) {
        List<Object[]> moves = new ArrayList<>();
        double rounding = 0;
        int rounded = 0;
        for (JSONObject o : st.orders.values()) {
            if (o.getIntValue("pay_seq") > since) {
                for (Object p : o.getJSONArray("payments")) {
                    moves.add(new Object[]{"income", ((JSONObject) p).getString("pay_type"), ((JSONObject) p).getDoubleValue("amount")});
                }
                rounding += o.getDoubleValue("left_deal");
                rounded += o.getDoubleValue("left_deal") != 0 ? 1 : 0;
            }
            if (o.getIntValue("refund_seq") > since) {
                moves.add(new Object[]{"refund", o.getString("refund_type"), o.getDoubleValue("refund_price")});
            }
        }
        for (Object o : st.list("recharges")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("id") > since) {
                moves.add(new Object[]{"income", c.getString("pay_method"), c.getDoubleValue("recharge_amount")});
            }
        }
        for (Object o : st.list("creditRecords")) {
            JSONObject c = (JSONObject) o;
            if ("1".equals(c.getString("info_type")) && c.getIntValue("id") > since) {
                moves.add(new Object[]{"income", c.getString("pay_type"), c.getDoubleValue("transaction_amount")});
            }
        }
        JSONObject f = obj("total_income", 0.0, "refund_total_price", 0.0, "left_deal", money(rounding), "left_deal_count", rounded);
        List<String> nets = new ArrayList<>(java.util.Arrays.asList("scan", "ewallet"));
        for (String[] c : CHANNELS) {
            f.put(c[1] + "_enable", st.find("payTypes", "id", c[0]) == null ? 0 : 1);
            nets.add(c[1]);
        }
        for (Object[] m : moves) {
            if (!"36".equals(m[1]) && !"111".equals(m[1])) {
                boolean in = "income".equals(m[0]);
                tally(f, in ? "total_income" : "refund_total_price", in ? "total_income_count" : "refund_total_price_count", (double) m[2]);
                for (String[] c : CHANNELS) {
                    if (c[0].equals(m[1])) {
                        tally(f, c[1] + "_" + m[0], c[1] + "_" + m[0] + "_count", (double) m[2]);
                        if (c[2] != null) {
                            tally(f, c[2] + "_" + m[0], in ? c[2] + "_order_count" : null, (double) m[2]);
                        }
                    }
                }
            }
        }
        for (String p : nets) {
            f.put(p + "_jin_shou_price", money(f.getDoubleValue(p + "_income") - f.getDoubleValue(p + "_refund")));
        }
        f.put("jinshou_total_price", money(f.getDoubleValue("total_income") - f.getDoubleValue("refund_total_price")));
        // the drawer's net: its sales, top-ups and repayments less its refunds, as its lines above it add up
        double[] cash = cashMoves(st, since);
        f.put("cash_jin_shou_price", money(cash[0] + cash[2] + cash[3] - cash[1]));
        List<String> kinds = java.util.Arrays.asList("sale", "refund", "recharge", "credit");
        String[] counts = {"cash_income_count", "cash_refund_count", "cash_member_card_recharge_count", "cash_repay_credit_count"};
        for (Object o : st.list("cashIncome")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("seq") > since) {
                String key = counts[kinds.indexOf(c.getString("kind"))];
                f.put(key, f.getIntValue(key) + 1);
            }
        }
        rep.putAll(f);
    }

    /** Adds the amount to the figure and one to its count, if it has one. */
    static void tally(JSONObject f, String key, String count, double amount) {
        f.put(key, money(f.getDoubleValue(key) + amount));
        if (count != null) {
            f.put(count, f.getIntValue(count) + 1);
        }
    }

    /** Cancelled and rejected orders, returned dishes, promotions, members and credit. */
    static void sections(Store st, int since, JSONObject rep) {
        // [cancelled, rejected, returned, dish promotions, checkout promotions, member orders, member promotions,
        //  money taken, member card, credit, new members, top-ups, repayments, top-up bonuses, bonus points]:
        // counts in n, amounts in v
        int[] n = new int[15];
        double[] v = new double[15];
        for (JSONObject o : st.orders.values()) {
            JSONObject a = Orders.amounts(st, o);
            add(n, v, 0, o.getIntValue("withdraw_seq") > since ? 1 : 0, a.getDoubleValue("is_pay"));
            add(n, v, 1, o.getIntValue("reject_seq") > since ? 1 : 0, a.getDoubleValue("is_pay"));
            for (Object d : o.getJSONObject("dish_data").values()) {
                JSONObject l = (JSONObject) d;
                add(n, v, 2, l.getIntValue("back_seq") > since ? l.getIntValue("dish_num") : 0, l.getDoubleValue("total_original_price"));
            }
            if (o.getIntValue("pay_seq") <= since) {
                continue;
            }
            double[] off = new double[2];
            for (Object p : Orders.promotions(o, a)) {
                off["dish".equals(((JSONObject) p).getString("pmt_type")) ? 0 : 1] += ((JSONObject) p).getDoubleValue("pmt_price");
            }
            add(n, v, 3, off[0] > 0 ? 1 : 0, off[0]);
            add(n, v, 4, off[1] > 0 ? 1 : 0, off[1]);
            boolean member = !o.getString("member_phone").isEmpty();
            add(n, v, 6, member && off[0] + off[1] > 0 ? 1 : 0, off[0] + off[1]);
            add(n, v, 5, member ? 1 : 0, a.getDoubleValue("already_pay"));
            for (Object p : o.getJSONArray("payments")) {
                int type = ((JSONObject) p).getIntValue("pay_type");
                add(n, v, type == 36 ? 8 : type == 111 ? 9 : 7, 1, ((JSONObject) p).getDoubleValue("amount"));
            }
        }
        for (Object m : st.list("members")) {
            add(n, v, 10, ((JSONObject) m).getIntValue("seq") > since ? 1 : 0, 0);
        }
        for (Object o : st.list("recharges")) {
            JSONObject r = (JSONObject) o;
            boolean now = r.getIntValue("id") > since;
            add(n, v, 11, now ? 1 : 0, r.getDoubleValue("recharge_amount"));
            add(n, v, 13, now && r.getDoubleValue("give_amount") > 0 ? 1 : 0, r.getDoubleValue("give_amount"));
            n[14] += now ? r.getIntValue("give_score") : 0;
        }
        for (Object o : st.list("creditRecords")) {
            JSONObject rec = (JSONObject) o;
            add(n, v, 12, "1".equals(rec.getString("info_type")) && rec.getIntValue("id") > since ? 1 : 0, rec.getDoubleValue("transaction_amount"));
        }
        JSONObject received = item("member_card_consume_order_total_receive", "Received", "实收", "Diterima", "", n[5], v[5], 2);
        received.put("sub_items", Store.arr(item("member_card_pay", "Paid by member card", "会员卡支付", "Dibayar dengan kad ahli", "", n[8], v[8], 0)));
        rep.putAll(obj("member_sts", st.business.get("member_sts"), "on_account", st.business.get("on_account"), "scan_sts", "1",
                "revoke_count", n[0], "revoke_price", money(v[0]), "return_dish_count", n[2], "return_dish_price", money(v[2]),
                "rejection_order", item("rejection_order", "Rejected orders", "拒绝单", "Pesanan ditolak", "", n[1], v[1], 0),
                "promotion_dish", item("promotion_dish", "Dish promotions", "菜品促销", "Promosi hidangan", "", n[3], v[3], 0),
                "member_consume", item("member_consume", "Checkout promotions", "结账优惠", "Promosi pembayaran", "", n[4], v[4], 1),
                "credit_pay", item("credit_pay", "Credit", "挂账", "Kredit", "", n[9], v[9], 0),
                "member_detail", obj("member_change", obj("member_new", item("member_new", "New members", "新增会员", "Ahli baharu", "", n[10], 0, 0)),
                        "member_recharge", obj("member_card_recharge", item("member_card_recharge", "Top-ups", "会员充值", "Tambah nilai", "", n[11], v[11], 0),
                                "member_card_recharge_give_amount", item("member_card_recharge_give_amount", "Bonus", "赠送金额", "Bonus", "", n[13], v[13], 1),
                                "member_card_score_recharge_give", item("member_card_score_recharge_give", "Bonus points", "赠送积分", "Mata bonus", "", n[14], 0, 2)),
                        "member_consume", obj("member_card_consume_order_total_amount", item("member_card_consume_order_total_amount",
                                        "Member purchases", "会员消费", "Pembelian ahli", "", n[5], v[5] + v[6], 0),
                                "member_card_consume_promotion_amount", item("member_card_consume_promotion_amount",
                                        "Member discounts", "会员优惠", "Diskaun ahli", "", n[6], v[6], 1),
                                "member_card_consume_order_total_receive", received)),
                "total_received", obj("receive_order", item("receive_order", "Order takings", "订单收款", "Kutipan pesanan", "(+)", n[7], v[7], 0),
                        "receive_member_card", item("receive_member_card", "Member top-ups", "会员卡充值", "Tambah nilai ahli", "(+)", n[11], v[11], 1),
                        "receive_credit_repay", item("receive_credit_repay", "Credit repayments", "挂账还款", "Bayaran balik kredit", "(+)", n[12], v[12], 2))));
    }

    private static void add(int[] n, double[] v, int i, int count, double amount) {
        n[i] += count;
        v[i] += count > 0 ? amount : 0;
    }

    /** Settles the day: the signed-in waiter's password; settled amount not above the cash counted. */
    static Res settle(Req r) {
        if (!r.waiter().getString("pwd").equals(r.s("pwd"))) {
            return Res.fail(-2, "Incorrect password");
        }
        if (r.d("settlement_amount") > r.d("cash_real_balance") + 0.004) {
            return Res.fail(-1, "The settled amount exceeds the cash counted");
        }
        JSONObject report = report(r.store);
        report.put("id", r.store.nextId());
        report.put("seq", r.store.nextId());
        report.put("operator", r.waiter().get("name"));
        report.put("cash_real_balance", money(r.d("cash_real_balance")));
        report.put("cash_price_spread", money(r.d("cash_price_spread")));
        report.put("settlement_amount", money(r.d("settlement_amount")));
        report.put("settlement_amount_cur", money(r.d("settlement_amount")));
        report.put("cash_box_balance", money(r.d("cash_real_balance") - r.d("settlement_amount")));
        report.put("cash_repay_credit_amount", report.getDoubleValue("cash_repay_credit_amount"));
        r.store.list("settlements").add(0, report);
        return Res.ok(report);
    }

    /** Settlements between begin_time and last_time (days); e-mailed to mail or printed (isprint 1) when asked. */
    static Res history(Req r) {
        List<JSONObject> found = new ArrayList<>();
        String from = r.s("begin_time");
        String to = r.s("last_time");
        for (Object o : r.store.list("settlements")) {
            String day = ((JSONObject) o).getString("create_time").substring(0, 10);
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                found.add((JSONObject) o);
            }
        }
        if (!r.s("mail").isEmpty()) {
            r.store.list("mails").add(Store.copy(r.body));
        }
        if ("1".equals(r.s("isprint"))) {
            List<String> lines = new ArrayList<>();
            for (JSONObject s : found) {
                lines.add(s.getString("create_time") + "  settled " + s.get("settlement_amount"));
            }
            r.store.print("findCashHistory", r, "", lines);
        }
        return Res.ok(found);
    }
}
