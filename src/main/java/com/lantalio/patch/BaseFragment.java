package com.lantalio.patch;

import android.os.Bundle;

/**
 * Fragment base of the patch package. stateBundle is the saved state on recreation, else the
 * arguments, never null after onCreate; it is written back into the saved state.
 */
public abstract class BaseFragment extends PatchBaseFragment {
    protected Bundle stateBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateBundle = savedInstanceState != null ? savedInstanceState : getArguments();
        if (stateBundle == null) {
            stateBundle = new Bundle();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putAll(stateBundle);
        super.onSaveInstanceState(outState);
    }
}
