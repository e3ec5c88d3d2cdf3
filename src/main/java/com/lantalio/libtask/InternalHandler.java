/*
 * Delivers AsyncTask results and progress on the main thread. The handler is bound to the main
 * Looper, and each message carries a TaskMessage naming its task.
 */
package com.lantalio.libtask;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class InternalHandler
        extends Handler {

    public InternalHandler() {
        super(Looper.getMainLooper());
    }

    public final void handleMessage(Message message) {
        TaskMessage taskMessage;

        taskMessage = (TaskMessage) message.obj;

        switch (message.what) {

            // onCancelled replaces onPostExecute once cancel() has set the flag. The status
            // becomes FINISHED only here, after the callback.
            case AsyncTask.MESSAGE_POST_RESULT:
                // There is only one result
                if (taskMessage.task.cancelled.get()) taskMessage.task.onCancelled();
                else taskMessage.task.onPostExecute();

                taskMessage.task.status = AsyncTask.Status.FINISHED;
                break;

            case AsyncTask.MESSAGE_POST_PROGRESS:
                // The progress values arrive as the array passed to publishProgress.
                taskMessage.task.onProgressUpdate(taskMessage.data);
                break;

        }

    }
}
