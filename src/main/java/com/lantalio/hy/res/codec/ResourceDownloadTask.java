/*
 * Listener for one resumable download, cached under files/caches beside the data directory. The
 * constructor builds a cache key from the URL's last segment and the tag. It loads the recorded
 * total size from SharedPreferences and uses the existing file length as the resume offset. The
 * task library calls it back: onCancelled opens the file and seeks to that offset, onExecuted
 * appends each chunk and posts UPDATE, and onFinished and onStop close the file and leave
 * DownloadManager.
 */
package com.lantalio.hy.res.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.lantalio.hy.res.HybridResManager;
import com.lantalio.libtask.TaskListener;
import com.lantalio.libtask.TaskRequest;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 有缓存的下载器
 */
public final class ResourceDownloadTask implements TaskListener {
    public String url;
    public String tag;
    public File file;
    private String cacheKey;
    /**
     * Bytes already in the cache file; it feeds both the Range header and the seek position.
     */
    private long downloadedLength;
    /**
     * Expected total size, where 0 means unknown. It is persisted per cache key so that isComplete
     * works after a restart.
     */
    private long fileSize;
    private RandomAccessFile randomAccessFile;
    public int retryCount = DownloadManager.RETRY_COUNTDOWN;
    private SharedPreferences prefs;

    /** 用于响应下载的动作 */
    public Handler handler;

    public ResourceDownloadTask(String url, String tag, Handler handler) {
        this.handler = handler;
        this.tag = tag;
        this.url = url;
        cacheKey = "";
        String suffix = "";
        // For "a/b/pkg.qp" with tag "v2" the key becomes "pkg{v2}" and the file "pkg{v2}.qp". A
        // segment without a dot throws inside substring, which is caught, so the suffix stays
        // empty and the whole segment is kept.
        if (url != null && url.length() > 0 && url.contains("/")) {
            cacheKey = url.substring(url.lastIndexOf('/') + 1);
            try {
                suffix = cacheKey.substring(cacheKey.lastIndexOf("."));
                cacheKey = cacheKey.substring(0, cacheKey.lastIndexOf("."));
            } catch (Exception e) {
            }
        }
        cacheKey += "{" + tag + "}";
        prefs = HybridResManager.getContext().getSharedPreferences("qunar_hy_res", Context.MODE_PRIVATE);
        fileSize = prefs.getLong("key_for_filesize_" + cacheKey, 0);
        File dataDir = HybridPaths.getDataDir(HybridResManager.getContext());
        // The cache folder is files/caches under the data directory's parent.
        File fileDir = new File(dataDir.getParentFile(), "files/caches");
        String path = null;
        try {
            path = fileDir.getCanonicalPath();
        } catch (Exception e) {
            ErrorLogger.logError();
        }
        file = new File(path, cacheKey + suffix);

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // A missing file gives 0, so the download starts from the first byte.
        downloadedLength = file.length();
        saveFileSize();
    }

    private void saveFileSize() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("key_for_filesize_" + cacheKey, fileSize);
        editor.apply();
    }

    private synchronized void setFileSize(long fileSize) {
        this.fileSize = fileSize;
        saveFileSize();
    }

    public synchronized long getDownloadedLength() {
        return downloadedLength;
    }

    private synchronized void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    private synchronized long getFileSize() {
        return fileSize;
    }

    public synchronized boolean isComplete() {
        // Needs a known positive size and an exact length match. For example, a size of 5000 with
        // a 4096-byte file is not complete.
        return file != null && fileSize > 0 && file.length() == fileSize;
    }

    /**
     * Sums the URL and tag hashes; a null field contributes 0.
     */
    public int hashCode() {
        int hashCode = 0;
        if (url != null) {
            hashCode += url.hashCode();
        }
        if (tag != null) {
            hashCode += tag.hashCode();
        }
        return hashCode;
    }

    @Override
    public void onAdded(TaskRequest request) {
    }

    @Override
    public void onExecuted(TaskRequest request) {
        // The total content length comes from getTimestamp and the chunk size from getPriority.
        long contentLength = request.getTimestamp();
        int bufLength = request.getPriority();

        // The size is recorded only while it is still unknown, so a persisted value is kept across
        // resumes.
        if (getFileSize() == 0) {
            setFileSize(contentLength);
        }
        // A zero length is treated as a failed connection: the request is cancelled, the partial
        // file deleted and CONNECTFAIL posted.
        if (contentLength == 0) {
            request.cancel();
            if (file != null && file.exists()) {
                file.delete();
            }
            handler.sendEmptyMessage(DownloadManager.CONNECTFAIL);
        } else {
            // Writes at the current file position, then advances the offset by the chunk size.
            // When the file was never opened, the forced IOException cancels the request.
            if (bufLength > 0) {
                try {
                    if (randomAccessFile != null) {
                        randomAccessFile.write((byte[]) request.getResult());
                    } else {
                        throw new IOException("os is null");
                    }
                    setDownloadedLength(downloadedLength + bufLength);
                } catch (Exception e) {
                    ErrorLogger.logError();
                    request.cancel();
                }
            }
            // UPDATE is posted even when the chunk was empty or the write failed.
            Message msgUpdate = handler.obtainMessage(DownloadManager.UPDATE, this);
            handler.sendMessage(msgUpdate);
        }
    }

    @Override
    public void onStart() {
        // Discards any cached bytes and reports CONNECTFAIL to the handler.
        if (file != null && file.exists()) {
            file.delete();
        }
        handler.sendEmptyMessage(DownloadManager.CONNECTFAIL);
    }

    @Override
    public void onCancelled(TaskRequest request) {
        try {
            // Seeking to downloadedLength makes new bytes follow those already on disk, matching
            // the Range header sent.
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.seek(downloadedLength);
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }

    @Override
    public void onFinished(TaskRequest request) {
        try {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }
        // The entry is removed before the success check, so the URL can be downloaded again
        // regardless of the outcome.
        DownloadManager.getInstance().removeTask(url);

        int retryCount = request.getRetryCount();
        // SUCCESS needs a non-negative retry count and a file length equal to the recorded size.
        if (retryCount >= 0) {
            if (file.length() == getFileSize()) {
                Message msgUpdate = handler.obtainMessage(DownloadManager.SUCCESS, this);
                handler.sendMessage(msgUpdate);
            }
        }
    }

    @Override
    public void onStop() {
        try {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        } catch (Exception e) {
            ErrorLogger.logError();
        }
        DownloadManager.getInstance().removeTask(url);
    }
}
