/*
 * Routes Handler messages to the FlightBaseActivity: arg1 of -1 calls handleNetError with the what
 * code, anything else calls handleMessage.
 */
package com.lantalio.presentation.ui.activity.base;

import android.os.Handler;
import android.os.Message;

final class FlightMessageHandler implements Handler.Callback {
    final FlightBaseActivity activity;

    FlightMessageHandler(FlightBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // arg1 == -1 marks a message that only carries its "what" code
        if (message.arg1 == -1) {
            activity.handleNetError(message.what);
        } else {
            activity.handleMessage(message);
        }
        // Returning false lets the Handler run its own handleMessage afterwards.
        return false;
    }
}
