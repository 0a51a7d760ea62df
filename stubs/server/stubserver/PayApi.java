// Stands in for the app's backend: taking payment for an order (cash, scan, card, member card, credit) and refunds.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import static stubserver.Store.money;
import static stubserver.Store.obj;

/**
 * A payment covers what is still due; once nothing is due the order is paid (order_status 1)
 * and leaves its table (business clean_table_type "1"); with "0" the table shows "paid, to
 * clear" (status 1) until cleanTable. Pay type ids: 28 cash, 36 member card,
 * 111 credit, others as the seed's payTypes.
 */
final class PayApi {

    static final String SMS_CODE = "123456";

    private PayApi() {
    }

    static void register() {
        StubServer.route("app/waiter/order/cashleftdeal", r -> Res.ok((float) rounded(r.store, r.d("order_price"), r.has("left_deal"))));
        StubServer.route("app/waiter/order/cashpay", PayApi::cash);
        StubServer.route("app/waiter/order/scanpay", r -> OrderApi.withOrder(r, true, o -> {
            if (r.s("bar_code_no").isEmpty()) {
                return Res.fail(-113, "No payment code scanned");
            }
            return settle(r, o, r.i("pay_type"), due(r.store, o), obj("bar_code_no", r.s("bar_code_no")));
        }));
        StubServer.route("app/waiter/order/oderpayover", PayApi::payOver);
        StubServer.route("app/dp/waiter/get/verifycode", r -> {
            if (r.store.find("members", "phone", r.s("phone")) == null) {
                return Res.fail(-214, "Member not found");
            }
            r.store.seed.put("lastSmsCode", obj("phone", r.s("phone"), "code", SMS_CODE, "amount", r.s("amount")));
            return Res.ok(null);
        });
        StubServer.route("app/waiter/order/memberCardBeforePay", r -> memberCard(r, true));
        StubServer.route("app/waiter/order/memberCardPay", r -> memberCard(r, false));
        StubServer.route("app/waiter/order/refund", PayApi::refund);
    }

    /** With the business rounding ("5") the cash amount goes to the nearest 0.05. */
    static double rounded(Store st, double price, boolean asked) {
        return asked || "5".equals(st.business.getString("left_deal")) ? money(Math.round(price * 20) / 20.0) : money(price);
    }

    static double due(Store st, JSONObject o) {
        return Orders.amounts(st, o).getDoubleValue("still_pay");
    }

    static String payName(Store st, int type) {
        JSONObject p = st.find("payTypes", "id", type);
        return p == null ? "Others" : p.getString("dict_name_en");
    }

    /** Records a payment; when nothing more is due the order is paid. Answers the order's detail. */
    static Res settle(Req r, JSONObject o, int type, double amount, JSONObject extra) {
        Store st = r.store;
        JSONObject pay = obj("pay_type", type, "pay_type_name", payName(st, type), "amount", money(amount), "time", Store.now());
        if (extra != null) {
            pay.putAll(extra);
        }
        o.getJSONArray("payments").add(pay);
        if (o.getJSONArray("payments").size() == 1) {
            o.put("pay_type", type);
            o.put("pay_type_name", pay.get("pay_type_name"));
            o.put("pay_type_amount", money(amount));
            o.put("pay_type2", -1);
        } else {
            o.put("pay_type2", type);
            o.put("pay_type_name2", pay.get("pay_type_name"));
            o.put("pay_type2_amount", money(amount));
        }
        if (due(st, o) <= 0.004) {
            o.put("order_status", 1);
            o.put("pay_time", Store.now());
            o.put("pay_seq", st.nextId());
            o.put("pay_operator_name", r.waiter().get("name"));
            o.putIfAbsent("actually_pay", Orders.amounts(st, o).get("is_pay"));
            o.putIfAbsent("change_return", 0.0);
            JSONObject m = st.find("members", "phone", o.getString("member_phone"));
            if (m != null && o.getString("member_point_used") != null && !o.getString("member_point_used").isEmpty()) {
                m.put("score", m.getIntValue("score") - Integer.parseInt(o.getString("member_point_used")));
                MemberApi.log(st, m, "score", -Integer.parseInt(o.getString("member_point_used")), "Order " + o.get("order_id_show"));
            }
            if (o.get("coupon_code") != null) {
                st.find("coupons", "coupon_code", o.get("coupon_code")).put("used", true);
            }
            if ("1".equals(st.business.getString("clean_table_type"))) {
                TableApi.leave(st, o);
            }
        }
        return Res.ok(Orders.detail(st, o));
    }

    /** Cash: float_param is the amount tendered; it must cover what is due (rounded when the business rounds). */
    static Res cash(Req r) {
        return OrderApi.withOrder(r, true, o -> {
            double due = rounded(r.store, due(r.store, o), !r.s("str_param").isEmpty());
            double given = r.d("float_param");
            if (given + 0.004 < due) {
                return Res.fail(-1, "The amount tendered is less than the amount due");
            }
            o.put("actually_pay", money(given));
            o.put("change_return", money(given - due));
            o.put("left_deal", money(due(r.store, o) - due));
            r.store.cash("sale", due, o.get("order_id_show"));
            return settle(r, o, 28, due(r.store, o), null);
        });
    }

    /** A method chosen in the app (bank card, e-wallet, other, or credit 111 with credit_user_id) pays what is due. */
    static Res payOver(Req r) {
        return OrderApi.withOrder(r, true, o -> {
            int type = r.i("param1");
            double due = due(r.store, o);
            JSONObject extra = null;
            if (!r.s("credit_user_id").isEmpty() || type == 111 || type == 112) {
                JSONObject c = r.store.find("credits", "id", r.s("credit_user_id"));
                if (c == null) {
                    return Res.fail(-1, "Credit account not found");
                }
                double used = c.getDoubleValue("used_amount");
                if (c.getDoubleValue("limit_amount") - used + 0.004 < due) {
                    return Res.fail(-1, "The credit limit is not enough");
                }
                c.put("used_amount", String.format("%.2f", used + due));
                CreditApi.record(r.store, c, "0", type, due, 0, o.getString("order_id_show"), r.waiter());
                o.put("credit_id", c.get("id"));
                o.put("credit_type", c.get("cust_type"));
                o.put("credit_name", c.get("cust_name"));
                o.put("credit_company_name", c.get("cust_company_name"));
                o.put("credit_contact", c.get("contact"));
                o.put("credit_mobile", c.get("cust_mobile"));
                extra = obj("credit_user_id", c.get("id"));
                type = 111;
            }
            return settle(r, o, type, due, extra);
        });
    }

    /**
     * Member card: the card is the scanned bar_code (member code or phone), else the order's
     * member with the SMS code. Before-pay pays in full when the balance covers it, else -218;
     * memberCardPay then takes the balance as a part payment (-213 with the order).
     */
    static Res memberCard(Req r, boolean fullOnly) {
        return OrderApi.withOrder(r, true, o -> {
            Store st = r.store;
            String code = r.s("bar_code");
            JSONObject m = code.isEmpty() ? st.find("members", "phone", o.getString("member_phone")) : st.find("members", "member_code", code);
            m = m == null && !code.isEmpty() ? st.find("members", "phone", code) : m;
            if (m == null) {
                return Res.fail(-214, "Member card not found");
            }
            if (code.isEmpty() && !SMS_CODE.equals(r.s("verify_code"))) {
                return Res.fail(-211, "Wrong verification code");
            }
            if (m.getIntValue("lock_status") == 1) {
                return Res.fail(-215, "Member card is frozen");
            }
            double balance = m.getDoubleValue("amount");
            double due = due(st, o);
            if (balance <= 0) {
                return Res.fail(-217, "Member card balance is zero");
            }
            if (balance + 0.004 < due && fullOnly) {
                return Res.fail(-218, "Member card balance is not enough");
            }
            double take = Math.min(balance, due);
            m.put("amount", String.format("%.2f", balance - take));
            MemberApi.log(st, m, "balance", -take, "Order " + o.getString("order_id_show"));
            if (o.getString("member_phone").isEmpty()) {
                Orders.setMember(st, o, m.getString("phone"));
            }
            Res res = settle(r, o, 36, take, null);
            return take < due ? Res.of(-213, "Part paid by member card; pay the rest", res.data) : res;
        });
    }

    /**
     * Refund of a paid order: up to what was paid and not yet refunded; the order shows refunded (3)
     * and keeps what was refundable before it (refund_price_before).
     */
    static Res refund(Req r) {
        Store st = r.store;
        JSONObject o = st.order(r.s("order_id", "order_id_show"));
        if (o == null) {
            return Res.fail(-117, "Order not found");
        }
        if (o.getIntValue("order_status") != 1 && o.getIntValue("order_status") != 3) {
            return Res.fail(-1, "Only a paid order can be refunded");
        }
        double paid = Orders.amounts(st, o).getDoubleValue("already_pay");
        double before = o.getDoubleValue("refund_price");
        double amount = r.d("refund_price");
        if (amount <= 0 || before + amount > paid + 0.004) {
            return Res.fail(-1, "The refund exceeds what was paid");
        }
        if (r.s("refund_reason").isEmpty()) {
            return Res.fail(-1, "A refund reason is required");
        }
        o.put("order_status", 3);
        o.put("refund_price_before", money(Orders.amounts(st, o).getDoubleValue("total_price") - before));
        o.put("refund_price", money(before + amount));
        o.put("refund_reason", r.s("refund_reason"));
        o.put("refund_reason_id", r.s("refund_id"));
        o.put("refund_time", Store.now());
        o.put("refund_seq", st.nextId());
        o.put("refund_type", r.i("refund_type"));
        o.put("refund_type_name", payName(st, r.i("refund_type")));
        o.put("refund_people_name", r.waiter().get("name"));
        if (r.i("refund_type") == 28) {
            st.cash("refund", -amount, o.get("order_id_show"));
        }
        // the dishes refunded: is_give_dish "2" returns those portions, "3" gives them free; they keep the price paid
        JSONObject back = r.s("is_give_dish").isEmpty() || r.obj("return_dish") == null ? new JSONObject() : r.obj("return_dish");
        for (String key : back.keySet()) {
            JSONObject l = OrderApi.split(st, o, key, back.getJSONObject(key).getIntValue("tmp_dish_num"));
            if (l != null) {
                Orders.reprice(l).put("dish_status", r.i("is_give_dish"));
                l.put("dish_reason", r.s("refund_reason"));
                l.put("refund_time", o.get("refund_time"));
            }
        }
        return Res.ok(null);
    }
}
