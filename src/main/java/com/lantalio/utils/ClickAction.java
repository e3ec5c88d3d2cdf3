/*
 * Callback with one no-argument method, run by ClickActionDispatcher when its view is clicked.
 */
package com.lantalio.utils;

public interface ClickAction {
    void execute();
}
