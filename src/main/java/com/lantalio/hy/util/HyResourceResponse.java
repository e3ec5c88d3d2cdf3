/*
 * Holds what the web view needs for one intercepted response: type, encoding, an optional reason
 * phrase and headers, and the body stream. Only the headers can change after construction.
 */
package com.lantalio.hy.util;

import java.io.InputStream;
import java.util.Map;

/**
 * A resource an interceptor serves in place of the network; the web view turns it into a
 * WebResourceResponse.
 */
public final class HyResourceResponse {

    private String mimeType;
    private String encoding;
    private String reasonPhrase;
    private Map<String, String> headers;
    private InputStream data;

    /**
     * The short form leaves reasonPhrase and headers null, so readers of those getters must allow
     * for null.
     */
    public HyResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    /**
     * Sets the common fields through the short constructor first, then adds the reason phrase and
     * headers.
     */
    public HyResourceResponse(String mimeType, String encoding, String reasonPhrase,
                              Map<String, String> headers, InputStream data) {
        this(mimeType, encoding, data);
        this.reasonPhrase = reasonPhrase;
        this.headers = headers;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getReasonPhrase() {
        return reasonPhrase;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Hands out the stream it was given. Whoever reads it consumes it, so the response body can be
     * read only once.
     */
    public InputStream getData() {
        return data;
    }
}
