package com.lantalio.data.net;

/**
 * 接口动态配置
 */
public final class ServiceConfig {

    /**
     * One static value for the whole process; each set replaces it.
     */
    private static String serviceUrl;

    public static void setServiceUrl(String url) {
        serviceUrl = url;
    }

    /**
     * Where requests go: the URL set in this process, else the saved one, else the built-in one.
     */
    public static String getServiceUrl() {
        String url = serviceUrl;
        return url != null ? url : ApiConstants.getServiceUrl();
    }


}
