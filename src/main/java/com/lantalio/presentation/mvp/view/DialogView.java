/*
 * Contract for a view that shows toasts, plain messages, titled dialogs with a click callback, and
 * confirmation dialogs that take two separate click listeners.
 */
package com.lantalio.presentation.mvp.view;

import android.content.DialogInterface;

public interface DialogView {
    void showToast(String text);
    void showDialog(String title, DialogInterface.OnClickListener callback);
    void showDialog(String title, String model, DialogInterface.OnClickListener callback);
    void showMessage(String msg);
    void showConfirmDialog(String message, String content, String text, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2);
}
