package com.lantalio.patch;

import android.os.Bundle;
import android.view.View;

import com.lantalio.utils.inject.ViewInjector;

/**
 * Screen base of the patch package. stateBundle holds the page's data: the saved state on
 * recreation, else the intent extras, never null after onCreate; it is written back into the
 * saved state. Subclasses take the clicks of their views in onClick.
 */
public abstract class BaseActivity extends PatchBaseActivity implements View.OnClickListener {
    protected Bundle stateBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateBundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (stateBundle == null) {
            stateBundle = new Bundle();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putAll(stateBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewInjector.inject(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ViewInjector.inject(this);
    }

    /**
     * Whether back closes the screen; subclasses that handle back themselves return false.
     */
    protected boolean shouldFinishOnBack() {
        return true;
    }
}
