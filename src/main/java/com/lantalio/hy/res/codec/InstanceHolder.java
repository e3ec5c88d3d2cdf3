/*
 * Holds the single DownloadManager, created when this class initialises.
 */
package com.lantalio.hy.res.codec;

final class InstanceHolder {
    static DownloadManager instance = new DownloadManager();
}
