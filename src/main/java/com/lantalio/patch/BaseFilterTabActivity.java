/*
 * Base activity for tabbed screens. It combines a TabHost with flip-gesture touch handling and
 * restores the last selected tab. The TabHost is set up each time content is set. The current tab
 * tag is written into the inherited stateBundle on save and read back in onPostCreate. Back first
 * pops the support fragment back stack and finishes only when there is nothing to pop.
 */
package com.lantalio.patch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import com.lantalio.framework.app.FlipActivityHelper;
import com.lantalio.framework.utils.inject.ViewInject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseFilterTabActivity extends BaseActivity {
    @ViewInject(id = android.R.id.tabhost)
    protected TabHost tabHost;

    private Method mStripEnabled;
    private Field mBottomLeftStrip;
    private Field mBottomRightStrip;
    public FlipActivityHelper flipHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is built after super.onCreate has run, and its onCreate receives stateBundle
        // rather than savedInstanceState.
        this.flipHelper = new FlipActivityHelper(this);
        this.flipHelper.onCreate(stateBundle);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // This runs after super, so the tabhost view is already in place; a TabHost obtained this
        // way needs setup before any tab can be added.
        tabHost.setup();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        tabHost.setup();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This falls back to an empty tag when there is no bundle or no saved tag; for example, a
        // saved "list" reselects that tab, and otherwise setCurrentTabByTag receives "".
        String tabToSelect = stateBundle == null || TextUtils.isEmpty(stateBundle.getString("tab")) ? "" : stateBundle.getString("tab");
        tabHost.setCurrentTabByTag(tabToSelect);

        findViewById(android.R.id.tabs);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The tag goes into stateBundle, the same bundle onPostCreate reads from, before the
        // helper and the superclass save their own state.
        stateBundle.putString("tab", tabHost.getCurrentTabTag());
        flipHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch passes through the flip helper, and its result is returned directly;
        // super.dispatchTouchEvent is not called here.
        return flipHelper.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // support版的Fragment
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            // This is reached only when popBackStackImmediate found nothing to pop; the 0 gives
            // the screen underneath no enter animation.
            finish();
            overridePendingTransition(0, PatchAnim.pub_fw_slide_out_right);
        }
    }

}
