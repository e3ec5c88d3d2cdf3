/*
 * Focus listener for ClearEditText that first forwards every focus change to an optional outer
 * listener. It then shows the clear icon only while the field is focused and non-empty, and hides
 * it on blur.
 */
package com.lantalio.presentation.ui.widget;

import android.view.View;

final class ClearEditTextFocusListener implements View.OnFocusChangeListener {
    final ClearEditText clearEditText;
    private View.OnFocusChangeListener focusListener;

    public ClearEditTextFocusListener(ClearEditText clearEditText, View.OnFocusChangeListener onFocusChangeListener) {
        this.clearEditText = clearEditText;
        this.focusListener = onFocusChangeListener;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // The outer listener may be null and is called before the icon is updated.
        if (this.focusListener != null) {
            this.focusListener.onFocusChange(view, z);
        }
        if (z) {
            ClearEditText clearEditText = this.clearEditText;
            clearEditText.setClearIconVisible(!"".equals(clearEditText.getText().toString()));
            return;
        }
        this.clearEditText.setClearIconVisible(false);
    }
}
