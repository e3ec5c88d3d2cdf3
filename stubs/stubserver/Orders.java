/*
 * Bookings and orders of the booking server stand-in (see StubServer): fares for a chosen vendor,
 * the passenger name check, orders with numbers (kept in memory), their detail, the orders of a
 * user or of a phone that proved itself with the SMS code sent to it, and linking guest orders to a
 * user. The "SMS" is printed to standard output and kept in sentCode.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.error;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.t;

/**
 * Serves order calls from one shared in-memory map keyed by order number. submit re-prices each
 * passenger from the chosen offer: a child (ageType 1) pays 75% of the adult price, rounded by
 * Flights.round10, and an infant (ageType 2) pays 10%, with no tax and no seat. It then checks and
 * sells the seats and stores the order as awaiting payment. detail, list and bind accept either
 * the order's user name or a phone whose digits equal the stored contact phone. list by phone also
 * needs the code that sendCode stored under "prenum-mobile", and that code stays valid after use.
 * The cashier calls unpaid then paid, with the pay token "PT" plus the order number.
 */
final class Orders {
    private static final int AWAITING_PAYMENT = 1;
    private static final int PAID = 2;
    private final World world;
    private final Flights flights;
    private final String cashierUrl;
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int serial = 1000;

    Orders(World world, Flights flights, String cashierUrl) {
        this.world = world;
        this.flights = flights;
        this.cashierUrl = cashierUrl;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String first(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o != null && !blank(o.getString(k))) {
                return o.getString(k).trim();
            }
        }
        return "";
    }

    private static String soldOut(boolean zh) {
        return t(zh, "This fare is sold out, please choose another flight.", "该报价已售完，请选择其他航班。");
    }

    private static String gone(boolean zh) {
        return t(zh, "This flight is no longer available, please search again.", "该航班已不可订，请重新搜索。");
    }

    /** f_mergedTtsAvBooking: the fare of the chosen vendor, as BookingResult (isInter) or InlandBookingResult. */
    JSONObject booking(JSONObject req) {
        boolean zh = StubServer.zh(req);
        String ref = first(req.getJSONObject("vendor"), "extInfo", "policyId");
        Flights.Trip t = flights.trip(Flights.tripKey(ref));
        if (t == null) {
            return error(1, gone(zh));
        }
        Flights.Offer o = t.offer(ref);
        if (o == null) {
            return error(3, soldOut(zh));
        }
        JSONObject rate = world.exchangeRate(req.getString("moneyCode"));
        String child = String.valueOf(Flights.round10(o.price * 0.75));
        String seats = String.valueOf(o.seats);
        String economy = t(zh, "Economy", "经济舱");
        JSONObject vendor = obj("contentKey", ref, "wrapperId", o.vendor.getString("id"), "otaType", 1, "provider", World.name(o.vendor, zh),
                "providerTelephone", o.vendor.getString("tel"), "domain", o.vendor.getString("domain"), "cabinDes", economy);
        JSONObject cabin = obj("adultCabinNum", seats, "childCabinNum", seats, "totalCabinNum", seats);
        JSONArray cards = new JSONArray();
        if (!t.inter()) {
            cards.add(obj("type", "NI", "name", t(zh, "ID card", "身份证")));
        }
        cards.add(obj("type", "PP", "name", t(zh, "Passport", "护照")));
        List<String[]> rules = flights.rules(o.vendor, o.price, t, rate, zh);
        JSONObject merged = flights.mergedRules(rules, zh);
        int type = t.inter() ? (t.legs.size() > 1 ? 7 : 1) : (t.legs.size() > 1 ? 87 : 81);
        JSONObject data = obj("bookType", 1, "flightType", type, "ttsSource", String.valueOf(type), "extparams", ref, "cabin", cabin,
                "avInvalidTime", 30, "childNumPerAdult", 2, "passengerCount", o.seats, "exchangeRate", rate);
        if (t.inter()) {
            JSONObject price = obj("title", World.name(o.vendor, zh), "adultPrice", String.valueOf(o.price), "adultTax", String.valueOf(o.tax),
                    "childPrice", child, "childTax", String.valueOf(o.tax), "isSupportPrefer", false);
            JSONObject people = obj("adult", obj("value", 0, "display", t(zh, "Adult", "成人")), "child", obj("value", 1, "display", t(zh, "Child", "儿童")));
            data.fluentPut("verifySerial", ref).fluentPut("cardType", cards).fluentPut("priceInfo", List.of(price)).fluentPut("vendorInfo", List.of(vendor))
                    .fluentPut("flightInfos", List.of(flights.finfos(t, zh))).fluentPut("note", obj("changeTitle", rules.get(1)[0], "changeNotice", rules.get(1)[1]))
                    .fluentPut("sellChild", true).fluentPut("supportInterPhone", true).fluentPut("ticketType", 0).fluentPut("priceTypeDesc", people)
                    .fluentPut("typeOfMoney", "CNY").fluentPut("mergedTgqRules", merged);
        } else {
            JSONObject adult = obj("goPrice", obj("printPrice", String.valueOf(o.price), "constructionFee", String.valueOf(o.tax), "fuelFee", "0",
                    "ticketPrices", List.of(String.valueOf(o.price))));
            JSONObject kid = obj("goPrice", obj("printPrice", child, "constructionFee", String.valueOf(o.tax), "fuelFee", "0", "ticketPrices", List.of(child)));
            JSONObject note = obj("changeTip", obj("changeTitle", rules.get(1)[0], "changeNotice", rules.get(1)[1]), "mergedTgqRules", merged);
            data.fluentPut("flightInfo", flights.finfos(t, zh)).fluentPut("vendorInfos", List.of(vendor)).fluentPut("cardTypes", cards)
                    .fluentPut("priceInfo", obj("adult", adult, "child", kid)).fluentPut("noteInfo", note).fluentPut("isSupportInterPhone", true)
                    .fluentPut("canSave", true);
        }
        return ok("", data);
    }

    /** f_interValidatePinyin: names on international tickets are SURNAME/GIVEN NAMES in Latin letters (code 20 asks to confirm). */
    JSONObject validateNames(JSONObject req) {
        boolean zh = StubServer.zh(req);
        List<String> odd = new ArrayList<>();
        JSONArray passengers = req.getJSONArray("passengers");
        for (int i = 0; passengers != null && i < passengers.size(); i++) {
            String name = first(passengers.getJSONObject(i), "name");
            if (!name.matches("[A-Za-z]+( [A-Za-z]+)*/[A-Za-z]+( [A-Za-z]+)*")) {
                odd.add(name);
            }
        }
        if (odd.isEmpty()) {
            return ok("", obj("pinyinCheckInfo", ""));
        }
        String info = t(zh, "Please check " + String.join(", ", odd) + ": names on international tickets are written SURNAME/GIVEN NAMES in Latin letters, as in the passport.",
                "请核对" + String.join("、", odd) + "：国际机票的姓名须按护照以拼音或英文填写为“姓/名”。");
        return error(20, info).fluentPut("data", obj("pinyinCheckInfo", info));
    }

    /** f_mergedTtsSubmit (OrderSubmitParam) and f_mergedInnerTtsSubmit (FlightInlandBookingParam): creates an order. */
    JSONObject submit(JSONObject req) {
        boolean zh = StubServer.zh(req);
        String ref = req.getString("extparams");
        Flights.Trip t = flights.trip(Flights.tripKey(ref));
        if (t == null) {
            return error(3, gone(zh));
        }
        JSONObject contact = req.getJSONObject("contactInfo") != null ? req.getJSONObject("contactInfo") : req.getJSONObject("contact");
        JSONArray given = req.getJSONArray("passengers");
        if (given == null || given.isEmpty() || blank(first(contact, "name")) || blank(first(contact, "phone", "mobile"))) {
            return error(5, t(zh, "Please add the passengers and the contact's name and phone.", "请填写乘机人及联系人姓名、电话。"));
        }
        Flights.Offer o = t.offer(ref);
        JSONArray passengers = new JSONArray();
        int seats = 0;
        int fare = 0;
        int tax = 0;
        for (int i = 0; i < given.size(); i++) {
            JSONObject p = given.getJSONObject(i);
            int age = p.getIntValue("ageType");
            int pFare = o == null ? 0 : age == 1 ? Flights.round10(o.price * 0.75) : age == 2 ? Flights.round10(o.price * 0.1) : o.price;
            int pTax = o == null || age == 2 ? 0 : o.tax;
            seats += age == 2 ? 0 : 1;
            fare += pFare;
            tax += pTax;
            passengers.add(obj("name", first(p, "name"), "cardType", first(p, "cardType"), "cardNo", first(p, "cardno", "cardNo"),
                    "birthday", first(p, "birthday"), "ageType", age, "fare", pFare, "tax", pTax));
        }
        if (o == null || o.seats < seats) {
            return error(3, o == null ? soldOut(zh) : t(zh, "Only " + o.seats + " seats are left at this fare.", "该报价仅剩" + o.seats + "个座位。"));
        }
        flights.sell(o, seats);
        String no = "LT" + StubServer.now("yyMMdd") + ++serial;
        String user = req.getString("uname");
        JSONObject order = obj("no", no, "id", String.valueOf(serial), "user", blank(user) ? "" : user, "time", StubServer.now("yyyy-MM-dd HH:mm"),
                "ref", ref, "vendor", o.vendor, "price", o.price, "status", AWAITING_PAYMENT, "passengers", passengers, "fare", fare, "tax", tax,
                "contact", obj("name", first(contact, "name"), "phone", digits(first(contact, "phone", "mobile")),
                        "prenum", digits(first(contact, "phonePrenum", "prenum", "contactPrenum")), "email", first(contact, "email")));
        orders.put(no, order);
        JSONObject data = detailData(order, req);
        // every order is kept on the device: the pay result opens its detail from there (PayResultActivity)
        data.put("submitData", obj("saveLocal", true, "loginStatus", "", "isApply", false));
        return ok(t(zh, "Order " + no + " created", "订单" + no + "已生成"), data);
    }

    private static String statusText(int status, boolean zh) {
        return status == AWAITING_PAYMENT ? t(zh, "Awaiting payment", "待支付") : status == PAID ? t(zh, "Paid", "已支付") : t(zh, "Closed", "已关闭");
    }

    /** An order in the shape of FlightOrderDetailResult.FlightOrderDetailData, amounts in CNY. */
    private JSONObject detailData(JSONObject order, JSONObject req) {
        boolean zh = StubServer.zh(req);
        JSONObject rate = world.exchangeRate(req.getString("moneyCode"));
        Flights.Trip t = flights.trip(Flights.tripKey(order.getString("ref")));
        JSONObject v = order.getJSONObject("vendor");
        String no = order.getString("no");
        int status = order.getIntValue("status");
        boolean unpaid = status == AWAITING_PAYMENT;
        String total = String.valueOf(order.getIntValue("fare") + order.getIntValue("tax"));
        JSONObject vendor = obj("name", World.name(v, zh), "domain", v.getString("domain"), "wrapperId", v.getString("id"), "otaType", 1,
                "phone", v.getString("tel"), "vendorTel", v.getString("tel"), "label", t(zh, "Ticketed by", "出票方"));
        JSONObject orderNo = obj("mainNo", no, "subNo", no, "orderId", order.getString("id"), "price", total, "currencyCode", "CNY",
                "canPay", unpaid, "orderTime", order.getString("time"));
        JSONObject info = obj("orderNo", List.of(orderNo), "totalPrice", total, "currencyCode", "CNY", "flightType", t.legs.size(),
                "orderTime", order.getString("time"), "mainWrapperId", v.getString("id"), "vendor", List.of(vendor), "extparams", order.getString("ref"),
                "totalPriceDetail", List.of(obj("label", t(zh, "Fare", "票价"), "value", order.getString("fare")),
                        obj("label", t(zh, "Taxes", "税费"), "value", order.getString("tax"))));
        JSONObject c = order.getJSONObject("contact");
        JSONObject contact = obj("name", c.getString("name"), "mailObj", obj("display", c.getString("email"), "value", c.getString("email")),
                "phoneObj", obj("display", c.getString("phone"), "value", c.getString("phone"), "prenum", c.getString("prenum")));
        JSONArray passengers = new JSONArray();
        for (Object o : order.getJSONArray("passengers")) {
            JSONObject p = (JSONObject) o;
            String card = p.getString("cardNo");
            String shown = card.length() > 4 ? "*".repeat(card.length() - 4) + card.substring(card.length() - 4) : card;
            passengers.add(obj("name", p.getString("name"), "birthday", p.getString("birthday"), "ageType", p.getIntValue("ageType"),
                    "cardnoObj", obj("display", shown, "value", card),
                    "ticketNo", List.of(obj("desc", unpaid ? t(zh, "Ticketed after payment", "支付后出票") : statusText(status, zh)))));
        }
        JSONObject flight = obj("flight", flights.finfos(t, zh), "tgqRules", flights.mergedRules(flights.rules(v, order.getIntValue("price"), t, rate, zh), zh));
        JSONObject state = obj("status", status, "statusDesc", statusText(status, zh), "statusColor", 0xFFFF8800, "logoColor", 0xFFFF8800,
                "tip", unpaid ? t(zh, "Please pay within 30 minutes.", "请在30分钟内完成支付。") : "");
        JSONObject detail = obj("orderInfo", info, "contactInfo", contact, "passenger", passengers, "flightInfo", List.of(flight),
                "orderStatus", List.of(state), "sdkPayInfo", obj("payToken", "PT" + no, "fKey", no, "sdkCashierUrl", cashierUrl));
        if (unpaid) {
            detail.put("payActionBtn", List.of(obj("menu", t(zh, "Pay now", "立即支付"), "actId", 1, "canClick", true)));
        }
        return obj("exchangeRate", rate, "orderDetailData", detail);
    }

    private boolean samePhone(JSONObject order, String prenum, String mobile) {
        JSONObject c = order.getJSONObject("contact");
        return !digits(mobile).isEmpty() && digits(mobile).equals(c.getString("phone"))
                && (digits(prenum).isEmpty() || digits(prenum).equals(c.getString("prenum")));
    }

    /** f_omOrderDetailV3: an order of the user, or of the phone the param names. */
    JSONObject detail(JSONObject req) {
        JSONObject order = orders.get(req.getString("orderNo"));
        String user = req.getString("userName");
        if (order == null || !((!blank(user) && user.equals(order.getString("user"))) || samePhone(order, req.getString("contactPrenum"), req.getString("mobile")))) {
            return error(1, t(StubServer.zh(req), "Order not found.", "未找到该订单。"));
        }
        return ok("", detailData(order, req));
    }

    /** f_flightOrderListV3: the orders of a logged-in user, or of a phone with the SMS code sent to it; newest first, paged. */
    JSONObject list(JSONObject req) {
        boolean zh = StubServer.zh(req);
        String user = req.getString("userName");
        String mobile = req.getString("mobile");
        JSONObject empty = obj("orderListData", obj("orderList", new JSONArray(), "totalCount", 0, "empty", true));
        if (!blank(mobile)) {
            String sent = codes.get(digits(req.getString("contactPrenum")) + "-" + digits(mobile));
            if (sent == null || !sent.equals(first(req, "vcode"))) {
                return error(4, t(zh, "The verification code is wrong.", "验证码错误。")).fluentPut("data", empty);
            }
        } else if (blank(user)) {
            return error(600, t(zh, "Please log in to see your orders.", "请登录后查看订单。")).fluentPut("data", empty);
        }
        int status = req.getIntValue("status");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            boolean owner = blank(mobile) ? user.equals(o.getString("user")) : samePhone(o, req.getString("contactPrenum"), mobile);
            if (owner && (status == 0 || status == o.getIntValue("status"))) {
                mine.add(0, o);
            }
        }
        if (mine.isEmpty()) {
            return error(1, t(zh, "No orders found.", "没有找到订单。")).fluentPut("data", empty);
        }
        int size = req.getIntValue("pagesize") > 0 ? req.getIntValue("pagesize") : 15;
        int from = Math.min(mine.size(), Math.max(0, req.getIntValue("pageindex")) * size);
        JSONObject rate = world.exchangeRate(req.getString("moneyCode"));
        JSONArray items = new JSONArray();
        for (JSONObject o : mine.subList(from, Math.min(mine.size(), from + size))) {
            items.add(obj("orderType", 1, "orders", List.of(listItem(o, rate, zh))));
        }
        return ok("", obj("orderListData", obj("orderList", items, "totalCount", mine.size(), "empty", false)));
    }

    private JSONObject listItem(JSONObject order, JSONObject rate, boolean zh) {
        Flights.Trip t = flights.trip(Flights.tripKey(order.getString("ref")));
        JSONObject v = order.getJSONObject("vendor");
        int total = order.getIntValue("fare") + order.getIntValue("tax");
        double r = rate.getDoubleValue("rate");
        JSONObject item = obj("orderNo", order.getString("no"), "orderId", order.getString("id"), "orderTime", order.getString("time"),
                "orderPrice", String.valueOf(total), "convertPrice", String.valueOf(r > 0 ? Math.round(total / r) : total),
                "currencyCode", r > 0 ? rate.getString("moneyCode") : "CNY", "orderStatus", order.getIntValue("status"),
                "orderStatusStr", statusText(order.getIntValue("status"), zh), "orderStatusColor", 0xFFFF8800,
                "flightType", String.valueOf(t.legs.size()), "title", flights.finfos(t, zh).getString("title"),
                "dptinfo", flights.segsJson(t.legs.get(0), zh), "vendorName", World.name(v, zh), "vendorTel", v.getString("tel"),
                "host", v.getString("domain"), "wrapperId", v.getString("id"), "otaType", 1, "extparams", order.getString("ref"),
                "contactName", order.getJSONObject("contact").getString("name"), "mobile", order.getJSONObject("contact").getString("phone"));
        if (t.legs.size() > 1) {
            item.put("arrinfo", flights.segsJson(t.legs.get(1), zh));
        }
        return item;
    }

    /** f_ucLinklocalorder: links guest orders to the user when the phone matches the order's contact. */
    JSONObject bind(JSONObject req) {
        boolean zh = StubServer.zh(req);
        String user = req.getString("uname");
        JSONArray succ = new JSONArray();
        JSONArray fail = new JSONArray();
        JSONObject data = obj("succlist", succ, "faillist", fail);
        if (blank(user)) {
            return error(600, t(zh, "Please log in first.", "请先登录。")).fluentPut("data", data);
        }
        JSONArray links = req.getJSONArray("lolist");
        for (int i = 0; links != null && i < links.size(); i++) {
            JSONObject link = links.getJSONObject(i);
            JSONObject order = orders.get(link.getString("qorderid"));
            if (order != null && samePhone(order, link.getString("contactPrenum"), link.getString("phone"))
                    && (blank(order.getString("user")) || user.equals(order.getString("user")))) {
                order.put("user", user);
                succ.add(order.getString("no"));
            } else {
                fail.add(link.getString("qorderid"));
            }
        }
        if (fail.isEmpty()) {
            return ok(t(zh, succ.size() + " order(s) linked to your account.", "已关联" + succ.size() + "个订单。"), data);
        }
        return error(succ.isEmpty() ? 3 : -2, t(zh, fail.size() + " order(s) could not be linked.", fail.size() + "个订单关联失败。")).fluentPut("data", data);
    }

    /** f_uSendVCode: sends a new six-digit code to a phone; the order search by that phone accepts it. */
    JSONObject sendCode(JSONObject req) {
        boolean zh = StubServer.zh(req);
        String mobile = digits(req.getString("mobile"));
        if (mobile.length() < 6 || mobile.length() > 15) {
            return error(55, t(zh, "Please enter a valid phone number.", "请输入正确的手机号。"));
        }
        String prenum = digits(req.getString("contactPrenum"));
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(prenum + "-" + mobile, code);
        System.out.println("[sms] +" + prenum + " " + mobile + ": " + code);
        return ok(t(zh, "A verification code has been sent to +" + prenum + " " + mobile + ".", "验证码已发送至 +" + prenum + " " + mobile + "。"), new JSONObject());
    }

    /** The order that the cashier's pay token and key name, while it awaits payment; else null. */
    synchronized JSONObject unpaid(String no, String payToken) {
        JSONObject order = no == null ? null : orders.get(no);
        return order != null && ("PT" + no).equals(payToken) && order.getIntValue("status") == AWAITING_PAYMENT ? order : null;
    }

    synchronized void paid(String no) {
        orders.get(no).put("status", PAID);
    }

    String sentCode(String prenum, String mobile) {
        return codes.get(digits(prenum) + "-" + digits(mobile));
    }
}
