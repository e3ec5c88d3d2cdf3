/*
 * Fires when the maximum splash time runs out. It records maxTimeUp and posts a LoadingFinishTask
 * on the same handler.
 */
package com.lantalio.atom.browser.view;

final class MaxLoadingTimeoutTask implements Runnable {

    final LoadingStateListener owner;

    MaxLoadingTimeoutTask(LoadingStateListener owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.maxTimeUp = true;
        owner.handler.post(new LoadingFinishTask(this));
    }
}
