// Stands in for the app's backend: the BaseObj envelope {code, msg, data, token} of every answer.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

final class Res {

    final int code;
    final String msg;
    final Object data;
    String token;

    private Res(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    static Res ok(Object data) {
        return new Res(1, "success", data);
    }

    /** Success with a call-specific code, e.g. 101 for a dish added to the cart. */
    static Res ok(int code, Object data) {
        return new Res(code, "success", data);
    }

    static Res of(int code, String msg, Object data) {
        return new Res(code, msg, data);
    }

    static Res fail(int code, String msg) {
        return new Res(code, msg, null);
    }

    String json() {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        if (token != null) {
            o.put("token", token);
        }
        return JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect);
    }
}
