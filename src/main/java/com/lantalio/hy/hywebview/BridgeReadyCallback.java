/*
 * Receives the result of the readiness script that PageBridge evaluates and passes it on with
 * progress -1, which sends it to the return-value check.
 */
package com.lantalio.hy.hywebview;

import android.webkit.ValueCallback;

final class BridgeReadyCallback implements ValueCallback
{
    final PageBridge handler;

    BridgeReadyCallback(PageBridge pagebridge)
    {
        handler = pagebridge;
    }

    @Override
    public final void onReceiveValue(Object obj)
    {
        String value = (String) obj;
        handler.changeStatus(-1, value);
    }
}
