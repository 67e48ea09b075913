// Stand-in for the app's backend: upload tokens, the storage's form upload, stored files and private-file addresses.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Uploads as the storage service does them:
 * <ul>
 * <li>GET /v5_0/upload/token (space_type 1 public / 2 private, mime_types "img,video"): tokens in
 * the storage's form (access key : signature : base64 policy), good for an hour; keyMode 1 (the app
 * names files); domain: where public files are read.</li>
 * <li>POST / (multipart token, key, file): stores the file; answers {name, w, h} as the policy's
 * returnBody says; 401 for an unknown or expired token, 614 when the key holds other content.</li>
 * <li>GET /files/KEY: the stored bytes; "?imageInfo" (or "|imageInfo" after a query) gives
 * {size, format, width, height}; private files need the signed e/token query.</li>
 * <li>POST /v5_0/upload/private-urls (space_type, upload_type, keys JSON list): signed addresses of
 * private files; ret 3 when a key is not a stored private file.</li>
 * </ul>
 */
final class UploadRoutes {

    static final int RET_BAD_SPACE = 2;
    static final int RET_NO_SUCH_FILE = 3;
    static final String ACCESS_KEY = "standin";
    private static final byte[] SECRET = "stand-in-upload-secret".getBytes(StandardCharsets.UTF_8);
    private static final long TOKEN_SECONDS = 3600;

    private UploadRoutes() {
    }

    static void register() {
        StandInServer.route("GET", "/v5_0/upload/token", UploadRoutes::token);
        StandInServer.route("POST", "/", UploadRoutes::formUpload);
        StandInServer.route("GET", "/files/*", UploadRoutes::file);
        StandInServer.route("POST", "/v5_0/upload/private-urls", UploadRoutes::privateUrls);
    }

    private static String space(String spaceType) throws ApiException {
        if ("1".equals(spaceType)) return "public";
        if ("2".equals(spaceType)) return "private";
        throw new ApiException(RET_BAD_SPACE, "存储空间类型错误");
    }

    private static Object token(ApiRequest req, State st) throws ApiException {
        String space = space(req.require("space_type"));
        String mimes = req.param("mime_types") == null ? "img" : req.param("mime_types");
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("keyMode", 1);
        data.put("imageToken", mimes.contains("img") ? newToken(st, space, deadline) : null);
        data.put("videoToken", mimes.contains("video") ? newToken(st, space, deadline) : null);
        data.put("domain", "http://" + req.header("host") + "/files");
        return data;
    }

    private static String newToken(State st, String space, long deadline) {
        Map<String, Object> policy = new LinkedHashMap<>();
        policy.put("scope", space + "-bucket");
        policy.put("deadline", deadline);
        policy.put("returnBody", "{\"name\":$(key),\"w\":$(imageInfo.width),\"h\":$(imageInfo.height)}");
        policy.put("nonce", st.uploads.tokens.size() + 1);
        String encoded = b64(JSON.toJSONString(policy).getBytes(StandardCharsets.UTF_8));
        String token = ACCESS_KEY + ":" + b64(hmac(encoded)) + ":" + encoded;
        st.uploads.tokens.put(token, new UploadStore.Token(space, deadline));
        return token;
    }

    private static Object formUpload(ApiRequest req, State st) {
        Map<String, Part> parts = multipart(req);
        Part token = parts.get("token");
        // Any token this server handed out that is still within its deadline is accepted: it is
        // looked up as a whole string, and neither its signature nor its policy's scope is
        // checked, whereas the storage service verifies the signature against the policy it
        // carries.
        UploadStore.Token t = token == null ? null : st.uploads.tokens.get(token.text());
        if (t == null || t.deadline < System.currentTimeMillis() / 1000) {
            return StandInServer.Raw.json(401, error("bad token"));
        }
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) return StandInServer.Raw.json(400, error("file is empty"));
        // Without a key part, the file is named by the lowercase hex SHA-1 of its bytes; the
        // storage service names such a file by its own content hash, in URL-safe base64 form.
        String key = parts.containsKey("key") ? parts.get("key").text() : sha1(file.bytes);
        UploadStore.StoredFile old = st.uploads.files.get(key);
        if (old != null && !java.util.Arrays.equals(old.bytes, file.bytes)) {
            return StandInServer.Raw.json(614, error("file exists"));
        }
        String type = file.contentType == null || file.contentType.startsWith("application/octet-stream")
                ? guessType(file.bytes, key) : file.contentType;
        UploadStore.StoredFile stored = st.uploads.put(key, t.space, file.bytes, type);
        // The answer always carries name, w and h, whatever the token's policy returnBody holds;
        // the storage service builds the answer from that returnBody template.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", stored.key);
        body.put("w", stored.width);
        body.put("h", stored.height);
        StandInServer.Raw raw = StandInServer.Raw.json(200, body);
        raw.headers.put("X-Reqid", "standin-" + st.uploads.files.size());
        return raw;
    }

    private static Object file(ApiRequest req, State st) {
        String key = URLDecoder.decode(req.path.substring("/files/".length()), StandardCharsets.UTF_8);
        String query = req.rawQuery == null ? "" : req.rawQuery;
        boolean info = query.equals("imageInfo") || query.endsWith("|imageInfo");
        if (query.endsWith("|imageInfo")) query = query.substring(0, query.length() - "|imageInfo".length());
        UploadStore.StoredFile f = st.uploads.files.get(key);
        if (f == null) return StandInServer.Raw.json(404, error("no such file"));
        if ("private".equals(f.space) && !signedOk(key, query)) return StandInServer.Raw.json(401, error("bad token"));
        if (info) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("size", f.bytes.length);
            body.put("format", f.contentType.startsWith("image/") ? f.contentType.substring(6) : "");
            body.put("width", f.width);
            body.put("height", f.height);
            // colorModel is always "rgb", whatever the stored image's colours are.
            body.put("colorModel", "rgb");
            return StandInServer.Raw.json(200, body);
        }
        return new StandInServer.Raw(200, f.contentType, f.bytes);
    }

    private static Object privateUrls(ApiRequest req, State st) throws ApiException {
        space(req.require("space_type"));
        int uploadType = req.param("upload_type") == null ? 0 : Integer.parseInt(req.param("upload_type"));
        JSONArray keys = JSON.parseArray(req.require("keys"));
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        List<Map<String, Object>> urls = new ArrayList<>();
        for (Object k : keys) {
            String key = String.valueOf(k);
            UploadStore.StoredFile f = st.uploads.files.get(key);
            if (f == null || !"private".equals(f.space)) throw new ApiException(RET_NO_SUCH_FILE, "文件不存在: " + key);
            // Only "key?e=deadline" is signed, not the whole address with its host, unlike the
            // storage service's private addresses; signedOk checks the same short form.
            String url = "http://" + req.header("host") + "/files/" + key + "?e=" + deadline + "&token="
                    + ACCESS_KEY + ":" + b64(hmac(key + "?e=" + deadline));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("key", key);
            item.put("width", f.width);
            item.put("height", f.height);
            item.put("url", url);
            // In this stub the thumbnail address serves the stored video bytes themselves and not
            // a JPEG frame. The vframe part has no '=', so signedOk skips it, and file() returns
            // the file unchanged.
            item.put("thumbnailUrl", uploadType == 1 ? url + "&vframe/jpg/offset/0.1" : "");
            urls.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("urls", urls);
        return data;
    }

    private static boolean signedOk(String key, String query) {
        Map<String, String> q = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String e = q.get("e");
        String token = q.get("token");
        if (e == null || token == null) return false;
        try {
            if (Long.parseLong(e) < System.currentTimeMillis() / 1000) return false;
        } catch (NumberFormatException ex) {
            return false;
        }
        return token.equals(ACCESS_KEY + ":" + b64(hmac(key + "?e=" + e)));
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", message);
        return m;
    }

    /** Width and height of an image's bytes; {0, 0} when they are not an image the JDK reads. */
    static int[] imageSize(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            return img == null ? new int[]{0, 0} : new int[]{img.getWidth(), img.getHeight()};
        } catch (IOException e) {
            return new int[]{0, 0};
        }
    }

    private static String guessType(byte[] b, String key) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (key.toLowerCase().endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha1(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** One part of a multipart/form-data body. */
    private static final class Part {
        final String contentType;
        final byte[] bytes;

        Part(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static Map<String, Part> multipart(ApiRequest req) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = req.header("content-type");
        if (type == null || !type.startsWith("multipart/form-data")) return parts;
        int bi = type.indexOf("boundary=");
        if (bi < 0) return parts;
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.bytes;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headerEnd + 4);
            if (next < 0) break;
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = null;
            String contentType = null;
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    int ni = h.indexOf("name=\"");
                    if (ni >= 0) name = h.substring(ni + 6, h.indexOf('"', ni + 6));
                } else if (lower.startsWith("content-type:")) {
                    contentType = h.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, new Part(contentType, content));
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
