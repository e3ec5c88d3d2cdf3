/*
 * Plays a one-shot burst of 48 white dots flying out from the centre. start() gives each dot a
 * random angle and speed, records the start time and schedules this view's run() for DURATION
 * later. While running, onDraw moves the dots out and fades them by the elapsed fraction, then
 * asks for another frame. run() clears the flag and calls the callback, and drawing stops after
 * that.
 */
package com.lantalio.presentation.ui.ani;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Start screen particles: dots burst from the centre and fade out. start() plays them once and
 * the callback is told when they are gone.
 */
public class ParticleView extends View implements Runnable {
    private static final long DURATION = 1200L;
    private static final int COUNT = 48;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] angles = new float[COUNT];
    private final float[] speeds = new float[COUNT];
    private AnimationCallback mParticleAnimListener;
    private long startTime;
    private boolean running;

    public ParticleView(Context context) {
        this(context, null);
    }

    public ParticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setOnParticleAnimListener(AnimationCallback callback) {
        mParticleAnimListener = callback;
    }

    public void start() {
        Random random = new Random();
        for (int i = 0; i < COUNT; i++) {
            angles[i] = (float) (random.nextFloat() * 2 * Math.PI);
            // Speeds fall between 0.3 and 1.0, so every dot covers at least 30% of the reach.
            speeds[i] = 0.3f + random.nextFloat() * 0.7f;
        }
        startTime = SystemClock.uptimeMillis();
        running = true;
        // Calling start() again cancels the pending end, so the callback fires once, after the
        // latest start.
        removeCallbacks(this);
        postDelayed(this, DURATION);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending end, so the callback isn't called after the view leaves its window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        if (running) {
            running = false;
            if (mParticleAnimListener != null) {
                mParticleAnimListener.onAnimationEnd();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) DURATION);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // At 600 ms of 1200 the fraction is 0.5, alpha becomes 127 and each dot's radius 4.5 px.
        float reach = Math.max(cx, cy) * fraction;
        paint.setAlpha((int) (255 * (1f - fraction)));
        for (int i = 0; i < COUNT; i++) {
            float distance = reach * speeds[i];
            canvas.drawCircle(cx + distance * (float) Math.cos(angles[i]),
                    cy + distance * (float) Math.sin(angles[i]), 6f * (1f - fraction / 2), paint);
        }
        // Frames keep coming until run() sets running to false.
        postInvalidateOnAnimation();
    }
}
