/*
 * Map screen that adds a sliding side menu and flip-gesture handling to the map base. onCreate
 * builds the sliding menu through a helper and sets its shadow, offset, fade and touch modes.
 * Content set on the activity is registered as the view above the menu, and setBehindContentView
 * supplies the menu itself. View lookups fall back to the helper, key-up goes to the helper first,
 * and every touch event is passed to the flip helper.
 */
package com.lantalio.patch;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.framework.app.FlipActivityHelper;
import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.framework.utils.slidemenu.SlidingMenuHelper;
import com.lantalio.framework.view.slidemenu.SlidingMenu;

public abstract class BaseMapListActivity extends BaseMapActivity {
    private SlidingMenuHelper mHelper;
    protected FlipActivityHelper flipHelper;
    protected SlidingMenu slidingMenu;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers are created after super.onCreate, so the map SDK and the location facade
        // are already set up.
        mHelper = new SlidingMenuHelper(this);
        mHelper.onCreate();
        flipHelper = new FlipActivityHelper(this);
        flipHelper.onCreate(stateBundle);
        slidingMenu = mHelper.getSlidingMenu();
        slidingMenu.setShadowWidthRes(PatchDimen.pub_pat_shadow_width);
        slidingMenu.setShadowDrawable(PatchDrawable.pub_pat_shadow);
        // dpToPx converts 5 dp into pixels for the current screen density; for example, it gives
        // 10 px at density 2.0.
        slidingMenu.setShadowWidth(DensityUtils.dpToPx(5.0f));
        slidingMenu.setBehindOffsetRes(PatchDimen.pub_pat_slidingmenu_offset);
        slidingMenu.setMode(1);
        slidingMenu.setTouchModeAbove(2);
        slidingMenu.setBehindScrollScale(0.0f);
        slidingMenu.setFadeEnabled(true);
        slidingMenu.setFadeDegree(0.5f);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The helper's post-create step receives the original savedInstanceState, not stateBundle.
        mHelper.onPostCreate(savedInstanceState);
    }

    @Override
    public View findViewById(int id) {
        // A view in the activity's own hierarchy wins; the helper is asked only when the normal
        // lookup returns null.
        View v = super.findViewById(id);
        if (v != null)
            return v;
        return mHelper.findViewById(id);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mHelper.onSaveInstanceState(outState);
        flipHelper.onSaveInstanceState(outState);
    }

    @Override
    public void setContentView(int id) {
        // The layout is inflated without a parent so the resulting view can go through
        // setContentView(View) and be registered with the helper.
        setContentView(getLayoutInflater().inflate(id, null));
    }

    @Override
    public void setContentView(View v) {
        // super is BaseMapActivity.setContentView(View), so the map view is found and its
        // listeners bound before the view is registered as the above content.
        super.setContentView(v);
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mHelper.registerAboveContentView(v);
    }

    public void setBehindContentView(View v) {
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mHelper.setBehindContentView(v);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The helper sees the key first, and super.onKeyUp runs only when the helper reports the
        // key as unhandled.
        boolean handled = mHelper.onKeyUp(keyCode);
        if (!handled)
            return super.onKeyUp(keyCode, event);
        return handled;
    }

    @Override
    public void onBackPressed() {
        if (shouldFinishOnBack()) {
            finish();
            // The slide-out animation is applied only when flipping is enabled; otherwise no
            // transition override is made.
            if (flipHelper.isFlipEnabled())
                overridePendingTransition(0,
                        PatchAnim.pub_fw_slide_out_right);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches go only to the flip helper, and its result is returned directly, as in
        // BaseFilterTabActivity.
        return flipHelper.dispatchTouchEvent(ev);
    }
}
