package com.lantalio.presentation.ui.ani;

/**
 * Redraws the given wave view when run.
 */
final class WaveViewInvalidator implements Runnable {
    final WaveView waveView;

    WaveViewInvalidator(final WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public final void run() {
        // invalidate() must be called on the UI thread, so post this runnable there.
        waveView.invalidate();
    }
}
