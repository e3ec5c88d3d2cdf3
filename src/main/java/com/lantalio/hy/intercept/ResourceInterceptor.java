/*
 * Contract for checking whether a web view resource path is intercepted and supplying its
 * response.
 */
package com.lantalio.hy.intercept;

import android.view.View;

import com.lantalio.hy.util.HyResourceResponse;

/**
 * 资源拦截器接口
 */
public interface ResourceInterceptor {
    boolean shouldIntercept(View webView, String path);

    HyResourceResponse interceptResource(View webView, String path, String mime);
}
