package com.lantalio.presentation.mvp.view;

/**
 * A page that shows a short message over the whole app.
 */
public interface SnackbarView {
    void showToast3(String msg);
}
