package com.lantalio.data.callback;

/**
 * Called when the user asks a page in an error or empty state to load again.
 */
public interface PageDataStateDelegate {
    void onRetry();
}
