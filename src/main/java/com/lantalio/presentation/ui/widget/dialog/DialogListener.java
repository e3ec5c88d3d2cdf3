/*
 * Callback pair for a dialog being cancelled or finishing with an integer result.
 */
package com.lantalio.presentation.ui.widget.dialog;

public interface DialogListener {
    void onCancel();
    void onResult(int result);
}
