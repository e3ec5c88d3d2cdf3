/*
 * Carries transform values by attaching a zero-length, fill-after Animation to the view, so
 * applyTransformation reapplies the stored alpha and matrix every time the view draws. getInstance
 * keeps one instance per view in a weak map and creates another when the view's current animation
 * is no longer that instance. buildMatrix applies a Camera rotation around the pivot, then a scale
 * corrected to the pivot, then translation, and calcBounds maps the view's rectangle through that
 * matrix. setTranslationY invalidates the parent over the union of the old and new bounds.
 */
package com.lantalio.presentation.ui.widget.recyclerview;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Animation attached to a view that applies the stored rotation, scale, translation and alpha
 * values every time the view is drawn.
 */
public final class ViewTransformAnimation extends Animation {

    /**
     * True if the device is pre-Honeycomb.
     */
    public static final boolean isPreHoneycomb = Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB;

    /**
     * Weak keys let a view be collected without removing its entry by hand; each instance also
     * holds its view only weakly.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> instances = new WeakHashMap<View, ViewTransformAnimation>();

    private final Camera camera = new Camera();
    private float translationX;
    private float translationY;
    private float alpha = 1;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float pivotX;
    private float pivotY;
    private boolean hasPivot;
    private float scaleX = 1;
    private float scaleY = 1;
    private final RectF bounds = new RectF();
    private final RectF dirtyBounds = new RectF();
    private final Matrix matrix = new Matrix();
    private final WeakReference<View> viewRef;

    /**
     * Get the animation field for the given {@link View}.
     *
     * @param view The view to target.
     * @return A {@link ViewTransformAnimation}.
     */
    public static ViewTransformAnimation getInstance(final View view) {
        ViewTransformAnimation instance = instances.get(view);
        // A view whose animation was replaced or cleared gets a new instance, which attaches
        // itself through setAnimation and starts from default values.
        if (instance == null || instance != view.getAnimation()) {
            instance = new ViewTransformAnimation(view);
            instances.put(view, instance);
        }
        return instance;
    }

    private ViewTransformAnimation(final View view) {
        // Zero duration with fill-after keeps the final transformation applied after the animation
        // ends, so the stored values persist on every draw.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }


    public final void setTranslationY(final float translationY) {
        if (this.translationY != translationY) {
            View view = viewRef.get();
            if (view != null) {
                // Captures the bounds under the old translation before the field changes.
                calcBounds(bounds, view);
            }
            this.translationY = translationY;
            view = viewRef.get();
            if (view != null && view.getParent() != null) {
                final RectF dirtyBounds = this.dirtyBounds;
                calcBounds(dirtyBounds, view);
                // The union covers both where the view was and where it is now, and floor and ceil
                // round outward so partial pixels are redrawn; for example, old top 10.4 and new
                // top 30.4 with height 20 invalidate the parent from 10 to 51.
                dirtyBounds.union(bounds);
                ((View) view.getParent()).invalidate((int) Math.floor(dirtyBounds.left), (int) Math.floor(dirtyBounds.top), (int) Math
                        .ceil(dirtyBounds.right), (int) Math.ceil(dirtyBounds.bottom));
            }
        }
    }

    private void calcBounds(final RectF out, final View view) {
        out.set(0, 0, view.getWidth(), view.getHeight());
        final Matrix matrix = this.matrix;
        matrix.reset();
        buildMatrix(matrix, view);
        matrix.mapRect(out);
        out.offset(view.getLeft(), view.getTop());
        // Keeps left no greater than right and top no greater than bottom in the result.
        if (out.right < out.left) {
            final float f = out.right;
            out.right = out.left;
            out.left = f;
        }
        if (out.bottom < out.top) {
            final float f = out.top;
            out.top = out.bottom;
            out.bottom = f;
        }
    }

    private void buildMatrix(final Matrix matrix, final View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        // Without an explicit pivot the center is used, so a 100 by 40 view pivots at (50, 20).
        final float px = hasPivot ? pivotX : w / 2;
        final float py = hasPivot ? pivotY : h / 2;
        final float rx = rotationX;
        final float ry = rotationY;
        final float rz = rotationZ;
        if (rx != 0 || ry != 0 || rz != 0) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            camera.rotateZ(-rz);
            camera.getMatrix(matrix);
            camera.restore();
            // Translating by minus the pivot before and plus the pivot after makes the camera
            // rotation turn around (px, py) instead of the origin.
            matrix.preTranslate(-px, -py);
            matrix.postTranslate(px, py);
        }
        final float sx = scaleX;
        final float sy = scaleY;
        if (sx != 1.0f || sy != 1.0f) {
            matrix.postScale(sx, sy);
            // postScale scales about the origin and this shift moves the pivot back; with w=100,
            // px=50 and sx=2 the shift is -(50/100)*(200-100) = -50, so x=50 scales to 100 and
            // returns to 50.
            matrix.postTranslate(-(px / w) * ((sx * w) - w), -(py / h) * ((sy * h) - h));
        }
        // Translation is applied last, so it is measured in parent pixels and is not scaled or
        // rotated.
        matrix.postTranslate(translationX, translationY);

    }

    @Override
    protected final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        // After the view has been collected nothing is applied; otherwise alpha and the composed
        // matrix are written into this frame's Transformation.
        final View view = viewRef.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            buildMatrix(transformation.getMatrix(), view);
        }
    }
}
