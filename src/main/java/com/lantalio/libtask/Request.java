/*
 * Adds nothing to NetworkTask. Its package-private constructor lets only this package, through
 * RequestBuilder, create one.
 */
package com.lantalio.libtask;

import java.util.Map;

/**
 * A NetworkTask made by RequestBuilder.
 */
public class Request extends NetworkTask {

    Request(String url, byte[] body, Map<String, String> headers, TaskListener... listeners) {
        super(url, body, headers, listeners);
    }
}
