package com.lantalio.f.codec;

import java.io.Serializable;
import java.util.Map;

/**
 * Overload choice follows Java rules. A boxed Integer or Long matches put(String, Serializable) in
 * the first resolution phase, not the primitive overloads, because no unboxing is needed. get(key)
 * has no default and lets the caller choose T, so a stored value of another type fails with
 * ClassCastException where the result is assigned.
 */
public interface KeyValueStore {
    /**
     * 获取所有缓存数据
     *
     * @return
     */
    public Map<String, Object> getAll();

    /**
     * 根据键获取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public String getString(String key, String defaultObject);


    /**
     * 根据键获取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public int getInt(String key, int defaultObject);

    /**
     * 根据键获取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public long getLong(String key, long defaultObject);

    /**
     * 根据键获取值
     *
     * @param key
     * @return
     */
    public <T extends Serializable> T get(String key);

    /**
     * 保存数据
     *
     * @param key
     * @param value
     * @return
     */
    public boolean put(String key, int value);

    /**
     * 保存数据
     *
     * @param key
     * @param value
     * @return
     */
    public boolean put(String key, long value);

    /**
     * 保存数据
     *
     * @param key
     * @param value
     * @return
     */
    public boolean put(String key, Serializable value);

    /**
     * 保存数据
     *
     * @param key
     * @param value
     * @return
     */
    public boolean put(String key, String value);

    /**
     * 保存数据
     *
     * @param key
     * @param value
     * @return
     */
    public boolean put(String key, boolean value);

    /**
     * 清除所有缓存
     *
     * @return
     */
    public boolean clear();

    /**
     * 移除操作
     *
     * @param key
     * @return
     */
    public boolean remove(String key);

    /**
     * 根据键获取值
     *
     * @param key
     * @param defaultObject
     * @return
     */
    public boolean getBoolean(String key, boolean defaultObject);

    /**
     * 检查是否包含key对应的内容
     *
     * @param key
     * @return
     */
    public boolean contains(String key);
}
