/*
 * Turns a raw response body into the BaseResult subclass named by the request's service key. It
 * returns null for a null body, and it logs and returns null for any decoding or parsing failure.
 */
package qunar.sdk.pay.net;

import com.alibaba.fastjson.JSON;

import qunar.sdk.pay.data.response.BaseResult;
import qunar.sdk.pay.utils.AppLogger;

public final class Response {

    private Response() {
    }

    public static BaseResult dealWithResponse(byte[] content, final NetworkParam param) {
        BaseResult data = null;
        if (content != null) {
            try {
                final IServiceMap key = param.key;
                String c = null;
                // Only key code 0 decodes the body as UTF-8; any other code leaves c null before
                // parsing.
                switch (key.getCode()) {
                    case 0:
                        c = new String(content, 0, content.length, "utf-8");
                        break;
                    default:
                        break;
                }
                data = JSON.parseObject(c, key.getClazz());
            } catch (Exception e) {
                AppLogger.logErrorWithThrowable("", e.getMessage(), e);
                data = null;
            }
        }
        return data;
    }

}
