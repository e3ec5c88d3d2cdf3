/*
 * Text watcher that shows the TextViewInputLayout's hint label only while the edited text is
 * non-empty.
 */
package com.lantalio.presentation.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class HintVisibilityWatcher implements TextWatcher {
    final TextViewInputLayout inputLayout;

    HintVisibilityWatcher(TextViewInputLayout textViewInputLayout) {
        inputLayout = textViewInputLayout;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextViewInputLayout textViewInputLayout = inputLayout;
        // INVISIBLE (4) rather than GONE keeps the label's space reserved, so the field does not
        // shift when the first character is typed or the last one is deleted.
        textViewInputLayout.hintTextView.setVisibility(editable.length() == 0 ? 4 : 0);
    }
}
