/*
 * Overrides the setters only to narrow their return type, so a chain keeps RequestBuilder and can
 * end in build.
 */
package com.lantalio.libtask;

/**
 * Builds a Request; the same settings as NetworkTaskBuilder.
 */
public final class RequestBuilder extends NetworkTaskBuilder {

    @Override
    public RequestBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public RequestBuilder body(byte[] body) {
        super.body(body);
        return this;
    }

    @Override
    public RequestBuilder addHeader(String name, String value) {
        super.addHeader(name, value);
        return this;
    }

    /**
     * build gives a Request. The inherited create still gives a plain NetworkTask.
     */
    public Request build(TaskListener... listeners) {
        return new Request(url, body, headers, listeners);
    }
}
