/*
 * Parses and checks hybrid package files. parseManifest reads a 6-byte header: the "QP" marker
 * followed by a 4-byte little-endian JSON length. It then decodes the JSON manifest with fastjson
 * into a HybridInfo whose files are keyed by UrlKeys.keyOf. verifyChecksum compares length and MD5
 * once, then relies on the checked flag. ResourceWatcher clears that flag when the file changes on
 * disk. A mismatch sets errorChanged and pushes the info back to HybridResManager.
 */
package com.lantalio.hy.res.codec;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ThreadLocalCache;
import com.lantalio.hy.res.HybridResManager;
import com.lantalio.hy.res.model.HybridFile;
import com.lantalio.hy.res.model.HybridInfo;
import com.lantalio.hy.res.model.HybridManifest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import qunar.lego.utils.diffpatch.MD5;

public final class HybridInfoUtils {
    /**
     * Once errorChanged is set it returns false without reading the file. Any Throwable along the
     * way also leaves the result false.
     */
    public static boolean verifyChecksum(HybridInfo info) {
        boolean flag = false;
        try {
            if (!info.errorChanged) {
                // 避免重复计算md5，通过本地移动和删除文件时侦测
                if (info.checked) {
                    flag = true;
                } else {
                    File file = new File(info.path);
                    // The length is compared first, so the MD5 is only computed when the sizes
                    // match.
                    if (file.length() == info.length && RsaStringDecoder.decryptEquals(MD5.getMD5(file), info.getChecksum())) {
                        info.checked = true;
                        // Watching the path lets a move, delete or modify clear checked, which
                        // forces a fresh MD5 on the next call.
                        ResourceWatcher.watch(info);
                        flag = true;
                    } else {
                        // Marks the info as failed so later calls return false at once, and saves
                        // that state through HybridResManager.
                        info.setChecksum("***md5 error****");
                        info.errorChanged = true;
                        HybridResManager.init(HybridResManager.getContext());
                        HybridResManager.updateInfo(info);
                    }
                }
            } else {
                flag = false;
            }
        } catch (Throwable e) {
        }
        return flag;
    }

    /**
     * Returns null for a missing file, a file under 6 bytes, a wrong marker, an out-of-range
     * length, a failed read, a null manifest or any exception. The checksum argument is stored as
     * given and is not verified here.
     */
    public static HybridInfo parseManifest(File file, String checksum) {
        if (!file.exists() || file.length() < 6) {
            return null;
        }
        HybridInfo hybridInfo = new HybridInfo();
        hybridInfo.path = file.getAbsolutePath();
        hybridInfo.length = file.length();
        hybridInfo.setChecksum(checksum);

        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            byte[] header = new byte[6];
            stream.read(header, 0, 6);

            // 判断边界
            String verify = new String(header, 0, 2, "UTF-8");
            // The comparison ignores case, so "qp" is accepted too.
            if (!"QP".equalsIgnoreCase(verify)) {
                return null;
            }
            // 读取json长度
            int offset = 2;
            // Bytes 2 to 5 form a little-endian length. For example, 0x10, 0x01, 0x00, 0x00 gives
            // 16 + 256 = 272.
            int jsonLength = ((header[offset + 3] & 255) << 24) + ((header[offset + 2] & 255) << 16)
                    + ((header[offset + 1] & 255) << 8) + ((header[offset] & 255));
            // The value is negative when the top bit is set. It may not exceed the file length
            // minus the 6 header bytes.
            if (jsonLength < 0 || jsonLength > file.length() - (offset + 4)) {
                return null;
            }
            byte[] jsonBytes = new byte[jsonLength];

            boolean readJson = -1 != stream.read(jsonBytes, 0, jsonLength);
            if (readJson) {
                String json = new String(jsonBytes);
                ErrorLogger.logDebug();

                final HybridManifest hybridManifest = JSON.parseObject(jsonBytes, 0, jsonBytes.length,
                        ThreadLocalCache.getUTF8Decoder(), HybridManifest.class);

                if (hybridManifest != null) {
                    hybridInfo.version = hybridManifest.version;
                    hybridInfo.hybridId = hybridManifest.hybridid;
                    hybridInfo.extra = hybridManifest.extra;

                    // When the manifest lists no files, the info is returned without setting
                    // files.
                    if (hybridManifest.files != null && hybridManifest.files.size() > 0) {
                        Map<String, HybridFile> files = new HashMap<String, HybridFile>(hybridManifest.files.size());
                        for (HybridManifest.ResItem resItem : hybridManifest.files) {
                            // jsonLength + 6 is the position just after the manifest, for example
                            // 278 for a 272-byte manifest. Each HybridFile receives it.
                            files.put(UrlKeys.keyOf(resItem.url), new HybridFile(resItem, jsonLength + offset + 4));
                        }
                        hybridInfo.setFiles(files);
                    }
                } else {
                    hybridInfo = null;
                }
            } else {
                hybridInfo = null;
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            hybridInfo = null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return hybridInfo;
    }
}
