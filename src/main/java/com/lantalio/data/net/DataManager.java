package com.lantalio.data.net;

import android.content.Context;

/**
 * The page's data loader; it reports through the page's MessageSender until released.
 */
public final class DataManager {

    private Context context;
    private MessageSender sender;

    public DataManager(Context context, MessageSender sender) {
        this.context = context;
        this.sender = sender;
    }

    public void release() {
        context = null;
        sender = null;
    }
}
