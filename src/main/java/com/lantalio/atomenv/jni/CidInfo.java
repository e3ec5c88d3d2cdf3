package com.lantalio.atomenv.jni;

/**
 * The channel id baked into the native library cid-info; the call throws when the library is absent.
 */
public final class CidInfo {

    public native String stringFromJNI();
}
