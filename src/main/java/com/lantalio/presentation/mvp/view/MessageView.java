package com.lantalio.presentation.mvp.view;

/**
 * A page that shows toasts, dialogs and messages.
 */
public interface MessageView extends DialogView {
}
