/*
 * Holds resource interceptors newest first, since each addition is inserted at index 0.
 */
package com.lantalio.hy.intercept;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源拦截器处理类
 */
public final class InterceptorChain {
    private List<ResourceInterceptor> interceptors;

    public InterceptorChain() {
        interceptors = new ArrayList<ResourceInterceptor>();
    }

    public final void addInterceptor(ResourceInterceptor interceptor) {
        interceptors.add(0, interceptor);
    }

    /**
     * Returns the live list, so callers see later additions and can change it.
     */
    public final List<ResourceInterceptor> getInterceptors() {
        return interceptors;
    }
}
