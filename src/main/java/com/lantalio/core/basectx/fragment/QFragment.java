package com.lantalio.core.basectx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lantalio.core.basectx.launcherfragment.LauncherFragmentHelper;

/**
 * Base fragment. myBundle holds the arguments, or the saved state after a restart, and is saved
 * again with the fragment.
 */
public class QFragment extends Fragment {

    protected Bundle myBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            myBundle = savedInstanceState;
        } else if (getArguments() != null) {
            myBundle = getArguments();
        } else {
            myBundle = new Bundle();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (myBundle != null) {
            outState.putAll(myBundle);
        }
    }

    /**
     * Opens the fragment in a host activity of its own; bundle becomes that activity's extras and
     * the fragment's arguments.
     */
    public void startFragment(Class<? extends Fragment> fragment, Bundle bundle) {
        Intent intent = new Intent(getActivity(), LauncherFragmentHelper.getLauncherActivity(fragment));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(LauncherFragmentHelper.FRAGMENT_NAME_KEY, fragment.getName());
        startActivity(intent);
    }
}
