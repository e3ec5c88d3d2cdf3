/*
 * Gives a text view a pressed look by hand: touch down tints it, lifting inside restores the color
 * and fires a click, and dragging outside drops the press. pressed carries state between the
 * events of one gesture.
 */
package com.lantalio.presentation.ui.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lantalio.qua.R;

final class TextColorTouchListener implements View.OnTouchListener {
    final SearchFragment fragment;
    final TextView textView;
    boolean pressed;

    TextColorTouchListener(SearchFragment fragment, TextView textView) {
        super();
        this.fragment = fragment;
        this.textView = textView;
        this.pressed = false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The return value tells Android whether the event was consumed; DOWN, UP and a move that
        // leaves the view return true, everything else false.
        boolean done = true;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.textView.setTextColor(this.fragment.getResources().getColor(
                        R.color.text_color_1ba9ba));
                this.pressed = true;
                break;
            case MotionEvent.ACTION_UP:
                // pressed is false once the finger has left the view, so lifting then neither
                // recolors nor fires a click.
                if(this.pressed) {
                    this.textView.setTextColor(this.fragment.getResources().getColor(
                            R.color.inter_flight_common_title_text));
                    this.textView.performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // Bounds are in view coordinates: in a 200 by 50 view, (120, 30) is inside and
                // returns false, while (210, 30) or (120, -4) counts as leaving.
                if(!(x > v.getWidth()) && !(x < 0.0f) && !(y > (float) v.getHeight())
                        && !(y < 0.0f)) {
                    done = false;
                    break;
                }
                // finger moved out of the view: drop the pressed state
                this.textView.setTextColor(this.fragment.getResources().getColor(R.color.inter_flight_common_title_text));
                this.pressed = false;
                break;
            // Cancel restores the normal color and falls through to default, so it returns false
            // and leaves pressed unchanged.
            case MotionEvent.ACTION_CANCEL:
                this.textView.setTextColor(this.fragment.getResources().getColor(
                        R.color.inter_flight_common_title_text));
            default:
                done = false;
                break;
        }
        return done;
    }
}
