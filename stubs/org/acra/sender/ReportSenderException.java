// Stand-in for ACRA's ReportSenderException: a report could not be sent.
package org.acra.sender;

public class ReportSenderException extends Exception {
    public ReportSenderException(String message, Throwable cause) {
        super(message, cause);
    }
}
