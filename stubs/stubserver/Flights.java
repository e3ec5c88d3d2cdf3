/*
 * Flights of the booking server stand-in (see StubServer). The flights of a route and date are
 * worked out from the data file: a random generator seeded with the route and date picks times,
 * airlines, stops and fares (fares grow with the distance), so the same search always gives the
 * same flights. Each trip is sold by a few vendors at their own prices and seat counts; seats that
 * orders take are no longer offered.
 *
 * Keys: a leg is "DEP-ARR-yyyyMMdd-index" (city codes), a round trip "outLeg_backLeg", an offer
 * "tripKey|vendorId".
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.error;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.t;

final class Flights {
    private static final Pattern LEG = Pattern.compile("([A-Z]{3})-([A-Z]{3})-(\\d{8})-(\\d+)");
    private static final DateTimeFormatter HHMM = DateTimeFormatter.ofPattern("HH:mm");
    private final World world;
    /** Seats sold per offer, by offer key. */
    private final Map<String, Integer> sold = new HashMap<>();

    Flights(World world) {
        this.world = world;
    }

    static final class Seg {
        JSONObject from;
        JSONObject to;
        JSONArray depAp;
        JSONArray arrAp;
        String flightNo;
        /** Minutes from midnight UTC of the leg's date. */
        int depUtc;
        int dur;
    }

    static final class Leg {
        String key;
        LocalDate date;
        JSONObject airline;
        String plane;
        final List<Seg> segs = new ArrayList<>();
        /** Local departure time in minutes after midnight, and door-to-door minutes. */
        int dep;
        int dur;
        int fare;
        int tax;
        int seats;
    }

    static final class Offer {
        String key;
        JSONObject vendor;
        int price;
        int tax;
        int seats;
    }

    static final class Trip {
        String key;
        final List<Leg> legs = new ArrayList<>();
        final List<Offer> offers = new ArrayList<>();
        int price = Integer.MAX_VALUE;
        int tax;

        Offer offer(String key) {
            for (Offer o : offers) {
                if (o.key.equals(key)) {
                    return o;
                }
            }
            return null;
        }

        boolean inter() {
            return !World.domestic(legs.get(0).segs.get(0).from, legs.get(0).segs.get(legs.get(0).segs.size() - 1).to);
        }
    }

    static int round10(double v) {
        return (int) Math.round(v / 10) * 10;
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s == null ? "" : s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    List<Leg> legs(JSONObject from, JSONObject to, LocalDate date) {
        String base = from.getString("code") + "-" + to.getString("code") + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE);
        // The seed is the hash of the route and date key, so every call for the same route and
        // date yields the same legs in the same order. leg() relies on this to rebuild a leg from
        // the index at the end of its key.
        Random r = new Random(base.hashCode());
        double km = World.km(from, to);
        boolean domestic = World.domestic(from, to);
        List<JSONObject> carriers = new ArrayList<>();
        for (JSONObject a : world.airlines) {
            if (a.getString("c2").equals(from.getString("c2")) || a.getString("c2").equals(to.getString("c2"))) {
                carriers.add(a);
            }
        }
        if (carriers.isEmpty()) {
            carriers = world.airlines;
        }
        List<Leg> legs = new ArrayList<>();
        int n = 6 + r.nextInt(9);
        for (int i = 0; i < n; i++) {
            Leg l = new Leg();
            l.key = base + "-" + i;
            l.date = date;
            l.airline = carriers.get(r.nextInt(carriers.size()));
            l.dep = 360 + r.nextInt(192) * 5;
            boolean stop = !domestic && r.nextInt(10) < (km > 7000 ? 5 : 2);
            JSONObject hub = stop ? hub(l.airline, from, to, km) : null;
            String code = l.airline.getString("code");
            int number = 100 + r.nextInt(8800);
            JSONArray depAp = airport(from, r);
            JSONArray arrAp = airport(to, r);
            // t is the departure in minutes after midnight UTC of the leg's date. For example,
            // 08:00 local in a city with tz 8 gives 480 − 480 = 0. A morning departure east of UTC
            // goes negative (06:00 at tz 9 gives −180), and local() adds the zone back.
            int t = l.dep - from.getIntValue("tz") * 60;
            if (hub == null) {
                l.segs.add(seg(from, depAp, to, arrAp, code + number, t, minutes(km)));
            } else {
                JSONArray hubAp = airport(hub, r);
                Seg a = seg(from, depAp, hub, hubAp, code + number, t, minutes(World.km(from, hub)));
                l.segs.add(a);
                l.segs.add(seg(hub, hubAp, to, arrAp, code + (number + 1), a.depUtc + a.dur + 60 + r.nextInt(25) * 5,
                        minutes(World.km(hub, to))));
            }
            Seg last = l.segs.get(l.segs.size() - 1);
            l.dur = last.depUtc + last.dur - t;
            // Example: 1000 km non-stop gives 300 + 550 = 850, times a factor from 0.8 to 1.5, so
            // 680 to 1275, rounded to tens. A leg with a stop costs 15% less.
            l.fare = round10((300 + km * 0.55) * (0.8 + r.nextDouble() * 0.7) * (hub == null ? 1 : 0.85));
            l.tax = domestic ? 50 : round10(200 + km * 0.05);
            l.seats = r.nextInt(10);
            l.plane = plane(km, r);
            legs.add(l);
        }
        return legs;
    }

    private static Seg seg(JSONObject from, JSONArray depAp, JSONObject to, JSONArray arrAp, String flightNo, int depUtc, int dur) {
        Seg s = new Seg();
        s.from = from;
        s.to = to;
        s.depAp = depAp;
        s.arrAp = arrAp;
        s.flightNo = flightNo;
        s.depUtc = depUtc;
        s.dur = dur;
        return s;
    }

    private static int minutes(double km) {
        // Flying time assumes 800 km/h plus 30 minutes, rounded to 5. For example, 1000 km gives
        // 75 + 30 = 105 minutes.
        return (int) Math.round((km / 800 * 60 + 30) / 5) * 5;
    }

    private static JSONArray airport(JSONObject city, Random r) {
        JSONArray aps = city.getJSONArray("ap");
        return aps.getJSONArray(r.nextInt(aps.size()));
    }

    /** A city of the airline's country that is not much of a detour, else null (then the leg flies non-stop). */
    private JSONObject hub(JSONObject airline, JSONObject from, JSONObject to, double km) {
        JSONObject best = null;
        double bestKm = km * 1.35;
        for (JSONObject c : world.cities) {
            double via = World.km(from, c) + World.km(c, to);
            if (c != from && c != to && c.getString("c2").equals(airline.getString("c2")) && via < bestKm) {
                best = c;
                bestKm = via;
            }
        }
        return best;
    }

    private String plane(double km, Random r) {
        List<String> fit = new ArrayList<>();
        for (Object o : world.data.getJSONArray("planes")) {
            if (((JSONArray) o).getIntValue(0) <= km) {
                fit.add(((JSONArray) o).getString(1));
            }
        }
        return fit.get(Math.max(0, fit.size() - 3) + r.nextInt(Math.min(3, fit.size())));
    }

    private Leg leg(String key) {
        Matcher m = LEG.matcher(key == null ? "" : key);
        if (!m.matches()) {
            return null;
        }
        JSONObject from = world.city(m.group(1));
        JSONObject to = world.city(m.group(2));
        LocalDate date;
        try {
            date = LocalDate.parse(m.group(3), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
        if (from == null || to == null || from == to) {
            return null;
        }
        List<Leg> legs = legs(from, to, date);
        int i = Integer.parseInt(m.group(4));
        return i < legs.size() ? legs.get(i) : null;
    }

    /** The trip of a trip key with the offers still on sale, or null for a key that names no flight. */
    Trip trip(String key) {
        if (key == null) {
            return null;
        }
        List<Leg> legs = new ArrayList<>();
        for (String k : key.split("_")) {
            Leg l = leg(k);
            if (l == null) {
                return null;
            }
            legs.add(l);
        }
        return trip(legs);
    }

    private Trip trip(List<Leg> legs) {
        Trip t = new Trip();
        StringBuilder key = new StringBuilder();
        int fare = 0;
        int seats = 9;
        for (Leg l : legs) {
            key.append(key.length() > 0 ? "_" : "").append(l.key);
            t.legs.add(l);
            fare += l.fare;
            t.tax += l.tax;
            seats = Math.min(seats, l.seats);
        }
        t.key = key.toString();
        if (legs.size() > 1) {
            fare = round10(fare * 0.95);
        }
        List<JSONObject> vendors = new ArrayList<>(world.vendors);
        JSONObject airline = legs.get(0).airline;
        vendors.add(obj("id", airline.getString("code"), "en", airline.getString("en"), "zh", airline.getString("zh"),
                "domain", airline.getString("code").toLowerCase() + "-air.example", "tel", "", "markup", 0.06, "refund", 0.3));
        Random r = new Random(t.key.hashCode());
        for (JSONObject v : vendors) {
            boolean sells = r.nextInt(4) > 0;
            Offer o = new Offer();
            o.key = t.key + "|" + v.getString("id");
            o.vendor = v;
            o.price = round10(fare * (1 + v.getDoubleValue("markup") + r.nextDouble() * 0.06));
            o.tax = t.tax;
            // Seats are the fewest over the legs, capped by a vendor draw of 1–9, minus what
            // sell() has recorded for this offer. For example, min(4, 7) − 2 sold = 2. A leg with
            // 0 seats leaves every offer at 0 or below, so the trip gets no offers. Because the
            // same key reseeds the same draws, only sales change this between calls.
            o.seats = Math.min(seats, 1 + r.nextInt(9)) - sold.getOrDefault(o.key, 0);
            if (sells && o.seats > 0) {
                t.offers.add(o);
                t.price = Math.min(t.price, o.price);
            }
        }
        return t;
    }

    /** The trip part of an offer key. */
    static String tripKey(String offerKey) {
        return offerKey == null || offerKey.indexOf('|') < 0 ? offerKey : offerKey.substring(0, offerKey.indexOf('|'));
    }

    void sell(Offer o, int seats) {
        sold.merge(o.key, seats, Integer::sum);
    }

    /** f_fmixwaylist / f_froundwaylist: the flights of a search, filtered, sorted and paged as the param asks. */
    JSONObject list(JSONObject req, boolean round) {
        boolean zh = StubServer.zh(req);
        JSONObject from = world.city(req.getString("depCity"));
        JSONObject to = world.city(req.getString("arrCity"));
        // validData and refreshTime 0 end the app's polling, also on errors; a new query ("-1") is
        // still asking the vendors, so its first answer asks the app to poll again in a second
        boolean asking = "-1".equals(req.getString("queryId"));
        JSONObject data = obj("exchangeRate", world.exchangeRate(req.getString("moneyCode")), "validData", true, "refreshTime", 0);
        LocalDate go = date(req.getString("goDate"));
        LocalDate back = round ? date(req.getString("backDate")) : go;
        String problem = null;
        if (from == null || to == null) {
            problem = t(zh, "Unknown city: ", "未知城市：") + (from == null ? req.getString("depCity") : req.getString("arrCity"));
        } else if (from == to) {
            problem = t(zh, "Departure and arrival are the same city.", "出发和到达城市相同。");
        } else if (go == null || back == null) {
            problem = t(zh, "Please choose a valid date.", "请选择有效的日期。");
        } else if (go.isBefore(LocalDate.now()) || back.isBefore(go)) {
            problem = t(zh, "Please choose a date from today on, and a return after the departure.", "请选择今天以后的日期，返程不早于去程。");
        }
        if (problem != null) {
            return error(-1, problem).fluentPut("data", data);
        }
        List<Trip> trips = new ArrayList<>();
        List<Leg> outs = legs(from, to, go);
        List<Leg> backs = round ? legs(to, from, back) : null;
        for (int i = 0; i < outs.size(); i++) {
            for (int k = 0; k < (round ? 2 : 1); k++) {
                // Each outbound i is paired with returns (3i + k) mod the number of returns. For
                // example, with 6 returns, i = 2 pairs with returns 0 and 1.
                Trip t = trip(round ? List.of(outs.get(i), backs.get((i * 3 + k) % backs.size())) : List.of(outs.get(i)));
                if (!t.offers.isEmpty()) {
                    trips.add(t);
                }
            }
        }
        JSONArray filters = req.getJSONArray("allFilters");
        if (filters == null || filters.isEmpty()) {
            filters = filters(trips, from, to, round, zh);
        }
        List<Trip> shown = new ArrayList<>();
        for (Trip t : trips) {
            if (passes(t, filters)) {
                shown.add(t);
            }
        }
        int sort = req.getIntValue("sort");
        shown.sort(sort == 2 || sort == 3 ? Comparator.comparingInt((Trip t) -> t.legs.get(0).dep)
                : sort == 6 || sort == 7 ? Comparator.comparingInt((Trip t) -> t.legs.get(0).dur)
                : Comparator.comparingInt((Trip t) -> t.price));
        int start = Math.max(0, req.getIntValue("startNum"));
        int count = req.getIntValue("count") > 0 ? req.getIntValue("count") : 15;
        boolean inter = !World.domestic(from, to);
        JSONArray page = new JSONArray();
        for (Trip t : shown.subList(Math.min(start, shown.size()), Math.min(start + count, shown.size()))) {
            page.add(flightJson(t, inter, req.getIntValue("priceSortType") == 1, zh));
        }
        String searchId = "S" + Integer.toHexString((from.getString("code") + to.getString("code") + go + back).hashCode());
        data.fluentPut("isInter", inter).fluentPut("isOneway", !round).fluentPut(inter ? "interFlights" : "flights", page)
                .fluentPut("allFilters", filters).fluentPut("tcount", shown.size()).fluentPut("searchId", searchId)
                .fluentPut("queryId", searchId).fluentPut("prequeryId", searchId).fluentPut("cabinType", "0")
                .fluentPut("hasChildPrice", "1").fluentPut("lowestPrice", shown.isEmpty() ? 0 : shown.stream().mapToInt(t -> t.price).min().getAsInt());
        if (trips.isEmpty()) {
            return error(1, t(zh, "All flights on this day are sold out.", "当天航班已售完。")).fluentPut("data", data);
        }
        return ok("", data.fluentPut("refreshTime", asking ? 1 : 0));
    }

    private JSONObject flightJson(Trip t, boolean inter, boolean ticketPrice, boolean zh) {
        Leg out = t.legs.get(0);
        Leg back = t.legs.size() > 1 ? t.legs.get(1) : null;
        JSONArray go = segsJson(out, zh);
        JSONObject f = obj("flightKey", t.key, "type", 0, "minPrice", String.valueOf(ticketPrice ? t.price : t.price + t.tax),
                "totalPrice", String.valueOf(t.price + t.tax), "tax", t.tax, "ginfos", go, "flightTime", duration(out.dur, zh),
                "goFlightTime", duration(out.dur, zh), "crossDays", days(out));
        if (back != null) {
            JSONArray ret = segsJson(back, zh);
            f.fluentPut("binfos", ret).fluentPut("backFlightTime", duration(back.dur, zh)).fluentPut("retCrossDays", days(back));
            if (!inter) {
                f.fluentPut("go", go.get(0)).fluentPut("back", ret.get(0));
            }
        } else if (inter) {
            f.put("finfo", go);
        } else {
            f.put("binfo", go.get(0));
        }
        if (out.segs.size() > 1) {
            String city = World.name(out.segs.get(0).to, zh);
            f.fluentPut("transCity", city).fluentPut("transCities", new String[] {city}).fluentPut("transNotice", t(zh, "Stop in ", "经停") + city);
        }
        int seats = 0;
        for (Offer o : t.offers) {
            seats = Math.max(seats, o.seats);
        }
        if (seats <= 3) {
            f.put("fewTicketStr", t(zh, "Only " + seats + " left", "仅剩" + seats + "张"));
        }
        return f;
    }

    private static int days(Leg l) {
        return (int) ChronoUnit.DAYS.between(l.date, local(l, l.dur + l.segs.get(0).depUtc, l.segs.get(l.segs.size() - 1).to).toLocalDate());
    }

    private static LocalDateTime local(Leg l, int utc, JSONObject city) {
        return l.date.atStartOfDay().plusMinutes(utc + city.getIntValue("tz") * 60L);
    }

    static String duration(int minutes, boolean zh) {
        return zh ? minutes / 60 + "小时" + minutes % 60 + "分" : minutes / 60 + "h " + minutes % 60 + "m";
    }

    /** The segments of a leg in the shape of the app's FlightInfo. */
    JSONArray segsJson(Leg l, boolean zh) {
        JSONArray list = new JSONArray();
        String airline = World.name(l.airline, zh);
        String code = l.airline.getString("code");
        String cabin = t(zh, "Economy", "经济舱");
        for (Seg s : l.segs) {
            LocalDateTime dep = local(l, s.depUtc, s.from);
            LocalDateTime arr = local(l, s.depUtc + s.dur, s.to);
            long cross = ChronoUnit.DAYS.between(dep.toLocalDate(), arr.toLocalDate());
            list.add(obj("airCode", s.flightNo, "flightNo", s.flightNo, "airlineCode", code, "airCompanyCode", code, "carrier", code,
                    "airlineName", airline, "airlineShortName", airline, "shortCompany", airline, "fullName", airline,
                    "mainCarrier", l.key, "mainFlightNo", s.flightNo, "mainCarrierName", airline, "mainCarrierShortName", airline,
                    "depCity", World.name(s.from, zh), "arrCity", World.name(s.to, zh),
                    "depCode", s.from.getString("code"), "arrCode", s.to.getString("code"),
                    "depAirport", World.airportName(s.depAp, zh), "arrAirport", World.airportName(s.arrAp, zh),
                    "depAirportCode", s.depAp.getString(0), "arrAirportCode", s.arrAp.getString(0),
                    "depApCode", s.depAp.getString(0), "arrApCode", s.arrAp.getString(0),
                    "depAirportShort", s.depAp.getString(0), "arrAirportShort", s.arrAp.getString(0),
                    "depDate", dep.toLocalDate().toString(), "depTime", dep.format(HHMM),
                    "arrDate", arr.toLocalDate().toString(), "arrTime", arr.format(HHMM),
                    "crossDay", cross > 0 ? "+" + cross : "", "crossDays", cross > 0 ? "+" + cross : "",
                    "flightTime", duration(s.dur, zh), "duration", duration(l.dur, zh),
                    "planeType", l.plane, "planType", l.plane, "planeFullType", l.plane,
                    "cabin", "Y", "cabin_desc", cabin, "cabinDesc", cabin, "stops", 0, "haveMeal", s.dur > 120,
                    "distance", Math.round(World.km(s.from, s.to)) + " km"));
        }
        return list;
    }

    /** A trip in the shape of the app's FInfos. */
    JSONObject finfos(Trip t, boolean zh) {
        Leg out = t.legs.get(0);
        JSONObject f = obj("title", World.name(out.segs.get(0).from, zh) + " - " + World.name(out.segs.get(out.segs.size() - 1).to, zh),
                "goInfos", segsJson(out, zh));
        if (t.legs.size() > 1) {
            f.put("backInfos", segsJson(t.legs.get(1), zh));
            f.put("tripDays", String.valueOf(ChronoUnit.DAYS.between(out.date, t.legs.get(1).date)));
        }
        return f;
    }

    private JSONArray filters(List<Trip> trips, JSONObject from, JSONObject to, boolean round, boolean zh) {
        String all = t(zh, "All", "不限");
        JSONArray stops = items(item("all", all, "", true), item("nonstop", t(zh, "Non-stop", "直飞"), "0", false));
        JSONArray time = new JSONArray();
        time.add(detail("go", t(zh, "Departure", "去程起飞"), items(item("go", t(zh, "All day", "全天"), "00:00;24:00", true))));
        if (round) {
            time.add(detail("back", t(zh, "Return", "返程起飞"), items(item("back", t(zh, "All day", "全天"), "00:00;24:00", true))));
        }
        JSONArray depAps = items(item("all", all, "", true));
        JSONArray arrAps = items(item("all", all, "", true));
        for (Object ap : from.getJSONArray("ap")) {
            depAps.add(item(((JSONArray) ap).getString(0), World.airportName((JSONArray) ap, zh), ((JSONArray) ap).getString(0), false));
        }
        for (Object ap : to.getJSONArray("ap")) {
            arrAps.add(item(((JSONArray) ap).getString(0), World.airportName((JSONArray) ap, zh), ((JSONArray) ap).getString(0), false));
        }
        JSONArray airlines = items(item("all", all, "", true));
        Set<String> seen = new HashSet<>();
        for (Trip t : trips) {
            JSONObject a = t.legs.get(0).airline;
            if (seen.add(a.getString("code"))) {
                airlines.add(item(a.getString("code"), World.name(a, zh), a.getString("code"), false));
            }
        }
        JSONArray list = new JSONArray();
        list.add(obj("filterId", "isTran", "filterTitle", t(zh, "Non-stop only", "只看直飞"),
                "details", List.of(detail("stops", t(zh, "Stops", "经停"), stops))));
        list.add(obj("filterId", "time", "filterTitle", t(zh, "Departure time", "起飞时间"), "details", time));
        list.add(obj("filterId", "airPorts", "filterTitle", t(zh, "Airports", "机场"), "details",
                List.of(detail("dep", t(zh, "Departure airport", "出发机场"), depAps), detail("arr", t(zh, "Arrival airport", "到达机场"), arrAps))));
        list.add(obj("filterId", "carriers", "filterTitle", t(zh, "Airlines", "航空公司"), "details",
                List.of(detail("carriers", t(zh, "Airlines", "航空公司"), airlines))));
        return list;
    }

    private static JSONArray items(JSONObject... items) {
        return new JSONArray(new ArrayList<>(List.of(items)));
    }

    private static JSONObject item(String id, String title, String value, boolean selected) {
        return obj("detailItemId", id, "detailItemTitle", title, "value", value, "selected", selected, "isDefaultItem", value.isEmpty(),
                "clearOthers", value.isEmpty());
    }

    private static JSONObject detail(String id, String title, JSONArray items) {
        return obj("detailId", id, "detailTitle", title, "detailItems", items);
    }

    /** Whether a trip passes the filters as the app sends them back (items selected, time ranges set). */
    private static boolean passes(Trip t, JSONArray filters) {
        for (Object o : filters) {
            JSONObject f = (JSONObject) o;
            JSONArray details = f.getJSONArray("details");
            for (int d = 0; details != null && d < details.size(); d++) {
                JSONArray items = details.getJSONObject(d).getJSONArray("detailItems");
                if (items == null || items.isEmpty()) {
                    continue;
                }
                Leg out = t.legs.get(0);
                switch (String.valueOf(f.getString("filterId"))) {
                    case "isTran":
                        if (items.size() > 1 && items.getJSONObject(1).getBooleanValue("selected") && out.segs.size() > 1) {
                            return false;
                        }
                        break;
                    case "time":
                        String[] range = String.valueOf(items.getJSONObject(0).getString("value")).split(";");
                        // The time filter's detail index picks the leg: 0 is the outbound and 1
                        // the return, and a one-way trip stays on leg 0. Both sides are local
                        // minutes after midnight.
                        Leg leg = t.legs.get(Math.min(d, t.legs.size() - 1));
                        if (range.length == 2 && (leg.dep < clock(range[0]) || leg.dep > clock(range[1]))) {
                            return false;
                        }
                        break;
                    case "airPorts":
                        Seg s = d == 0 ? out.segs.get(0) : out.segs.get(out.segs.size() - 1);
                        if (!chosen(items, (d == 0 ? s.depAp : s.arrAp).getString(0))) {
                            return false;
                        }
                        break;
                    case "carriers":
                        if (!chosen(items, out.airline.getString("code"))) {
                            return false;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return true;
    }

    private static int clock(String hhmm) {
        String[] p = hhmm.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** True when "all" (item 0) or nothing is selected, or the value is among the selected items. */
    private static boolean chosen(JSONArray items, String value) {
        boolean any = false;
        for (int i = 1; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.getBooleanValue("selected")) {
                any = true;
                if (value.equals(item.getString("value"))) {
                    return true;
                }
            }
        }
        return items.getJSONObject(0).getBooleanValue("selected") || !any;
    }

    /** f_flight_otalist: the vendors of a flight with their prices. */
    JSONObject vendors(JSONObject req) {
        boolean zh = StubServer.zh(req);
        // a domestic flightKey is made of flight numbers (airCode); the leg key comes back as realFlightKey (mainCarrier)
        Trip t = trip(req.containsKey("realFlightKey") ? req.getString("realFlightKey") : req.getString("flightKey"));
        if (t == null) {
            return error(1, t(zh, "This flight is no longer available, please search again.", "该航班已不可订，请重新搜索。"));
        }
        if (t.offers.isEmpty()) {
            return error(3, t(zh, "This flight is sold out.", "该航班已售完。"));
        }
        JSONArray vendors = new JSONArray();
        for (Offer o : t.offers) {
            String name = World.name(o.vendor, zh);
            vendors.add(obj("name", name, "bookingName", name, "domain", o.vendor.getString("domain"), "wrapperId", o.vendor.getString("id"),
                    "price", String.valueOf(o.price), "barePrice", String.valueOf(o.price), "ticketPrice", String.valueOf(o.price),
                    "tax", o.tax, "remainTickets", String.valueOf(o.seats), "priceDesc", o.seats <= 3 ? t(zh, "Only " + o.seats + " left", "仅剩" + o.seats + "张") : "",
                    "cabin", "Y", "cabinDes", t(zh, "Economy", "经济舱"), "bookingType", 1, "otaType", "1", "policyId", o.key, "extInfo", o.key,
                    "phoneNo", o.vendor.getString("tel"), "currencyType", "CNY", "buttonText", t(zh, "Book", "预订")));
        }
        boolean inter = t.inter();
        int type = inter ? (t.legs.size() > 1 ? 7 : 1) : (t.legs.size() > 1 ? 87 : 81);
        JSONObject route = obj("isInter", inter, "flightType", type, "price", String.valueOf(t.price), "title", finfos(t, zh).getString("title"),
                "goFlightTime", duration(t.legs.get(0).dur, zh), "finfos", List.of(finfos(t, zh)), "vendors", vendors);
        return ok("", obj("exchangeRate", world.exchangeRate(req.getString("moneyCode")), "routes", List.of(route), "maxShowCount", 10));
    }

    /**
     * Refund, change and baggage rules of an offer, as [title, text]: the fees are the vendor's share
     * of the fare, higher within a week of departure, shown in the requested currency.
     */
    List<String[]> rules(JSONObject vendor, int price, Trip t, JSONObject rate, boolean zh) {
        long days = ChronoUnit.DAYS.between(LocalDate.now(), t.legs.get(0).date);
        // Example: with a vendor refund share of 0.3 and departure in 3 days, refund is 0.45 and
        // change is (0.15 + 0.05) × 2 = 0.4. On a price of 1000 this gives fees of 450 and 400 CNY
        // before conversion.
        double refund = vendor.getDoubleValue("refund") + (days < 7 ? 0.15 : 0);
        double change = (vendor.getDoubleValue("refund") / 2 + 0.05) * (days < 7 ? 2 : 1);
        double km = 0;
        for (Seg s : t.legs.get(0).segs) {
            km += World.km(s.from, s.to);
        }
        List<String[]> rules = new ArrayList<>();
        rules.add(new String[] {t(zh, "Refund", "退票"), t(zh, "Refund fee " + money(price * refund, rate) + " per adult before departure; taxes are refunded in full.",
                "起飞前退票，每位成人收退票费" + money(price * refund, rate) + "，税费全退。")});
        rules.add(new String[] {t(zh, "Change", "改期"), t(zh, "Change fee " + money(price * change, rate) + " per adult, plus any fare difference.",
                "改期每位成人收费" + money(price * change, rate) + "，另补差价。")});
        String bags = !t.inter() ? t(zh, "20 kg", "20公斤") : km > 5000 ? t(zh, "2 pieces of 23 kg", "2件，每件23公斤") : t(zh, "1 piece of 23 kg", "1件23公斤");
        rules.add(new String[] {t(zh, "Baggage", "行李"), t(zh, "Checked baggage: ", "免费托运行李：") + bags});
        return rules;
    }

    private static String money(double cny, JSONObject rate) {
        double r = rate.getDoubleValue("rate");
        return r > 0 ? rate.getString("moneyCode") + " " + Math.round(cny / r) : "CNY " + Math.round(cny);
    }

    /** The rules in the shape of the app's MergedTgqRulesStruct. */
    JSONObject mergedRules(List<String[]> rules, boolean zh) {
        JSONArray common = new JSONArray();
        StringBuilder text = new StringBuilder();
        for (String[] r : rules) {
            common.add(obj("title", r[0], "tgqText", r[1]));
            text.append(r[0]).append(": ").append(r[1]).append('\n');
        }
        return obj("tgqTitle", t(zh, "Refund and change rules", "退改签规则"), "tgqLayerText", text.toString().trim(), "commonTgq", common);
    }

    /**
     * f_getFlightOtaInfo: the fare rules of an offer. The first answer carries the baggage rule and
     * queryAgain with a key; asked again with that key, it gives all rules.
     */
    JSONObject fareRules(JSONObject req) {
        boolean zh = StubServer.zh(req);
        String key = req.getString("key");
        boolean first = key == null || key.isEmpty();
        String ref = first ? req.getString("extInfo") : key;
        Trip t = trip(tripKey(ref));
        Offer o = t == null ? null : t.offer(ref);
        if (o == null) {
            return error(1, t(zh, "This fare is no longer available.", "该报价已失效。"));
        }
        List<String[]> rules = rules(o.vendor, o.price, t, world.exchangeRate(req.getString("moneyCode")), zh);
        JSONArray items = new JSONArray();
        // On the first answer only index 2, the baggage rule, is shown; refund and change follow
        // when the app asks again with the key.
        for (String[] r : first ? rules.subList(2, 3) : rules) {
            items.add(obj("head", obj("value", r[0]), "content", obj("value", r[1])));
        }
        if (first) {
            items.add(obj("head", obj("value", t(zh, "Refund and change", "退改")), "content",
                    obj("value", t(zh, "Asking " + World.name(o.vendor, zh) + "...", "正在查询" + World.name(o.vendor, zh) + "…"))));
        }
        JSONObject tips = obj("title", t(zh, "Fare rules", "退改签规则"), "items", items);
        return ok("", obj("key", ref, "queryAgain", first, "title", World.name(o.vendor, zh), "tips", List.of(tips)));
    }
}
