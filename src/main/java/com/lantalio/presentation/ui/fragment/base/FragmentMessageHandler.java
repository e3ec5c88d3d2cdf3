package com.lantalio.presentation.ui.fragment.base;

import android.os.Handler;
import android.os.Message;

/**
 * Hands the messages of a fragment's handler to the fragment.
 */
final class FragmentMessageHandler implements Handler.Callback {
    final BaseFragment fragment;

    FragmentMessageHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        fragment.handleMessage(message);
        return true;
    }
}
