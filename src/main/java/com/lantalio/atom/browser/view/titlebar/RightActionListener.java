/*
 * Click handler for NormalTitleBar's right button. It sends a one-key JSON object to the owner's
 * callback.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

final class RightActionListener implements View.OnClickListener {
    final NormalTitleBar owner;

    RightActionListener(NormalTitleBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        JSONObject result = new JSONObject();
        try {
            // rightAction is read at click time, so an action set by a later updateData takes
            // effect without rebinding; its default is "right".
            result.put("button", owner.rightAction);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no callback set, the tap is dropped.
        if (owner.listener != null) {
            owner.listener.onAction(result);
        }
    }
}
