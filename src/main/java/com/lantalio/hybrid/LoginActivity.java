package com.lantalio.hybrid;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.HyWebBaseActivity;
import com.lantalio.utils.CacheUtils;

/**
 * Log-in and sign-up page (extra log_in_type: 1 log in, 2 sign up), a web page under the touch
 * URL setting. The page hands the user to LoginPlugin, which makes the result RESULT_OK.
 */
public class LoginActivity extends HyWebBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState == null && !getIntent().hasExtra("params")) {
            int type = getIntent().getIntExtra("log_in_type", 1);
            JSONObject params = new JSONObject();
            params.put("url", CacheUtils.getString("touchUrl", "http://m.travel.example")
                    + (type == 2 ? "/signup" : "/login"));
            params.put("name", "login");
            getIntent().putExtra("params", params.toJSONString());
        }
        super.onCreate(savedInstanceState);
    }
}
