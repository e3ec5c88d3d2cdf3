/*
 * Data of the booking server stand-in (see StubServer): cities with their airports, countries with
 * phone prefixes, airlines, vendors and fixed exchange rates, read from world.json, with lookups.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class World {
    final JSONObject data;
    final List<JSONObject> cities = new ArrayList<>();
    final Map<String, JSONObject> countries = new LinkedHashMap<>();
    final List<JSONObject> airlines = new ArrayList<>();
    final List<JSONObject> vendors = new ArrayList<>();

    World() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/world.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Object o : data.getJSONArray("cities")) {
            cities.add((JSONObject) o);
        }
        for (Object o : data.getJSONArray("countries")) {
            countries.put(((JSONObject) o).getString("c2"), (JSONObject) o);
        }
        for (Object o : data.getJSONArray("airlines")) {
            airlines.add((JSONObject) o);
        }
        for (Object o : data.getJSONArray("vendors")) {
            vendors.add((JSONObject) o);
        }
    }

    static String name(JSONObject o, boolean zh) {
        return o.getString(zh ? "zh" : "en");
    }

    String countryName(JSONObject city, boolean zh) {
        return name(countries.get(city.getString("c2")), zh);
    }

    static String airportName(JSONArray airport, boolean zh) {
        return airport.getString(zh ? 2 : 1);
    }

    /** A city by its code, its English or Chinese name, or the code of one of its airports; else null. */
    JSONObject city(String text) {
        String t = text == null ? "" : text.trim();
        for (JSONObject c : cities) {
            if (t.equalsIgnoreCase(c.getString("code")) || t.equalsIgnoreCase(c.getString("en")) || t.equals(c.getString("zh"))) {
                return c;
            }
            for (Object ap : c.getJSONArray("ap")) {
                if (t.equalsIgnoreCase(((JSONArray) ap).getString(0))) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Whether a lower-case query names the city, one of its airports or its country. */
    boolean matches(JSONObject c, String q) {
        JSONObject country = countries.get(c.getString("c2"));
        if (c.getString("code").toLowerCase(Locale.ROOT).startsWith(q) || c.getString("en").toLowerCase(Locale.ROOT).startsWith(q)
                || c.getString("zh").contains(q) || c.getString("py").startsWith(q)
                || country.getString("en").toLowerCase(Locale.ROOT).startsWith(q) || country.getString("zh").startsWith(q)) {
            return true;
        }
        for (Object o : c.getJSONArray("ap")) {
            JSONArray ap = (JSONArray) o;
            if (ap.getString(0).toLowerCase(Locale.ROOT).equals(q) || ap.getString(1).toLowerCase(Locale.ROOT).contains(q)
                    || ap.getString(2).contains(q)) {
                return true;
            }
        }
        return false;
    }

    /** A city in the shape of FlightSuggestCityResult.City; the app takes nameZh as the name in its language. */
    JSONObject cityJson(JSONObject c, boolean zh) {
        String country = countryName(c, zh);
        return StubServer.obj("code", c.getString("code"), "nameZh", name(c, zh), "country", country,
                "displayname", name(c, zh) + ", " + country, "valid", true, "type", 0);
    }

    JSONObject nearest(double lat, double lng) {
        JSONObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JSONObject c : cities) {
            double d = km(lat, lng, c.getDoubleValue("lat"), c.getDoubleValue("lng"));
            if (d < bestKm) {
                bestKm = d;
                best = c;
            }
        }
        return best;
    }

    static double km(JSONObject a, JSONObject b) {
        return km(a.getDoubleValue("lat"), a.getDoubleValue("lng"), b.getDoubleValue("lat"), b.getDoubleValue("lng"));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    static boolean domestic(JSONObject a, JSONObject b) {
        return "CN".equals(a.getString("c2")) && "CN".equals(b.getString("c2"));
    }

    /**
     * The app's ExchangeRate for a currency: rate is CNY per unit. An unknown currency gets rate 0,
     * which the app answers with its "currency failed" notice and CNY.
     */
    JSONObject exchangeRate(String moneyCode) {
        JSONObject rates = data.getJSONObject("rates");
        String code = moneyCode == null ? "CNY" : moneyCode;
        return StubServer.obj("rate", rates.getDoubleValue(code), "moneyCode", code, "defUSDRate", rates.getDoubleValue("USD"));
    }
}
