/*
 * Click handler for the segment title bar's left text. It reports {"name": name} through the bar's
 * callback, where name is the spec's "name" or "left", and does nothing without a callback.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

final class SegmentLeftClickListener implements View.OnClickListener {
    private String name = null;
    SegmentTitleBar titleBar = null;

    SegmentLeftClickListener(SegmentTitleBar titleBar,String name) {
        this.titleBar = titleBar;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        JSONObject data = new JSONObject();
        data.put("name",this.name);
        if(this.titleBar.callback != null){
            this.titleBar.callback.onAction(data);
        }
    }

}
