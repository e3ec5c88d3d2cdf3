/*
 * Runs 500 ms after finish(): it marks the callback as received so that late replies are ignored,
 * then posts the finish.
 */
package com.lantalio.atom.browser;

final class BackPressTimeoutRunnable implements Runnable {
    final BackPressCallback owner;

    BackPressTimeoutRunnable(final BackPressCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.received = true;
        this.owner.handler.post((Runnable)new BackPressTimeoutReceiveRunnable(this));
    }
}
