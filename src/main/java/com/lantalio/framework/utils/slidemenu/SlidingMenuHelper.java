package com.lantalio.framework.utils.slidemenu;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.framework.view.slidemenu.SlidingMenu;

/**
 * Gives an activity a SlidingMenu: the registered content view is moved into the menu's above
 * layer in onPostCreate, and whether the menu was open survives recreation.
 */
public class SlidingMenuHelper {
    private static final String KEY_MENU_OPEN = "SlidingMenuHelper.open";
    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View viewAbove;

    public SlidingMenuHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate() {
        slidingMenu = new SlidingMenu(activity);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void onPostCreate(Bundle savedInstanceState) {
        if (viewAbove != null && viewAbove.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewAbove.getParent();
            parent.removeView(viewAbove);
            slidingMenu.setContent(viewAbove);
            parent.addView(slidingMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_MENU_OPEN)) {
            slidingMenu.showMenu();
        }
    }

    public void registerAboveContentView(View view) {
        viewAbove = view;
    }

    public void setBehindContentView(View view) {
        slidingMenu.setMenu(view);
    }

    /**
     * Looks the id up in the menu, which holds the behind view before it is on screen.
     */
    public View findViewById(int id) {
        return slidingMenu == null ? null : slidingMenu.findViewById(id);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_MENU_OPEN, slidingMenu.isMenuShowing());
    }

    /**
     * Back closes an open menu.
     */
    public boolean onKeyUp(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
            return true;
        }
        return false;
    }
}
