/*
 * Animates a filling wave that starts each time the view is attached. onAttachedToWindow records
 * the start time and schedules run() after DURATION; each onDraw draws the wave at the current
 * fill level and posts the invalidator about 16 ms later. Once run() sets finished, onDraw stops
 * posting and the listener is called.
 */
package com.lantalio.presentation.ui.ani;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Start screen wave: water rises from the bottom with a moving wave on top. When the view is
 * filled the listener is told, once.
 */
public class WaveView extends View implements Runnable {
    private static final long DURATION = 1500L;
    private static final long FRAME = 16L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * A Runnable separate from this view, so it can be posted and removed apart from the
     * end-of-wave run().
     */
    private final Runnable invalidator = new WaveViewInvalidator(this);
    private AnimationVisibilityListener mWaveListener;
    private long startTime;
    private boolean finished;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setAlpha(160);
    }

    public void setmWaveListener(AnimationVisibilityListener listener) {
        mWaveListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTime = SystemClock.uptimeMillis();
        // Each attach restarts the wave, so a reattached view plays again and can call the
        // listener again.
        finished = false;
        postDelayed(this, DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        removeCallbacks(invalidator);
        super.onDetachedFromWindow();
    }

    /**
     * Ends the wave after DURATION, whether or not every frame was drawn.
     */
    @Override
    public void run() {
        if (!finished) {
            finished = true;
            if (mWaveListener != null) {
                mWaveListener.onVisibilityChange();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        long elapsed = SystemClock.uptimeMillis() - startTime;
        float fraction = Math.min(1f, elapsed / (float) DURATION);
        // The surface falls from the bottom to the top: at 750 ms of 1500 on a 400 px view it sits
        // at 200 px, with a 10 px amplitude.
        float level = height * (1f - fraction);
        float amplitude = height / 40f;
        path.reset();
        path.moveTo(0, height);
        for (int x = 0; x <= width; x += 8) {
            // One sine period spans the width, and the phase grows by elapsed/150 radians so the
            // wave scrolls; max(width, 1) keeps a zero width from giving a NaN.
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / Math.max(width, 1) + elapsed / 150.0));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
        // After run() no more frames are posted, so the last drawn image stays until something
        // else invalidates the view.
        if (!finished) {
            postDelayed(invalidator, FRAME);
        }
    }
}
