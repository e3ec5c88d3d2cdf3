/*
 * Text watcher that re-checks the passenger form's submit state after every edit; the before and
 * during hooks do nothing.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.text.Editable;
import android.text.TextWatcher;

final class PassengerAddTextWatcher
    implements TextWatcher
{

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // This runs after the Editable has changed, so refreshSubmitState sees the new text.
        activity.refreshSubmitState();
    }

    final PassengerAddActivity activity;

    PassengerAddTextWatcher(PassengerAddActivity passengeraddactivity)
    {
        activity = passengeraddactivity;
    }
}
