/*
 * Whenever the Chinese name field gains or loses focus, its text is upper-cased and written back,
 * and the submit state is then re-checked.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

import java.util.Locale;

final class ChineseNameFocusListener implements View.OnFocusChangeListener
    {

        @Override
        public final void onFocusChange(View view, boolean flag)
        {
            // Locale.ENGLISH keeps the casing independent of the device locale; for example, the
            // Turkish dotted i rule is never applied.
            String s = activity.etChineseName.getText().toString().toUpperCase(Locale.ENGLISH);
            activity.etChineseName.setText(s);
            activity.refreshSubmitState();
        }

        final PassengerAddActivity activity;


        ChineseNameFocusListener(PassengerAddActivity passengeraddactivity)
        {
            activity = passengeraddactivity;
        }
}
