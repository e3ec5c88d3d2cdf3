/*
 * Keeps DebugPanel.jsParams in step with a text field, storing the value as "jsparams" and saving
 * the config after every edit.
 */
package com.lantalio.hy.debug;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class JsParamsWatcher implements TextWatcher {
    final DebugPanel debugPanel;

    JsParamsWatcher(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

    }

    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

    }

    /**
     * An empty field does not store "": it falls back to "anonymous", so clearing the text saves
     * jsparams=anonymous. Because this runs on every change, each keystroke triggers a save.
     */
    public final void afterTextChanged(Editable paramEditable) {
        if (!TextUtils.isEmpty(paramEditable.toString())) {
            DebugPanel.jsParams = paramEditable.toString();
            DebugPanel.settingsMap.put("jsparams", DebugPanel.jsParams);
            // Save preferences immediately
            debugPanel.saveConfig();
        } else {
            DebugPanel.jsParams = "anonymous";
            DebugPanel.settingsMap.put("jsparams", DebugPanel.jsParams);
            // Save preferences immediately
            debugPanel.saveConfig();
        }
    }
}
