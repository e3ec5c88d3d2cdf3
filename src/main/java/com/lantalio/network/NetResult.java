/*
 * Mutable holder for one request's outcome; contentLength and startTime start at -1 and finished
 * at false until they are filled in.
 */
package com.lantalio.network;

public final class NetResult {
    public NetResponse response;
    public byte[] data;
    public int length;
    public int resultCode;
    public int retryCount = 0;
    public Exception error;
    public int contentLength = -1;
    public boolean finished = false;
    public long startTime = -1;
}
