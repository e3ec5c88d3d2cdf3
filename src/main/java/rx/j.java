/*
 * Periodic task that checks its subscription, runs the action, and schedules itself again on the
 * same worker, anchored to the first start time.
 */
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import rx.subscriptions.MultipleAssignmentSubscription;

// Runs the action and reschedules itself at a fixed rate until unsubscribed.
final class j implements Action0 {

    final i f;

    final MultipleAssignmentSubscription b;

    final Action0 c;

    final long d;

    final long e;

    long a;

    j(i scheduler,final MultipleAssignmentSubscription mainSubscription,Action0 action,long firstNanos, long periodNanos) {

        this.f = scheduler;

        this.b = mainSubscription;

        this.c = action;

        this.d = firstNanos;

        this.e = periodNanos;

        this.a = 0L;

    }

    @Override
    public final void call() {

        if (b.isUnsubscribed()) {

            return;

        }

        c.call();

        // a counts completed runs, so ticks stay at first + k*period and lateness does not build
        // up. For example, 68e9 + 1*67e9 = 135e9 ns.
        long nextTick = d + (++a) * e;

        // The delay is that tick minus the current wall clock in nanoseconds, and the new
        // subscription replaces the previous one in b.
        b.set(f.schedule(this,nextTick - TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis()),TimeUnit.NANOSECONDS));

    }

}
