/*
 * Static registry mapping a file path to its observer and its HybridInfo. watch starts or restarts
 * the observer. unwatch stops and removes it and resets checked, so the next verifyChecksum
 * recomputes the MD5. Both methods are synchronized because observer callbacks arrive on another
 * thread.
 */
package com.lantalio.hy.res.codec;

import android.os.FileObserver;

import com.lantalio.hy.res.model.HybridInfo;

import java.util.HashMap;
import java.util.Map;

public final class ResourceWatcher {

    private static Map<String, FileObserver> observers = new HashMap<String, FileObserver>();
    private static Map<String, HybridInfo> infos = new HashMap<String, HybridInfo>();

    public static synchronized void watch(HybridInfo info) {
        FileObserver fileObserver = observers.get(info.path);
        if (fileObserver == null) {
            fileObserver = new ResourceFileObserver(info.path);
            observers.put(info.path, fileObserver);
        } else {
            // An existing observer is stopped before it restarts, so a path watched twice keeps a
            // single observer.
            fileObserver.stopWatching();
        }
        fileObserver.startWatching();
        infos.put(info.path, info);
    }

    public static synchronized void unwatch(String path) {
        FileObserver fileObserver = observers.get(path);
        if (fileObserver != null) {
            fileObserver.stopWatching();
        }
        observers.remove(path);
        HybridInfo info = infos.get(path);
        if (info != null) {
            // Resetting checked makes the next verification read the file again.
            info.checked = false;
        }
        infos.remove(path);
    }
}
