/*
 * On every focus change of the ID number field, its text is written back and the submit state is
 * refreshed. An analytics event is logged only when the field gains focus.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

import com.lantalio.utils.LocaleEventLogger;

final class IdNumberFocusListener implements View.OnFocusChangeListener
    {

        @Override
        public final void onFocusChange(View view, boolean flag)
        {
            // Writing the same text back makes any input filters and text watchers on the field
            // run again.
            activity.etIdNumber.setText(activity.etIdNumber.getText());
            activity.refreshSubmitState();
            // The event name is built as prefix + "PassengerCardNo" + suffix, so it changes with
            // the activity's prefix and suffix.
            if (flag)
                LocaleEventLogger.logEventWithLocale((new StringBuilder()).append(activity.prefix).append("PassengerCardNo").append(activity.suffix).toString());
        }

        final PassengerAddActivity activity;


IdNumberFocusListener(PassengerAddActivity passengeraddactivity1)
    {
        activity = passengeraddactivity1;
    }
}
