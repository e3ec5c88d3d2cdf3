/*
 * Abstract type whose subclasses provide their cached data as a string through getData.
 */
package com.lantalio.bean.base;

/**
 * 缓存数据格式
 */
public abstract class IndexData {

    public abstract String getData();
}
