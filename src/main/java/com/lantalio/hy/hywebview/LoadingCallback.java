package com.lantalio.hy.hywebview;

/**
 * Called either directly on page finish or from the delayed hide task.
 */
public interface LoadingCallback {

    /**
     * Callback when loading is finished
     */
    public void onFinished();
}
