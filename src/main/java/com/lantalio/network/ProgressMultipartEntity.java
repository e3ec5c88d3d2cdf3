/*
 * Multipart request body that writes through a shared ProgressOutputStream so that upload progress
 * is counted. Its parts are added through the superclass.
 */
package com.lantalio.network;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

final class ProgressMultipartEntity extends MultipartEntity {

    final NetworkClient client;
    final ProgressOutputStream progressOutput;

    ProgressMultipartEntity(NetworkClient networkClient, HttpMultipartMode mode, ProgressOutputStream output) {
        super(mode);
        client = networkClient;
        progressOutput = output;
    }

    public final void writeTo(OutputStream target) throws IOException {
        // Set first, so the counting stream forwards this pass's bytes to the connection's output.
        progressOutput.setTarget(target);
        super.writeTo(progressOutput);
    }
}
