/*
 * Base subscriber that holds a list of subscriptions and works out how many items to request from
 * a Producer. Demand asked for before a producer arrives is summed in requested. setProducer then
 * passes that sum on, or Long.MAX_VALUE if nothing was asked. A subscriber built with a parent
 * shares the parent's subscription list, and while it has requested nothing it hands its producer
 * to the parent instead.
 */
package rx;

import rx.internal.util.SubscriptionList;

public abstract class Subscriber<T> implements Observer<T>,Subscription {

    // marks that nothing has been requested yet
    private static final Long NOT_SET = Long.MIN_VALUE;

    private final SubscriptionList subscriptions;

    private final Subscriber<?> parent;

    private Producer producer = null;

    private long requested = NOT_SET;

    private Subscriber(Subscriber<?> parent,boolean shareSubscriptions) {

        this.parent = parent;

        // Sharing the same list object means add and unsubscribe on either child or parent act on
        // one list.
        this.subscriptions = shareSubscriptions && parent != null ? parent.subscriptions : new SubscriptionList();

    }

    protected Subscriber() {

        this(null,false);

    }

    protected Subscriber(Subscriber<?> parent) {

        this(parent,true);

    }

    public final void add(Subscription s) {

        subscriptions.add(s);

    }

    @Override
    public final void unsubscribe() {

        subscriptions.unsubscribe();

    }

    @Override
    public final boolean isUnsubscribed() {

        return subscriptions.isUnsubscribed();

    }

    public void onStart() {

    }

    protected final void request(long n) {

        if (n < 0) {

            throw new IllegalArgumentException("number requested cannot be negative: " + n);
        }

        Producer p;

        synchronized (this) {

            if (producer == null) {

                // A sum that overflows past Long.MAX_VALUE turns negative and is clamped. For
                // example, 5 followed by Long.MAX_VALUE gives Long.MAX_VALUE. A request of 0 still
                // counts as asked.
                requested = requested == NOT_SET ? n : requested + n;

                if (requested < 0) {

                    requested = Long.MAX_VALUE;

                }

                return;

            } else {

                p = producer;

            }

        }

        p.request(n);

    }

    public void setProducer(Producer p) {

        long toRequest;

        boolean passToSubscriber = false;

        synchronized (this) {

            toRequest = requested;

            producer = p;

            if (parent != null) {

                passToSubscriber = toRequest == NOT_SET;

            }

        }

        if (passToSubscriber) {

            parent.setProducer(producer);

        } else {

            if (toRequest == NOT_SET) {

                producer.request(Long.MAX_VALUE);

            } else {

                producer.request(toRequest);

            }
        }

    }

}
