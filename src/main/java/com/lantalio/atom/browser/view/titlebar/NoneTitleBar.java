/*
 * TitleBarView used when the page asks for no title bar. Every method does nothing and getView
 * returns null, so callers must handle a null view for this type.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

/**
 * 无标题栏
 */
public final class NoneTitleBar implements TitleBarView {
    @Override
    public final void init(Activity activity, JSONObject navObject, Typeface typeface) {

    }

    @Override
    public final View getView() {
        return null;
    }

    @Override
    public final void updateData(JSONObject data) {

    }

    @Override
    public final void setListener(TitleActionCallback listener) {

    }

    @Override
    public final void hideButton(String button) {

    }
}
