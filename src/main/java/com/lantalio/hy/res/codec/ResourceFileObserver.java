/*
 * Watches one path for all events. Moves, deletes and modifications call ResourceWatcher.unwatch,
 * which clears the cached checksum result.
 */
package com.lantalio.hy.res.codec;

import android.os.FileObserver;

final class ResourceFileObserver extends FileObserver {

    private String path = "";

    public ResourceFileObserver(String path) {
        super(path, FileObserver.ALL_EVENTS);
        this.path = path;
    }

    @Override
    public void onEvent(int event, String path) {
        // The event is compared for equality, so only values equal to one of these constants
        // match.
        if(event == FileObserver.MOVE_SELF || event == FileObserver.DELETE
                || event == FileObserver.DELETE_SELF || event == FileObserver.MODIFY
                || event == FileObserver.MOVED_FROM || event == FileObserver.MOVED_TO) {
            ResourceWatcher.unwatch(this.path);
        }
    }
}
