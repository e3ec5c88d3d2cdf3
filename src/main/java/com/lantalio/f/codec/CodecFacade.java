/*
 * Static entry point that forwards both calls to one shared GoblinCodec instance held in a static
 * field.
 */
package com.lantalio.f.codec;

public final class CodecFacade {

    private static Codec codec = new GoblinCodec();

    public static byte[] encode(byte[] data) {
        return codec.encode(data);
    }

    public static byte[] decode(byte[] data) {
        return codec.decode(data);
    }
}
