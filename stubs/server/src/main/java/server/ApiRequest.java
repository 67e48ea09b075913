// Stand-in for the app's backend: what a request carries (query, form or JSON body, headers).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The parameters of one request: query and form fields merged, a JSON body's top-level fields too. */
public final class ApiRequest {
    public final String method;
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();
    public final String body;
    /** The body as sent (for files), and the query as sent (undecoded, null when none). */
    public final byte[] bytes;
    public final String rawQuery;

    private ApiRequest(String method, String path, byte[] bytes, String rawQuery) {
        this.method = method;
        this.path = path;
        this.bytes = bytes;
        this.body = new String(bytes, StandardCharsets.UTF_8);
        this.rawQuery = rawQuery;
    }

    static ApiRequest read(HttpExchange ex) throws IOException {
        byte[] bytes;
        try (InputStream in = ex.getRequestBody()) {
            bytes = in.readAllBytes();
        }
        ApiRequest r = new ApiRequest(ex.getRequestMethod(), ex.getRequestURI().getPath(), bytes, ex.getRequestURI().getRawQuery());
        String body = r.body;
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, r.params);
        } else if (type.startsWith("application/json") && body.trim().startsWith("{")) {
            JSONObject json = JSON.parseObject(body);
            json.forEach((k, v) -> r.params.put(k, v == null ? null : String.valueOf(v)));
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The named parameter, or ret 1 with "缺少参数 name" when it is absent or empty. */
    public String require(String name) throws ApiException {
        String v = params.get(name);
        if (v == null || v.isEmpty()) throw new ApiException(1, "缺少参数 " + name);
        return v;
    }

    /** The named integer: dflt when absent or empty, ret 1 "参数错误 name" when it is not a number. */
    public int intParam(String name, int dflt) throws ApiException {
        String v = params.get(name);
        return v == null || v.isEmpty() ? dflt : parseInt(name, v);
    }

    /** The named integer, or ret 1 when it is absent, empty or not a number. */
    public int requireInt(String name) throws ApiException {
        return parseInt(name, require(name));
    }

    /** The named integer; dflt when it is absent, empty or not a number. */
    public int intOr(String name, int dflt) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static int parseInt(String name, String v) throws ApiException {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException(1, "参数错误 " + name);
        }
    }

    /** The scheme and host the request came to ("http://127.0.0.1:port/"). */
    public String siteUrl() {
        String host = header("host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }
}
