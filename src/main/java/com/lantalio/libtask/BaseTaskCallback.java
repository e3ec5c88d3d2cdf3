package com.lantalio.libtask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A service call. start(url, serviceKey, jsonText) posts the JSON text (UTF-8) to
 * url?key=serviceKey with the JSON content type; the reply body is the result.
 */
public abstract class BaseTaskCallback extends NetworkTask {

    public BaseTaskCallback(TaskListener callBack) {
        super(callBack);
    }

    /**
     * String resource shown when the call fails.
     */
    public abstract int getErrorTipResId();

    @Override
    public Object run(boolean sync) {
        String base = (String) params[0];
        try {
            url = base + (base.indexOf('?') < 0 ? "?" : "&") + "key="
                    + URLEncoder.encode((String) params[1], "UTF-8");
            body = ((String) params[2]).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        headers.put("Content-Type", "application/json; charset=utf-8");
        return super.run(sync);
    }
}
