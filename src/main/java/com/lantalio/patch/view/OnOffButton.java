/*
 * A two-state slide switch drawn from one wide track bitmap that is shifted horizontally and cut
 * to shape by a shade bitmap through DST_IN. Bitmaps and paints are created in onAttachedToWindow
 * and recycled in onDetachedFromWindow, so measuring and drawing depend on the view being
 * attached. setChecked and setCheckedSilently jump straight to an end position through
 * isInitValue. A touch release flips the state and starts an animation: onDraw moves thumbX one
 * step per frame and invalidates until the end position is reached. setChecked notifies the
 * listener and guards against re-entry; setCheckedSilently does not notify.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.patch.R;
import com.lantalio.tools.log.QTracer;

public class OnOffButton extends View implements Checkable {

    private OnCheckedChangeListener onCheckedChangeListener;
    private Bitmap bmOnoff;
    private Bitmap bmShade;
    private Paint pOnoff;
    private Paint pShade;
    /**
     * Horizontal offset of the track bitmap during animation: -2 is the on end, and -(1 + 0.29 ×
     * width) is the off end.
     */
    private int thumbX = -2;
    /**
     * True while the slide animation runs; touches do not toggle again until it ends.
     */
    private boolean isChanging = false;
    private boolean isOn = false;
    /**
     * When true, onDraw draws at a fixed end position and ignores thumbX; any touch clears it.
     */
    private boolean isInitValue = false;

    /**
     * Stops nested notifications when the listener itself calls setChecked.
     */
    private boolean mBroadcasting;

    private QTracer logger;

    public OnOffButton(Context context) {
        this(context, null);
    }

    public OnOffButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnOffButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        logger = new QTracer(context);
        if (isInEditMode()) {
            return;
        }
        // Styleable index 0 gives the initial checked state; no listener is set yet, so setChecked
        // notifies nobody here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_pat_OnOffButton, defStyle, 0);
        boolean checked = typedArray.getBoolean(0, false);
        typedArray.recycle();
        setChecked(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        } else {
            // The measured width is 72% of the track bitmap, so only part of the track shows; a
            // 100 px wide bitmap measures 72 px. This needs bmOnoff, which is decoded on attach.
            setMeasuredDimension((int) (bmOnoff.getWidth() * 0.72f), bmOnoff.getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch switches drawing over to thumbX, so the next animation starts from thumbX's
        // last value.
        isInitValue = false;
        if (!isEnabled()) {
            return false;
        }
        // Only the release toggles. True is returned for every event while enabled, so the view
        // keeps receiving the whole gesture.
        if (!isChanging && event.getAction() == MotionEvent.ACTION_UP) {
            isChanging = true;
            isOn = !isOn;
            logger.trace(QTracer.newTraceId(), getContext().getClass().getSimpleName(), "isOn" + "_" + isOn, this);
            invalidate();
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, isOn);
            }
        }
        return true;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    protected void onAttachedToWindow() {
        if (!isInEditMode()) {
            bmOnoff = BitmapFactory.decodeResource(getResources(), R.drawable.pub_pat_onoff_new);
            bmShade = BitmapFactory.decodeResource(getResources(), R.drawable.pub_pat_onoff_shade);
            pOnoff = new Paint();
            pOnoff.setAntiAlias(true);
            pOnoff.setDither(true);
            pShade = new Paint();
            pShade.setAntiAlias(true);
            pShade.setDither(true);
            // DST_IN keeps the track only where the shade bitmap is opaque, which gives the switch
            // its outline.
            pShade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bmOnoff.recycle();
        bmShade.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        if (isEnabled()) {
            pOnoff.setAlpha(255);
            pShade.setAlpha(255);
        } else {
            // Disabled drawing uses 80% opacity: 255 * 80 / 100 = 204.
            int opacity = 255 * 80 / 100;
            pOnoff.setAlpha(opacity);
            pShade.setAlpha(opacity);
        }
        canvas.drawARGB(0, 255, 255, 255);
        // The layer covers the track bitmap's size, so the shade's DST_IN affects only the track
        // drawn inside it.
        int restoreCount = canvas.saveLayer(0, 0, bmOnoff.getWidth(), bmOnoff.getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        if (isInitValue) {
            if (isOn) {
                canvas.drawBitmap(bmOnoff, -2, 0, pOnoff);
            } else {
                // The off end shifts left by 29% of the width plus 1; for a 100 px bitmap that is
                // -30.
                canvas.drawBitmap(bmOnoff, -(1 + bmOnoff.getWidth() * 0.29f), 0, pOnoff);
            }
        } else {
            canvas.drawBitmap(bmOnoff, thumbX, 0, pOnoff);
        }
        if (bmShade != null) {
            canvas.drawBitmap(bmShade, 0, 0, pShade);
        }
        canvas.restoreToCount(restoreCount);

        // slide the thumb step by step, slowing down near the end position
        if (isChanging) {
            // Moving left toward off, steps are 5 dp until thumbX drops below -24% of the width,
            // then 1 px. With a 100 px bitmap it moves fast from -2 past -24, then slowly toward
            // -30.
            if (!(isOn) && (thumbX > -(1 + bmOnoff.getWidth() * 0.29f))) {
                if (thumbX < -bmOnoff.getWidth() * 0.24f) {
                    thumbX -= 1;
                } else {
                    thumbX -= DensityUtils.dpToPx(5.0f);
                }
            } else if (isOn && (thumbX < -2)) {
                // Moving right toward on, steps are 5 dp until thumbX rises above -8% of the
                // width, then 1 px until it reaches -2.
                if (thumbX > -bmOnoff.getWidth() * 0.08f) {
                    thumbX += 1;
                } else {
                    thumbX += DensityUtils.dpToPx(5.0f);
                }
            } else {
                // Once the end position is reached, the animation stops; the invalidate below
                // still requests one more frame.
                isChanging = false;
            }
            invalidate();
        }
    }

    @Override
    public void setChecked(boolean checked) {
        isOn = checked;
        isInitValue = true;

        // The listener is called synchronously; invalidate runs only on the outer call, not on a
        // nested one.
        if (!mBroadcasting) {
            mBroadcasting = true;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, isOn);
            }
            mBroadcasting = false;
            invalidate();
        }
    }

    /**
     * Same state change as setChecked, but the listener is not notified.
     */
    public void setCheckedSilently(boolean checked) {
        isOn = checked;
        isInitValue = true;
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return isOn;
    }

    /**
     * Goes through setChecked, so it notifies the listener and jumps to the end position without
     * animating.
     */
    @Override
    public void toggle() {
        setChecked(!isOn);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Force our ancestor class to save its state
        Parcelable superState = super.onSaveInstanceState();
        // The saved state holds the checked flag and the current thumb offset.
        OnOffButton$SavedState ss = new OnOffButton$SavedState(superState);
        ss.checked = isChecked();
        ss.x = thumbX;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Restoring calls setChecked, so the listener fires with the saved value; thumbX is
        // reapplied afterwards but is ignored for drawing until the next touch clears isInitValue.
        OnOffButton$SavedState ss = (OnOffButton$SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setChecked(ss.checked);
        thumbX = ss.x;
        requestLayout();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(OnOffButton button, boolean isChecked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }
}
