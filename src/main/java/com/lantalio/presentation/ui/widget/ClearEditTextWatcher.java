/*
 * Text watcher that keeps the ClearEditText clear icon in step with edits: after each change the
 * icon is shown if the text is non-empty and hidden if it is empty.
 */
package com.lantalio.presentation.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearEditTextWatcher implements TextWatcher {
    final ClearEditText clearEditText;

    ClearEditTextWatcher(ClearEditText clearEditText) {
        this.clearEditText = clearEditText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Acts only while focused, matching ClearEditTextFocusListener, which hides the icon on
        // blur. Edits to an unfocused field leave the icon unchanged.
        if (clearEditText.hasFocus()) {
            clearEditText.setClearIconVisible(!"".equals(clearEditText.getText().toString()));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
