/*
 * Callback that receives JSON data through success and a separate finish signal.
 */
package com.lantalio.hy.plugin;

import com.alibaba.fastjson.JSONObject;

public interface PluginCallback {
    public void success(JSONObject data);

    public void finish();
}
