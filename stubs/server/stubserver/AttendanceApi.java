// Stands in for the app's backend: face attendance (clock in and out) and its records.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import static stubserver.Store.obj;

final class AttendanceApi {

    private AttendanceApi() {
    }

    static void register() {
        StubServer.route("app/dp/waiter/punchClock", AttendanceApi::punch);
        StubServer.route("app/dp/waiter/attendancelist", r -> Res.ok(obj("list", MemberApi.page(r, r.store.list("attendance")))));
    }

    /** A face punch clocks in or out the signed-in waiter: the stand-in has no face matching. */
    static Res punch(Req r) {
        if (r.s("face_base64").isEmpty()) {
            return Res.fail(-1, "No face detected");
        }
        JSONObject w = r.waiter();
        String today = Store.today();
        JSONObject rec = null;
        for (Object o : r.store.list("attendance")) {
            JSONObject a = (JSONObject) o;
            if (a.get("waiter_id").equals(w.get("id")) && a.getString("day").equals(today)) {
                rec = a;
            }
        }
        boolean in = "onDuty".equals(r.s("flag"));
        if (rec == null) {
            rec = obj("waiter_id", w.get("id"), "day", today, "name", w.get("name"), "class_name", w.get("class_name"),
                    "time_in", "", "time_out", "");
            r.store.list("attendance").add(0, rec);
        }
        rec.put(in ? "time_in" : "time_out", Store.now());
        return Res.ok(obj("employ_name", w.get("name"), "flag", r.s("flag")));
    }

}
