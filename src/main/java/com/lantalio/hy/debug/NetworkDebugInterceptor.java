/*
 * Wraps another resource interceptor so that debug settings decide where web resources come from.
 * In zip mode the wrapped interceptor answers, and its hits are recorded in a shared, size-capped
 * log. Otherwise mapped hosts and, with net cache on, script, style and string files are fetched
 * over the network with OkHttp. Whether a path is intercepted at all is still decided by the
 * wrapped interceptor.
 */
package com.lantalio.hy.debug;

import android.text.TextUtils;
import android.view.View;

import com.lantalio.hy.intercept.ResourceInterceptor;
import com.lantalio.hy.debug.fragment.model.UrlRecord;
import com.lantalio.hy.util.HybridLog;
import com.lantalio.hy.util.HyResourceResponse;
import com.lantalio.hy.util.UrlUtil;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 网络调试拦截器
 */
public final class NetworkDebugInterceptor implements ResourceInterceptor {

    ResourceInterceptor delegate;
    /**
     * Shared across instances; keeps only the 20 newest offline hits, the oldest at index 0.
     */
    public static List<UrlRecord> requestLog = new ArrayList<UrlRecord>();

    public NetworkDebugInterceptor(ResourceInterceptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean shouldIntercept(View webView, String path) {
        return delegate.shouldIntercept(webView, path);
    }

    @Override
    public final HyResourceResponse interceptResource(View webView, String path, String mime) {
        HyResourceResponse response = null;
        // A null return means no resource was supplied here.
        if (DebugPanel.isUseZipResources()) {
            response = delegate.interceptResource(webView, path, mime);
            if (response != null) {
                // 只记录离线资源的记录
                final UrlRecord record = new UrlRecord();
                record.url = path;
                record.timeMillis = System.currentTimeMillis();
                requestLog.add(record);
                // Trims back to 20 entries after each add by dropping from the front.
                while (requestLog.size() > 20) {
                    requestLog.remove(0);
                }
            }
        } else if (DebugPanel.hasHostMapping(UrlUtil.getHost(path)) ||
                (DebugPanel.isNetCacheEnabled() && (UrlUtil.matchesSuffix(path, ".js") || UrlUtil.matchesSuffix(path, ".css") ||
                        UrlUtil.matchesSuffix(path, ".string")))) {
            // Reached when zip mode is off and either the host has a mapping, or net cache is on
            // and the path ends in .js, .css or .string.
            HybridLog.logWarn("debug net ......" + path);
            final OkHttpClient client = new OkHttpClient();
            client.setConnectTimeout(10L, TimeUnit.SECONDS);
            final String host = UrlUtil.getHost(path);
            // ip is null for unmapped hosts; the isIpAddress result then doesn't matter, because
            // every branch that uses it also needs a non-empty ip.
            final String ip = DebugPanel.resolveHost(host);
            final boolean isIp = UrlUtil.isIpAddress(ip);
            Request request = null;

            // Mappings apply only while hosts are enabled; a mapped host with hosts off falls
            // through to the suffix branch, and if that doesn't match either, no request is made
            // and null is returned.
            if (DebugPanel.isHostEnabled() && !isIp && !TextUtils.isEmpty(ip)) {
                // 映射值为域名,直接替换URL中的host
                final String replace = path.replace(host, ip);
                request = new Request.Builder().url(replace).build();
            } else if (DebugPanel.isHostEnabled() && !TextUtils.isEmpty(ip)) {
                // IP模式,手动设置host
                final String replace = path.replace(host, ip);
                // The path's host text is replaced by the IP, and the host header keeps the
                // original name so a server reached by IP can still route by that name.
                request = new Request.Builder()
                        .url(replace)
                        .addHeader("host", host)
                        .build();
            } else if (DebugPanel.isNetCacheEnabled() &&
                    (UrlUtil.matchesSuffix(path, ".js") || UrlUtil.matchesSuffix(path, ".css") || UrlUtil.matchesSuffix(path, ".string"))) {
                request = new Request.Builder().url(path).build();
            }

            if (request != null) {
                try {
                    // A failed call is logged and leaves response null; on success the network
                    // body stream is passed to the response.
                    final Response networkResponse = client.newCall(request).execute();
                    final InputStream body = networkResponse.body().byteStream();
                    response = new HyResourceResponse(UrlUtil.getContentType(networkResponse), UrlUtil.getCharset(networkResponse),
                            body);
                } catch (IOException e) {
                    HybridLog.logException(String.format("网络请求异常url=%s", path), e);
                }
            }
        }
        return response;
    }
}
