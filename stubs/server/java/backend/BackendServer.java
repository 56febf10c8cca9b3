// A replacement for the app's backend, for local runs and tests: start/stop, settings and the HTTP plumbing.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's REST backend, in memory, bound to 127.0.0.1 only.
 * Start it with {@link #start(int)} (0 = a free port), point the app at {@link #baseUrl()}, {@link #stop()} it after.
 * The public fields are its settings; they are read on each request, so a test may change them at any time.
 */
public final class BackendServer {

    // ---------------- Settings ----------------
    /** mobile_versions: the app offers an upgrade when this number is above its own build (226). */
    public volatile String requiredBuildNumber = "226";
    /** How long a paid order stays "processing" before it is "completed" with its avatars. */
    public volatile long processingMillis = 120_000;
    /** Avatars generated for one order, and how they are released: a first drop, then dripSize every dripIntervalMillis. */
    public volatile int avatarsPerOrder = 30;
    public volatile int initialDropSize = 10;
    public volatile int dripSize = 5;
    public volatile long dripIntervalMillis = 24L * 60 * 60 * 1000;
    /** app_configs avatar_orders.maximum_selection_theme_amount: the themes a user picks for an order. */
    public volatile int themeSelectionCount = 5;
    /** Photos: notify_uploaded needs at least minPhotos; avatar_upload_slots hands out maxPhotos slots. */
    public volatile int minPhotos = 10;
    public volatile int maxPhotos = 20;
    /** Payment methods offered in app_configs and accepted by payments/{id}/complete. */
    public volatile boolean iapEnabled = true;
    public volatile boolean creditEnabled = true;
    /** app_configs payments.credit: the referrals needed to pay with credit. */
    public volatile int creditRequiredAmount = 3;
    public volatile boolean creditAutoInvite = false;
    /** Mini albums: how many a completed order offers and how many avatars each holds. */
    public volatile int miniAlbumCount = 3;
    public volatile int miniAlbumSize = 10;
    public volatile int nicknameMinLength = 6;
    public volatile int nicknameMaxLength = 20;
    public volatile long otpTtlMillis = 5 * 60 * 1000;
    /** phone_otps refuses a blank recaptcha_response_token while this is true. */
    public volatile boolean requireRecaptcha = true;
    public volatile int orderPageSize = 10;
    public volatile int avatarPageSize = 20;
    /** Store product ids that products and orders hand out (the app copies them from products). */
    public volatile String googlePidAvatarGeneration = "vaib_avatar_generation_service";
    public volatile String googlePidUnwatermark = "vaib_watermark_removal_service";
    public volatile String googlePidMiniAlbum = "vaib_mini_album_service";
    /** Added to the server clock, so a test can move time forward (processing, drips, OTP expiry). */
    public volatile long clockOffsetMillis = 0;
    /** Print one line per request to stdout. */
    public volatile boolean logRequests = true;

    // ---------------- Lifecycle ----------------
    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final Router router = new Router();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        backend = new Backend(this);
        backend.routes(router);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) and returns it running. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the base URL for both of the app's Retrofits. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last one-time code "sent" to this phone number (as the app sends it, e.g. "+886912345678"), or null. */
    public String lastOtp(String phone) {
        return backend.lastOtp(phone);
    }

    /** The FCM token the user's device last registered (devices), or null. */
    public String fcmToken(String userId) {
        return backend.fcmToken(userId);
    }

    long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** Runs the server on the port given as the first argument, or by -Dbackend.port (default 8080), until killed.
     *  Any setting can be given as -Dbackend.NAME=value, e.g. -Dbackend.processingMillis=5000. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer server = start(port);
        server.applySystemProperties();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("[backend] listening on " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    private void applySystemProperties() throws IllegalAccessException {
        for (Field f : BackendServer.class.getFields()) {
            String v = System.getProperty("backend." + f.getName());
            if (v == null || Modifier.isStatic(f.getModifiers())) continue;
            Class<?> t = f.getType();
            if (t == String.class) f.set(this, v);
            else if (t == int.class) f.setInt(this, Integer.parseInt(v));
            else if (t == long.class) f.setLong(this, Long.parseLong(v));
            else if (t == boolean.class) f.setBoolean(this, Boolean.parseBoolean(v));
        }
    }

    // ---------------- HTTP plumbing ----------------
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create(); // nulls are left out, as the app's Gson does

    /** A non-2xx answer with an ErrorEntity body {"error_code","error_message"}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A non-JSON answer (images, files, HTML, empty bodies). */
    record Raw(int status, String contentType, byte[] body) {
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** One request: path parameters, query, headers and the raw body (read as form or JSON on demand). */
    static final class Req {
        final String method;
        final HttpExchange exchange;
        final byte[] body;
        final Map<String, String> query;
        Map<String, String> params = Map.of();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            exchange = ex;
            body = ex.getRequestBody().readAllBytes();
            query = parseForm(ex.getRequestURI().getRawQuery());
        }

        String q(String name) {
            return query.get(name);
        }

        String p(String name) {
            return params.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        Map<String, String> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // answered below
            }
            throw new ApiError(400, "invalid_json", "The body must be a JSON object");
        }

        /** The application token from "Authorization: Bearer <token>", or null when there is none. */
        String bearer() {
            String h = header("Authorization");
            if (h == null) return null;
            String t = h.regionMatches(true, 0, "Bearer", 0, 6) ? h.substring(6).trim() : h.trim();
            return t.isEmpty() || t.equals("null") ? null : t;
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Routes by method and path pattern; "{name}" matches one path segment. */
    static final class Router {
        private record Route(String method, String[] parts, Handler handler) {
        }

        private final List<Route> routes = new ArrayList<>();

        void add(String method, String pattern, Handler handler) {
            routes.add(new Route(method, pattern.split("/"), handler));
        }

        Object dispatch(Req r, String[] path) throws Exception {
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> params = match(route.parts, path);
                if (params == null) continue;
                pathKnown = true;
                if (!route.method.equals(r.method)) continue;
                r.params = params;
                return route.handler.handle(r);
            }
            throw pathKnown ? new ApiError(405, "method_not_allowed", r.method + " is not allowed here")
                    : new ApiError(404, "not_found", "No such endpoint");
        }

        private static Map<String, String> match(String[] parts, String[] path) {
            if (parts.length != path.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return params;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            String raw = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String[] path = raw.split("/");
            for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            Object result;
            synchronized (backend) { // one request at a time touches the in-memory state
                result = router.dispatch(r, path);
            }
            if (result instanceof Raw rawResult) {
                status = rawResult.status();
                type = rawResult.contentType();
                out = rawResult.body();
            } else {
                status = 200;
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            Map<String, String> err = new LinkedHashMap<>();
            err.put("error_code", e.code);
            err.put("error_message", e.getMessage());
            out = GSON.toJson(err).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = ("{\"error_code\":\"internal_error\",\"error_message\":" + GSON.toJson(String.valueOf(e)) + "}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (logRequests) System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
        try (ex) {
            if (type != null) ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        }
    }
}
