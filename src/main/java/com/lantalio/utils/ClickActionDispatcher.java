/*
 * Routes clicks to callbacks keyed by view id and fills its map lazily. The first click creates
 * the map and calls performAction, whose registerAction calls fill the map before the clicked id
 * is looked up.
 */
package com.lantalio.utils;

import android.support.v4.util.ArrayMap;
import android.view.View;

public abstract class ClickActionDispatcher implements View.OnClickListener {

    private ArrayMap<Integer, ClickAction> actionMap;

    @Override
    @SuppressWarnings("all")
    public void onClick(View v) {
        if(actionMap == null) {
            actionMap = new ArrayMap<>();
            // 首次点击时注册所有动作
            performAction();
        }
        actionMap.get(v.getId()).execute();
    }

    protected final void registerAction(int viewId, ClickAction action) {
        // Calls made before the first click are dropped while the map is still null, so
        // registration belongs inside performAction.
        if (actionMap != null) {
            actionMap.put(viewId, action);
        }
    }

    protected abstract void performAction();
}
