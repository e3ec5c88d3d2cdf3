/*
 * Clears whichever log category the radio group currently selects: it empties the matching folder
 * on external storage and blanks the text view that shows it.
 */
package com.lantalio.presentation.ui.fragment;

import android.os.Environment;
import android.view.View;

import com.lantalio.qua.R;
import com.lantalio.utils.FileUtils;

final class ExceptionClickListener implements View.OnClickListener {
    final ExceptionFragment fragment;

    ExceptionClickListener(ExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The checked id is read for each branch; when neither rb_error nor rb_log is checked, for
        // example -1 for no selection, nothing is deleted or blanked.
        if(fragment.categoryGroup.getCheckedRadioButtonId() == R.id.rb_error) {
            FileUtils.clearDirectory(Environment.getExternalStorageDirectory() + "/AppCrash");
            fragment.errorText.setText("");
        } else if(fragment.categoryGroup.getCheckedRadioButtonId() == R.id.rb_log) {
            FileUtils.clearDirectory(Environment.getExternalStorageDirectory() + "/AppFile");
            fragment.logText.setText("");
        }
    }
}
