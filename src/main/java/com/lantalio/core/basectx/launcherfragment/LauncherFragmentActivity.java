/*
 * Hosts one fragment, instantiated by class name from the intent, and keeps
 * LauncherFragmentHelper.shownFragments in step with it: a name is added when shown or restored
 * and removed when replaced or destroyed, which is what findExistingActivity checks.
 */
package com.lantalio.core.basectx.launcherfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lantalio.core.basectx.activity.QFragmentActivity;

/**
 * Shows the one fragment named in its intent, full screen. A new intent to a running host (clear
 * top) replaces the fragment.
 */
public class LauncherFragmentActivity extends QFragmentActivity {

    private String fragmentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart the fragment manager has already restored the fragment, so only its name
        // is read back from the intent and registered again.
        if (savedInstanceState == null) {
            showFragment(getIntent());
        } else {
            fragmentName = getIntent().getStringExtra(LauncherFragmentHelper.FRAGMENT_NAME_KEY);
            LauncherFragmentHelper.shownFragments.add(fragmentName);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The old name goes before showFragment adds the new one.
        LauncherFragmentHelper.shownFragments.remove(fragmentName);
        showFragment(intent);
    }

    @Override
    protected void onDestroy() {
        LauncherFragmentHelper.shownFragments.remove(fragmentName);
        super.onDestroy();
    }

    private void showFragment(Intent intent) {
        fragmentName = intent.getStringExtra(LauncherFragmentHelper.FRAGMENT_NAME_KEY);
        // All extras, FRAGMENT_NAME_KEY included, become the fragment's arguments.
        Fragment fragment = Fragment.instantiate(this, fragmentName, intent.getExtras());
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        LauncherFragmentHelper.shownFragments.add(fragmentName);
    }
}
