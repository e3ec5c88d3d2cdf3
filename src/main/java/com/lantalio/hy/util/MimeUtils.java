/*
 * Chooses a MIME type from the last path extension. The fixed table is checked first, then
 * Android's MimeTypeMap, and "text/html" is the last fallback.
 */
package com.lantalio.hy.util;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class MimeUtils {

    private static final Map<String, String> TYPES = new HashMap<String, String>();

    static {
        TYPES.put("html", "text/html");
        TYPES.put("htm", "text/html");
        TYPES.put("js", "application/javascript");
        TYPES.put("css", "text/css");
        TYPES.put("json", "application/json");
        // Maps the package-specific ".string" resources to plain text.
        TYPES.put("string", "text/plain");
        TYPES.put("png", "image/png");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("gif", "image/gif");
        TYPES.put("webp", "image/webp");
        TYPES.put("svg", "image/svg+xml");
        TYPES.put("ttf", "font/ttf");
        TYPES.put("woff", "font/woff");
    }

    /**
     * Type by the file extension of the url's path; "text/html" when unknown.
     */
    public static String getMimeType(String url) {
        // A null url becomes empty text and so ends as "text/html".
        String path = url == null ? "" : url;
        int end = path.length();
        // The cut falls at whichever comes first, '?' or '#', so a '.' inside the query or
        // fragment is never taken as the extension.
        if (path.indexOf('?') >= 0) {
            end = path.indexOf('?');
        }
        if (path.indexOf('#') >= 0 && path.indexOf('#') < end) {
            end = path.indexOf('#');
        }
        path = path.substring(0, end);
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String type = TYPES.get(ext);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type != null ? type : "text/html";
    }
}
