/*
 * Abstract worker that runs an action immediately or after a delay, with schedulePeriodically
 * built on the delayed form. The periodic path creates a self-rescheduling j and returns a
 * subscription that j checks before each run, so unsubscribing it stops further runs.
 */
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Action0;
import rx.subscriptions.MultipleAssignmentSubscription;

public abstract class i implements Subscription {

    public abstract Subscription schedule(Action0 action);

    public abstract Subscription schedule(Action0 action,long delayTime,TimeUnit unit);

    /*
     * Runs the action repeatedly, first after 67 units of the given time unit
     * and then every 67 units.
     */
    public final Subscription schedulePeriodically(final Action0 action,TimeUnit unit) {

        long periodInNanos = unit.toNanos(67L);

        long firstNowNanos = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());

        // Example: with unit SECONDS and the clock at 1,000 ms, the first start is 1e9 + 67e9 =
        // 68e9 ns.
        long firstStartInNanos = firstNowNanos + unit.toNanos(67L);

        MultipleAssignmentSubscription first = new MultipleAssignmentSubscription();

        j periodicTask = new j(this,first,action,firstStartInNanos,periodInNanos);

        MultipleAssignmentSubscription complete = new MultipleAssignmentSubscription();

        first.set(complete);

        complete.set(schedule(periodicTask,67L,unit));

        return first;

    }

}
