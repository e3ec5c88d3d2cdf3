package com.lantalio.atom.browser.launch;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.HyWebWindowManager;
import com.lantalio.core.basectx.activity.QActivity;

/**
 * Takes the links of the app's own scheme (SchemeDispatcher, or a browser): UrlLauncher checks the
 * url parameter and registers the listed plugins, and the page opens in the first free web window
 * slot with its name, type and navigation. Other urls are handed on by UrlLauncher.
 */
public class UrlLaunchActivity extends QActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UrlLauncher launcher = new UrlLauncher(this);
        if (getIntent().getData() != null && launcher.open(getIntent().getData()) == 0) {
            JSONObject params = new JSONObject();
            params.put("url", launcher.getUrl());
            params.put("name", launcher.getName());
            params.put("type", launcher.getType());
            if (!TextUtils.isEmpty(launcher.getNavigation())) {
                try {
                    params.put("navigation", JSON.parseObject(launcher.getNavigation()));
                } catch (JSONException e) {
                    // the page opens without a navigation setting
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("params", params.toJSONString());
            HyWebWindowManager.getInstance().launchDefault(this, bundle);
        }
        finish();
    }
}
