/*
 * Acts on a URL that the page passes in the data param. Phone links open the dialer, and links
 * matched by the indexOf test open an ACTION_VIEW activity. Anything else goes to the web view's
 * interceptors; if none takes it and it is not an http(s) link, it is launched as an intent. Empty
 * data does nothing.
 */
package com.lantalio.hy.plugin.scheme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lantalio.hy.intercept.InterceptorChain;
import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.plugin.PluginApi;
import com.lantalio.hy.plugin.PluginHandler;
import com.lantalio.hy.plugin.PluginResponder;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.tools.log.Logger;

import java.util.Iterator;

public class UrlSchemeHandler implements PluginHandler {

    public final void load() {

    }

    public final void unload() {

    }

    @Override
    @PluginApi(names = "qunarjs")
    public final void handle(PluginResponder responder, String methodName) {
        String data = responder.getRequest().params.getString("data");
        if (!TextUtils.isEmpty(data)) {
            HyPRWebView hyWebView = responder.getRequest().webView;
            HybridLog.logDebug("shouldOverrideUrlLoading:" + data);
            Uri uri = Uri.parse(data);

            // The scheme is compared ignoring case, so "TEL:123" also dials. A device without a
            // dialer is only logged.
            if ("tel".equalsIgnoreCase(uri.getScheme())) {
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                try {
                    hyWebView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    HybridLog.logDebug("no dialer for:" + data);
                }
            } else if (data.indexOf("ditu.google") > 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                hyWebView.getContext().startActivity(intent);
            } else {
                InterceptorChain chain = hyWebView.getWebView().getInterceptorChain();

                // stop here if any interceptor handles the url
                if (chain != null) {

                    Iterator iterator = chain.getInterceptors().iterator();

                    // Interceptors are asked in chain order, and the first to return true ends
                    // handling, so later ones are not consulted.
                    do {
                        if (!iterator.hasNext()) {
                            break;
                        }

                        ResourceInterceptor interceptor = (ResourceInterceptor) iterator.next();
                        boolean intercepted = interceptor.shouldIntercept(hyWebView, data);
                        if (intercepted) {
                            return;
                        }

                    } while (true);

                }

                // startsWith("http") also covers https, so no web link is launched as an intent;
                // one that no interceptor took is not acted on here.
                if (!data.startsWith("http")) {
                    try {
                        Intent intent = Intent.parseUri(data, 0);
                        // Clearing the component and selector makes the system resolve the intent
                        // from its remaining fields instead of a named class. The grant flags are
                        // stripped so the launched activity gets no URI read or write permission
                        // through this intent.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags()
                                & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                        hyWebView.getContext().startActivity(intent);
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }
        }
    }

}
