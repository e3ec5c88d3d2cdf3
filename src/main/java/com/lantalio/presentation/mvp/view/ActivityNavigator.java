/*
 * Declares the navigation calls a presenter can ask of its view: starting, replacing or finishing
 * activities, with or without a bundle, request code or animation flag, and starting a fragment.
 */
package com.lantalio.presentation.mvp.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Page navigation a presenter asks of its view.
 */
public interface ActivityNavigator {
    void startActivity2(Class<? extends Activity> target);

    void openActivity(Class<? extends Activity> target, Bundle bundle);

    /**
     * Takes the enter and exit animation ids.
     */
    void overridePendingTransition(int enterAnim, int exitAnim);

    void finish();

    void startFragment(Class<? extends Fragment> target);

    void replaceActivity(Class<? extends Activity> target, Bundle bundle);

    void startActivityWithFlag(Class<? extends Activity> target, Bundle bundle, boolean hasAnim);

    void startActivityForResult(Class<? extends Activity> target, Bundle bundle, int requestCode);

    /**
     * Combines a request code with the animation flag of startActivityWithFlag.
     */
    void startActivityForResultWithFlag(Class<? extends Activity> target, Bundle bundle, int requestCode,
                                        boolean hasAnim);
}
