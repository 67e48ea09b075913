// Stand-in for the app's backend: an in-memory HTTP server on 127.0.0.1 answering {ret, text, data}.
package server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The backend the app's Retrofit services talk to. Routes are "METHOD /path" (the path after the
 * host, e.g. "GET /v5_0/site/setting"); each handler computes its {@code data} from {@link State}
 * or throws {@link ApiException} for a non-zero {@code ret}. An unknown route answers HTTP 404,
 * a handler crash HTTP 500.
 */
public final class StandInServer {

    /** The port of R.string.host. */
    public static final int DEFAULT_PORT = 18277;

    /** An answer sent as it is (a file, or JSON of another service's shape) instead of {ret, text, data}. */
    public static final class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Raw json(int status, Object value) {
            return new Raw(status, "application/json; charset=UTF-8", JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A route: reads the request and the state, returns the answer's data. */
    public interface Handler {
        Object handle(ApiRequest request, State state) throws ApiException;
    }

    private static HttpServer server;
    private static State state;
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    static {
        SiteRoutes.register();
        WalletRoutes.register();
        UploadRoutes.register();
        PostRoutes.register();
        WeatherRoutes.register();
        SessionRoutes.register();
        ScreensRoutes.register();
        LiveRoutes.register();
        StartRoutes.register();
        LoginRoutes.register();
        PublishRoutes.register();
        HomeRoutes.register();
        ForumPlateRoutes.register();
        ChatRoutes.register();
        DatingRoutes.register();
        JiaoyouRoutes.register();
        PaiRoutes.register();
        PaiVideoRoutes.register();
        PaiPostRoutes.register();
        SettingsRoutes.register();
        PersonRoutes.register();
    }

    private StandInServer() {
    }

    public static synchronized void route(String method, String path, Handler handler) {
        ROUTES.put(method + " " + path, handler);
    }

    /** Starts on 127.0.0.1 with fresh state; port 0 takes a free port. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        state = new State();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL of the running server, with a trailing '/'. */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized State state() {
        return state;
    }

    private static void serve(HttpExchange ex) throws IOException {
        int http = 200;
        Map<String, Object> body = new LinkedHashMap<>();
        try {
            Handler h;
            synchronized (StandInServer.class) {
                h = ROUTES.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
                if (h == null) h = prefixRoute(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            }
            if (h == null) {
                http = 404;
                body.put("ret", 404);
                body.put("text", "no route " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            } else {
                ApiRequest req = ApiRequest.read(ex);
                try {
                    Object data;
                    synchronized (state) {
                        data = h.handle(req, state);
                    }
                    if (data instanceof Raw) {
                        sendRaw(ex, (Raw) data);
                        return;
                    }
                    body.put("ret", 0);
                    body.put("text", "");
                    body.put("data", data);
                } catch (ApiException e) {
                    body.put("ret", e.ret);
                    body.put("text", e.getMessage());
                    body.put("data", e.data);
                }
            }
        } catch (RuntimeException e) {
            http = 500;
            body.clear();
            body.put("ret", 500);
            body.put("text", String.valueOf(e));
        }
        byte[] bytes = JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A route registered as "METHOD /prefix/*" answers every path under the prefix. */
    private static Handler prefixRoute(String key) {
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("*") && key.startsWith(k.substring(0, k.length() - 1))) return e.getValue();
        }
        return null;
    }

    private static void sendRaw(HttpExchange ex, Raw raw) throws IOException {
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    /** {@code main [port]}: runs until killed, on DEFAULT_PORT unless a port is given. */
    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }
}
