/*
 * On every focus change, sets the field's text again to its own value. When the field gains focus,
 * it also moves the cursor to the end and logs OrderFillPrenum.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;
import android.widget.EditText;

import com.lantalio.utils.LocaleEventLogger;

final class FocusSelectListener implements View.OnFocusChangeListener {
    	final OrderFillActivity activity;
		final EditText editText;
		FocusSelectListener(OrderFillActivity activity, EditText editText) {
			this.activity = activity;
			this.editText = editText;
		}

		@Override
		public final void onFocusChange(View v, boolean hasFocus) {
			editText.setText(editText.getText());
			if (hasFocus) {
				// The selection uses the full text length, so the cursor lands after the last
				// character.
				editText.setSelection(editText.length());
				LocaleEventLogger.logEventWithLocale("OrderFillPrenum");
			}
		}
	}
