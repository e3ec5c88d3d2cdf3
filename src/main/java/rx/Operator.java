/*
 * Turns a subscriber of R results into one that accepts T items.
 */
package rx;

import rx.functions.Func1;

public interface Operator<R, T> extends Func1<Subscriber<? super R>, Subscriber<? super T>> {

}
