/*
 * Declares a single no-argument refresh operation that other API interfaces extend.
 */
package com.lantalio.flight.api;

public interface Refreshable {
    void refresh();
}
