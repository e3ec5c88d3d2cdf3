/*
 * Text watcher that reformats its EditText with a space after every four characters and keeps the
 * cursor at the end.
 */
package qunar.sdk.pay.view.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import qunar.sdk.pay.utils.CardNumberUtils;

/**
 * 每隔四个字符加一个空格，格式化文本
 * 
 */
public class SpacedTextWatcher implements TextWatcher {
	private final EditText editText;
	private int lastLength;

	public SpacedTextWatcher(final EditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(final Editable editable) {
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		// Reads the field itself rather than s, and trims it before comparing lengths.
		final String input = editText.getText().toString().trim();
		// The length check stops the repeat call that setText below triggers when the new text's
		// length equals lastLength; empty text is left alone.
		if (lastLength == input.length() || input.length() <= 0) {
			return;
		}
		final String formatted = CardNumberUtils.formatWithSpaces(input, 4);
		lastLength = formatted.length();

		editText.setText(formatted);
		// The cursor always moves to the end, even after an edit in the middle of the number.
		editText.setSelection(lastLength);
	}
}
