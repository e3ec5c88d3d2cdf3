/*
 * Stacks the menu at index 0 beneath the content in one FrameLayout and shows or hides it by
 * translation alone, not by scrolling. Setters for mode, offset, scroll scale, fading and showing
 * end in applyState or a layout pass, and onLayout reruns applyState, so the translations track
 * the measured width.
 */
package com.lantalio.framework.view.slidemenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A menu view behind the content view. While the menu shows, the content moves aside and leaves
 * behindOffset pixels of itself on screen; a shadow is drawn along its edge. Mode 0 puts the menu
 * on the left, 1 on the right. With fading on, the hidden menu is dimmed by fadeDegree. The menu
 * opens and closes through showMenu, showContent and toggle; the content takes no drag gestures,
 * so the touch mode is only recorded.
 */
public class SlidingMenu extends FrameLayout {
    private View menu;
    private View content;
    private int mode;
    private int touchModeAbove;
    private int behindOffset;
    private float behindScrollScale;
    private int shadowWidth;
    private Drawable shadowDrawable;
    private boolean fadeEnabled;
    private float fadeDegree;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        // Index 0 puts the menu under the content in both drawing and touch order.
        addView(menu, 0);
        applyState();
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(content);
        applyState();
    }

    public void setMode(int mode) {
        this.mode = mode;
        requestLayout();
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    public void setBehindOffsetRes(int resId) {
        // The new width reaches the translations only once the layout pass reruns applyState.
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    /**
     * How far the menu moves with the content, 0 keeps it still and 1 moves it along.
     */
    public void setBehindScrollScale(float behindScrollScale) {
        this.behindScrollScale = behindScrollScale;
        applyState();
    }

    public void setShadowWidthRes(int resId) {
        setShadowWidth(getResources().getDimensionPixelSize(resId));
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        shadowDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        applyState();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
        applyState();
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void showMenu() {
        menuShowing = true;
        applyState();
    }

    public void showContent() {
        menuShowing = false;
        applyState();
    }

    public void toggle() {
        menuShowing = !menuShowing;
        applyState();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (menu != null) {
            // Measures the menu again with exact specs, overriding FrameLayout's own measure of
            // it, so its width is the layout width less behindOffset.
            menu.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menu != null) {
            // Mode 1 starts the menu at behindOffset so it fills the right side; for example,
            // width 1080 and offset 200 place it from 200 to 1080.
            int menuLeft = mode == 1 ? behindOffset : 0;
            menu.layout(menuLeft, 0, menuLeft + getMenuWidth(), bottom - top);
        }
        // Needed because getMenuWidth reads the measured width, which is 0 before the first
        // measure, so earlier applyState calls set every translation to 0.
        applyState();
    }

    private int getMenuWidth() {
        return Math.max(0, getMeasuredWidth() - behindOffset);
    }

    private void applyState() {
        // Content moves by the menu width toward the far side: with width 1080 and offset 200,
        // mode 0 shifts it 880 px to the right, leaving 200 px of content on screen.
        int travel = (mode == 1 ? -1 : 1) * getMenuWidth();
        if (content != null) {
            content.setTranslationX(menuShowing ? travel : 0);
        }
        if (menu != null) {
            // When hidden, the menu is offset against the content's direction and scaled by
            // behindScrollScale, for example -440 px for mode 0 at 0.5; when shown, it rests at 0.
            menu.setTranslationX(menuShowing ? 0 : -travel * behindScrollScale);
            menu.setAlpha(fadeEnabled && !menuShowing ? 1 - fadeDegree : 1);
            menu.setVisibility(menuShowing ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (content != null && shadowDrawable != null && shadowWidth > 0) {
            // Mode 1 draws the shadow just right of the moved content and mode 0 just left of it,
            // both using the live translation.
            int edge = (int) (mode == 1 ? content.getRight() + content.getTranslationX()
                    : content.getLeft() + content.getTranslationX() - shadowWidth);
            shadowDrawable.setBounds(edge, 0, edge + shadowWidth, getHeight());
            shadowDrawable.draw(canvas);
        }
    }
}
