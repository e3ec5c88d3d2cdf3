// Stand-in for ACRA's ReportField: the keys of a crash report.
package org.acra.collector;

public enum ReportField {
    STACK_TRACE, CUSTOM_DATA, C_PARAM, IS_BETA_ENV, PACKAGE_NAME, USER_CRASH_DATE
}
