/*
 * Streamed request body that sends its bytes through a shared ProgressOutputStream so that uploads
 * are counted. A length of -1 marks the content length as unknown.
 */
package com.lantalio.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.InputStreamEntity;

final class ProgressInputStreamEntity extends InputStreamEntity {
    final NetworkClient client;
    final ProgressOutputStream progressOutput;

    ProgressInputStreamEntity(NetworkClient networkClient, InputStream source, ProgressOutputStream output) {
        super(source, -1L);
        client = networkClient;
        progressOutput = output;
    }

    public final void writeTo(OutputStream outstream) throws IOException {
        // Retargets the counting stream at this pass's output before the superclass copies the
        // source into it.
        progressOutput.setTarget(outstream);
        super.writeTo(progressOutput);
    }
}
