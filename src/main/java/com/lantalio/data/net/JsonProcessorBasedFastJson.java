/*
 * Implements JsonProcessor with fastjson, using UTF-8 in both directions so that bytes from
 * serialize can be given back to parse.
 */
package com.lantalio.data.net;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

/**
 * json parser based on fastjson
 */
public final class JsonProcessorBasedFastJson implements JsonProcessor {


    @Override
    public final byte[] serialize(Object source) {
        String str = JSON.toJSONString(source);
        try {
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("unsupported encoding...utf-8");
        }
    }

    @Override
    public final <T> T parse(byte[] arrayOfByte, Class<T> paramClass) {
        try {
            // A null array makes this String constructor throw NullPointerException before
            // fastjson is reached.
            String str = new String(arrayOfByte, "utf-8");
            return JSON.parseObject(str, paramClass);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("unsupported encoding...utf-8");
        }
    }

}
