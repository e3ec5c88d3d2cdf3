/*
 * Intercepts web view navigation and resource loads for one HyView. Navigations to map links start
 * an external viewing activity, and navigations flagged with hybrid_back_to_origin go to the app's
 * scheme dispatcher. Resource requests with the hylocalresource: prefix are answered from a local
 * file, but only when its path resolves inside external storage.
 */
package com.lantalio.atom.browser.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.lantalio.core.basectx.SchemeDispatcher;
import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.HyResourceResponse;
import com.lantalio.hy.util.MimeUtils;
import com.lantalio.tools.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLDecoder;

final class HyUrlOverrideHandler implements ResourceInterceptor {

    final HyView hyView;

    HyUrlOverrideHandler(HyView hyView) {
        this.hyView = hyView;
    }

    /**
     * Returns true only when the URL was handed off elsewhere. Every other URL, and any exception
     * such as a failed parse or an activity that cannot start, yields false, so the web view keeps
     * handling the URL itself.
     */
    @Override
    public final boolean shouldIntercept(View webView, String url) {
        boolean result = false;
        try {
            Uri uri = Uri.parse(url);
            // indexOf must be greater than zero, so the marker only counts when it is not at the
            // very start of the URL.
            if (url.indexOf("ditu.google") > 0) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                webView.getContext().startActivity(intent);
            } else if ("true".equalsIgnoreCase(uri.getQueryParameter("hybrid_back_to_origin"))) {
                SchemeDispatcher.sendScheme(webView.getContext(), url);
            } else {
                return false;
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null unless the URL carries the local prefix and the file could be opened. The MIME
     * type is derived from the full URL, prefix included.
     */
    @Override
    public final HyResourceResponse interceptResource(View webView, String url, String json) {
        // hylocalresource: URLs are served from local files under external storage
        if (url != null && url.startsWith("hylocalresource:")) {
            InputStream inputStream = openLocalFile(url.replace("hylocalresource:", ""));
            if (inputStream != null) {
                return new HyResourceResponse(MimeUtils.getMimeType(url), "utf-8", inputStream);
            }
        }
        return null;
    }

    private static InputStream openLocalFile(String url) {
        InputStream inputStream = null;
        try {
            // Percent-encoded paths are decoded first, so "%2Fsdcard%2Fa.jpg" becomes
            // "/sdcard/a.jpg".
            String decode = URLDecoder.decode(url, "UTF-8");
            HybridLog.logDebug("File path = " + decode);
            File file = new File(decode);
            // Only files under external storage, where the photo picker's images are, are served.
            String root = Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator;
            // Canonical paths resolve ".." segments and symlinks before the prefix test. The
            // trailing separator on the root stops a sibling directory whose name merely begins
            // with the root's name from matching.
            if (!file.getCanonicalPath().startsWith(root)) {
                return null;
            }
            // The opened stream is handed to the response. When an exception occurs, null is
            // returned after the exception is logged.
            inputStream = new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logException(e);
        }
        return inputStream;
    }
}
