// Stands in for the app's backend: one request as the handlers see it.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The body merged into one JSON object: a JSON body as it is, form and query fields as strings,
 * multipart text parts as strings (a "params" part holding JSON is merged in) and file parts as
 * their file names.
 */
final class Req {

    final String path;
    final String host;
    final JSONObject body = new JSONObject(true);
    Store store;

    Req(HttpExchange ex) throws IOException {
        String p = ex.getRequestURI().getPath();
        path = p.replaceAll("^/+", "").replaceAll("/+$", "");
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "127.0.0.1" : h.replaceAll(":\\d+$", "");
        form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] raw = Store.readAll(ex.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(text, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (text.startsWith("{")) {
            body.putAll(JSON.parseObject(text));
        } else if (!text.isEmpty()) {
            form(text);
        }
    }

    private void form(String query) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            body.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(String text, String boundary) {
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?<!\\w)name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                body.put(name.group(1), head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else if (value.trim().startsWith("{")) {
                body.putAll(JSON.parseObject(value.trim()));
            } else {
                body.put(name.group(1), value);
            }
        }
    }

    Object get(String... keys) {
        for (String k : keys) {
            Object v = body.get(k);
            if (v != null && !"".equals(v)) {
                return v;
            }
        }
        return null;
    }

    String s(String... keys) {
        Object v = get(keys);
        return v == null ? "" : String.valueOf(v);
    }

    int i(String... keys) {
        return (int) d(keys);
    }

    double d(String... keys) {
        Object v = get(keys);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean has(String key) {
        return get(key) != null;
    }

    /** A list sent as a JSON array or as a string holding one. */
    JSONArray arr(String key) {
        Object v = body.get(key);
        if (v instanceof JSONArray) {
            return (JSONArray) v;
        }
        if (v instanceof String && ((String) v).trim().startsWith("[")) {
            return JSON.parseArray((String) v);
        }
        return new JSONArray();
    }

    /** An object sent as JSON or as a string holding one. */
    JSONObject obj(String key) {
        Object v = body.get(key);
        if (v instanceof JSONObject) {
            return (JSONObject) v;
        }
        if (v instanceof String && ((String) v).trim().startsWith("{")) {
            return JSON.parseObject((String) v);
        }
        return null;
    }

    /** The session of the token sent; an unknown token is taken as the first seed waiter's. */
    JSONObject session() {
        return store.session(s("token"));
    }

    JSONObject waiter() {
        return store.waiter(session().getIntValue("waiter_id"));
    }

    int dep() {
        int dep = i("dep_id", "dept_id");
        return dep > 0 ? dep : session().getIntValue("dep_id");
    }
}
