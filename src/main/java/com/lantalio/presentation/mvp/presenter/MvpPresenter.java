/*
 * The lifecycle contract for a screen's presenter. The host forwards creation, start, view
 * attachment, state saving, activity results and destruction to it, and V is the view type that
 * attachView receives.
 */
package com.lantalio.presentation.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

/**
 * Interface definition for mvp presenter.
 */
public interface MvpPresenter<V> {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void attachView(V view);

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    void onActivityResult(int requestCode, int result, Intent data);
}
