package com.lantalio.hybrid;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.plugin.PluginApi;
import com.lantalio.hy.plugin.PluginHandler;
import com.lantalio.hy.plugin.PluginRequest;
import com.lantalio.hy.plugin.PluginResponder;

/**
 * user.login: a log-in page hands over the user result it got ({"data":{"user":{...}}}); it is
 * stored as the logged-in user (read by utils.UserManager) and the hosting page's result becomes
 * RESULT_OK.
 */
public class LoginPlugin implements PluginHandler {

    @Override
    public final void load() {
    }

    @Override
    public final void unload() {
    }

    @Override
    @PluginApi(names = "user.login")
    public final void handle(PluginResponder responder, String methodName) {
        PluginRequest request = responder.getRequest();
        JSONObject data = request.params == null ? null : request.params.getJSONObject("data");
        if (data == null || data.getJSONObject("user") == null) {
            responder.error(10003, "\u53C2\u6570\u4E0D\u80FD\u4E3A\u7A7A");
            return;
        }
        UserManager.getInstance().saveUserResult(request.params.toJSONString());
        Context context = request.webView.getContext();
        if (context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_OK);
        }
        responder.success(null);
    }
}
