/*
 * Implements Codec by delegating to Goblin.ea and Goblin.da, and returns the input array unchanged
 * when either call throws.
 */
package com.lantalio.f.codec;

import qunar.lego.utils.Goblin;

public final class GoblinCodec implements Codec {

    @Override
    public byte[] encode(byte[] data) {
        byte[] temp = data;

        // Catching Throwable covers Errors too; after a failure, temp still refers to data.
        try {
            temp = Goblin.ea(data);

        } catch (Throwable e) {
        }

        return temp;
    }

    @Override
    public byte[] decode(byte[] data) {
        byte[] temp = data;

        try {
            temp = Goblin.da(data);

        } catch (Throwable e) {
        }

        return temp;
    }
}
