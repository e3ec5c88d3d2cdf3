package com.lantalio.utils;

public final class ConditionalRunner {

    @SuppressWarnings("all")
    public static void ifElse(boolean value, rx.b.a_2 ifBranch, rx.b.a_2 elseBranch) {
        // Exactly one branch runs; the unchosen one is never touched and may be null.
        if (value) {
            ifBranch.a();
        } else {
            elseBranch.a();
        }
    }

    @SuppressWarnings("all")
    public static void ifTrue(boolean value, rx.b.a_2 ifBranch) {
        if (value) {
            ifBranch.a();
        }
    }
}
