/*
 * Navigation contract covering several operations. It starts activities with or without a bundle,
 * request code or boolean flag, and starts a fragment. It also opens or replaces an activity,
 * finishes, and sets transition animations.
 */
package com.lantalio.presentation.mvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface ValueCipher {
    void startActivity2(Class<? extends Activity> target);
    void startActivityForResult(Class<? extends Activity> target, Bundle bundle, int requestCode);
    void startActivityForResultWithFlag(Class<? extends Activity> target, Bundle bundle, int requestCode, boolean aEnabled);
    void startActivityWithFlag(Class<? extends Activity> target, Bundle bundle, boolean aEnabled);
    void startFragment(Class<? extends Fragment> fragmentClazz);
    void openActivity(Class<? extends Activity> target, Bundle bundle);
    void replaceActivity(Class<? extends Activity> target, Bundle bundle);
    /**
     * finish and overridePendingTransition match Activity's own public methods, so an Activity
     * subclass implements them by inheritance.
     */
    void finish();
    void overridePendingTransition(int enterId, int exitId);
}
