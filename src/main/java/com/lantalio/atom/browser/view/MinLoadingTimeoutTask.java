/*
 * Fires when the minimum splash time runs out. It sets minTimeUp, so a later onPageFinished hides
 * the splash immediately, and posts a MinLoadingCheckTask.
 */
package com.lantalio.atom.browser.view;

final class MinLoadingTimeoutTask implements Runnable {

    final LoadingStateListener owner;

    MinLoadingTimeoutTask(LoadingStateListener owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.minTimeUp = true;
        owner.handler.post(new MinLoadingCheckTask(this));
    }
}
