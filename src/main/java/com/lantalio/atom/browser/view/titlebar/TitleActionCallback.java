/*
 * Receives button actions: RightsTitleBar sends {"button": name}, and SegmentTitleBar sends
 * {"name": name}.
 */
package com.lantalio.atom.browser.view.titlebar;

import com.alibaba.fastjson.JSONObject;

public interface TitleActionCallback {
    void onAction(JSONObject action);
}
