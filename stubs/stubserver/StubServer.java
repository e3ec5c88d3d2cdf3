/*
 * Stand-in for the booking server, which can't be had here: own code, not the product's server.
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers the app's service
 * keys (data.net.ApiConstants) from the data file world.json. Flights are worked out from the route
 * and date, orders and SMS codes are kept in memory while it runs.
 *
 * Wire form: POST <url()>?key=<serviceKey>, Content-Type application/json; charset=utf-8, body =
 * the request param's JSON; the answer is HTTP 200 with the result JSON:
 * {"bstatus": {"code": int, "des": String}, "data": {...}}, code 0 = success. Amounts are CNY, as
 * the app divides them by data.exchangeRate.rate (CNY per unit of the requested moneyCode).
 * Any POST whose path ends in /upload (device identifier upload) gets {"status":0}.
 * GET /hy/NAME serves the hybrid web page stubserver/hy/NAME.html (the log-in page and two pages
 * that use the JS bridge).
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {
    private final HttpServer server;
    private final World world = new World();
    private final Flights flights = new Flights(world);
    private final Orders orders;
    private final Cashier cashier;
    private final List<String> uploads = new CopyOnWriteArrayList<>();
    /** How far this server's clock runs ahead of the device's, in milliseconds. */
    public volatile long clockAhead;

    private StubServer(int port, Cashier cashier) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        cashier.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cashier";
        orders = new Orders(world, flights, cashier.url);
        cashier.orders = orders;
        this.cashier = cashier;
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start(int port) {
        return start(port, new Cashier());
    }

    /** A server whose orders are paid through the given cashier. */
    public static StubServer start(int port, Cashier cashier) {
        try {
            return new StubServer(port, cashier);
        } catch (IOException e) {
            throw new IllegalStateException("stub server can not listen on port " + port, e);
        }
    }

    /** The service URL the app is to be pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/enca";
    }

    public void stop() {
        server.stop(0);
    }

    /** The SMS outbox: the last code sent to a phone (prefix and number), as the phone would get it. */
    public String sentCode(String prenum, String mobile) {
        return orders.sentCode(prenum, mobile);
    }

    /** The SMS outbox of the cashier: the last pay code sent to a phone. */
    public String sentPayCode(String mobile) {
        return cashier.sentCode(mobile);
    }

    /** The bodies of the device-identifier uploads received, oldest first. */
    public List<String> uploads() {
        return uploads;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println(s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String answer;
        int http = 200;
        if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/hy/")) {
            page(ex, path.substring(4));
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            http = 405;
            answer = "{}";
        } else if (path.endsWith("/upload")) {
            uploads.add(new String(body, StandardCharsets.UTF_8));
            answer = "{\"status\":0}";
        } else if (path.endsWith("/enca") || path.endsWith("/cashier")) {
            String key = query(ex.getRequestURI().getRawQuery(), "key");
            JSONObject result;
            try {
                JSONObject req = body.length == 0 ? new JSONObject() : JSON.parseObject(new String(body, StandardCharsets.UTF_8));
                result = path.endsWith("/cashier") ? cashier.answer(key, req) : answer(key, req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = error(-1, "Server error: " + e);
            }
            answer = JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect);
        } else {
            http = 404;
            answer = "{}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The hybrid web pages: GET /hy/NAME answers stubserver/hy/NAME.html, 404 for any other name. */
    private static void page(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("\\w+") ? StubServer.class.getResourceAsStream("hy/" + name + ".html") : null;
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = in.readAllBytes();
        in.close();
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String query(String raw, String name) {
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0 && pair.substring(0, i).equals(name)) {
                    return URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private JSONObject answer(String key, JSONObject req) {
        boolean zh = zh(req);
        switch (key) {
            case "p_login": return login();
            case "f_checkUpdate": return checkUpdate(req, zh);
            case "f_citySuggest": return citySuggest(req, zh);
            case "f_cityLoc": return cityLoc(req, zh);
            case "f_interCountry": return countries(zh);
            case "f_prenumList": return prefixes(zh);
            case "f_feedback": return feedback(req, zh);
            case "f_fmixwaylist": return flights.list(req, false);
            case "f_froundwaylist": return flights.list(req, true);
            case "f_flight_otalist": return flights.vendors(req);
            case "f_getFlightOtaInfo": return flights.fareRules(req);
            case "f_mergedTtsAvBooking": return orders.booking(req);
            case "f_interValidatePinyin": return orders.validateNames(req);
            case "f_mergedTtsSubmit":
            case "f_mergedInnerTtsSubmit": return orders.submit(req);
            case "f_omOrderDetailV3": return orders.detail(req);
            case "f_flightOrderListV3": return orders.list(req);
            case "f_ucLinklocalorder": return orders.bind(req);
            case "f_uSendVCode": return orders.sendCode(req);
            default: return error(-1, "Unknown service key: " + key);
        }
    }

    static boolean zh(JSONObject req) {
        return "zh".equals(req.getString("language"));
    }

    static String t(boolean zh, String en, String cn) {
        return zh ? cn : en;
    }

    static JSONObject ok(String des, Object data) {
        JSONObject r = error(0, des);
        r.put("data", data);
        return r;
    }

    static JSONObject error(int code, String des) {
        JSONObject status = new JSONObject();
        status.put("code", code);
        status.put("des", des);
        JSONObject r = new JSONObject();
        r.put("bstatus", status);
        return r;
    }

    static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    private JSONObject login() {
        long now = System.currentTimeMillis() + clockAhead;
        String tstr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(now));
        return ok("", obj("serverTime", obj("tint", now, "tstr", tstr)));
    }

    private JSONObject checkUpdate(JSONObject req, boolean zh) {
        JSONObject u = world.data.getJSONObject("update");
        boolean need = req.getIntValue("version") < u.getIntValue("versionCode");
        String msg = need ? u.getString(zh ? "zh" : "en") : u.getString(zh ? "latestZh" : "latestEn");
        return ok("", obj("isNeedUpdate", need, "lastestVersion", u.getString("versionName"), "updateMsg", msg,
                "language", zh ? "zh" : "en"));
    }

    private JSONObject citySuggest(JSONObject req, boolean zh) {
        String q = req.getString("queryword") == null ? "" : req.getString("queryword").trim().toLowerCase(Locale.ROOT);
        JSONArray found = new JSONArray();
        for (JSONObject c : world.cities) {
            if (!q.isEmpty() && found.size() < 20 && world.matches(c, q)) {
                found.add(world.cityJson(c, zh));
            }
        }
        if (found.isEmpty()) {
            return error(1, t(zh, "No city matches \"" + q + "\"", "没有与“" + q + "”相符的城市")).fluentPut("data", obj("cities", found));
        }
        return ok("", obj("cities", found));
    }

    private JSONObject cityLoc(JSONObject req, boolean zh) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(req.getString("latitude"));
            lng = Double.parseDouble(req.getString("longitude"));
        } catch (RuntimeException e) {
            return error(1, t(zh, "Location unavailable", "无法定位"));
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return error(1, t(zh, "Location unavailable", "无法定位"));
        }
        JSONObject c = world.nearest(lat, lng);
        JSONObject address = obj("country", world.countryName(c, zh), "city", World.name(c, zh));
        return ok("", obj("locDetail", world.cityJson(c, zh), "addressDetail", address));
    }

    /** The app takes nameZh (countries) and cname (prefixes) as the name in its language, as for cities. */
    private JSONObject countries(boolean zh) {
        JSONArray list = new JSONArray();
        for (JSONObject c : world.countries.values()) {
            list.add(obj("code", c.getString("c3"), "nameZh", World.name(c, zh), "nameEN", c.getString("en"),
                    "country2Code", c.getString("c2")));
        }
        return ok("", obj("countries", list));
    }

    private JSONObject prefixes(boolean zh) {
        JSONArray list = new JSONArray();
        for (JSONObject c : world.countries.values()) {
            list.add(obj("prenum", c.getString("pre"), "cname", World.name(c, zh), "ename", c.getString("en"),
                    "pinyin", c.getString("py"), "ishot", c.getBooleanValue("hot") ? "1" : "0"));
        }
        return ok("", obj("ver", 1, "countryPrenumInfos", list));
    }

    private JSONObject feedback(JSONObject req, boolean zh) {
        String content = req.getString("content");
        if (content == null || content.trim().isEmpty()) {
            return error(1, t(zh, "Please write your feedback.", "请填写反馈内容。"));
        }
        System.out.println("[feedback] " + req.getString("phone") + ": " + content);
        String thanks = t(zh, "Thank you for your feedback! We will reply to " + req.getString("phone") + ".",
                "感谢您的反馈！我们会回复到 " + req.getString("phone") + "。");
        return ok(thanks, obj("message", thanks));
    }
}
