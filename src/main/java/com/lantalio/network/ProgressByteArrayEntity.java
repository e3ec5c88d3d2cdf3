/*
 * Byte-array request body whose output goes through a shared ProgressOutputStream so upload
 * progress is counted. Each write pass first points that stream at the real connection output.
 */
package com.lantalio.network;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.ByteArrayEntity;

final class ProgressByteArrayEntity extends ByteArrayEntity {
    final NetworkClient client;
    final ProgressOutputStream progressOutput;

    ProgressByteArrayEntity(NetworkClient networkClient, byte[] content, ProgressOutputStream output) {
        super(content);
        client = networkClient;
        progressOutput = output;
    }

    public final void writeTo(OutputStream target) throws IOException {
        // Must come before the superclass write, or bytes go to an unset or stale target.
        progressOutput.setTarget(target);
        super.writeTo(progressOutput);
    }
}
