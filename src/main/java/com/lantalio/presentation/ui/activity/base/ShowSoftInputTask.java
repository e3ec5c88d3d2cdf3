/*
 * Runnable that asks the input method manager to show the soft keyboard for the given EditText.
 */
package com.lantalio.presentation.ui.activity.base;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowSoftInputTask implements Runnable {
    final FlightBaseActivity activity;
    final EditText text;

    ShowSoftInputTask(FlightBaseActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the manager comes from the
        // EditText's own context, and showSoftInput gets no flags.
        InputMethodManager inputMethodManager = (InputMethodManager) text.getContext().getSystemService("input_method");
        inputMethodManager.showSoftInput(text, 0);
    }
}
