package com.lantalio.domain.interactor;

import com.lantalio.presentation.ui.widget.dialog.DialogListener;

import rx.Subscriber;

/**
 * Subscriber of a use case. requestCode is the action the use case ran with; a result goes to
 * onResult (by default onSuccess), an error to onFailure, which tells the dialog listener.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    public int requestCode;

    private final DialogListener dialogListener;

    public BaseSubscriber() {
        this(null);
    }

    public BaseSubscriber(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public void onResult(Object o) {
        onSuccess(o);
    }

    public void onSuccess(Object o) {
    }

    public void onFailure(Throwable e) {
        if (dialogListener != null) {
            dialogListener.onResult(requestCode);
        }
    }
}
