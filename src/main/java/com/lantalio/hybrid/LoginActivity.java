package com.lantalio.hybrid;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.HyWebWindowManager;
import com.lantalio.core.basectx.activity.QActivity;
import com.lantalio.utils.CacheUtils;

/**
 * Log-in and sign-up (extra log_in_type: 1 log in, 2 sign up): opens the web page under the touch
 * URL setting in a web window slot. The page hands the user to LoginPlugin, which makes the slot's
 * result RESULT_OK; that result becomes this screen's result when the page closes.
 */
public class LoginActivity extends QActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            int type = getIntent().getIntExtra("log_in_type", 1);
            JSONObject params = new JSONObject();
            params.put("url", CacheUtils.getString("touchUrl", "http://m.travel.example")
                    + (type == 2 ? "/signup" : "/login"));
            params.put("name", "login");
            Bundle bundle = new Bundle();
            bundle.putString("params", params.toJSONString());
            HyWebWindowManager.getInstance().launchDefault(this, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
