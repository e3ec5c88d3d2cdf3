/*
 * Supplies Fresco's network fetching: each fetch is submitted as a FetchRunnable to a fixed pool
 * of 8 threads, and a FetchCancelCallbacks holding that task's Future is attached to the request's
 * producer context so a later cancellation can stop a task that has not finished.
 */
package com.lantalio.image;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

final class FrescoNetworkFetcher extends BaseNetworkFetcher<FetchState> {

    /**
     * At most 8 downloads run at once; further fetches wait in the executor's queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(8);

    public FrescoNetworkFetcher() {
    }

    @Override
    public final FetchState createFetchState(Consumer<CloseableReference<PooledByteBuffer>> consumer,
                    ProducerContext context) {
        // Uses the plain FetchState, carrying only the consumer and producer context FetchRunnable
        // reads the Uri from.
        return new FetchState(consumer, context);
    }

    @Override
    public final void fetch(FetchState fetchState, NetworkFetcher.Callback callback) {
        final Future<?> fut = this.mExecutor.submit(new FetchRunnable(this, fetchState, callback));
        // Registered after submit because the cancel callbacks need the Future; a cancel requested
        // before this point is not seen by them.
        fetchState.getContext().addCallbacks(new FetchCancelCallbacks(this, fut, callback));
    }
}
