/*
 * Collects url, body and headers through chained setters, and passes them to NetworkTask's
 * package-private constructor in create.
 */
package com.lantalio.libtask;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a NetworkTask from a url, headers and an optional body.
 */
public class NetworkTaskBuilder {

    protected String url;
    protected byte[] body;
    protected final Map<String, String> headers = new LinkedHashMap<String, String>();

    public NetworkTaskBuilder url(String url) {
        this.url = url;
        return this;
    }

    public NetworkTaskBuilder body(byte[] body) {
        this.body = body;
        return this;
    }

    /**
     * A second header with the same name replaces the earlier value.
     */
    public NetworkTaskBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * The task copies the headers, so later builder changes do not reach it. The body array is
     * passed without copying.
     */
    public NetworkTask create(TaskListener... listeners) {
        return new NetworkTask(url, body, headers, listeners);
    }
}
