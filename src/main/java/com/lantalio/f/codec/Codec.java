/*
 * Declares a pair of byte-array transforms, encode and decode, for implementations.
 */
package com.lantalio.f.codec;

/**
 * Codec 计算器，主要用来对数据做加密/解密计算
 */

public interface Codec {

    public byte[] encode(byte[] data);


    public byte[] decode(byte[] data);
}
