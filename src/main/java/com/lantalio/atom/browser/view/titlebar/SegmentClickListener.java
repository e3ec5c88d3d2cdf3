/*
 * Click handler for one segment of the segment title bar: each click sends {"name": segment name}
 * to the bar's callback and does nothing while no callback is set.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

/**
 * 单击监听器，按钮一些单击事件的触发，事件回调客户端
 */
final class SegmentClickListener implements View.OnClickListener
{
    private String name = null;
    SegmentTitleBar titleBar = null;

    SegmentClickListener(SegmentTitleBar titleBar,String name) {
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
