package com.lantalio.presentation.ui.widget;

/**
 * Callback with a single method that fires an action taking no arguments.
 */
interface Trigger {
    void trigger();
}
