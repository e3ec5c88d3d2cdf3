/*
 * Click handler for the first right button of RightsTitleBar. On each click it reads the bar's
 * rightName, wraps it as {"button": name} and passes it to the bar's callback, doing nothing if no
 * callback is set.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

final class TitleRightClickListener implements View.OnClickListener {

    TitleRightClickListener(RightsTitleBar titleBar) {
        this.titleBar = titleBar;
    }
    private RightsTitleBar titleBar = null;
    @Override
    public void onClick(View v) {
        String rightName = titleBar.rightName;
        JSONObject data = new JSONObject();
        try {
            data.put("button", rightName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(titleBar.callback != null){
            titleBar.callback.onAction(data);
        }
    }
}
