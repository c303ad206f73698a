// Stand-in for the app's own API, user and web hosts (the maker's servers cannot be reached): a small
// loopback HTTP server over the data set in standin/server/data.json. Point the app at it with the
// system property garmero.baseUrl=baseUrl().
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Requests arrive with the app's homeTag/userTag prefix already stripped, e.g. GET /api/v1/articles,
 * PUT /ucenter_uat/v1/users/authenticate. Every call but login, the static config and the H5 pages must carry
 * {@code Access-Authorization: Basic <token>} with a token this server issued; otherwise it answers
 * HTTP 401 with {@code {"code":401,...}} ({@link #NEED_LOGIN}).
 */
public final class StandInServer {

    /** Code (and HTTP status) of the "need login" answer. */
    public static final int NEED_LOGIN = 401;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** How a route's result is written. */
    enum Kind { ENVELOPE, BARE, FILE, HTML }

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A failure the app sees as {@code {"code":code,"message":message}}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A file download: the body and the name given in Content-Disposition. */
    static final class FileBody {
        final String name;
        final String contentType;
        final byte[] bytes;

        FileBody(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Kind kind;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, Kind kind, boolean open, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.kind = kind;
            this.open = open;
            this.handler = handler;
        }

        /** Fills vars and returns the number of literal segments matched, or -1. */
        int match(String[] path, Map<String, String> vars) {
            if (path.length != segments.length) return -1;
            int literal = 0;
            for (int i = 0; i < path.length; i++) {
                String seg = segments[i];
                int open = seg.indexOf('{');
                if (open < 0) {
                    if (!seg.equals(path[i])) return -1;
                    literal++;
                    continue;
                }
                int close = seg.indexOf('}');
                String prefix = seg.substring(0, open);
                String suffix = seg.substring(close + 1);
                String value = path[i];
                if (!value.startsWith(prefix) || !value.endsWith(suffix)
                        || value.length() <= prefix.length() + suffix.length()) return -1;
                vars.put(seg.substring(open + 1, close),
                        value.substring(prefix.length(), value.length() - suffix.length()));
            }
            return literal;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        final String method;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        Integer userId;

        Call(String method, String rawQuery, byte[] body, String contentType) {
            this.method = method;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
            parseForm(rawQuery, query);
            if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(text(), query);
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        int qInt(String name, int fallback) {
            String v = q(name);
            if (v == null) return fallback;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误: " + name);
            }
        }

        int qIntVar(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误: " + name);
            }
        }

        Boolean qBool(String name) {
            String v = q(name);
            return v == null ? null : Boolean.valueOf(v);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON; an empty body is JSON null. */
        JsonElement json() {
            String t = text().trim();
            if (t.isEmpty()) return JsonNull.INSTANCE;
            try {
                return JsonParser.parseString(t);
            } catch (RuntimeException e) {
                throw new ApiError(400, "请求体不是有效的JSON");
            }
        }

        JsonObject jsonObject() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** Parts of a multipart/form-data body, in order. */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return parts;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, start);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next boundary
                byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                parts.add(new Part(headerParam(headers, "name"), headerParam(headers, "filename"), data));
                pos = next;
            }
            return parts;
        }
    }

    static final class Part {
        final String name;
        final String fileName;
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        new Routes(store, this).register();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start on port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for the system property garmero.baseUrl. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The SMS code last issued for this phone number, or null if none is pending. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The trajectory records saved so far (userId, time and the body the app sent), oldest first. */
    public List<JsonObject> trajectories() {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : store.trajectories) out.add(t.deepCopy());
            return out;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = start(port);
        System.out.println(server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    void route(String method, String pattern, Kind kind, Handler handler) {
        routes.add(new Route(method, pattern, kind, false, handler));
    }

    /** A route that needs no token (login, the static config and web pages). */
    void openRoute(String method, String pattern, Kind kind, Handler handler) {
        routes.add(new Route(method, pattern, kind, true, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String[] segments = decodeSegments(path);
            Route best = null;
            Map<String, String> bestVars = null;
            int bestScore = -1;
            for (Route r : routes) {
                if (!r.method.equals(ex.getRequestMethod())) continue;
                Map<String, String> vars = new LinkedHashMap<>();
                int score = r.match(segments, vars);
                if (score > bestScore) {
                    best = r;
                    bestVars = vars;
                    bestScore = score;
                }
            }
            if (best == null) {
                writeJson(ex, 404, envelope(404, null, "接口不存在: " + ex.getRequestMethod() + " " + path));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            Call call = new Call(ex.getRequestMethod(), ex.getRequestURI().getRawQuery(), body,
                    ex.getRequestHeaders().getFirst("Content-Type"));
            call.vars.putAll(bestVars);
            Object result;
            synchronized (store) {
                call.userId = store.userForToken(bearer(ex.getRequestHeaders().getFirst("Access-Authorization")));
                if (!best.open && call.userId == null) {
                    writeJson(ex, NEED_LOGIN, envelope(NEED_LOGIN, null, "登录已失效，请重新登录"));
                    return;
                }
                try {
                    result = best.handler.handle(call);
                } catch (ApiError e) {
                    writeJson(ex, 200, envelope(e.code, null, e.getMessage()));
                    return;
                }
            }
            switch (best.kind) {
                case ENVELOPE -> writeJson(ex, 200, envelope(0, result, "success"));
                case BARE -> writeJson(ex, 200, GSON.toJsonTree(result));
                case HTML -> write(ex, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
                case FILE -> {
                    FileBody file = (FileBody) result;
                    ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\""
                            + file.name.replaceAll("[^\\x20-\\x7e]", "_").replace("\"", "") + "\"; filename*=UTF-8''"
                            + URLEncoder.encode(file.name, StandardCharsets.UTF_8).replace("+", "%20"));
                    // as real servers do: "Range: bytes=from-[to]" gets 206 and that part, and the lengths go under
                    // "Content-Length"/"Content-Range", the only names the download library (Aria) reads (this
                    // server writes its own as "Content-length"; putAll keeps the case)
                    java.util.regex.Matcher r = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
                    int n = file.bytes.length, from = r.matches() ? Math.min(Integer.parseInt(r.group(1)), n) : 0;
                    int to = r.matches() && !r.group(2).isEmpty() ? Math.min(Integer.parseInt(r.group(2)), n - 1) : n - 1;
                    byte[] part = java.util.Arrays.copyOfRange(file.bytes, from, Math.max(from, to + 1));
                    ex.getResponseHeaders().putAll(r.matches() ? Map.of("Content-Length", List.of("" + part.length), "Content-Range", List.of("bytes " + from + "-" + to + "/" + n))
                            : Map.of("Content-Length", List.of("" + n)));
                    write(ex, r.matches() ? 206 : 200, file.contentType, part);
                }
            }
        } catch (Exception e) {
            writeJson(ex, 500, envelope(500, null, "服务器内部错误: " + e));
        }
    }

    private static JsonObject envelope(int code, Object data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        o.addProperty("message", message);
        return o;
    }

    private static void writeJson(HttpExchange ex, int status, JsonElement json) throws IOException {
        write(ex, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String bearer(String header) {
        if (header == null) return null;
        String h = header.trim();
        if (h.regionMatches(true, 0, "Basic ", 0, 6)) h = h.substring(6).trim();
        return h.isEmpty() ? null : h;
    }

    private static String[] decodeSegments(String rawPath) {
        String p = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        String[] parts = p.split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        return parts;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String headerParam(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
