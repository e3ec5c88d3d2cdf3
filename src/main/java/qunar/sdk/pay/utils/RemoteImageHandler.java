package qunar.sdk.pay.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class RemoteImageHandler extends Handler {
    final LoadRemoteImage owner;
    final LoadRemoteImage$OnRemoteImageListener listener;

    /**
     * Default constructor associates this handler with the {@link
     * Looper} for the current thread.
     * <p/>
     * If this thread does not have a looper, this handler won't be able to receive
     * messages
     * so an exception is thrown.
     */
    RemoteImageHandler(LoadRemoteImage owner, LoadRemoteImage$OnRemoteImageListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes match ImageLoadTask: 1 carries a Bitmap, -1 a String message, which is null when
        // the exception had none. obj is cast without checking, and other codes are ignored.
        switch (msg.what) {
            case 1:
                listener.onRemoteImage((Bitmap) msg.obj);
                break;
            case -1:
                listener.onError((String) msg.obj);
                break;
            default:
                break;
        }
    }
}
