/*
 * Implemented by an activity hosting LoginDialog so it hears when the dialog is closed.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

/**
 * a callback
 */
public interface LoginCloseListener {
    void onLoginClosed();
}
