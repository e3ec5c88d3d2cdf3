/*
 * Draws an ImageView's drawable into an offscreen layer and then draws a mask bitmap over it with
 * DST_IN, so the image stays visible only where the mask is opaque. onDraw repeats ImageView's own
 * placement steps: an optional padding clip, a padding translate, and the private draw matrix read
 * through reflection. It then builds the mask through the subclass's createMask if needed and
 * restores the layer. The mask is made on first draw or after it was recycled, and
 * onDetachedFromWindow recycles it so that a later draw rebuilds it.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lantalio.tools.log.AppLogger;

import java.lang.reflect.Field;

/**
 * ImageView that draws its drawable through a mask bitmap supplied by subclasses.
 */
public abstract class MaskedImageView extends ImageView {

    /**
     * DST_IN keeps the destination (the drawn image) only where the source (the mask) has alpha,
     * and scales the image's alpha by the mask's alpha.
     */
    private static final Xfermode MASK_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * The reflection handles are static, so every instance shares them; each is looked up once, on
     * the first draw that needs it.
     */
    private static Field drawMatrixField;
    private static Field cropToPaddingField;
    private Bitmap mask;
    private Paint paint;

    public MaskedImageView(Context context) {
        this(context, null);
    }

    public MaskedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * A mask set here is used as is; onDraw calls createMask only when this field is null or the
     * bitmap has been recycled.
     */
    public void setMask(Bitmap mask) {
        this.mask = mask;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (isInEditMode()) {
            return;
        }
        final Drawable imageDrawable = getDrawable();

        if (imageDrawable == null) {
            return;
        }

        try {

            // Built on the first draw and reused; bitmap filtering smooths the mask when the draw
            // matrix scales it.
            if (paint == null) {
                paint = new Paint();
                paint.setFilterBitmap(true);
                paint.setXfermode(MASK_XFERMODE);
            }
            // The layer isolates this view's drawing, so DST_IN cuts only the image drawn inside
            // it and not what is already on the canvas; restoreToCount composites the result back.
            final int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                    Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                            | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);


            // ImageView keeps these private, so they are read through reflection
            if (cropToPaddingField == null) {

                cropToPaddingField = ImageView.class.getDeclaredField("mCropToPadding");
                cropToPaddingField.setAccessible(true);
            }
            // Matches ImageView's cropToPadding behaviour: clip to the padded content box, shifted
            // by the current scroll offset.
            if (cropToPaddingField.getBoolean(this)) {
                final int scrollX = getScrollX();
                final int scrollY = getScrollY();
                canvas.clipRect(scrollX + getPaddingLeft(), scrollY + getPaddingTop(), scrollX + getRight()
                        - getLeft() - getPaddingRight(), scrollY + getBottom() - getTop() - getPaddingBottom());
            }

            canvas.translate(getPaddingLeft(), getPaddingTop());
            if (drawMatrixField == null) {
                drawMatrixField = ImageView.class.getDeclaredField("mDrawMatrix");
                drawMatrixField.setAccessible(true);
            }
            // This matrix holds ImageView's scale-type transform; when it is null the drawable is
            // drawn at its bounds with no extra transform.
            final Matrix drawMatrix = (Matrix) drawMatrixField.get(this);
            if (drawMatrix != null) {
                canvas.concat(drawMatrix);
            }

            imageDrawable.draw(canvas);

            if (mask == null || mask.isRecycled()) {
                mask = createMask();
            }
            // Drawn after the translate and the draw matrix, so the mask sits in the same
            // transformed space as the drawable.
            canvas.drawBitmap(mask, 0, 0, paint);
            canvas.restoreToCount(saveCount);
        } catch (Exception e) {
            AppLogger.logError("Attempting to draw with recycled bitmap. View ID = " + Integer.toHexString(getId()), e);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycling and clearing the mask on detach makes the next onDraw call createMask again.
        if (mask != null && !mask.isRecycled()) {
            mask.recycle();
            mask = null;
        }
    }
    /**
     * Called from onDraw when there is no usable mask; the returned bitmap is then held by this
     * view and recycled when it detaches.
     */
    public abstract Bitmap createMask();
}
