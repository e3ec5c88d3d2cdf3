/*
 * TextView that shrinks or grows its text to the largest size between a minimum and a maximum at
 * which the text still fits on one line across the view's width. A fit runs whenever the text
 * changes or the width changes, using a copy of the view's paint to measure trial sizes.
 */
package com.lantalio.atom.browser.patch.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.lantalio.atom.browser.AttrResources;
import com.lantalio.atom.browser.ResourceStyleables;

public class QWebAutoScaleTextView extends TextView {

    /**
     * Both bounds are in pixels, since getDimension converts resource dimensions to pixels; the
     * raw defaults of 10 and 16 are used as pixels too.
     */
    protected float minTextSize;
    protected float maxTextSize;
    protected final Paint paint;

    public QWebAutoScaleTextView(final Context context) {
        this(context, null);
    }

    public QWebAutoScaleTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, AttrResources.atom_browser_autoScaleTextViewStyle);
    }

    public QWebAutoScaleTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        this.paint = new Paint();
        final int[] styleableAttrs = ResourceStyleables.atom_browser_QWebAutoScaleTextView;
        
        final TypedArray attributes = context.obtainStyledAttributes(attrs, styleableAttrs, defStyle, 0);
        this.minTextSize = attributes.getDimension(
                ResourceStyleables.atom_browser_QWebAutoScaleTextView_atom_browser_minTextSize, 10.0f);
        this.maxTextSize = attributes.getDimension(
                ResourceStyleables.atom_browser_QWebAutoScaleTextView_atom_browser_maxTextSize, 16);
      
        attributes.recycle();
    }
    
    
    /**
     * Neither setter refits the text; the new bound applies at the next text or width change.
     */
    public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
	}
    
    public void setMaxTextSize(float maxTextSize) {
		this.maxTextSize = maxTextSize;
	}

    // Binary-searches the largest text size that still fits the available width
    private void fitText(final String text, final int viewWidth) {
        if (viewWidth <= 0 || text == null || text.length() == 0) {
            return;
        }

        final int availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        float trySize;
        float lowSize = minTextSize;
        float highSize = maxTextSize;
        // Measuring with a copy keeps the view's font and style settings without changing the text
        // size of the paint that draws the view.
        paint.set(getPaint());

        // Each search narrows local copies of the bounds, so every search starts from the full
        // range. The loop ends when they are within 1px, with the lower bound as the size used.
        while ((highSize - lowSize) > 1) {
            trySize = (highSize + lowSize) / 2;
            paint.setTextSize(trySize);
            // An exact fit counts as too wide. With bounds 10 and 16, if 13 fits, 14.5 does not
            // and 13.75 fits, the range narrows to under 1px and 13.75 is used.
            if (paint.measureText(text) >= availableWidth) {
                highSize = trySize;
            } else {
                lowSize = trySize;
            }
        }

        final Context context = getContext();
        final Resources r = context.getResources();
        // The pixel size is divided by density and passed as dip, so setTextSize turns it back
        // into the same pixels; at density 2, 27.5px becomes 13.75dip.
        final float scaledSizeInPixels = lowSize / r.getDisplayMetrics().density;
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, scaledSizeInPixels);

    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Before layout the width is 0 and fitText returns at once; onSizeChanged then does the
        // first fit.
        fitText(text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // Only the width affects the fit, so height-only changes are ignored.
        if (w != oldw) {
            fitText(getText().toString(), w);
        }
    }

    @Override
    public boolean isSelected() {
        // Always reporting selected makes TextView treat the view as selected, which it checks
        // before running a marquee for marquee ellipsizing.
        return true;
    }
}
