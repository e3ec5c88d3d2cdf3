/*
 * Switches the exception screen between its two text panes when the radio selection changes,
 * showing errorText for rb_error and logText for rb_log.
 */
package com.lantalio.presentation.ui.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.lantalio.qua.R;

final class ExceptionTypeListener implements RadioGroup.OnCheckedChangeListener {
    final ExceptionFragment fragment;

    ExceptionTypeListener(ExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // GONE rather than INVISIBLE frees the hidden pane's space; any other id leaves both
        // visibilities unchanged.
        if(checkedId == R.id.rb_error) {
            fragment.logText.setVisibility(View.GONE);
            fragment.errorText.setVisibility(View.VISIBLE);
        } else if(checkedId == R.id.rb_log) {
            fragment.logText.setVisibility(View.VISIBLE);
            fragment.errorText.setVisibility(View.GONE);
        }
    }
}
