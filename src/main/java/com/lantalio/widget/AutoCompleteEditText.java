/*
 * Email input that suggests address suffixes: it loads a suffix list from resources into an
 * EmailSuffixAdapter, filters on the text from the first "@" onward, and on selection keeps the
 * typed name before "@" and appends the chosen suffix.
 */
package com.lantalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.lantalio.qua.R;

public class AutoCompleteEditText extends AutoCompleteTextView {

	@SuppressWarnings("unused")
	private static final String TAG = "AutoCompleteEditText";

	private String[] emailSufixs;

	public AutoCompleteEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public AutoCompleteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AutoCompleteEditText(Context context) {
		super(context);
		init(context);
	}

	public void setAdapterString(String[] adapterString) {
		// A null or empty array is ignored, leaving the previous suffixes and adapter in place.
		if (adapterString != null && adapterString.length > 0) {
			this.emailSufixs = adapterString;
			setAdapter(new EmailSuffixAdapter(this, getContext(), emailSufixs));
		}
	}

	private void init(Context context) {
		emailSufixs = getResources().getStringArray(
				R.array.inter_flight_email_address);
		EmailSuffixAdapter adapter = new EmailSuffixAdapter(this, context,
				emailSufixs);
		setAdapter(adapter);
		// Filtering starts after the first typed character.
		this.setThreshold(1);
		setOnFocusChangeListener(new AutoCompleteFocusListener(this));
	}

	@Override
	protected void replaceText(CharSequence text) {
		// With "bob@gm" typed and suggestion S picked, the text becomes "bob" followed by S; with
		// no "@", S is appended to the whole text.
		String key = getText().toString();
		int a = key.indexOf("@");
		if (a != -1) {
			key = key.substring(0, a);
		}
		key += text;
		super.replaceText(key);
	}

	@Override
	protected void performFiltering(CharSequence text, int keyCode) {
		String temp = text.toString();
		int a = temp.indexOf("@");
		if (a == -1) {
			// A plain name of letters, digits or underscores, such as "bob", is filtered with "@"
			// alone; anything else, such as "bob.k" or empty text, closes the drop-down.
			if (temp.matches("^[a-zA-Z0-9_]+$")) {
				super.performFiltering("@", keyCode);
			} else {
				dismissDropDown();
			}
		} else {
			// For "bob@gm" the filter text is "@gm".
			text = temp.substring(a);
			super.performFiltering(text, keyCode);
		}
	}
}
