/*
 * Counting stream that forwards bytes to a target set per write pass and adds each one to the
 * task's sentBytes. It notifies NetworkClient every 4096 bytes and on flush or close. setTarget
 * must be called before any write.
 */
package com.lantalio.network;

import java.io.IOException;
import java.io.OutputStream;

public final class ProgressOutputStream extends OutputStream {
    private OutputStream target = null;
    private long lastReported;
    private NetworkTask progress;

    // The second parameter is not used.
    public ProgressOutputStream(NetworkTask progress, byte ignored) {
        this(progress);
    }

    private ProgressOutputStream(NetworkTask progress) {
        this.progress = progress;
    }

    public final void setTarget(OutputStream target) {
        this.target = target;
    }

    public final void write(int oneByte) throws IOException {
        target.write(oneByte);
        // Only the single-byte write is overridden, so OutputStream's inherited array writes also
        // pass through here one byte at a time.
        progress.sentBytes += 1;
        // For example, the 4096th and 8192nd bytes each trigger a report.
        if (progress.sentBytes % 4096 == 0) {
            reportProgress();
        }
    }

    public final void close() throws IOException {
        target.close();
        reportProgress();
    }

    public final void flush() throws IOException {
        target.flush();
        reportProgress();
    }

    public final void reportProgress() {
        // Skips duplicate notifications, such as a flush right after a 4096-byte report with no
        // new bytes since.
        if (lastReported < progress.sentBytes) {
            lastReported = progress.sentBytes;
            NetworkClient.getInstance();
            NetworkClient.notifyProgress(progress.callbackKey, progress);
        }
    }
}
