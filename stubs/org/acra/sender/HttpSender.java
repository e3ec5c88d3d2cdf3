// Stand-in for ACRA's HttpSender: only its format and method enums, named in @ReportsCrashes.
package org.acra.sender;

public final class HttpSender {
    public enum Type {
        FORM, JSON
    }

    public enum Method {
        POST, PUT
    }

    private HttpSender() {
    }
}
