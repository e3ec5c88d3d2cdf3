/*
 * Runs RxJava Action0 callbacks chosen by a boolean, in place of an if or if/else block.
 */
package com.lantalio.utils;

public final class ConditionalRunner {

    @SuppressWarnings("all")
    public static void ifElse(boolean value, rx.functions.Action0 ifBranch, rx.functions.Action0 elseBranch) {
        if (value) {
            ifBranch.call();
        } else {
            elseBranch.call();
        }
    }

    @SuppressWarnings("all")
    public static void ifTrue(boolean value, rx.functions.Action0 ifBranch) {
        // When value is false, nothing runs.
        if (value) {
            ifBranch.call();
        }
    }
}
