/*
 * Subscribe action for a lifted sequence. The lift hook applies the operator to the incoming
 * subscriber, and the resulting subscriber is started and subscribed to the source's onSubscribe.
 * Failures in that inner block go to the wrapped subscriber's onError, while failures outside it,
 * including those from the lift, go to the original subscriber. OnErrorNotImplementedException is
 * rethrown in both catches.
 */
package rx;

import rx.exceptions.OnErrorNotImplementedException;

// Wraps the incoming subscriber with the operator and subscribes the result to the source.
final class b_2 implements d_2 {

    final Observable b;

    final Operator a;

    b_2(Observable source, Operator operator) {

        this.b = source;

        this.a = operator;

    }

    @Override
    public final void call(Object s) {

        Subscriber subscriber = ((Subscriber) s);

        try {

            Subscriber st = (Subscriber) Observable.hook.onLift(a).call(subscriber);

            try {

                st.onStart();

                b.onSubscribe.call(st);

            } catch (Throwable e) {

                if (e instanceof OnErrorNotImplementedException) {

                    throw (OnErrorNotImplementedException)e;

                }

                st.onError(e);

            }

        } catch (Throwable e) {

            if (e instanceof OnErrorNotImplementedException) {

                throw (OnErrorNotImplementedException)e;

            }

            subscriber.onError(e);

        }

    }

}
