/*
 * An action that receives a subscriber, implemented by b_2.
 */
package rx;

import rx.functions.Action1;

public interface d_2<T> extends Action1<Subscriber<? super T>> {

}
