/*
 * Animates the two city labels of a search form trading places, and slides a toggle bar between
 * the two halves of the screen. swapCities runs three 300 ms view animations together;
 * SwapAnimationListener, attached to the departure label's slide, swaps the text when it finishes.
 * slideLayoutToggle moves the bar's left margin with a ValueAnimator through
 * MarginAnimatorUpdateListener. When that animator ends, ColorAnimatorListener sets the labels'
 * colors and the moving layout's visibility.
 */
package com.lantalio.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.qua.R;

public final class CitySwapAnimator {
    public static void swapCities(RelativeLayout parent) {
        final TextView tvDepCity = (TextView) parent.findViewById(R.id.search_tv_dep_city);
        final TextView tvArrCity = (TextView) parent.findViewById(R.id.search_tv_arr_city);
        final ImageView button = (ImageView) parent.findViewById(R.id.search_btn_swap);

        // Moves the departure label right by the gap between the two right edges; right edges of
        // 100 and 400 give a 300 px shift. The offsets come from current layout, so the views must
        // already be laid out.
        final TranslateAnimation leftToRightAnimation = new TranslateAnimation(
                0, tvArrCity.getRight() - tvDepCity.getRight(),
                0, 0);
        final TranslateAnimation rightToLeftAnimation = new TranslateAnimation(0, tvDepCity.getLeft() - tvArrCity.getLeft(),
                0, 0);
        leftToRightAnimation.setDuration(300);
        rightToLeftAnimation.setDuration(300);
        // Only this animation carries the listener, so the text swap and the button re-enable
        // happen once rather than twice.
        leftToRightAnimation.setAnimationListener(new SwapAnimationListener(button, tvDepCity, tvArrCity));

        //执行
        final RotateAnimation rotateAnimation = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(300);
        // Keeps the swap icon drawn at 180 degrees after it finishes. Each call starts again from
        // 0, so the rotation does not accumulate.
        rotateAnimation.setFillAfter(true);
        button.startAnimation(rotateAnimation);
        tvDepCity.startAnimation(leftToRightAnimation);
        tvArrCity.startAnimation(rightToLeftAnimation);
    }

    /**
     * With reverse, the bar moves to the right half and moveLayout ends hidden; otherwise the bar
     * moves to 0 and moveLayout ends visible. With isAnim false, both animations take zero time.
     */
    public static void slideLayoutToggle(TextView upTextView, TextView downTextView,
                                  View barView, LinearLayout moveLayout, boolean reverse, boolean isAnim) {
        int screenWidth = barView.getContext().getResources().getDisplayMetrics().widthPixels;
        final int upNormalColor;
        final int downNormalColor;
        final TranslateAnimation upTranslateAnimation;
        final int endPosition;

        if (reverse) {
            // A 1080 px wide screen puts the bar's left margin at 540.
            endPosition = screenWidth / 2;
            upNormalColor = barView.getContext().getResources().getColor(R.color.text_color_e8f6f8);
            downNormalColor = barView.getContext().getResources().getColor(R.color.inter_flight_common_white);
            upTranslateAnimation = new TranslateAnimation(0, moveLayout.getLeft(), 0, 0);

            if (!isAnim) {
                // Hides the layout at once when not animating; ColorAnimatorListener hides it
                // again when the zero-length animator ends.
                moveLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            upNormalColor = barView.getContext().getResources().getColor(R.color.inter_flight_common_white);
            downNormalColor = barView.getContext().getResources().getColor(R.color.text_color_e8f6f8);
            upTranslateAnimation = new TranslateAnimation(moveLayout.getRight(), 0, 0, 0);
            endPosition = 0;
        }

        // 动画开始
        ValueAnimator valueAnimator = ValueAnimator.ofInt(barView.getLeft(),
                endPosition);
        // The animator runs from the bar's current left edge. Repeating a call in the same
        // direction is therefore a zero-distance run that still reapplies the colors and
        // visibility.
        if (isAnim) {
            valueAnimator.setDuration(300);
            upTranslateAnimation.setDuration(300);
        } else {
            valueAnimator.setDuration(0);
            upTranslateAnimation.setDuration(0);
        }
        // The update listener casts the bar's params to FrameLayout.LayoutParams, so barView must
        // sit in a FrameLayout.
        valueAnimator.addUpdateListener(new MarginAnimatorUpdateListener(barView));
        valueAnimator.addListener(new ColorAnimatorListener(upTextView, upNormalColor, downTextView, downNormalColor, reverse, moveLayout));
        valueAnimator.start();

        // When not animating, the slide of moveLayout is skipped entirely, and only the end
        // listener's visibility change applies.
        if (isAnim) {
            moveLayout.startAnimation(upTranslateAnimation);
        }
    }

}
