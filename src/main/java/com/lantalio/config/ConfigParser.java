package com.lantalio.config;

import com.alibaba.fastjson.JSON;

/**
 * Turns settings and request objects into their JSON text.
 */
public final class ConfigParser {
    public static String serialize(Object object) {
        return JSON.toJSONString(object);
    }
}
