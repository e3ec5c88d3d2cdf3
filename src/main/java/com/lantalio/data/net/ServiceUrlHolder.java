package com.lantalio.data.net;

/**
 * 接口动态配置
 */
public final class ServiceUrlHolder {

    /**
     * One static value for the whole process; each set replaces it.
     */
    private static String serviceUrl;

    public static void setServiceUrl(String url) {
        serviceUrl = url;
    }


}
