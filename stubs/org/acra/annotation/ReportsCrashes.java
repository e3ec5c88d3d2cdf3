// Stand-in for ACRA's @ReportsCrashes: marks the application class whose crashes are reported.
package org.acra.annotation;

import org.acra.sender.HttpSender;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReportsCrashes {
    boolean sendReportsAtShutdown() default true;

    HttpSender.Type reportType() default HttpSender.Type.FORM;

    HttpSender.Method httpMethod() default HttpSender.Method.POST;

    boolean monitorANR() default false;

    boolean monitorNativeCrash() default false;
}
