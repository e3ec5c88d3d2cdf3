/*
 * Static helpers that read parts of a url through android.net.Uri and read the Content-Type of an
 * okhttp Response. Missing values come back as fixed defaults ("", "text/html", "utf-8") rather
 * than null.
 */
package com.lantalio.hy.util;

import android.net.Uri;
import android.text.TextUtils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Response;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Pattern;

public final class UrlUtil {

    /**
     * hasResourceSuffix tests these in order and stops at the first match. All are lower-case, as
     * matchesSuffix requires.
     */
    private static final String[] RESOURCE_SUFFIXES = {".js", ".css", ".png", ".jpg", ".jpeg", ".gif",
            ".webp", ".svg", ".ttf", ".woff", ".eot", ".json", ".string"};

    private static final Pattern IPV4 = Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}(:\\d+)?");

    /**
     * Host of the url, "" when it has none.
     */
    public static String getHost(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /**
     * A missing parameter gives "" rather than null.
     */
    public static String getQueryParam(String url, String name) {
        String value = Uri.parse(url).getQueryParameter(name);
        return value == null ? "" : value;
    }

    /**
     * Whether the url's path, without query or fragment, ends with the suffix (case ignored).
     */
    public static boolean matchesSuffix(String url, String suffix) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only the path is lower-cased, so the suffix must already be lower-case: "/a.JS" matches
        // ".js" but never ".JS".
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase(Locale.US).endsWith(suffix);
    }

    public static boolean hasResourceSuffix(String url) {
        for (String suffix : RESOURCE_SUFFIXES) {
            if (matchesSuffix(url, suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isIpAddress(String text) {
        return !TextUtils.isEmpty(text) && IPV4.matcher(text).matches();
    }

    /**
     * Type and subtype of the Content-Type header, e.g. "text/css"; "text/html" without one.
     */
    public static String getContentType(Response response) {
        MediaType type = response.body().contentType();
        // Parameters are dropped: "text/css; charset=gbk" gives "text/css".
        return type == null ? "text/html" : type.type() + "/" + type.subtype();
    }

    /**
     * Charset named by the Content-Type header, else "utf-8".
     */
    public static String getCharset(Response response) {
        MediaType type = response.body().contentType();
        Charset charset = type == null ? null : type.charset();
        // A named charset comes back in its canonical form, such as "UTF-8", while the default is
        // the lower-case "utf-8".
        return charset == null ? "utf-8" : charset.name();
    }
}
