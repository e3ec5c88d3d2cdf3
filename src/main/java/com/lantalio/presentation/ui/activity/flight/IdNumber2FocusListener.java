/*
 * Manages focus for the second ID number field. It shows the number keyboard when the field gains
 * focus and hides it when focus is lost, re-checking the submit state each time.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

final class IdNumber2FocusListener
    implements View.OnFocusChangeListener
{

    @Override
    public final void onFocusChange(View view, boolean flag)
    {
        // Setting the field's own text again makes its input filters and text watchers run on the
        // current content.
        activity.etIdNumber2.setText(activity.etIdNumber2.getText());
        if(flag)
        {
            activity.numberKeyboardView.show();
            // Message 5 is posted only when the field gains focus, after the keyboard is shown.
            activity.handler.sendEmptyMessage(5);
        } else
        {
            activity.numberKeyboardView.dismiss();
        }
        activity.refreshSubmitState();
    }

    final PassengerAddActivity activity;

    IdNumber2FocusListener(PassengerAddActivity passengeraddactivity)
    {
        activity = passengeraddactivity;
    }
}
