package com.lantalio.presentation.mvp.view;

/**
 * A page with text input; refresh hides the soft keyboard.
 */
public interface InputView {
    void refresh();
}
