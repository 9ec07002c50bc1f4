// Stands in for the app's backend (the REST API behind model.repository): a small in-memory HTTP
// server on 127.0.0.1, seeded from stubs/backend/seed.json, that answers every endpoint the
// repositories call from its stored state. Routes live in AccountRoutes, CommerceRoutes and OrderRoutes.
package com.ixberio.klikinapp.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendStandIn {

    private static final String SEED = "stubs/backend/seed.json";
    private static BackendStandIn sInstance;

    /** The app's converter uses a plain Gson too, so dates round-trip in its default format. */
    final Gson gson = new Gson();
    private final HttpServer mServer;
    private final List<Route> mRoutes = new ArrayList<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private JsonObject mDb;
    private long mSeq;

    public static synchronized BackendStandIn get() {
        if (sInstance == null) {
            sInstance = new BackendStandIn();
        }
        return sInstance;
    }

    private BackendStandIn() {
        reset();
        AccountRoutes.register(this);
        CommerceRoutes.register(this);
        OrderRoutes.register(this);
        try {
            mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            mServer.createContext("/", this::handle);
            // Started from a daemon thread, so the server's dispatcher thread is a daemon as well
            // and never keeps the JVM alive.
            Thread starter = new Thread(mServer::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** Drops everything stored since the start and reloads the seed. */
    public synchronized void reset() {
        mDb = load();
        mTokens.clear();
        mSeq = 0;
    }

    /** The stored record of the table with that id, for a test to change in place; null when there is none. */
    public synchronized JsonObject record(String table, String id) {
        return find(table, "id", id);
    }

    public void stop() {
        synchronized (BackendStandIn.class) {
            mServer.stop(0);
            sInstance = null;
        }
    }

    //region HTTP
    interface Handler {
        /** A JsonElement answers 200 with it, a String 200 with that HTML page, null 204. */
        Object handle(Req r);
    }

    static final class Fail extends RuntimeException {
        final int status;
        final JsonElement body;

        Fail(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    static final class Req {
        final Map<String, String> path = new HashMap<>();
        Map<String, List<String>> query;
        Map<String, List<String>> form = new HashMap<>();
        JsonElement body;
        String token;

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, new ArrayList<>());
        }

        String f(String name) {
            List<String> values = form.get(name);
            return values == null ? null : values.get(0);
        }

        JsonObject body() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] parts, Map<String, String> params) {
            if (!this.method.equals(method) || parts.length != this.parts.length) return false;
            params.clear();
            for (int i = 0; i < parts.length; i++) {
                if (this.parts[i].startsWith("{")) {
                    params.put(this.parts[i].substring(1, this.parts[i].length() - 1), parts[i]);
                } else if (!this.parts[i].equals(parts[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    void on(String method, String pattern, Handler handler) {
        mRoutes.add(new Route(method, pattern, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String text;
        try {
            Req req = new Req();
            req.query = parse(exchange.getRequestURI().getRawQuery());
            String raw = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                req.form = parse(raw);
            } else if (!raw.isEmpty()) {
                req.body = new JsonParser().parse(raw);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            req.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            Object result;
            synchronized (this) {
                result = dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring(1), req);
            }
            if (result == null) {
                status = 204;
                text = "";
            } else if (result instanceof String) {
                type = "text/html; charset=utf-8";
                text = (String) result;
            } else {
                text = gson.toJson((JsonElement) result);
            }
        } catch (Fail fail) {
            status = fail.status;
            text = gson.toJson(fail.body);
        } catch (RuntimeException e) {
            status = 500;
            text = gson.toJson(errorDto(String.valueOf(e)));
        }
        byte[] bytes = text.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(String method, String path, Req req) {
        String[] parts = path.split("/");
        for (Route route : mRoutes) {
            if (route.matches(method, parts, req.path)) {
                return route.handler.handle(req);
            }
        }
        throw new Fail(404, errorDto("NOT_FOUND"));
    }

    private static Map<String, List<String>> parse(String encoded) {
        Map<String, List<String>> map = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8);
                map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }
        return map;
    }
    //endregion

    //region Store
    private JsonObject load() {
        try (Reader in = Files.newBufferedReader(Paths.get(SEED), UTF_8)) {
            return withDates(new JsonParser().parse(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Seed dates are written "yyyy-MM-dd" or "yyyy-MM-ddTHH:mm" in local time; the store keeps Gson's form. */
    private JsonElement withDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(withDates(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, withDates(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().matches("\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2})?")) {
            String s = e.getAsString();
            LocalDateTime time = s.length() == 10 ? LocalDate.parse(s).atStartOfDay() : LocalDateTime.parse(s);
            return date(Date.from(time.atZone(ZoneId.systemDefault()).toInstant()));
        }
        return e;
    }

    JsonArray arr(String name) {
        if (!mDb.has(name)) {
            mDb.add(name, new JsonArray());
        }
        return mDb.getAsJsonArray(name);
    }

    List<JsonObject> all(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : arr(name)) {
            if (filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    JsonObject find(String name, String key, String value) {
        List<JsonObject> found = all(name, o -> value != null && value.equals(str(o, key)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Like find, but answers 404 when there is none. */
    JsonObject need(String name, String key, String value) {
        JsonObject found = find(name, key, value);
        if (found == null) throw new Fail(404, errorDto("NOT_FOUND"));
        return found;
    }

    JsonObject add(String name, JsonObject o) {
        arr(name).add(o);
        return o;
    }

    void remove(String name, Predicate<JsonObject> filter) {
        all(name, filter).forEach(o -> arr(name).remove(o));
    }

    /** 24 hex digits, like the ids the seed uses. */
    String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++mSeq);
    }

    JsonElement date(Date date) {
        return gson.toJsonTree(date);
    }

    Date date(JsonElement e) {
        return e == null || e.isJsonNull() ? null : gson.fromJson(e, Date.class);
    }

    /** Issues a token for the user: the SecurityDTO of login, registration and refresh. */
    JsonObject session(JsonObject user, boolean newUser) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, str(user, "id"));
        JsonObject customer = find("customers", "userId", str(user, "id"));
        JsonObject session = new JsonObject();
        session.addProperty("id", str(user, "id"));
        session.addProperty("token", token);
        session.addProperty("customerId", customer == null ? null : str(customer, "id"));
        session.addProperty("newUser", newUser);
        return session;
    }

    /** The user whose token the request carries; 401 without a known one. */
    JsonObject user(Req r) {
        JsonObject user = find("users", "id", mTokens.get(r.token));
        if (user == null) throw new Fail(401, errorDto("UNAUTHORIZED"));
        return user;
    }

    JsonObject userOrNull(Req r) {
        return find("users", "id", mTokens.get(r.token));
    }

    void forget(String token) {
        mTokens.remove(token);
    }

    void forgetUser(String userId) {
        mTokens.values().removeIf(userId::equals);
    }

    /** The customer's kliks at the commerce; 0 for an unknown customer. */
    long kliks(String customerId, String commerceId) {
        JsonObject customer = find("customers", "id", customerId);
        JsonObject kliks = customer == null ? null : obj(customer, "kliks");
        return kliks == null ? 0 : num(kliks, commerceId);
    }

    void addKliks(String customerId, String commerceId, long delta) {
        JsonObject customer = need("customers", "id", customerId);
        if (!customer.has("kliks")) customer.add("kliks", new JsonObject());
        customer.getAsJsonObject("kliks").addProperty(commerceId, kliks(customerId, commerceId) + delta);
    }

    /** Kliks earned for spending the amount (cents) at the commerce, by its points config. */
    long earned(String commerceId, long amount) {
        JsonObject config = obj(need("commerces", "id", commerceId), "pointsConfig");
        return config == null ? 0 : Math.max(0, amount) * num(config, "currencyToPoints") / 100;
    }
    //endregion

    //region JSON helpers
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray list(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        }
        return false;
    }

    static JsonArray toArray(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** Body of model.error.ErrorDTO. */
    static JsonObject errorDto(String code, String... causes) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        JsonArray list = new JsonArray();
        for (String cause : causes) list.add(cause);
        error.add("causes", list);
        return error;
    }

    /** Body of model.error.ErrorResponseDTO: {"error": {"ixberio": {"code": ...}}}. */
    static JsonObject errorResponse(String code) {
        JsonObject ixberio = new JsonObject();
        ixberio.addProperty("code", code);
        JsonObject error = new JsonObject();
        error.add("ixberio", ixberio);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }
    //endregion
}
