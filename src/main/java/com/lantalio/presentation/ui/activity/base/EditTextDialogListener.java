/*
 * Confirm handler for showEditTextDialog. It closes the dialog and then, if a field was given,
 * focuses it, trims its text, puts the cursor at the end and passes it to focusEditText.
 */
package com.lantalio.presentation.ui.activity.base;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class EditTextDialogListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final EditText editText;

    EditTextDialogListener(BaseActivity a, EditText et) {
        this.activity = a;
        this.editText = et;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.editText != null) {
            this.editText.requestFocus(View.FOCUS_RIGHT);
            String text = this.editText.getText().toString().trim();
            this.editText.setText(text);
            // The length is read after setText, so it is the trimmed length. For example, "  NYC "
            // becomes "NYC" and the cursor lands at 3.
            this.editText.setSelection(this.editText.getText().length());

            this.activity.focusEditText(this.editText);
        }
    }
}
