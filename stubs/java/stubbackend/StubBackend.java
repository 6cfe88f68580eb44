/*
 * Stand-in (stubs/) for the servers the app talks to, which cannot be had here: one small HTTP server
 * (JDK com.sun.net.httpserver) on 127.0.0.1 with real state and one user store. It serves
 *  - the app API of com.calnelin.data.ApiCalneLinService under /app/ (AppApi),
 *  - the VPN API of the SDK (com.cyvano.vpn.http.api) under /v3/: POST login, POST refresh,
 *    GET protocols, GET servers?simple_type=true, GET limits, with the server and protocol lists read
 *    from the data files (src/main/res/raw/servers.json, protocols.json) on each request,
 *  - an IP-geo lookup under /ipgeo from a small table of address ranges.
 * Mail it would send (verification codes) goes to its log (standard output).
 * Tests and the start run it in-process: StubBackend.start(18080), users(), stop().
 */
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request body is parsed as a JSON object, with an empty or non-object body becoming an empty
 * one, then routed by path prefix under the instance's lock, so the shared user and token maps see
 * one request at a time. A String reply body (a raw data file) is sent as-is, others go through
 * Gson, and a RuntimeException becomes a 500 {code, reason}. Login and refresh go through session,
 * which first turns a lapsed subscription into EXPIRED and then issues tokens. A refresh token is
 * removed once used.
 */
public final class StubBackend {

    /** The one plan on sale (the app's Play subscription). */
    static final String PLAN_ID = "1";
    static final String PLAN_NAME = "CalneLin Monthly";
    static final String PLAN_CODE = "calnelin_7_dollor_subscription";
    static final String PLAN_PRICE = "3.49";
    static final int PLAN_INTERVAL_DAYS = 30;
    static final int TRIAL_DAYS = 7;

    private static StubBackend running;

    final Gson gson = new Gson();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String[]> accessTokens = new ConcurrentHashMap<>(); // token -> {email, expiry}
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();  // token -> email
    private final HttpServer server;
    private final ExecutorService executor;
    private final AppApi appApi = new AppApi(this);

    /** Where servers.json and protocols.json are read from. */
    public volatile File dataDir = new File(System.getProperty("stubbackend.data", "src/main/res/raw"));
    /** Lifetime of the VPN API access tokens it hands out. */
    public volatile long tokenLifetimeSeconds = 3600;

    /** IP-geo table: first address, last address, city, country code, latitude, longitude. */
    private static final Object[][] GEO = {
            {"127.0.0.0", "127.255.255.255", "New York", "US", 40.7128, -74.0060},
            {"10.0.0.0", "10.255.255.255", "New York", "US", 40.7128, -74.0060},
            {"192.168.0.0", "192.168.255.255", "New York", "US", 40.7128, -74.0060},
            {"198.51.100.0", "198.51.100.255", "London", "GB", 51.5074, -0.1278},
            {"203.0.113.0", "203.0.113.255", "Frankfurt", "DE", 50.1109, 8.6821},
    };

    private StubBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the backend on 127.0.0.1:port, or returns the one already running. While another process
     * holds the port it retries for up to a minute.
     */
    public static synchronized StubBackend start(int port) {
        for (int attempt = 0; running == null; attempt++) {
            try {
                running = new StubBackend(port);
                log("listening on http://127.0.0.1:" + port);
            } catch (IOException e) {
                if (attempt >= 240) throw new IllegalStateException("Stub backend cannot listen on port " + port, e);
                try {
                    Thread.sleep(250);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            }
        }
        return running;
    }

    public void stop() {
        synchronized (StubBackend.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) running = null;
        }
    }

    /** The user store, by lower-case email. */
    public Map<String, User> users() {
        return users;
    }

    /** Adds (or replaces) an account with a password and a status; SUBSCRIBED/CANCELLED get a running plan. */
    public User addUser(String email, String password, int status) {
        User u = new User(email.trim().toLowerCase());
        u.password = password;
        u.status = status;
        u.makeVpnCredentials();
        if (status == User.SUBSCRIBED || status == User.CANCELLED || status == User.PLAN_SELECTED) {
            u.planId = PLAN_ID;
            u.planName = PLAN_NAME;
            u.provider = "1";
        }
        if (status == User.SUBSCRIBED || status == User.CANCELLED) {
            u.subscriptionId = PLAN_CODE;
            u.paidAmount = PLAN_PRICE;
            u.trialStart = now();
            u.trialEnd = u.trialStart + TRIAL_DAYS * 86400L;
            u.nextPayment = u.trialEnd;
        }
        users.put(u.email, u);
        return u;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static void log(String message) {
        System.out.println("[stub-backend] " + message);
    }

    User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Reply {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Error body of the VPN API and IP geo: {code, reason}. */
    static Reply error(int httpStatus, int code, String reason) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("reason", reason);
        return new Reply(httpStatus, m);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        byte[] out;
        String path = ex.getRequestURI().getPath();
        try {
            JsonObject body = readBody(ex);
            synchronized (this) {
                if (path.startsWith("/app/")) {
                    reply = "POST".equals(ex.getRequestMethod())
                            ? appApi.handle(path.substring(5), body) : error(405, 405, "POST only");
                } else if (path.startsWith("/v3/")) {
                    reply = vpnApi(ex.getRequestMethod(), path.substring(3), body, ex);
                } else if (path.equals("/ipgeo")) {
                    reply = ipGeo(ex);
                } else {
                    reply = error(404, 404, "No such endpoint: " + path);
                }
            }
            out = (reply.body instanceof String ? (String) reply.body : gson.toJson(reply.body))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, 500, "Server error: " + e);
            out = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        String s = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---------------------------------------------------------------- VPN API (/v3)

    private Reply vpnApi(String method, String path, JsonObject body, HttpExchange ex) {
        if (path.equals("/login") && method.equals("POST")) return vpnLogin(body);
        if (path.equals("/refresh") && method.equals("POST")) return vpnRefresh(body);
        if (!method.equals("GET")) return error(405, 405, "Method not allowed");
        if (!path.equals("/protocols") && !path.equals("/servers") && !path.equals("/limits")) {
            return error(404, 404, "No such endpoint: /v3" + path);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        String[] session = token == null ? null : accessTokens.get(token);
        if (session == null) return error(401, 1001, token == null ? "Missing auth token" : "Invalid auth token");
        if (Long.parseLong(session[1]) <= now()) return error(401, 1105, "Expired auth token");
        switch (path) {
            case "/protocols": return dataFile("protocols.json");
            case "/servers": return dataFile("servers.json");
            default: return limits(user(session[0]));
        }
    }

    private Reply vpnLogin(JsonObject body) {
        String name = str(body, "userName");
        String password = str(body, "password");
        if (name == null || password == null) return error(400, 1000, "userName and password are required");
        User u = user(name);
        if (u == null || u.password == null || !u.password.equals(password)) {
            return error(401, 1002, "Invalid username or password");
        }
        return session(u);
    }

    private Reply vpnRefresh(JsonObject body) {
        String refresh = str(body, "refreshToken");
        String email = refresh == null ? null : refreshTokens.get(refresh);
        if (email == null || user(email) == null) return error(401, 1001, "Invalid refresh token");
        refreshTokens.remove(refresh);
        return session(user(email));
    }

    /** A new access and refresh token for an account with a running subscription (LoginResponse). */
    private Reply session(User u) {
        u.checkExpiry(now());
        if (u.status != User.SUBSCRIBED && u.status != User.CANCELLED) {
            return error(403, 1003, "No active subscription");
        }
        u.makeVpnCredentials();
        String access = User.randomHex(16);
        String refresh = User.randomHex(16);
        long expiry = now() + tokenLifetimeSeconds;
        accessTokens.put(access, new String[]{u.email, String.valueOf(expiry)});
        refreshTokens.put(refresh, u.email);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("username", u.vpnUsername);
        auth.put("password", u.vpnPassword);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accessToken", access);
        m.put("refreshToken", refresh);
        m.put("accountType", 1);
        m.put("accountStatus", u.status);
        m.put("accessExpireEpoch", expiry);
        m.put("subEndEpoch", u.nextPayment);
        m.put("email", u.email);
        m.put("loginRequestAuth", auth);
        return new Reply(200, m);
    }

    private Reply dataFile(String name) {
        try {
            String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
            JsonParser.parseString(text).getAsJsonObject();
            return new Reply(200, text);
        } catch (IOException | RuntimeException e) {
            return error(500, 500, "Cannot read " + name + ": " + e.getMessage());
        }
    }

    /** The user's plan and limits, in the snake_case shape the SDK reads with Gson. */
    private Reply limits(User u) {
        if (u == null) return error(401, 1001, "Invalid auth token");
        u.checkExpiry(now());
        boolean active = u.status == User.SUBSCRIBED || u.status == User.CANCELLED;
        List<Object> plans = new ArrayList<>();
        if (active) {
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("map_id", Integer.parseInt(PLAN_ID));
            plan.put("name", u.planName == null ? PLAN_NAME : u.planName);
            plan.put("code", PLAN_CODE);
            plan.put("short_desc", "Unlimited VPN, billed monthly");
            plan.put("price", Double.parseDouble(PLAN_PRICE));
            plan.put("expires_at", u.nextPayment);
            plan.put("is_pending", false);
            plan.put("interval_days", PLAN_INTERVAL_DAYS);
            plans.add(plan);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("map_id", active ? Integer.parseInt(PLAN_ID) : 0);
        m.put("is_unlimited", true);
        m.put("last_update_date", now());
        m.put("subscription_end_date", active ? u.nextPayment : null);
        m.put("bandwidth_gb_max", 0.0);
        m.put("bandwidth_gb_used", 0.0);
        m.put("bandwidth_buckets", new ArrayList<Object>());
        m.put("plans", plans);
        return new Reply(200, m);
    }

    // ---------------------------------------------------------------- IP geo

    /** Looks up ?ip=, else the caller's address, in the table. */
    private Reply ipGeo(HttpExchange ex) {
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("ip=")) ip = pair.substring(3);
            }
        }
        long address = ipv4(ip);
        if (address < 0) return error(400, 400, "Not an IPv4 address: " + ip);
        for (Object[] row : GEO) {
            if (address >= ipv4((String) row[0]) && address <= ipv4((String) row[1])) {
                Map<String, Object> location = new LinkedHashMap<>();
                location.put("city", row[2]);
                location.put("countryCode", row[3]);
                location.put("latitude", row[4]);
                location.put("longitude", row[5]);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ip", ip);
                m.put("location", location);
                return new Reply(200, m);
            }
        }
        return error(404, 404, "No location known for " + ip);
    }

    private static long ipv4(String ip) {
        String[] parts = ip.split("\\.");
        if (parts.length != 4) return -1;
        long v = 0;
        try {
            for (String p : parts) {
                int n = Integer.parseInt(p);
                if (n < 0 || n > 255) return -1;
                v = v * 256 + n;
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return v;
    }
}
