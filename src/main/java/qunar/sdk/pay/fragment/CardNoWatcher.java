/*
 * Rechecks, after every edit, whether the fragment's card number field holds text other than
 * whitespace, and enables or disables the pay button to match.
 */
package qunar.sdk.pay.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the pay button only while a card number is entered.
 */
class CardNoWatcher implements TextWatcher {

    final PayTypeFragment fragment;

    CardNoWatcher(PayTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The field is read again and trimmed, so a field holding only spaces keeps the button
        // off.
        fragment.payButton.setEnabled(!TextUtils.isEmpty(fragment.cardNoEdit.getText().toString().trim()));
    }
}
