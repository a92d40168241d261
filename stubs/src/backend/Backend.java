/*
 * Stand-in for the app's backend server, which can't be had. A small working HTTP server
 * (JDK com.sun.net.httpserver + Gson) serving the app's HTTP API from in-memory state only
 * (users, tokens, markets, draws, bids, transactions, requests, payment orders), bound to
 * 127.0.0.1. Tests start it in-process; main() runs it standalone.
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class Backend {

    public static final class User {
        public final int id;
        public volatile String name, mobile, pwd, email, fcmId, googlepay, phonepe, paytm, bankName, accountNo, ifscCode;
        public volatile int points, status = 1; // status 1 active, 0 blocked
        User(int id, String name, String mobile, String pwd, int points) {
            this.id = id; this.name = name; this.mobile = mobile; this.pwd = pwd; this.points = points;
        }
    }

    /** A main market; results rows are {date, "123-45-678"} or {date, "123-4"} (open only). */
    public static final class Market {
        public final int id;
        public volatile String name, openTime, closeTime;
        public volatile boolean canPlayOpen = true, canPlayClose = true;
        public volatile int status = 1;
        public final List<String[]> results = Collections.synchronizedList(new ArrayList<>());
        Market(int id, String name, String open, String close) {
            this.id = id; this.name = name; openTime = open; closeTime = close;
        }
    }

    public static final class Draw {
        public final int recNo;
        public final String startTime, endTime;
        public volatile boolean canPlay;
        Draw(int recNo, String start, String end, boolean canPlay) {
            this.recNo = recNo; startTime = start; endTime = end; this.canPlay = canPlay;
        }
    }

    /** A starline or jackpot game; results rows are {date, result1..result12} (null = not declared). */
    public static final class Game {
        public final int id;
        public final String type, name;
        public final List<Draw> draws = new ArrayList<>();
        public final List<String[]> results = Collections.synchronizedList(new ArrayList<>());
        Game(int id, String type, String name) { this.id = id; this.type = type; this.name = name; }
    }

    private static final class Bid { int id, userId, marketId, gameType, points; String type, number, createdAt; }
    /** A transaction, deposit/withdraw request or notification (userId null = for everyone). */
    private static final class Row { int id, points, balance; Integer userId; String text, status, createdAt; }
    private static final class Order { String oid, status = "pending"; int userId, amount; }

    private static final String[] GAME_NAMES = {"", "Single", "Jodi", "Single Patti", "Double Patti", "Triple Patti"};

    /** Rows of api/current_version: user_app_ver, main_banner, banner_marque, qr_code, whatsapp. */
    public final Map<String, String> config = Collections.synchronizedMap(new LinkedHashMap<>());
    public volatile String contact = "9876500000";
    /** Points a newly registered user starts with. */
    public volatile int startPoints = 1000;
    public final List<Market> markets = new ArrayList<>();
    public final Game starline = new Game(1, "starline", "Starline"), jackpot = new Game(1, "jackpot", "Jackpot");
    public volatile String howToPlay = "<h3>How to play</h3><p>Pick a market and a game (Single, Jodi, Single,"
            + " Double or Triple Patti), enter numbers and points, then press Submit.</p><p>Open session bids"
            + " close at the open time, close session bids at the close time.</p>";

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Bid> bids = new ArrayList<>();
    private final List<Row> txns = new ArrayList<>(), deposits = new ArrayList<>(), withdraws = new ArrayList<>(),
            notes = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 100;
    private HttpServer server;
    private ExecutorService pool;

    private Backend() {
        config.put("user_app_ver", System.getProperty("user_app_ver", "1.0"));
        config.put("main_banner", "banner1.png,banner2.png");
        config.put("banner_marque", "Welcome! Results are declared daily on time.");
        config.put("qr_code", "qr.png");
        config.put("whatsapp", "9876500001");
        markets.add(new Market(1, "Kalyan", "03:45 PM", "05:45 PM"));
        markets.add(new Market(2, "Milan Day", "03:00 PM", "05:00 PM"));
        for (int i = 0; i < 6; i++) starline.draws.add(new Draw(i + 1, hour(10 + i, "00"), hour(10 + i, "45"), i >= 2));
        for (int i = 0; i < 4; i++) jackpot.draws.add(new Draw(i + 1, hour(11 + 2 * i, "00"), hour(11 + 2 * i, "50"), i >= 1));
        Random r = new Random(42); // fixed seed: the seeded results are the same every run
        LocalDate today = LocalDate.now();
        for (int d = 3; d >= 0; d--) {
            String date = today.minusDays(d).toString();
            for (Market m : markets) {
                String open = panna(r), close = panna(r);
                if (d > 0) m.results.add(new String[]{date, open + "-" + digit(open) + digit(close) + "-" + close});
                else if (m.id == 1) m.results.add(new String[]{date, open + "-" + digit(open)});
            }
            starline.results.add(gameRow(date, r, d > 0 ? 6 : 2));
            jackpot.results.add(gameRow(date, r, d > 0 ? 4 : 1));
        }
        users.add(new User(++seq, "Demo User", "9999999999", "123456", startPoints));
        notes.add(row(null, 0, "Welcome to Jackpot Play! Results are declared daily; good luck with your bids.", null));
    }

    private static String hour(int h, String min) {
        return String.format("%02d:%s %s", h > 12 ? h - 12 : h, min, h >= 12 ? "PM" : "AM");
    }
    private static String panna(Random r) { return String.format("%03d", r.nextInt(1000)); }
    private static int digit(String panna) { return panna.chars().map(c -> c - '0').sum() % 10; }
    private static String[] gameRow(String date, Random r, int declared) {
        String[] row = new String[13];
        row[0] = date;
        for (int i = 1; i <= declared; i++) { String p = panna(r); row[i] = p + "-" + digit(p); }
        return row;
    }

    // ------------------------------------------------------------ lifecycle and test accessors

    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
        b.pool = Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "backend-http");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8085));
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    public Market market(int id) {
        for (Market m : markets) if (m.id == id) return m;
        return null;
    }

    public synchronized User user(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    /** Issues a fresh api_token for an existing user, as a login would; null if unknown. */
    public synchronized String newToken(String mobile) {
        User u = user(mobile);
        return u == null ? null : token(u);
    }

    /** Settles a pending payment order, as the payment page does. False if unknown or already settled. */
    public synchronized boolean settleOrder(String oid, boolean paid) {
        Order o = orders.get(oid);
        if (o == null || !o.status.equals("pending")) return false;
        o.status = paid ? "paid" : "failed";
        if (paid) {
            User u = users.stream().filter(x -> x.id == o.userId).findFirst().get();
            u.points += o.amount;
            txns.add(row(u, o.amount, "Money added (order " + oid + ")", null));
            deposits.add(row(u, o.amount, null, "0"));
        }
        return true;
    }

    // ------------------------------------------------------------ HTTP plumbing

    private static final class Resp {
        final int code; final String type; final byte[] body;
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String tok = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            synchronized (this) {
                r = route(ex.getRequestMethod(), path, p, tokens.get(tok));
            }
        } catch (Exception e) {
            r = json(500, err("Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body); }
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s == null ? new String[0] : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Resp json(int code, JsonElement e) {
        return new Resp(code, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }
    private static Resp ok(JsonElement e) { return json(200, e); }
    private static Resp error(String message) { return ok(err(message)); }
    private static JsonObject err(String message) { return obj("status", "error", "message", message); }
    private static Resp success(String message) { return ok(obj("status", "success", "message", message)); }
    private static Resp html(int code, String body) {
        return new Resp(code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A JSON object from key/value pairs; null becomes JSON null. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean
                    ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    /** path -> method; "+" marks routes that need a known token. */
    private static final Map<String, String> ROUTES = new HashMap<>();
    static {
        for (String r : ("GET current_version,GET getnotifications,GET+ gettransactions,"
                + "GET+ gettransactions_w,GET+ gettransactions_d,POST registeruser,POST userlogin,"
                + "POST getlotteryfortoday,POST getstarlinefortoday,POST game_rates,POST how_to_play,"
                + "POST+ user/fcm_update,POST+ makebid,POST+ makestarlinebid,POST+ mybids/,"
                + "POST+ result/lottery/,POST+ getuser,POST+ updatebank,POST+ updateprofile,"
                + "POST+ changepassword,POST+ creditrequest,POST+ debitrequest,POST+ addmoney,"
                + "POST+ payment_status").split(","))
            ROUTES.put("api/" + r.substring(r.indexOf(' ') + 1), r.substring(0, r.indexOf(' ')));
    }

    private Resp route(String method, String path, Map<String, String> p, User u) {
        if (path.matches("uploads/(qr_code|banner)/[^/]+") && method.equals("GET"))
            return new Resp(200, "image/png", png(path.hashCode()));
        if (path.startsWith("pay/")) return pay(method, path.substring(4), p);
        String key = path.startsWith("api/mybids/") ? "api/mybids/"
                : path.startsWith("api/result/lottery/") ? "api/result/lottery/" : path, sub = path.substring(key.length());
        String m = ROUTES.get(key);
        if (m == null) return json(404, err("Not found: " + path));
        if (!m.startsWith(method)) return json(405, err("Method not allowed"));
        if (u == null && m.endsWith("+")) return json(401, err("Unauthorized"));
        switch (key) {
            case "api/current_version": {
                JsonArray a = new JsonArray();
                synchronized (config) { config.forEach((k, v) -> a.add(obj("key", k, "value", v))); }
                return ok(a);
            }
            case "api/registeruser": return register(p);
            case "api/userlogin": {
                User x = user(arg(p, "mobile"));
                if (x == null || !x.pwd.equals(arg(p, "pwd"))) return error("Invalid mobile or password");
                return ok(obj("status", "success", "message", "Login successful", "data", obj("id", x.id,
                        "name", x.name, "email", x.email, "mobile", x.mobile, "api_token", token(x))));
            }
            case "api/user/fcm_update": {
                u.fcmId = arg(p, "fcm_id");
                return success("FCM id updated");
            }
            case "api/getlotteryfortoday": {
                JsonArray ms = new JsonArray();
                for (Market x : markets)
                    ms.add(obj("id", x.id, "name", x.name, "status", x.status, "can_play_open", x.canPlayOpen,
                            "open_time", x.openTime, "can_play_close", x.canPlayClose, "close_time", x.closeTime));
                return ok(obj("status", "success", "contact", contact, "whatsapp", config.get("whatsapp"),
                        "starline", obj("id", starline.id, "name", starline.name), "starline2", null,
                        "jackpot", obj("id", jackpot.id, "name", jackpot.name), "markets", ms, "user", u == null
                                ? null : obj("id", u.id, "name", u.name, "mobile", u.mobile, "email", u.email,
                                "status", u.status, "points", u.points)));
            }
            case "api/getstarlinefortoday": {
                Game g = game(arg(p, "market_type"), arg(p, "market_id"));
                JsonArray draws = new JsonArray();
                if (g != null) for (Draw d : g.draws)
                    draws.add(obj("rec_no", d.recNo, "start_time", d.startTime, "end_time", d.endTime, "can_play", d.canPlay));
                return ok(obj("status", "success", "starline", g == null ? null : obj("id", g.id, "name", g.name,
                        "no_of_rec_daily", g.draws.size(), "draws", draws), "user", u == null ? null : obj("points", u.points)));
            }
            case "api/makebid": case "api/makestarlinebid": return makeBid(key.equals("api/makebid"), p, u);
            case "api/mybids/": {
                String g = p.getOrDefault("gtype", "1");
                Set<Integer> types = g.equals("1") ? Set.of(2) : g.equals("2") ? Set.of(1) : Set.of(3, 4, 5);
                JsonArray a = new JsonArray();
                for (int i = bids.size() - 1; i >= 0; i--) {
                    Bid b = bids.get(i);
                    if (b.userId == u.id && b.type.equals(sub) && b.marketId == positive(arg(p, "id"))
                            && types.contains(b.gameType))
                        a.add(obj("id", b.id, "number", b.number, "created_at", b.createdAt,
                                "points", "" + b.points, "win_points", "0"));
                }
                return ok(obj("status", "success", "data", a));
            }
            case "api/result/lottery/": return results(sub, arg(p, "id"));
            case "api/getnotifications": return ok(list(notes, u, n -> obj("id", n.id, "created_at", n.createdAt, "content", n.text)));
            case "api/game_rates": return ok(rates());
            case "api/how_to_play": return ok(obj("status", "success", "data", howToPlay));
            case "api/getuser":
                return ok(obj("status", "success", "data", obj("id", u.id, "name", u.name, "mobile", u.mobile,
                        "email", u.email, "googlepay", u.googlepay, "phonepe", u.phonepe, "paytm", u.paytm,
                        "bank_name", u.bankName, "account_no", u.accountNo, "ifsc_code", u.ifscCode)));
            case "api/updatebank":
                u.googlepay = blank(arg(p, "googlepay")); u.phonepe = blank(arg(p, "phonepe"));
                u.paytm = blank(arg(p, "paytm")); u.bankName = blank(arg(p, "bank_name"));
                u.accountNo = blank(arg(p, "account_no")); u.ifscCode = blank(arg(p, "ifsc_code"));
                return success("Bank details updated");
            case "api/updateprofile": {
                String name = arg(p, "name"), mobile = arg(p, "mobile");
                if (name.isEmpty()) return error("Name is required");
                if (!mobile.matches("\\d{10}")) return error("Mobile number must be 10 digits");
                if (user(mobile) != null && user(mobile) != u) return error("Mobile number already registered");
                u.name = name; u.mobile = mobile; u.email = blank(arg(p, "email"));
                return success("Profile updated");
            }
            case "api/changepassword": {
                if (!u.pwd.equals(arg(p, "old_pwd"))) return error("Old password is incorrect");
                if (arg(p, "new_pwd").isEmpty()) return error("New password is required");
                u.pwd = arg(p, "new_pwd");
                return success("Password changed");
            }
            case "api/creditrequest": {
                int pts = positive(arg(p, "points"));
                if (pts <= 0) return error("Invalid points");
                deposits.add(row(u, pts, null, "1"));
                notes.add(row(u, 0, "Credit request of " + pts + " points received (" + arg(p, "type")
                        + ", ref " + arg(p, "mobile") + "). It will be added after verification.", null));
                return success("Credit request sent");
            }
            case "api/debitrequest": {
                int pts = positive(arg(p, "points"));
                if (pts <= 0) return error("Invalid points");
                if (u.status == 0) return error("Account is blocked");
                if (pts > u.points) return error("Insufficient points");
                u.points -= pts;
                withdraws.add(row(u, pts, null, "1"));
                txns.add(row(u, -pts, "Withdraw request (" + arg(p, "type") + ")", null));
                return success("Withdraw request sent");
            }
            case "api/gettransactions": return ok(list(txns, u, t -> obj("id", t.id, "remark", t.text,
                    "created_at", t.createdAt, "points", "" + t.points, "user_balance", "" + t.balance)));
            case "api/gettransactions_w": case "api/gettransactions_d":
                return ok(list(key.endsWith("w") ? withdraws : deposits, u, r -> obj("id", r.id,
                        "created_at", r.createdAt, "points", "" + r.points, "status", r.status)));
            case "api/addmoney": {
                int amount = positive(arg(p, "amount"));
                if (amount <= 0) return error("Invalid amount");
                if (u.status == 0) return error("Account is blocked");
                Order o = new Order();
                o.oid = "ORD" + (++seq) + (1000 + random.nextInt(9000));
                o.userId = u.id; o.amount = amount;
                orders.put(o.oid, o);
                return ok(obj("status", "success", "payment_url", baseUrl() + "pay/" + o.oid, "oid", o.oid));
            }
            default: { // api/payment_status
                Order o = orders.get(arg(p, "order_id"));
                if (o == null || o.userId != u.id) // payment_status is always read, so an unknown order reads as failed
                    return ok(obj("status", "error", "message", "Unknown order", "payment_status", "failed"));
                return ok(obj("status", "success", "payment_status", o.status, "message", o.status.equals("paid")
                        ? "Payment received" : o.status.equals("failed") ? "Payment failed" : "Payment pending"));
            }
        }
    }

    // ------------------------------------------------------------ endpoint helpers

    private Resp register(Map<String, String> p) {
        String name = arg(p, "name"), mobile = arg(p, "mobile");
        if (name.isEmpty()) return error("Name is required");
        if (!mobile.matches("\\d{10}")) return error("Mobile number must be 10 digits");
        if (arg(p, "pwd").isEmpty()) return error("Password is required");
        if (user(mobile) != null) return error("Mobile number already registered");
        User x = new User(++seq, name, mobile, arg(p, "pwd"), startPoints);
        users.add(x);
        if (startPoints > 0) txns.add(row(x, startPoints, "Joining bonus", null));
        return ok(obj("status", "success", "message", "Registered successfully",
                "data", obj("id", x.id, "name", x.name, "mobile", x.mobile, "api_token", token(x))));
    }

    private Resp makeBid(boolean main, Map<String, String> p, User u) {
        int marketId = positive(arg(p, "market_id"));
        String type = main ? "main" : arg(p, "market_type"), where;
        if (main) {
            Market m = market(marketId);
            if (m == null) return error("Unknown market");
            String pt = arg(p, "play_type");
            if (!pt.equals("1") && !pt.equals("2")) return error("Invalid play type");
            if (m.status != 1 || !(pt.equals("1") ? m.canPlayOpen : m.canPlayClose)) return error("Session closed");
            where = m.name + (pt.equals("1") ? " Open" : " Close");
        } else {
            Game g = game(type, arg(p, "market_id"));
            if (g == null) return error("Unknown market");
            int rec = positive(arg(p, "rec_no"));
            Draw d = g.draws.stream().filter(x -> x.recNo == rec).findFirst().orElse(null);
            if (d == null) return error("Unknown draw");
            if (!d.canPlay) return error("Session closed");
            where = g.name + " " + d.startTime;
        }
        int gt = positive(arg(p, "game_type"));
        if (gt < 1 || gt > 5) return error("Invalid game type");
        if (u.status == 0) return error("Account is blocked");
        List<String[]> list = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(arg(p, "bids")).getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                list.add(new String[]{b.get("number").getAsString().trim(), b.get("points").getAsString().trim()});
            }
        } catch (RuntimeException e) {
            return error("Invalid bids");
        }
        if (list.isEmpty()) return error("No bids");
        Set<String> seen = new HashSet<>();
        int total = 0;
        for (String[] b : list) {
            long distinct = b[0].chars().distinct().count();
            boolean valid = b[0].matches(gt == 1 ? "\\d" : gt == 2 ? "\\d\\d" : "\\d{3}")
                    && (gt != 4 || distinct == 2) && (gt != 5 || distinct == 1);
            if (!valid) return error("Invalid number: " + b[0]);
            if (!seen.add(b[0])) return error("Duplicate number: " + b[0]);
            if (positive(b[1]) <= 0) return error("Invalid points: " + b[1]);
            total += positive(b[1]);
        }
        if (total > u.points) return error("Insufficient points");
        u.points -= total;
        for (String[] b : list) {
            Bid x = new Bid();
            x.id = ++seq; x.userId = u.id; x.type = type; x.marketId = marketId; x.gameType = gt;
            x.number = b[0]; x.points = positive(b[1]); x.createdAt = now();
            bids.add(x);
        }
        txns.add(row(u, -total, "Bid: " + where + " " + GAME_NAMES[gt] + " (" + list.size() + (list.size() == 1 ? " bid)" : " bids)"), null));
        return success("Bid placed");
    }

    private Resp results(String type, String id) {
        Market m = type.equals("main") ? market(positive(id)) : null;
        Game g = game(type, id);
        if (m == null && g == null) return error("Unknown market");
        List<String[]> rows = m != null ? m.results : g.results;
        JsonArray a = new JsonArray();
        synchronized (rows) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                String[] row = rows.get(i);
                JsonObject o = obj("id", i + 1, "date", row[0]);
                if (m != null) o.addProperty("result", row[1]);
                else for (int s = 1; s <= 12; s++) o.add("result" + s, s < row.length && row[s] != null
                        ? new JsonPrimitive(row[s]) : JsonNull.INSTANCE);
                a.add(o);
            }
        }
        return ok(obj("status", "success", "data", a));
    }

    private static JsonObject rates() {
        JsonObject o = obj("status", "success");
        Object[][] groups = {
                {"stm", "Starline Game Rates", "Single", 9.5, "Single Patti", 140, "Double Patti", 280, "Triple Patti", 700},
                {"jkm", "Jackpot Game Rates", "Jodi", 90},
                {"mm", "Main Market Game Rates", "Single", 9.5, "Jodi", 95, "Single Patti", 150, "Double Patti", 300,
                        "Triple Patti", 1000}};
        for (Object[] g : groups) {
            JsonArray head = new JsonArray(), data = new JsonArray();
            head.add(obj("name", g[1]));
            for (int i = 2; i < g.length; i += 2) data.add(obj("name", g[i], "win_rate", g[i + 1]));
            o.add((String) g[0], head);
            o.add(g[0] + "_data", data);
        }
        return o;
    }

    private Resp pay(String method, String oid, Map<String, String> p) {
        Order o = orders.get(oid);
        if (o == null) return json(404, err("Unknown order"));
        if (method.equals("GET")) {
            if (!o.status.equals("pending")) return html(200, "<p>Order " + oid + " is " + o.status + ".</p>");
            String form = "<form method=\"post\" action=\"" + baseUrl() + "pay/" + oid + "\">"
                    + "<input type=\"hidden\" name=\"result\" value=\"%s\"><button id=\"%s\" type=\"submit\">%s</button></form>";
            return html(200, "<h3>Pay " + o.amount + "</h3><p>Order " + oid + "</p>"
                    + String.format(form, "paid", "pay", "Pay") + String.format(form, "failed", "fail", "Fail"));
        }
        if (!method.equals("POST")) return json(405, err("Method not allowed"));
        String result = arg(p, "result");
        if (!result.equals("paid") && !result.equals("failed")) return html(400, "<p>Bad result.</p>");
        if (!settleOrder(oid, result.equals("paid"))) return html(409, "<p>Order " + oid + " is already " + o.status + ".</p>");
        return html(200, "<p>Payment " + (result.equals("paid") ? "successful" : "failed") + ". You can go back.</p>");
    }

    // ------------------------------------------------------------ state helpers

    private String token(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, u);
        return t;
    }

    private Game game(String type, String id) {
        Game g = "starline".equals(type) ? starline : "jackpot".equals(type) ? jackpot : null;
        return g != null && ("" + g.id).equals(id) ? g : null;
    }

    private Row row(User u, int points, String text, String status) {
        Row r = new Row();
        r.id = ++seq; r.userId = u == null ? null : u.id; r.points = points; r.text = text; r.status = status;
        r.balance = u == null ? 0 : u.points; r.createdAt = now();
        return r;
    }

    /** The rows for user u (and rows for everyone), newest first. */
    private static JsonArray list(List<Row> rows, User u, java.util.function.Function<Row, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Row r = rows.get(i);
            if (r.userId == null || u != null && r.userId == u.id) a.add(f.apply(r));
        }
        return a;
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    private static String arg(Map<String, String> p, String k) { return p.getOrDefault(k, "").trim(); }
    private static String blank(String s) { return s.isEmpty() ? null : s; }

    /** A positive int, or -1 for anything else (missing, non-numeric, zero, negative). */
    private static int positive(String s) {
        try {
            int v = Integer.parseInt(s == null ? "" : s.trim());
            return v > 0 ? v : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A 32x32 solid-colour RGB PNG whose colour is derived from the seed. */
    private static byte[] png(int seed) {
        int w = 32;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * w); // byte 0 of each scanline is the filter type (0)
            if (x > 0) raw[i] = (byte) (64 + ((seed >> (8 * ((x - 1) % 3))) & 0x7f));
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
