/*
 * Two UI helpers. One sets a window's alpha by rewriting its attributes. The other builds a "count
 * suffix" label with the number in the app's highlight color and the rest in gray.
 */
package com.lantalio.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.WindowManager;

import com.lantalio.application.FlightApplication;
import com.lantalio.qua.R;

public final class WindowSpanUtils {
    public static void setWindowAlpha(Window window, float fAlpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = fAlpha;
        // Changing the params object alone is not enough; setAttributes is the call that applies
        // the new alpha to the window.
        window.setAttributes(lp);
    }

    public static SpannableStringBuilder createCountLabel(int count, String suffix) {
        String textContent = count + " " + suffix;
        SpannableStringBuilder countLabel = new SpannableStringBuilder(textContent);
        ForegroundColorSpan colorHighlight = new ForegroundColorSpan(
                FlightApplication.getContext().getResources().getColor(R.color.payment_people_tv));
        ForegroundColorSpan colorLowlight = new ForegroundColorSpan(Color.GRAY);
        // The split point is the number's character length, sign included. Count 12 with suffix
        // "adults" colors "12" with the highlight and " adults" gray; a count of -5 gives a split
        // point of 2.
        int cutOff = String.valueOf(count).length();

        countLabel.setSpan(colorHighlight, 0, cutOff, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countLabel.setSpan(colorLowlight, cutOff, textContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return countLabel;
    }
}
