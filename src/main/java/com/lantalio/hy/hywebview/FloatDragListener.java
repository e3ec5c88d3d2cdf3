/*
 * Touch handler that lets the float view mTvFloat be dragged inside HyPRWebView and treats a touch
 * that never became a drag as a tap that opens DebugFragment. Press records the start point and
 * sets isClick. A move past the touch slop repositions the view and clears isClick. Release opens
 * the debug screen only if isClick is still set. This state lives in the web view's firstX, firstY
 * and isClick fields, so the three actions must arrive in order for one gesture.
 */
package com.lantalio.hy.hywebview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lantalio.core.basectx.launcherfragment.LauncherFragmentHelper;
import com.lantalio.hy.debug.fragment.DebugFragment;

final class FloatDragListener implements View.OnTouchListener {

    final HyPRWebView webView;

    FloatDragListener(HyPRWebView webView) {
        this.webView = webView;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the start point stays valid while the view
                // itself moves under the finger.
                webView.firstX = event.getRawX();
                webView.firstY = event.getRawY();
                webView.isClick = true;
                break;
            case MotionEvent.ACTION_UP:
                if (webView.isClick) {
                    // 可以打开调试工具了
                    DebugFragment.hyWebView = webView;
                    Activity activity = webView.mActivity;
                    Class<?> fragment = DebugFragment.class;
                    Bundle resultBundle = new Bundle();
                    Intent startTaskIntent = new Intent();
                    startTaskIntent.putExtras(resultBundle);
                    if (startTaskIntent.getFlags() == (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) {
                        Class<?> clazz = LauncherFragmentHelper.findExistingActivity(fragment);
                        startTaskIntent = new Intent();
                        startTaskIntent.putExtras(resultBundle);
                        if (clazz != null) {
                            startTaskIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startTaskIntent.putExtra("_flag_clear_top", true);
                        } else
                            clazz = LauncherFragmentHelper.getLauncherActivity(fragment);
                        startTaskIntent.putExtra("_fragmentName_key", fragment.getName());
                        startTaskIntent.setClass(activity, clazz);
                        activity.startActivity(startTaskIntent);
                    } else {
                        // Starts the launcher activity registered for DebugFragment, passing the
                        // fragment's class name under _fragmentName_key.
                        Class<?> clazz = LauncherFragmentHelper.getLauncherActivity(fragment);
                        startTaskIntent.putExtra("_fragmentName_key", fragment.getName());
                        startTaskIntent.setClass(activity, clazz);
                        activity.startActivity(startTaskIntent);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - webView.firstX;
                float y = event.getRawY() - webView.firstY;
                ViewConfiguration vc = ViewConfiguration.get(webView.mActivity);
                int touchSlop = vc.getScaledTouchSlop();
                // Comparing squared distance with squared slop avoids a square root; with slop 8
                // the limit is 64, so a move of (5,5) gives 50 and stays a tap while (6,6) gives
                // 72 and counts as a drag.
                if ((x * x + y * y) > (touchSlop * touchSlop)) {
                    int location[] = new int[2];
                    webView.getLocationOnScreen(location);
                    // The finger must stay at least half the view's size inside the web view on
                    // every side, so the centered view never leaves its bounds; outside that band
                    // the move is ignored and isClick keeps its value.
                    if ((event.getRawX() > location[0]
                            + webView.mTvFloat.getMeasuredWidth()
                            / 2)
                            && (event.getRawY() > location[1]
                            + webView.mTvFloat.getMeasuredHeight()
                            / 2)
                            && (event.getRawX() < location[0] + webView.getWidth()
                            - webView.mTvFloat
                            .getMeasuredWidth()
                            / 2 && event.getRawY() < location[1]
                            + webView.getHeight()
                            - webView.mTvFloat
                            .getMeasuredHeight()
                            / 2)) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) webView.mTvFloat
                                .getLayoutParams();
                        // Margins put the view's center under the finger, measured from the web
                        // view's screen origin; rawX 300, width 100 and location[0] 50 give
                        // leftMargin 200.
                        lp.leftMargin = (int) (event.getRawX()
                                - webView.mTvFloat.getMeasuredWidth()
                                / 2 - location[0]);
                        lp.topMargin = (int) (event.getRawY()
                                - webView.mTvFloat.getMeasuredHeight()
                                / 2 - location[1]);
                        webView.updateViewLayout(webView.mTvFloat, lp);
                        // Clearing isClick here keeps the release at the end of a drag from
                        // opening the debug screen.
                        webView.isClick = false;
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
