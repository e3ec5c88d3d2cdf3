/*
 * Abstract parameter base that adds the cat string to BaseBaseParam's cache-key serialization.
 */
package com.lantalio.bean.base;

/**
 * 
 * BaseCommonParam
 * 适合无uuid的网络接口
 */
public abstract class BaseCommonParam extends BaseBaseParam {

    private static final long serialVersionUID = 1L;
    /**
     * 用于区分正常和特价版 normal=正常版，其他为特价版
     */
    public String cat;
}
