/*
 * When the AutoCompleteEditText gains focus, its filtering is run again on the current text so
 * suggestions come back; losing focus does nothing.
 */
package com.lantalio.presentation.ui.widget;

import android.view.View;

final class AutoCompleteFocusListener implements View.OnFocusChangeListener {
    final AutoCompleteEditText editText;

    AutoCompleteFocusListener(AutoCompleteEditText autoCompleteEditText) {
        editText = autoCompleteEditText;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            AutoCompleteEditText autoCompleteEditText = editText;
            String obj = autoCompleteEditText.getText().toString();
            // Empty text is skipped, so focusing an empty field runs no filtering.
            if (!"".equals(obj)) {
                autoCompleteEditText.performFiltering(obj, 0);
            }
        }
    }
}
