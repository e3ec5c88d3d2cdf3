/*
 * Single-method contract for anything that can reload its content on request.
 */
package com.lantalio.presentation.mvp.view;

public interface Refreshable {
    void refresh();
}
