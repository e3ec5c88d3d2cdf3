/*
 * Shows and hides a FloatingActionButton in a CoordinatorLayout as an AppBarLayout it depends on
 * moves vertically. Each time the bar changes, onDependentViewChanged compares the bar's top with
 * the top saved on the previous call and acts on the sign of the difference.
 */
package com.lantalio.presentation.ui.widget.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

public class FABScrollBehavior extends CoordinatorLayout.Behavior<FloatingActionButton>
{

    /**
     * Fixed at 0 by both constructors, so any change in the bar's top passes the threshold.
     */
    private final int anchorOffset;
    /**
     * Starts at 0, so the first callback measures the bar's top against 0.
     */
    private int previousTop;


    public FABScrollBehavior()
    {
        anchorOffset = 0;
    }

    public FABScrollBehavior(Context context, AttributeSet attrs) {
        super();
        anchorOffset = 0;
    }
    @Override
    public final void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only a mask equal to the vertical axis alone is accepted; a mask that also carries the
        // horizontal bit is refused.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public final boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    // Hides the button while the dependency moves up and brings it back when it moves down.
    @Override
    public final boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        // Example: previous top 0 and new top -40 give -40 < 0, which hides a visible button;
        // moving back to 0 gives 40 > 0 and shows the button if it is GONE.
        if (dependency.getTop()  - previousTop < anchorOffset && child.getVisibility() == View.VISIBLE){
            child.hide();
            
        }  else if (dependency.getTop() - previousTop > anchorOffset && child.getVisibility() == View.GONE){
        	child.show();
            
        }
        previousTop = dependency.getTop();
        return true;
    }

}
