/*
 * Stand-in for the payment cashier (a billing service, see StubServer): answers the pay SDK's keys
 * (QP_*) posted to <server>/cashier?key=... in the SDK's result shape {flag, status, statusmsg, ...}.
 * It keeps each order's amount and offers its pay types; card numbers, SMS codes and expiry dates
 * are checked for real, but no payment is ever made: every charge is declined and the order stays
 * unpaid. Status "0" is success, "1" failure. PayPal's page is hy/paypal.html, which only leads back.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.StubServer.obj;

public class Cashier {
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    Orders orders;
    String url;

    /** The card issuer's and pay plug-ins' answer to a charge: this stand-in declines every one. */
    protected boolean charge(JSONObject order, JSONObject req) {
        return false;
    }

    String sentCode(String mobile) {
        return codes.get(mobile);
    }

    JSONObject answer(String key, JSONObject req) {
        JSONObject order = orders.unpaid(JSON.parseObject(req.getString("pack")).getString("Fkey"), req.getString("payToken"));
        if (order == null) {
            return result("1", "This order can not be paid: it is unknown or no longer awaiting payment.");
        }
        String amount = String.valueOf(order.getIntValue("fare") + order.getIntValue("tax"));
        switch (key) {
            case "QP_CASHIERINFO": return cashierInfo(req, amount);
            case "QP_CARD_BIN": return cardBin(req.getString("cardNo"));
            case "QP_SEND_PAY_VCODE": return sendCode(req.getString("mobile"));
            case "QP_PAY": return pay(order, req);
            case "QP_PLUGIN": return plugin(order, req, amount);
            case "QP_POST_PAY": return settle(order, req);
            default: return result("1", "Unknown cashier key: " + key);
        }
    }

    private static JSONObject result(String status, String message) {
        return obj("flag", true, "status", status, "statusmsg", message);
    }

    private JSONObject cashierInfo(JSONObject req, String amount) {
        JSONObject card = payType(1, "bank", "Bank card", amount).fluentPut("cCardNo", "");
        JSONObject payInfo = obj("payToken", req.getString("payToken"), "payAmount", amount, "cardBin", obj("sdkUrl", url),
                "sendVcodeInfo", obj("url", url), "payresultInfo", obj("url", url), "payTypeList", List.of(card,
                        payType(5, "alipay", "Alipay", amount), payType(8, "weixin", "WeChat Pay", amount),
                        payType(9, "paypal", "PayPal", amount).fluentPut("serviceChargeNotice", "No service charge")));
        return result("0", "").fluentPut("data", obj("payInfo", payInfo));
    }

    private JSONObject payType(int type, String payType, String menu, String amount) {
        return obj("type", type, "payType", payType, "venderId", "V" + type, "menu", menu, "sdkPayURL", url,
                "showAmount", amount, "showAmountSymbol", "¥", "showSubAmount", amount, "showSubAmountSymbol", "¥");
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        return sum % 10 == 0;
    }

    private static JSONObject field(String name) {
        return obj("name", name, "valid", "true");
    }

    /** A card's bank and the fields its payment needs: Visa (4) and MasterCard (5) are credit cards, UnionPay (62) debit. */
    private JSONObject cardBin(String cardNo) {
        String no = cardNo == null ? "" : cardNo.replaceAll("\\s", "");
        String bank = no.startsWith("4") ? "Visa" : no.startsWith("5") ? "MasterCard" : no.startsWith("62") ? "UnionPay" : null;
        if (!no.matches("\\d{13,19}") || !luhn(no) || bank == null) {
            return result("1", "The card number is not recognized.");
        }
        boolean credit = !"UnionPay".equals(bank);
        JSONObject fields = obj("cardHolderName", field("Cardholder"), "phone", field("Phone"), "telCode", field("SMS code"));
        if (credit) {
            fields.fluentPut("expiredDate", field("Expiry date")).fluentPut("cvv2", field("CVV2"));
        }
        JSONObject item = obj("payType", "bank", "bankId", bank.toUpperCase(), "venderId", "V1", "cardType", credit ? "CREDIT" : "DEBIT",
                "name", bank, "appHttpsPayURL", url, "showCardInfo", bank + " " + (credit ? "credit" : "debit") + " card ****"
                        + no.substring(no.length() - 4), "bankNeedFields", fields);
        return result("0", "").fluentPut("data", obj("status", 0, "payType", "bank", "nocardPayItem", item));
    }

    private JSONObject sendCode(String mobile) {
        if (mobile == null || !mobile.matches("\\d{6,15}")) {
            return result("1", "Please enter a valid phone number.");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        // No SMS is sent: the code only goes to the server console, and sentCode hands it out for
        // the same mobile.
        System.out.println("[sms] " + mobile + ": " + code);
        return result("0", "A verification code has been sent to " + mobile + ".");
    }

    private JSONObject pay(JSONObject order, JSONObject req) {
        String code = codes.get(String.valueOf(req.getString("phone")));
        if (code == null || !code.equals(req.getString("telCode"))) {
            return result("1", "The verification code is wrong.");
        }
        String expiry = req.getString("expiredDate");
        // Expiry is MMYY, with the year read as 2000 + YY. Only a month before YearMonth.now() is
        // refused, so a card still passes during its expiry month.
        if (expiry != null && (!expiry.matches("(0[1-9]|1[0-2])\\d\\d")
                || YearMonth.of(2000 + Integer.parseInt(expiry.substring(2)), Integer.parseInt(expiry.substring(0, 2))).isBefore(YearMonth.now()))) {
            return result("1", "The card has expired.");
        }
        codes.remove(req.getString("phone"));
        return settle(order, req);
    }

    private JSONObject settle(JSONObject order, JSONObject req) {
        if (!charge(order, req)) {
            return result("1", "The payment was declined; order " + order.getString("no") + " is not paid.");
        }
        orders.paid(order.getString("no"));
        return result("0", "Order " + order.getString("no") + " is paid.");
    }

    /** Alipay's app takes the order string, PayPal its web page. */
    private JSONObject plugin(JSONObject order, JSONObject req, String amount) {
        String no = order.getString("no");
        if ("alipay".equals(req.getString("payType"))) {
            return result("0", "").fluentPut("aliPayInfo", obj("pluginPayType", "pluginapp", "alipayRSAPublic", "",
                    "succMatchURL", url + "/done", "payURL", "out_trade_no=\"" + no + "\"&total_fee=\"" + amount + "\"&subject=\"Flight order " + no + "\""));
        }
        if ("paypal".equals(req.getString("payType"))) {
            return result("0", "").fluentPut("payInfo", obj("pluginPayType", "web", "payURL", url.replace("/cashier", "/hy/paypal?order=") + no,
                    "returnMatchURLs", List.of(url + "/done")));
        }
        return result("1", "This pay type is not available.");
    }
}
