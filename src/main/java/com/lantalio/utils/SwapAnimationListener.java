/*
 * Finishes the city swap started by CitySwapAnimator. The swap button is disabled while the slide
 * runs. On end, the listener re-enables the button, snaps both labels back to their laid-out
 * positions and exchanges their text, so the views stay where they are and only their contents
 * change.
 */
package com.lantalio.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

final class SwapAnimationListener implements Animation.AnimationListener {
    final ImageView button;
    final TextView fromText;
    final TextView toText;

    SwapAnimationListener(ImageView button, TextView fromText, TextView toText) {
        this.button = button;
        this.fromText = fromText;
        this.toText = toText;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        button.setEnabled(false);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        button.setEnabled(true);

        //切换过去时，首先为位置归零
        TranslateAnimation short1 = new TranslateAnimation(0, 0, 0, 0);
        // A 1 ms zero-offset animation replaces the finished slide on both labels, so both are
        // drawn at their original positions again.
        short1.setDuration(1);
        fromText.startAnimation(short1);
        toText.startAnimation(short1);

        //交换城市
        final String tempCity = fromText.getText().toString();
        fromText.setText(toText.getText());
        toText.setText(tempCity);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
