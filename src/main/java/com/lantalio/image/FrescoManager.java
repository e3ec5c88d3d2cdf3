/*
 * Initializes Fresco once for the process, with a pipeline whose network loads go through
 * FrescoNetworkFetcher, and keeps the application context that FetchRunnable uses to obtain its
 * HTTP client. getInstance must run before any image load, because getAppContext returns null
 * until the first call.
 */
package com.lantalio.image;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class FrescoManager {

    private static Context appContext;

    /**
     * 单例
     */
    private static FrescoManager instance;

    /**
     * 初始化Fresco配置
     */
    private FrescoManager(Context context) {
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(new FrescoNetworkFetcher())
                .build();
        // Fresco.initialize runs only in this constructor, so it happens once per process through
        // getInstance.
        Fresco.initialize(context, config);
    }

    /**
     * 获取单例
     */
    public static FrescoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FrescoManager.class) {
                if (instance == null) {
                    // Stores the application context, not the caller's, so the static field never
                    // keeps an activity alive; it is set before the constructor so it is ready
                    // when fetches begin.
                    appContext =  context.getApplicationContext();
                    instance = new FrescoManager(appContext);
                }
            }
        }
        return instance; 
    }

    public static Context getAppContext() {
        return appContext;
    }
}
