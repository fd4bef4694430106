package com.lorvono.matkabull.backend;

/*
 * A STAND-IN for the app's game server, which can't be had here. It is for the tests and the local
 * start only: an okhttp3 MockWebServer Dispatcher on 127.0.0.1 that keeps users, markets, results,
 * games with rates, offers, forum posts, bets and transactions in memory, seeded from
 * /backend_seed.json (stubs/backend_seed.json), and answers every endpoint of
 * retrofit/ApiRequest.java from that state and the request (log-in and registration from the form
 * body). Nothing here talks to the real host.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn extends Dispatcher {

    private static final int HISTORY_DAYS = 45;
    private static final int POSTS_PER_PAGE = 10;
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static BackendStandIn instance;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new HashMap<>();      // mobile -> user record
    private final Map<String, String> tokens = new HashMap<>();         // token -> user id
    private final Map<String, JsonArray> bets = new HashMap<>();        // user id -> bets, oldest first
    private final Map<String, JsonArray> transactions = new HashMap<>(); // user id -> transactions
    private final Map<String, JsonArray> history = new HashMap<>();     // market slug -> rows, newest first
    private final List<String> pending = new ArrayList<>();
    private int lastUserId;
    private boolean down;
    private MockWebServer server;

    public static synchronized BackendStandIn start() {
        if (instance == null) {
            SERVER_LOG.setLevel(Level.WARNING); // no log line per request
            BackendStandIn standIn = new BackendStandIn();
            standIn.server = new MockWebServer();
            standIn.server.setDispatcher(standIn);
            try {
                standIn.server.start(InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            instance = standIn;
        }
        System.setProperty("matkabull.api", instance.url());
        return instance;
    }

    private BackendStandIn() {
        try (Reader in = new InputStreamReader(
                BackendStandIn.class.getResourceAsStream("/backend_seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("backend_seed.json not found on the classpath", e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("mobile").getAsString(), u);
            lastUserId = Math.max(lastUserId, Integer.parseInt(u.get("id").getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("markets")) {
            JsonObject m = e.getAsJsonObject();
            history.put(m.get("slug").getAsString(), makeHistory(m.get("history_seed").getAsLong()));
        }
    }

    // ---- for the tests ----

    public synchronized JsonObject user(String mobile) {
        JsonObject u = users.get(mobile);
        return u == null ? null : u.deepCopy();
    }

    public synchronized List<String> pendingComments() {
        return new ArrayList<>(pending);
    }

    /** Adds a user with 0 bonus; an existing user with that mobile is replaced (new id, no history). */
    public synchronized void addUser(String name, String mobile, String password, int point) {
        users.put(mobile, obj("id", String.valueOf(++lastUserId), "name", name, "mobile", mobile,
                "password", password, "point", point, "bonus_point", 0));
    }

    /** While down, every request is answered 503 with no body, as during an outage. */
    public synchronized void setDown(boolean down) {
        this.down = down;
    }

    /** The API's base URL, http://127.0.0.1:<port>/api/ (the address it listens on, not "localhost"). */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/api/";
    }

    // ---- dispatch ----

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        if (down) return new MockResponse().setResponseCode(503);
        HttpUrl url = request.getRequestUrl();
        List<String> p = new ArrayList<>(url.pathSegments());
        if (p.isEmpty() || !p.remove(0).equals("api") || p.isEmpty()) return notFound();
        boolean post = "POST".equals(request.getMethod());
        String first = p.get(0);
        switch (p.size() == 1 ? first : first + "/") {
            case "register": return post ? register(form(request)) : notAllowed();
            case "login": return post ? login(form(request)) : notAllowed();
            case "home": return post ? notAllowed() : home();
            case "play": return post ? notAllowed() : ok(status1("games", games()));
            case "play/": return play(p, post, url, request);
            case "chart": return post ? notAllowed() : chartList();
            case "jodi-chart/":
            case "panel-chart/": return p.size() != 2 ? notFound() : post ? chart(first, p.get(1), url) : notAllowed();
            case "post-lists": return post ? notAllowed() : posts(url);
            case "post_comment": return post ? comment(request, url) : notAllowed();
            case "transactions":
            case "bets":
            case "user-balance": return post ? userData(first, request, url) : notAllowed();
            case "update-token": return post ? updateToken(request, url) : notAllowed();
            default: return notFound();
        }
    }

    /** The form body (name=value&...) of a POST, read as a URL's query. */
    private static HttpUrl form(RecordedRequest request) {
        return request.getRequestUrl().newBuilder().encodedQuery(request.getBody().readUtf8()).build();
    }

    private MockResponse register(HttpUrl url) {
        String name = url.queryParameter("name"), mobile = url.queryParameter("mobile");
        String password = url.queryParameter("password");
        if (blank(name) || blank(mobile) || blank(password)) {
            return ok(status(0, "Name, mobile and password are required"));
        }
        if (users.containsKey(mobile)) return ok(status(0, "Mobile number already registered"));
        addUser(name, mobile, password, 0);
        users.get(mobile).addProperty("referrar_code", url.queryParameter("referrar_code"));
        return ok(status(1, "Registration successful. Please log in."));
    }

    private MockResponse login(HttpUrl url) {
        JsonObject u = users.get(String.valueOf(url.queryParameter("mobile")));
        if (u == null || !u.get("password").getAsString().equals(url.queryParameter("password"))) {
            return ok(status(0, "Invalid mobile or password"));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.get("id").getAsString());
        JsonObject user = obj("id", u.get("id"), "name", u.get("name"), "mobile", u.get("mobile"),
                "point", u.get("point"), "bonus_point", u.get("bonus_point"));
        boolean flagged = u.has("flagged") && u.get("flagged").getAsBoolean();
        return ok(obj("status", flagged ? 99 : 1, "message", "Login successful",
                "success", obj("token", token, "user", user)));
    }

    private MockResponse home() {
        JsonArray bazars = new JsonArray(), offers = new JsonArray();
        for (JsonElement m : seed.getAsJsonArray("markets")) bazars.add(bazar(m.getAsJsonObject()));
        for (JsonElement o : seed.getAsJsonArray("running_offers")) offers.add(obj("offer", o));
        JsonObject winner = seed.getAsJsonObject("last_winner");
        return ok(obj("status", 1, "bazars_result", bazars, "games", games(),
                "username", winner.get("username"), "winamount", winner.get("winamount"),
                "mobilenummber", seed.get("admin_mobile"), "boardcontent", seed.get("board"), "runningoffer", offers));
    }

    // play/<game>, play/<game>/<bazar>[/<type>], play/<game>-bet/<bazar>[/<type>]
    private MockResponse play(List<String> p, boolean post, HttpUrl url, RecordedRequest request) {
        boolean bet = p.get(1).endsWith("-bet");
        JsonObject game = find("games", bet ? p.get(1).substring(0, p.get(1).length() - 4) : p.get(1));
        if (game == null || p.size() > 4 || (bet && p.size() < 3)) return notFound();
        if (post != bet) return notAllowed();
        String slug = game.get("slug").getAsString();
        if (p.size() == 2) {
            JsonArray active = new JsonArray();
            for (JsonElement m : seed.getAsJsonArray("markets")) {
                if (m.getAsJsonObject().getAsJsonArray("games").contains(game.get("slug"))) {
                    active.add(bazar(m.getAsJsonObject()));
                }
            }
            return ok(obj("status", 1, "game", game.get("game"), "active_bazars", active));
        }
        JsonObject market = find("markets", p.get(2));
        boolean jodi = slug.equals("jodi");
        // jodi has no type segment; every other game names the market's session type
        if (market == null || !market.getAsJsonArray("games").contains(game.get("slug"))
                || (jodi ? p.size() != 3 : p.size() != 4 || !p.get(3).equals(market.get("type").getAsString()))) {
            return notFound();
        }
        if (!bet) return ok(status1("rate", rate(game)));

        JsonObject u = authUser(request, true);
        if (u == null) return unauthenticated();
        List<String> digits = new ArrayList<>();
        List<Integer> amounts = new ArrayList<>();
        int sum = 0;
        for (String name : url.queryParameterNames()) {
            if (!name.startsWith("single[") || !name.endsWith("]")) continue;
            String number = number(slug, name.substring(7, name.length() - 1));
            if (number == null) return ok(error("Invalid number " + name));
            int amount;
            try {
                amount = Integer.parseInt(url.queryParameter(name));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return ok(error("Invalid amount for " + number));
            digits.add(number);
            amounts.add(amount);
            sum += amount;
        }
        if (digits.isEmpty()) return ok(error("No bets given"));
        if (sum > u.get("point").getAsInt()) return ok(error("Insufficient balance"));

        String id = u.get("id").getAsString(), now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        u.addProperty("point", u.get("point").getAsInt() - sum);
        for (int i = 0; i < digits.size(); i++) {
            list(bets, id).add(obj("game", game.get("game"), "bazar", market.get("bazar"),
                    "open_time", market.get("open_time"), "close_time", market.get("close_time"), "digit", digits.get(i),
                    "bazar_type", jodi ? "jodi" : p.get(3), "amount", amounts.get(i), "created_at", now));
        }
        list(transactions, id).add(obj("note", "Bet placed on " + market.get("bazar").getAsString() + " "
                + game.get("game").getAsString(), "amount", sum, "updated_at", now));
        return ok(obj("status", "success", "msg", "Bet placed successfully",
                "user", obj("point", u.get("point"), "bonus_point", u.get("bonus_point"))));
    }

    /** The bet number as the game writes it, or null when it is not one of that game's numbers. */
    private static String number(String game, String key) {
        int n;
        try {
            n = Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
        if (n < 0) return null;
        if (game.equals("single")) return n <= 9 ? String.valueOf(n) : null;
        if (game.equals("jodi")) return n <= 99 ? String.format(Locale.US, "%02d", n) : null;
        if (n > 999) return null;
        String s = String.format(Locale.US, "%03d", n);
        int a = rank(s.charAt(0)), b = rank(s.charAt(1)), c = rank(s.charAt(2));
        if (a > b || b > c) return null;                   // a patti is written in rising order, 0 last
        int equal = (a == b ? 1 : 0) + (b == c ? 1 : 0);
        boolean fits = game.equals("single-patti") ? equal == 0 : game.equals("double-patti") ? equal == 1 : equal == 2;
        return fits ? s : null;
    }

    private static int rank(char d) {
        return d == '0' ? 10 : d - '0';
    }

    private MockResponse chartList() {
        JsonArray chart = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("markets")) {
            chart.add(obj("bazar", e.getAsJsonObject().get("bazar"), "slug", e.getAsJsonObject().get("slug")));
        }
        return ok(status1("chart", chart));
    }

    private MockResponse chart(String kind, String slug, HttpUrl url) {
        JsonArray rows = history.get(slug);
        if (rows == null) return json(404, status(0, "Unknown market"));
        int offset = Math.max(0, intParam(url, "offset", 0)), limit = Math.max(0, intParam(url, "limit", 30));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + limit); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            page.add(kind.equals("jodi-chart") ? row.get("result") : row);
        }
        if (kind.equals("jodi-chart")) return ok(status1("jodi_chart_result", page));
        return ok(obj("status", 1, "panel_chart_result", page, "data_count", rows.size()));
    }

    /** HISTORY_DAYS past days, newest first; each day's panel comes from the market's seed and the date. */
    private static JsonArray makeHistory(long marketSeed) {
        JsonArray rows = new JsonArray();
        long today = System.currentTimeMillis() / 86_400_000L;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        for (int i = 1; i <= HISTORY_DAYS; i++) {
            Random r = new Random(marketSeed * 1_000_003L + (today - i));
            String open = patti(r), close = patti(r);
            rows.add(obj("open_digit", open, "close_digit", close, "result", "" + digitSum(open) + digitSum(close),
                    "special_date", day.format(new Date(TimeUnit.DAYS.toMillis(today - i)))));
        }
        return rows;
    }

    private static String patti(Random r) {
        List<Integer> d = new ArrayList<>();
        for (int i = 0; i < 3; i++) d.add(r.nextInt(10));
        d.sort((x, y) -> Integer.compare(x == 0 ? 10 : x, y == 0 ? 10 : y));
        return "" + d.get(0) + d.get(1) + d.get(2);
    }

    private static int digitSum(String patti) {
        return (patti.charAt(0) + patti.charAt(1) + patti.charAt(2) - 3 * '0') % 10;
    }

    private MockResponse posts(HttpUrl url) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("posts")) all.add(e.getAsJsonObject());
        all.sort((a, b) -> b.get("updated_at").getAsString().compareTo(a.get("updated_at").getAsString()));
        int page = Math.max(1, intParam(url, "page", 1));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * POSTS_PER_PAGE; i < Math.min(all.size(), page * POSTS_PER_PAGE); i++) data.add(all.get(i));
        String next = page * POSTS_PER_PAGE < all.size() ? url() + "post-lists?page=" + (page + 1) : null;
        return ok(status1("experts", obj("data", data, "current_page", page, "next_page_url", next)));
    }

    private MockResponse comment(RecordedRequest request, HttpUrl url) {
        if (authUser(request, false) == null) return unauthenticated();
        String text = url.queryParameter("forum_text");
        if (blank(text)) return ok(status(0, "Comment text is required"));
        pending.add(text);
        return ok(status(1, "Comment sent for approval"));
    }

    private MockResponse userData(String what, RecordedRequest request, HttpUrl url) {
        JsonObject u = authUser(request, true);
        if (u == null) return unauthenticated();
        if (what.equals("user-balance")) {
            return ok(status1("balance", obj("balance", u.get("point"), "bonus-point", u.get("bonus_point"))));
        }
        JsonArray own = list(what.equals("bets") ? bets : transactions, u.get("id").getAsString());
        if (own.size() == 0) {
            return ok(status(2, what.equals("bets") ? "No bets found" : "No transactions found"));
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = own.size() - 1; i >= 0; i--) newestFirst.add(own.get(i));
        return ok(status1(what, newestFirst));
    }

    private MockResponse updateToken(RecordedRequest request, HttpUrl url) {
        JsonObject u = authUser(request, false);
        if (u == null) return unauthenticated();
        if (blank(url.queryParameter("fcm_token"))) return ok(status(0, "fcm_token is required"));
        u.addProperty("fcm_token", url.queryParameter("fcm_token"));
        u.addProperty("device_type", url.queryParameter("device_type"));
        return ok(status(1, "Token updated"));
    }

    // ---- state helpers ----

    /** The user of a known "Bearer <token>"; with checkId the query's user_id must be that user's id. */
    private JsonObject authUser(RecordedRequest request, boolean checkId) {
        String header = request.getHeader("Authorization");
        if (header == null || !header.startsWith("Bearer ")) return null;
        String id = tokens.get(header.substring(7).trim());
        if (id == null || (checkId && !id.equals(request.getRequestUrl().queryParameter("user_id")))) return null;
        for (JsonObject u : users.values()) if (u.get("id").getAsString().equals(id)) return u;
        return null;
    }

    /** The seed's game or market ("games" / "markets") with that slug, or null. */
    private JsonObject find(String list, String slug) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject bazar(JsonObject m) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"bazar", "open_time", "close_time", "results", "slug", "type"}) b.add(k, m.get(k).deepCopy());
        return b;
    }

    private static JsonObject rate(JsonObject game) {
        return obj("bet_amount", game.get("bet_amount"), "win_amount", game.get("win_amount"));
    }

    private JsonArray games() {
        JsonArray games = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            games.add(obj("game", g.get("game"), "slug", g.get("slug"), "rate", rate(g)));
        }
        return games;
    }

    private static JsonArray list(Map<String, JsonArray> map, String userId) {
        return map.computeIfAbsent(userId, k -> new JsonArray());
    }

    // ---- response helpers ----

    /** A JSON object from key/value pairs (values: JsonElement, String, Number, Boolean or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject status(int status, String message) {
        return obj("status", status, "message", message);
    }

    private static JsonObject status1(String key, JsonElement value) {
        return obj("status", 1, key, value);
    }

    private static JsonObject error(String msg) {
        return obj("status", "error", "msg", msg);
    }

    private MockResponse ok(JsonObject body) {
        return json(200, body);
    }

    private MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private MockResponse unauthenticated() {
        return json(401, error("Unauthenticated."));
    }

    private MockResponse notFound() {
        return json(404, status(0, "Not found"));
    }

    private MockResponse notAllowed() {
        return json(405, status(0, "Method not allowed"));
    }


    private static int intParam(HttpUrl url, String name, int fallback) {
        try {
            return Integer.parseInt(url.queryParameter(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
