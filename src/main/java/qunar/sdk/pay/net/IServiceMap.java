package qunar.sdk.pay.net;

import qunar.sdk.pay.data.response.BaseResult;

/**
 * One service of the cashier server: the key sent with the request, how the answer is encoded
 * (0 is UTF-8 JSON text, see Response) and the result class the answer parses to.
 */
public interface IServiceMap {

    String getKey();

    int getCode();

    Class<? extends BaseResult> getClazz();
}
