/*
 * Base activity that wires a flip helper into creation, state saving and touch dispatch, and
 * closes with a slide-out animation on back when shouldFinishOnBack allows it.
 */
package com.lantalio.patch;

import android.os.Bundle;
import android.view.MotionEvent;

import com.lantalio.framework.app.FlipActivityHelper;

public abstract class BaseFlipActivity extends BaseActivity {
    /**
     * The field is initialised at construction, so the helper is bound to this instance before
     * onCreate runs.
     */
    public FlipActivityHelper flipHelper = new FlipActivityHelper(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flipHelper.onCreate(stateBundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        flipHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean flag = false;
        // If the helper throws an IllegalArgumentException, it is swallowed and the event is
        // reported as not consumed (false).
        try {
            flag = flipHelper.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException localIllegalArgumentException) {
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        // When shouldFinishOnBack returns false, back does nothing here and the activity stays
        // open.
        if (shouldFinishOnBack()) {
            finish();
            overridePendingTransition(0, PatchAnim.pub_fw_slide_out_right);
        }
    }

}
