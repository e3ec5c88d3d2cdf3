/*
 * Contract for turning objects into JSON bytes and bytes back into instances of a requested class.
 */
package com.lantalio.data.net;

/**
 * json parser interface
 */
public interface JsonProcessor {

    byte[] serialize(Object source);

    <T> T parse(byte[] arrayOfByte, Class<T> paramClass);
}
