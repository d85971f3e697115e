package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's REST backend (hosts api.freight.example, api.logistics.example and api.example, all
 * under /driver/), which can't be had here. A plain JDK HTTP server with in-memory state loaded from
 * /backend/seed.json; it answers under /driver/ whatever host the request names.
 *
 * Run (after mvn compile, which copies seed.json to target/classes/backend/):
 *   java -cp target/classes:$HOME/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar backend.BackendServer 18080
 * Tests: BackendServer s = BackendServer.start(0); ... s.port() ... s.stop();
 *
 * Envelope: {"code":"10000","category":"info","message":..,"results":..} on success; on failure another code,
 * "category":"error" and a Chinese message; "40001" when the token is missing or unknown. The token is the
 * apiKey returned by account/login, read from the "Authorization" header the app builds
 * (android<>TOKEN<>lat<>lng<>CN; lat/lng are kept as the driver's last position), or from a "token" /
 * "apiKey" header or a ?token= parameter.
 */
public class BackendServer {

    /** A handler: returns the envelope's results (or a Raw body); throws ApiError for a failure. */
    interface Api {
        Object call(Req r) throws Exception;
    }

    /** A failure answered in the envelope. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }

        ApiError(String message) {
            this("20001", message);
        }
    }

    /** A reply that is not an envelope (an image, a PDF). */
    static class Raw {
        final byte[] data;
        final String type;

        Raw(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private static class Route {
        final boolean open;
        final Api api;

        Route(boolean open, Api api) {
            this.open = open;
            this.api = api;
        }
    }

    final Store db;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();

    private BackendServer(int port) throws IOException {
        db = Store.load();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        AccountApi.register(this);
        OrderApi.register(this);
        WalletApi.register(this);
        BulletinApi.register(this);
    }

    /** Starts a server on the port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ----- for tests: what a tester reads in the log or sets up on the server -----

    /** The SMS code last sent to the phone and not yet used (null if none). */
    public String smsCode(String phone) {
        synchronized (db) {
            String[] c = db.vcodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    /** The stored user record of the phone (null if none). */
    public JSONObject user(String phone) {
        synchronized (db) {
            return db.userByPhone(phone);
        }
    }

    /** Sets the app version the server announces. */
    public void setAppVersion(String version, String isForce) {
        synchronized (db) {
            db.seed.getJSONObject("version").put("version", version);
            db.seed.getJSONObject("version").put("is_force", isForce);
        }
    }

    /** Ends the user's sessions, as when the server no longer knows the token. */
    public void endSessions(String phone) {
        synchronized (db) {
            db.endSessions(db.userByPhone(phone));
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer s = start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port() + "/driver/");
        System.out.println("Seeded users (password 123456): " + s.db.userSummary());
    }

    /** Registers a path under /driver/; open = answered without a token. */
    void route(String path, boolean open, Api api) {
        routes.put(path, new Route(open, api));
    }

    /** Registers every path starting with prefix. */
    void prefix(String prefix, boolean open, Api api) {
        prefixRoutes.put(prefix, new Route(open, api));
    }

    private void handle(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        JSONObject env;
        Object out = null;
        String path = rawPath.startsWith("/driver/") ? rawPath.substring("/driver/".length()) : null;
        Route route = path == null ? null : routes.get(path);
        if (route == null && path != null) {
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    route = e.getValue();
                    break;
                }
            }
        }
        try {
            if (route == null) {
                throw new ApiError("40400", "接口不存在");
            }
            Req r = new Req(ex, path, readAll(ex.getRequestBody()));
            synchronized (db) {
                r.user = db.userByToken(r.token);
                if (r.user != null && r.lat != null) {
                    db.recordPosition(r.user, r.lat, r.lng);
                }
                if (!route.open && r.user == null) {
                    throw new ApiError("40001", "登录已失效，请重新登录");
                }
                out = route.api.call(r);
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                ex.getResponseHeaders().set("Content-Type", raw.type);
                ex.sendResponseHeaders(200, raw.data.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(raw.data);
                }
                log(ex, "200 " + raw.type);
                return;
            }
            env = envelope("10000", "info", "操作成功", out);
            env.putAll(r.extra);
        } catch (ApiError e) {
            env = envelope(e.code, "error", e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            env = envelope("50000", "error", "服务器内部错误", null);
        }
        // no "$ref" shortcuts: the app's parsers expect every object written out
        byte[] data = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(env.getString("code").equals("40400") ? 404 : 200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
        log(ex, env.getString("code") + " " + env.getString("message"));
    }

    private static JSONObject envelope(String code, String category, String message, Object results) {
        JSONObject env = new JSONObject(true);
        env.put("code", code);
        env.put("category", category);
        env.put("message", message);
        env.put("results", results);
        return env;
    }

    private static void log(HttpExchange ex, String what) {
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + what);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** One request: path below /driver/, query, JSON body (tolerant), token, position, uploaded parts. */
    static class Req {
        final String path;
        final String host;
        final byte[] raw;
        final String text;
        final Map<String, String> query = new HashMap<>();
        final JSONObject body;
        final List<Part> parts = new ArrayList<>();
        final JSONObject extra = new JSONObject(true);
        String token;
        Double lat;
        Double lng;
        JSONObject user;

        Req(HttpExchange ex, String path, byte[] raw) {
            this.path = path;
            this.raw = raw;
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = h == null ? "127.0.0.1" : h;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) {
                        query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                    }
                }
            }
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) {
                text = "";
                parts.addAll(Part.parse(raw, ct));
                body = new JSONObject();
                for (Part p : parts) {
                    if (p.filename == null) {
                        body.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                    }
                }
            } else {
                text = new String(raw, StandardCharsets.UTF_8).trim();
                body = parseBody(text);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.contains("<>")) {
                String[] f = auth.split("<>");
                token = f.length > 1 ? f[1] : null;
                if (f.length > 3) {
                    try {
                        double la = Double.parseDouble(f[2].replace(',', '.'));
                        double ln = Double.parseDouble(f[3].replace(',', '.'));
                        if (la != 0 || ln != 0) {
                            lat = la;
                            lng = ln;
                        }
                    } catch (NumberFormatException ignored) {
                        // no position in this header
                    }
                }
            }
            if (blank(token)) token = ex.getRequestHeaders().getFirst("token");
            if (blank(token)) token = ex.getRequestHeaders().getFirst("apiKey");
            if (blank(token)) token = query.get("token");
        }

        private static JSONObject parseBody(String text) {
            if (text.startsWith("{")) {
                try {
                    return JSON.parseObject(text);
                } catch (Exception ignored) {
                    // not JSON: kept as the bare value below
                }
            }
            if (text.startsWith("\"") && text.endsWith("\"") && text.length() > 1) {
                return parseBody(JSON.parseObject(text, String.class).trim());
            }
            JSONObject o = new JSONObject();
            if (!text.isEmpty()) o.put("_raw", text);
            return o;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        /** A body value as text ("" when absent); numbers arrive as strings or numbers alike. */
        String str(String key) {
            Object v = body.get(key);
            return v == null ? "" : String.valueOf(v).trim();
        }

        /** A required body value. */
        String need(String key, String message) {
            String v = str(key);
            if (v.isEmpty()) throw new ApiError(message);
            return v;
        }

        double dbl(String key) {
            return Store.toDouble(str(key));
        }

        /** The logged-in user, for handlers of open routes that need one. */
        JSONObject me() {
            if (user == null) throw new ApiError("40001", "登录已失效，请重新登录");
            return user;
        }

        int page() {
            return (int) Store.toDouble(query.getOrDefault("pageNumber", "1"));
        }

        /** 0 = no paging asked for. */
        int pageSize() {
            return (int) Store.toDouble(query.getOrDefault("pageSize", "0"));
        }

        /** Base URL of this server as the app names it (the app's image URLs use https://api.example). */
        String base() {
            String h = host.toLowerCase();
            if (h.endsWith(".example") || h.contains(".example:")) return "https://api.example";
            return "http://" + host;
        }
    }

    /** One part of a multipart body. */
    static class Part {
        String name;
        String filename;
        String type;
        byte[] data;

        static List<Part> parse(byte[] raw, String contentType) {
            List<Part> list = new ArrayList<>();
            int bi = contentType.indexOf("boundary=");
            if (bi < 0) return list;
            String boundary = contentType.substring(bi + 9).replace("\"", "");
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(raw, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                Part p = new Part();
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type")) {
                        p.type = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                int dataStart = headEnd + 4;
                int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
                p.data = new byte[dataEnd - dataStart];
                System.arraycopy(raw, dataStart, p.data, 0, p.data.length);
                list.add(p);
                pos = next;
            }
            return list;
        }

        private static String attr(String line, String key) {
            String k = "; " + key + "=\"";
            int i = line.indexOf(k);
            if (i < 0) return null;
            int s = i + k.length();
            int e = line.indexOf('"', s);
            return e < 0 ? null : line.substring(s, e);
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
