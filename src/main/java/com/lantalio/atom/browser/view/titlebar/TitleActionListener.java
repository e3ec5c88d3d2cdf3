/*
 * Click handler for NormalTitleBar's title area. It sends {"button": "title"} to the owner's
 * callback, which is looked up at click time.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

final class TitleActionListener implements View.OnClickListener {
    final NormalTitleBar owner;

    TitleActionListener(NormalTitleBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        JSONObject result = new JSONObject();
        try {
            result.put("button", "title");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Taps before setListener is called are silently dropped.
        if (owner.listener != null) {
            owner.listener.onAction(result);
        }
    }
}
