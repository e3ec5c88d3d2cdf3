/*
 * Links a cancellation request from the Fresco producer context to the background fetch: it tries
 * to cancel the task's Future without interrupting a running thread, and only when that succeeds
 * notifies the network callback of cancellation.
 */
package com.lantalio.image;

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import java.util.concurrent.Future;

final class FetchCancelCallbacks extends BaseProducerContextCallbacks {

    private final Future fut;
    private final NetworkFetcher.Callback callback;

    @Override
    public final void onCancellationRequested() {
        // cancel(false) returns false once the task has completed or was already cancelled, so
        // onCancellation is not reported for a finished fetch.
        if (this.fut.cancel(false)) {
            this.callback.onCancellation();
        }
    }

    FetchCancelCallbacks(final FrescoNetworkFetcher fetcher, final Future fut, final NetworkFetcher.Callback callback) {
        this.fut = fut;
        this.callback = callback;
    }
}
