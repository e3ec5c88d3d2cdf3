/*
 * Static wrappers over fastjson's JSON class. Each pair of methods makes the same call under two
 * names, so both names give the same results.
 */
package com.lantalio.json;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * fastjson in the forms the app calls it by.
 */
public final class JsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Null or empty text gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static Map<String, Object> parseMap(String json) {
        // fastjson's JSONObject implements Map<String, Object>, so the parsed object is returned
        // directly as the map.
        return JSON.parseObject(json);
    }

    public static Map<String, Object> parseToMap(String json) {
        return JSON.parseObject(json);
    }
}
