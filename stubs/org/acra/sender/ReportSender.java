// Stand-in for ACRA's ReportSender: receives each crash report.
package org.acra.sender;

import android.content.Context;

import org.acra.collector.CrashReportData;

public interface ReportSender {
    void send(Context context, CrashReportData report) throws ReportSenderException;
}
