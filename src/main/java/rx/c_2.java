package rx;

import rx.functions.Action0;

// Observer that runs the action once the sequence completes or fails.
final class c_2 implements Observer {

    final Action0 a;

    final Observable b;

    c_2(Observable parent,Action0 action) {

        this.b = parent;

        this.a = action;

    }

    @Override
    public final void onCompleted() {

        // The same action runs on completion and on error. Items are ignored.
        a.call();

    }

    @Override
    public final void onError(Throwable e) {

        a.call();

    }

    @Override
    public final void onNext(Object args) {

    }

}
