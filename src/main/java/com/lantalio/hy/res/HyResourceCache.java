/*
 * Shared instance that answers a web request from a stored package. It finds the package whose url
 * map holds the url's key and checks that package. It then copies that entry's byte range from the
 * package file into memory and wraps it in a WebResourceResponse.
 */
package com.lantalio.hy.res;

import android.webkit.WebResourceResponse;

import com.lantalio.hy.res.codec.HybridInfoUtils;
import com.lantalio.hy.res.codec.UrlKeys;
import com.lantalio.hy.res.model.HybridFile;
import com.lantalio.hy.res.model.HybridInfo;

import java.io.ByteArrayInputStream;
import java.io.RandomAccessFile;

/**
 * Serves page resources out of the offline packages whose checksum holds.
 */
public final class HyResourceCache {

    /**
     * Created eagerly; init only returns it and does no setup.
     */
    private static final HyResourceCache INSTANCE = new HyResourceCache();

    public static HyResourceCache init() {
        return INSTANCE;
    }

    /**
     * Id of the package holding the url, or null.
     */
    public String getHybridId(String url) {
        String key = UrlKeys.keyOf(url);
        // Scans a copy of the stored packages in HashMap order, so when two packages hold the same
        // key, either one may be chosen.
        for (HybridInfo info : HybridResManager.getHybridInfos()) {
            if (info.getUrlMap() != null && info.getUrlMap().containsKey(key)) {
                return info.hybridId;
            }
        }
        return null;
    }

    public HybridInfo getHybridInfo(String hybridId) {
        return HybridResManager.getHybridInfo(hybridId);
    }

    /**
     * Null when no package holds the url, the package fails its checksum, or the read fails.
     */
    public WebResourceResponse getResponse(String url) {
        String hybridId = getHybridId(url);
        HybridInfo info = hybridId == null ? null : getHybridInfo(hybridId);
        if (info == null || !HybridInfoUtils.verifyChecksum(info)) {
            return null;
        }
        HybridFile file = info.getUrlMap().get(UrlKeys.keyOf(url));
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(info.path, "r");
            // Reads exactly file.length bytes from file.start; if the package file ends sooner,
            // readFully throws and the catch returns null.
            byte[] data = new byte[file.length];
            raf.seek(file.start);
            raf.readFully(data);
            // Every resource is labelled utf-8, whatever its mime type.
            return new WebResourceResponse(file.mimeType, "utf-8", new ByteArrayInputStream(data));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
