/*
 * Decides, for each WebView request, whether to hand a custom scheme to the app's dispatcher and
 * whether to answer a resource from the local hybrid cache or from a direct fetch.
 * interceptResource undoes the host swap done by CssRewritingInputStream, then skips resources
 * from other hosts. It then looks the url up in HyResourceCache and wraps CSS from whitelisted
 * hosts in a CssRewritingInputStream fed by loadCssUrls. Marked urls that miss the cache are
 * fetched over the network. The static corsEnabled flag turns off the CSS rewrite and marker
 * handling and adds an allow-all origin header instead.
 */
package com.lantalio.hy;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceResponse;

import com.lantalio.core.basectx.SchemeDispatcher;
import com.lantalio.hy.domain.DomainWhitelist;
import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.res.HyResourceCache;
import com.lantalio.hy.res.model.HybridInfo;
import com.lantalio.hy.util.HyResourceResponse;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.MimeUtils;
import com.lantalio.hy.util.UrlUtil;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 资源拦截
 */
public final class WebResourceInterceptor implements ResourceInterceptor {
    /**
     * Static and mutable, so changing it alters the path of every later request in every session.
     */
    public static boolean corsEnabled = false; // 本地js请求跨域处理开关
    /**
     * Maps a start url to the resource urls to rewrite in its CSS; only loadCssUrls, which is
     * synchronized, reads or changes it.
     */
    private static Map<String, List<String>> cssUrlCache = new HashMap<>();

    /**
     * 页面Scheme 拦截
     *
     * @param view 相关View
     * @param url  拦截到的url
     * @return true为页面Scheme拦截，false 为资源拦截
     */
    @Override
    public final boolean shouldIntercept(final View view, final String url) {
        Uri uri = Uri.parse(url);
        // The app scheme matches case-insensitively and the fixed alternate scheme only in exact
        // case; a url without a scheme gives null and matches neither.
        if (HybridManager.getAtomScheme().equalsIgnoreCase(uri.getScheme()) ||
                "qunarhy".equals(uri.getScheme())) {

            String schemeUrl = url;
            if ("qunarhy".equals(uri.getScheme())) {
                // 取它的Scheme
                String scheme = HybridManager.getAtomScheme();
                // The literal has no regex metacharacters, so replaceFirst swaps only its first
                // occurrence, which is the scheme at the start of the url.
                schemeUrl = url.replaceFirst("qunarhy", scheme);
            }

            try {
                // If dispatching throws, the stack trace is printed and the method falls through
                // to return false.
                SchemeDispatcher.sendScheme(view.getContext(), schemeUrl);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 统一拦截入口
     *
     * @param view             相关View
     * @param url              拦截到的url
     * @param startHybridPrUrl 启动url
     * @return 返回 {@link HyResourceResponse}
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final HyResourceResponse interceptResource(final View view, final String url, final String startHybridPrUrl) {
        HyResourceResponse hyResourceResponse;
        HybridLog.logDebug("interceptRequest url=" + url);
        if (!HybridManager.getInstance().isEnabled()) {
            return null; // 拦截开关
        }
        String redirectUrl = url;
        boolean hasOriginHostMarker = false;
        // Only urls that carry the marker and arrive on the start url's host are treated as ones
        // CssRewritingInputStream rewrote.
        if (!corsEnabled && url.contains("Hy_origin_host_domain=") &&
                UrlUtil.getHost(redirectUrl).equals(UrlUtil.getHost(startHybridPrUrl))) {
            String host = UrlUtil.getQueryParam(url, "Hy_origin_host_domain=".replace("=", ""));
            redirectUrl = url.replace(UrlUtil.getHost(startHybridPrUrl), host);
            redirectUrl = redirectUrl.replace("Hy_origin_host_domain=" + host, "");
            if (redirectUrl.endsWith("?")) {
                // This replace removes every question mark in the url, not only the trailing one.
                redirectUrl = redirectUrl.replace("?", "");
            }
            HybridLog.logDebug("font url replaced=" + redirectUrl);
            hasOriginHostMarker = true;
        }

        // Urls with a resource suffix from a host other than the start url's are left to the
        // WebView, unless they were restored from the marker.
        if (UrlUtil.hasResourceSuffix(redirectUrl) &&
                !hasOriginHostMarker && !UrlUtil.getHost(redirectUrl).equals(UrlUtil.getHost(startHybridPrUrl))) {
            return null; // 跨域资源不拦截
        }
        HyResourceCache resourceCache = HyResourceCache.init();
        // The lookup uses the restored url, so marked requests hit the cache entry for the
        // original host.
        WebResourceResponse response = resourceCache.getResponse(redirectUrl);
        if (response != null) {
            // 按url重新设置Mime类型
            response.setMimeType(MimeUtils.getMimeType(redirectUrl));
        }
        // With corsEnabled, cached resource responses get a header allowing any origin;
        // setResponseHeaders replaces the whole header map.
        if (corsEnabled && response != null && UrlUtil.hasResourceSuffix(redirectUrl)) {
            Map<String, String> header = new HashMap<>(); // 添加跨域支持
            header.put("Access-Control-Allow-Origin", "*");
            response.setResponseHeaders(header);
        }

        boolean whitelistedHost = false;
        try {
            // Checked against the restored host; a parse failure leaves it false, which turns off
            // both the CSS rewrite and the network fallback below.
            whitelistedHost = DomainWhitelist.isWhitelistedDomain(Uri.parse(redirectUrl).getHost());
        } catch (Exception e) { // url 解析失败时按非白名单处理
            e.printStackTrace();
        }

        if (!corsEnabled && UrlUtil.matchesSuffix(redirectUrl, ".css") && whitelistedHost) {
            if (response != null) { // css就算拦截了也要修复下
                // 修复css中的资源链接
                HybridLog.logDebug("css replaced=" + redirectUrl);
                // Cached CSS is still rewritten; passing a null charset makes the stream decode as
                // utf-8, whatever encoding the cache entry reports.
                response.setData(new CssRewritingInputStream(response.getData(), null, loadCssUrls(redirectUrl, startHybridPrUrl), UrlUtil.getHost(startHybridPrUrl)));
            } else {
                HybridLog.logDebug("net css replaced=" + redirectUrl);
                // OkHttp's execute() blocks the calling thread until the response arrives; only
                // the connect timeout is set, to 5 seconds.
                OkHttpClient okHttpClient = new OkHttpClient();
                final int timeout = 5;
                okHttpClient.setConnectTimeout(timeout, TimeUnit.SECONDS);
                Request request = new Request.Builder().url(redirectUrl).build();
                Response chain = null;
                try {
                    chain = okHttpClient.newCall(request).execute();
                    if (chain.isSuccessful()) {
                        CssRewritingInputStream inputStream = new CssRewritingInputStream(chain.body().byteStream(), UrlUtil.getCharset(chain), loadCssUrls(redirectUrl, startHybridPrUrl), UrlUtil.getHost(startHybridPrUrl));
                        response = new WebResourceResponse(UrlUtil.getContentType(chain), UrlUtil.getCharset(chain), inputStream);
                    } else {
                        // Closing the body on a failed status releases its resources; response
                        // stays null, so later steps treat this as a cache miss.
                        chain.body().close();
                    }
                } catch (IOException e) {
                    // A network failure is only logged, which leaves response null.
                    HybridLog.logWarn(String.format("网络请求异常url=%s", redirectUrl));
                }
            }
        }

        // Marked urls that the cache could not serve, and that are still unanswered after the CSS
        // branch, are fetched as-is from the original whitelisted host.
        if (!corsEnabled && hasOriginHostMarker && response == null && whitelistedHost) {
            OkHttpClient okHttpClient = new OkHttpClient();
            final int timeout = 5;
            okHttpClient.setConnectTimeout(timeout, TimeUnit.SECONDS);
            Request request = new Request.Builder().url(redirectUrl).build();
            Response chain = null;
            try {
                chain = okHttpClient.newCall(request).execute();
                if (chain.isSuccessful()) {
                    InputStream inputStream = chain.body().byteStream();
                    response = new WebResourceResponse(UrlUtil.getContentType(chain), UrlUtil.getCharset(chain), inputStream);
                } else {
                    chain.body().close();
                }
            } catch (IOException e) {
                HybridLog.logException(String.format("网络请求异常url=%s", redirectUrl), e);
            }
        }
        if (response != null) { // 返回拦截结果
            // The form with status and headers is used only when CORS headers were attached, so
            // other responses carry no header map.
            if (corsEnabled && response.getResponseHeaders() != null) {
                hyResourceResponse = new HyResourceResponse(response.getMimeType(), response.getEncoding(),
                        "OK", response.getResponseHeaders(), response.getData());

            } else {
                hyResourceResponse = new HyResourceResponse(response.getMimeType(), response.getEncoding(),
                        response.getData());
            }
        } else {
            hyResourceResponse = null;
        }
        return hyResourceResponse;
    }

    /**
     * 获取css中需要改写的资源链接，按启动url缓存
     *
     * @param cssUrl       css的url
     */
    private static synchronized List<String> loadCssUrls(String cssUrl, String startHybridPrUrl) {
        List<String> urls;
        // A request for the start url itself drops that url's cached list, so each load of the
        // start page rebuilds the list from current cache info.
        if (cssUrl.equals(startHybridPrUrl)) {
            cssUrlCache.remove(startHybridPrUrl);
        }

        // A hit returns the same list instance every time, and all CssRewritingInputStreams for
        // that start url share it.
        if (cssUrlCache.containsKey(startHybridPrUrl)) { // 缓存列表以加快css加载速度
            urls = cssUrlCache.get(startHybridPrUrl);
        } else {
            HybridInfo cssHybridInfo;
            HyResourceCache resourceCache = HyResourceCache.init();
            String hybridId = resourceCache.getHybridId(cssUrl);
            // If the CSS url maps to no hybrid id, the start url's id is tried instead.
            if (TextUtils.isEmpty(hybridId)) {
                hybridId = HyResourceCache.init().getHybridId(startHybridPrUrl);
            }
            urls = new ArrayList<>();
            // With no id at all, an empty list is returned and nothing is cached, so the next call
            // looks again; with an id, even an empty result is cached.
            if (!TextUtils.isEmpty(hybridId)) {
                cssHybridInfo = HyResourceCache.init().getHybridInfo(hybridId);
                List<String> cssUrlList = null;
                if (cssHybridInfo != null) {
                    cssUrlList = new ArrayList<>();
                    // A null info, an info flagged errorChanged, or one without a url map each end
                    // in an empty list.
                    if (!cssHybridInfo.errorChanged && cssHybridInfo.getUrlMap() != null) {
                        cssUrlList.addAll(cssHybridInfo.getUrlMap().keySet());
                    }
                }
                if (cssUrlList != null && !cssUrlList.isEmpty()) {
                    for (String url : cssUrlList) {
                        // Only url-map keys with a resource suffix are kept, so
                        // CssRewritingInputStream rewrites only those.
                        if (UrlUtil.hasResourceSuffix(url)) { // 只保留资源链接
                            urls.add(url);
                        }
                    }
                }
                cssUrlCache.put(startHybridPrUrl, urls);
            }
        }
        return urls;
    }
}
