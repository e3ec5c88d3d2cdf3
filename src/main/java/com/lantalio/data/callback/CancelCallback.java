package com.lantalio.data.callback;

/**
 * Asked when the user cancels a loading indicator; the answer decides whether it closes.
 */
public interface CancelCallback<T> {
    T onCancel();
}
