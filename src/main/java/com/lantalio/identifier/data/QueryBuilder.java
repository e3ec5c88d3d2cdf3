/*
 * Builds a form-encoded body by appending name=value pairs joined with '&'. Only values are
 * URL-encoded, not names.
 */
package com.lantalio.identifier.data;

import java.net.URLEncoder;

public final class QueryBuilder {

    public StringBuilder buffer = new StringBuilder();

    /**
     * 添加一个post参数
     */
    public final void addParam(String name, String value) {
        // The first pair gets no separator. For example, addParam("a","1") then addParam("b","x
        // y") gives "a=1&b=x+y".
        if (buffer.length() != 0) {
            buffer.append('&');
        }
        buffer.append(name)
                .append("=")
                .append(URLEncoder.encode(value));
    }
}
