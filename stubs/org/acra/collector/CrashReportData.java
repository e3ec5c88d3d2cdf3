// Stand-in for ACRA's CrashReportData: one crash report, field by field.
package org.acra.collector;

import java.util.EnumMap;

public final class CrashReportData extends EnumMap<ReportField, String> {
    public CrashReportData() {
        super(ReportField.class);
    }
}
