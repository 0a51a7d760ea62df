// Stands in for the app's backend (login, main, online-ordering and management hosts) in tests and
// the README's start command: a small in-memory HTTP server on 127.0.0.1.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Ports 18000 (login host), 18082 (main), 18092 (online ordering) and 18091 (management). Every
 * path is answered on every port, so a call reaches its handler whichever host the app builds.
 * Paths under stub/ drive the stand-in from outside: reset, printjobs, scanorder, message. The
 * update's file is served at app/download/<versionName>/waiterHD.apk.
 */
public final class StubServer {

    public static final int[] PORTS = {18000, 18082, 18092, 18091};

    interface Api {
        Res call(Req r);
    }

    private static final Map<String, Api> ROUTES = new HashMap<>();
    private static final List<HttpServer> SERVERS = new ArrayList<>();
    private static Store store;

    static {
        LoginApi.register();
        TableApi.register();
        CartApi.register();
        OrderApi.register();
        PayApi.register();
        OrderListApi.register();
        MessageApi.register();
        MemberApi.register();
        CreditApi.register();
        ShiftApi.register();
        PrinterApi.register();
        SettingApi.register();
        AttendanceApi.register();
        DeliveryApi.register();
        route("stub/reset", r -> {
            reset();
            return Res.ok(null);
        });
        route("stub/printjobs", r -> Res.ok(r.store.printJobs));
        route("stub/scanorder", r -> Res.ok(MessageApi.scanOrder(r.i("table_id"), r.i("dish_id"), Math.max(1, r.i("num")))));
        route("stub/message", r -> Res.ok(message(r.s("msgType"), r.i("table_id"), r.s("content"))));
    }

    private StubServer() {
    }

    static void route(String path, Api api) {
        ROUTES.put(path, api);
    }

    /** Binds the four ports once; later calls do nothing. */
    public static synchronized void start() {
        if (!SERVERS.isEmpty()) {
            return;
        }
        if (store == null) {
            store = Store.load();
        }
        try {
            for (int port : PORTS) {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", StubServer::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stub-server-" + port);
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
                SERVERS.add(server);
            }
        } catch (IOException e) {
            stop();
            throw new IllegalStateException("stub server: " + e, e);
        }
    }

    public static synchronized void stop() {
        for (HttpServer server : SERVERS) {
            server.stop(0);
        }
        SERVERS.clear();
    }

    /** Reloads the seed state: tables free, carts and orders empty, no print jobs. */
    public static synchronized void reset() {
        store = Store.load();
    }

    /** Every print job received since the last reset, oldest first. */
    public static synchronized List<JSONObject> printJobs() {
        return new ArrayList<>(store().printJobs);
    }

    /** Adds an untreated message from a table (e.g. SERVICE_BELL, CHECKOUT, NOTIFY) and returns its timeKey. */
    public static synchronized String message(String msgType, int tableId, String text) {
        Store st = store();
        JSONObject order = st.tableOrder(tableId);
        JSONObject content = new JSONObject(true);
        content.put("content", text);
        return MessageApi.add(st, msgType, st.table(tableId), order == null ? "" : order.getString("order_id_show"), content)
                .getString("timeKey");
    }

    /** The live state, for tests that read what the server holds. */
    public static synchronized Store store() {
        if (store == null) {
            store = Store.load();
        }
        return store;
    }

    private static void handle(HttpExchange ex) throws IOException {
        Res res;
        int status = 200;
        try {
            Req req = new Req(ex);
            byte[] apk = LoginApi.apk(store(), req.path);
            if (apk != null) {
                file(ex, apk);
                return;
            }
            Api api = ROUTES.get(req.path);
            if (api == null) {
                status = 404;
                res = Res.fail(404, "no such path: " + req.path);
            } else {
                synchronized (StubServer.class) {
                    req.store = store();
                    res = api.call(req);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = Res.fail(-100, String.valueOf(e));
        }
        byte[] out = res.json().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Sends a file; a HEAD request gets its length only. */
    private static void file(HttpExchange ex, byte[] file) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Content-Length", String.valueOf(file.length));
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : file.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(head ? new byte[0] : file);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on 127.0.0.1 ports 18000 18082 18092 18091 (" + ROUTES.size() + " paths)");
        Thread.currentThread().join();
    }
}
