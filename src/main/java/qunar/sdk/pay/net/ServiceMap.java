/*
 * Lists the cashier services as enum constants, each with the result class its answer parses to.
 * getKey returns the constant's name, so renaming a constant changes the key sent to the server,
 * and getCode returns 0 for every service. The three payment services share TTSPayResult.
 */
package qunar.sdk.pay.net;

import qunar.sdk.pay.data.response.BaseResult;
import qunar.sdk.pay.data.response.CardBinResult;
import qunar.sdk.pay.data.response.CashierInfoResult;
import qunar.sdk.pay.data.response.PluginResult;
import qunar.sdk.pay.data.response.TTSPayResult;

/**
 * The cashier services; each is posted with its name as the key (?key=QP_PAY) and answers JSON.
 */
public enum ServiceMap implements IServiceMap {

    QP_CASHIERINFO(CashierInfoResult.class),
    QP_CARD_BIN(CardBinResult.class),
    QP_PLUGIN(PluginResult.class),
    QP_PAY(TTSPayResult.class),
    QP_POST_PAY(TTSPayResult.class),
    QP_SEND_PAY_VCODE(TTSPayResult.class);

    private final Class<? extends BaseResult> clazz;

    ServiceMap(Class<? extends BaseResult> clazz) {
        this.clazz = clazz;
    }

    @Override
    public String getKey() {
        return name();
    }

    @Override
    public int getCode() {
        return 0;
    }

    @Override
    public Class<? extends BaseResult> getClazz() {
        return clazz;
    }
}
