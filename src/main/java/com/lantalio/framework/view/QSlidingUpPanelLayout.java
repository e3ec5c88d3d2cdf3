/*
 * Hosts two children, the content as child 0 and a panel as child 1, and lays the panel out with
 * its top at mPanelHeight so it can sit collapsed, anchored or expanded. Touch events pass through
 * dispatchTouchEvent, which marks drag-view touches and feeds a GestureDetectorCompat; that
 * detector calls back into this class's onSingleTapUp, onScroll and onFling. Those callbacks
 * choose a target top and a resulting SlideState, and animateSlideUp or animateSlideDown start an
 * animation on the panel. mPanelHeight, mSlideState, dragViewTouched, interceptDrag and
 * isAnimationing are shared between the touch path and the gesture callbacks. dragViewTouched must
 * be set in dispatchTouchEvent before onInterceptTouchEvent reads it for the same event.
 */
package com.lantalio.framework.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import com.lantalio.framework.StyleableIds;
import com.lantalio.tools.log.Logger;
import com.lantalio.tools.log.Logger2;

/**
 * QSlidingUpPanelLayout contains 2 views: the main content and a sliding panel
 * (the second child) which is laid out below the panel height and can be
 * animated between collapsed, anchored and expanded states.
 */
public class QSlidingUpPanelLayout extends ViewGroup implements GestureDetector.OnGestureListener {

    /**
     * Default peeking out height if not specified in the XML
     */
    public static int                        defaultPanelHeight = 10;
    /**
     * Given in dp and turned into pixels in the constructor; the collapsed panel keeps this much
     * visible above the bottom edge.
     */
    private int                              collapsedHeight=100;
    /**
     * Set to true in the constructor and never changed here; onTouchEvent checks it together with
     * mCanSlide.
     */
    private final boolean                    mIsSlidingEnabled;
    private boolean                          mAlwaysExpanded=false;
    /**
     * Recomputed on every measure: true only when a child at index 1 is measured while
     * mAlwaysExpanded is false.
     */
    private boolean                          mCanSlide;

    /**
     * Interpolator defining the animation curve for mSlideableView
     */
    private static final Interpolator        sInterpolator  = new QuinticEaseOutInterpolator();

    /**
     * Current state of the slideable view.
     */
    public enum SlideState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
    }

    /**
     * Current top of the panel in pixels; onLayout places the slideable child here and the animate
     * methods measure their distance from it. The -1 start is replaced by defaultPanelHeight in
     * the constructor.
     */
    int               mPanelHeight = -1;                          // default peeking out panelView
    /**
     * Target top for the ANCHORED state. It takes the static default at construction and is
     * changed only by setPanelHeight.
     */
    private int              mAnchorHeight = defaultPanelHeight;
    private int              mDragViewResId = -1;
    private int              mActionViewResId = -1;
    View                     mSlideableView;
    View                     mDragView;
    View                     mActionView;

    /**
     * Starts ANCHORED, so the first gestures read the panel as resting at mAnchorHeight.
     */
    SlideState               mSlideState = SlideState.ANCHORED;
    private boolean          interceptDrag = false;                      // are touches on the collapsed panel intercepted?

    private boolean          dragViewTouched = false;                    // is the drag view being touched?

    /**
     * When false, a downward scroll or fling from ANCHORED is ignored, so the panel cannot
     * collapse by dragging.
     */
    private boolean        canSlideDown=false;

    private GestureDetectorCompat mDetector;

    /**
     * Callback interface for panelView slide events.
     */
    PanelSlideListener       mPanelSlideListener;
    private final float      density;
    // first layout ?
    private boolean          mFirstLayout = true;

    
    
    /**
     * Set to true when an animation starts. While true, onInterceptTouchEvent claims every event,
     * onScroll ignores movement and onTouchEvent does not feed the detector.
     */
    boolean                  isAnimationing=false;
    
    private PanelEventListener mSizeChangedListener;

    public QSlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public QSlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QSlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        logger = new Logger2(context);
        // read the drag view and action view ids
        if (attrs != null) {
            TypedArray ta = context
                    .obtainStyledAttributes(attrs, StyleableIds.pub_fw_SlidingUpPanelLayout);
            if (ta != null) {
                // Ids of the drag view and action view; they are resolved to views in
                // onFinishInflate, after the children exist.
                mDragViewResId = ta.getResourceId(4, -1);
                mActionViewResId = ta.getResourceId(5, -1);
            }
            ta.recycle();
        }
        // Screen density
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        density = displayMetrics.density;

        // Always true here, since the field starts at -1, so a new layout takes the current static
        // default, which setPanelHeight on another instance may have changed.
        if (mPanelHeight == -1) {
            mPanelHeight = defaultPanelHeight;
        }

        // Converts dp to rounded pixels, e.g. 100 * 2.0 + 0.5 gives 200 px at density 2.0.
        collapsedHeight=(int) (collapsedHeight * density + 0.5f);
        setWillNotDraw(false);

        mCanSlide = true;
        mIsSlidingEnabled = true;
        final ViewConfiguration configuration=ViewConfiguration.get(context);
        // Scaled touch slop in pixels; onScroll and onFling compare it squared against the
        // gesture's straight-line movement.
        mScrollTouchSlop=configuration.getScaledTouchSlop();
        // The detector is created only outside the layout editor.
        if(!isInEditMode()){
            mDetector=new GestureDetectorCompat(context, this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mDragViewResId != -1) {
            mDragView = findViewById(mDragViewResId);
        }
        if(mActionViewResId!=-1){
            mActionView=findViewById(mActionViewResId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthAllowed = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightAllowed = MeasureSpec.getSize(heightMeasureSpec);

        if (!this.isInEditMode()) {

            // Both dimensions must be exact because the measured size is taken directly from the
            // specs.
            if (widthMode != MeasureSpec.EXACTLY) {
                throw new IllegalStateException(
                        "Width must have an exact value or MATCH_PARENT");
            } else if (heightMode != MeasureSpec.EXACTLY) {
                throw new IllegalStateException(
                        "Height must have an exact value or MATCH_PARENT");
            }
        }

        int heightAvailable = heightAllowed - getPaddingTop()
                - getPaddingBottom();

        int panelHeight = mPanelHeight;

        int childCount = getChildCount();
        
        // More than two children are only logged; all of them are still measured, and the GONE
        // check on child 1 is skipped.
        if(childCount>2){
            Logger.h("onMeasure: More than two child views are not supported.");

        } else {
            View slidingPanel=getChildAt(1);
            if(slidingPanel!=null&&slidingPanel.getVisibility()==View.GONE){
                // A GONE panel makes the reserved panel height zero for the other child.
                panelHeight=0;
            }
        }
        
        int layoutHeight = 0;
        mSlideableView=null;
        mCanSlide = false;
        // Measure based on child LayoutParams width/height.
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            if (child.getVisibility() == GONE) {
                lp.isVisible = false;
                continue;
            }

            // With mAlwaysExpanded every visible child gets the full padded height and no
            // slideable view is chosen.
            layoutHeight = heightAvailable;

            final int widthSpec;
            if (lp.width == LayoutParams.WRAP_CONTENT) {
                widthSpec = MeasureSpec.makeMeasureSpec(widthAllowed,
                        MeasureSpec.AT_MOST);
            } else if (lp.width == LayoutParams.MATCH_PARENT) {
                widthSpec = MeasureSpec.makeMeasureSpec(widthAllowed,
                        MeasureSpec.EXACTLY);
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(lp.width,
                        MeasureSpec.EXACTLY);
            }

            if (!mAlwaysExpanded) {
                if (i == 1) {
                    lp.isSlideable = true;
                    lp.isVisible = true;
                    // Measure panelView to the height below the panel height
                    mSlideableView = child;
                    mCanSlide = true;
                    // Splits the height: the panel gets what lies below the panel height, the
                    // other child gets the panel height. E.g. 1000 available with panel height 300
                    // gives the panel 700 and the content 300.
                    layoutHeight = heightAvailable - panelHeight;
                } else {
                    layoutHeight = panelHeight;

                }
            }

            final int heightSpec;
            if (lp.height == LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(layoutHeight,
                        MeasureSpec.AT_MOST);
            }

            else if (lp.height == LayoutParams.MATCH_PARENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(layoutHeight,
                        MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height,
                        MeasureSpec.EXACTLY);
            }

            child.measure(widthSpec, heightSpec);

        }

        // The layout always takes the full size it was offered.
        setMeasuredDimension(widthAllowed, heightAllowed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            final LayoutParams lp = (LayoutParams) child.getLayoutParams();

            final int childHeight = child.getMeasuredHeight();
            int childTop = paddingTop;

            if (lp.isSlideable && !mAlwaysExpanded) {
                // The panel's top is the current panel height, without top padding; every other
                // child starts at the top padding.
                childTop = mPanelHeight;
                           } else {
                childTop = paddingTop;
            }

            final int childBottom = childTop + childHeight;
            final int childLeft = paddingLeft;
            final int childRight = childLeft + child.getMeasuredWidth();
            child.layout(childLeft, childTop, childRight, childBottom);

        }

        mFirstLayout = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a shrinking height with a panel present expands the panel to top 0.
        if (h < oldh && mSlideableView != null) {
            animateSlideUp(0,SlideState.EXPANDED);
        }

    }

    public void setSizeChangedListener(PanelEventListener listener) {
        mSizeChangedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming events during an animation keeps the children from reacting until it ends.
        if(isAnimationing){
            return true;
        }

        int action = MotionEventCompat.getActionMasked(ev);

        if ((action == MotionEvent.ACTION_CANCEL)
                || (action == MotionEvent.ACTION_UP)) {
            return false;
        }
        // dragViewTouched has already been set by dispatchTouchEvent for this same event, so touches
        // on the drag view always go to this layout.
        if (dragViewTouched) {
            return true;

        }

        final float x = ev.getX();
        final float y = ev.getY();
        // Reset on every event that reaches this point. Once a DOWN is intercepted, the standard
        // ViewGroup contract stops calling this method for the rest of that gesture, so the true
        // value then lasts for onTouchEvent.
        interceptDrag = false;
        switch (action) {

        case MotionEvent.ACTION_DOWN: {

            if (isTouchInside(mSlideableView, (int) x, (int) y)) {
                // A DOWN on the collapsed panel is taken from the children; in other states the
                // panel's children get the touch.
                if (mSlideState == SlideState.COLLAPSED)
                    interceptDrag = true;
                else {
                    interceptDrag = false;
                }
            }

        }

        }

        return interceptDrag;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Recomputed from each event's position, so a finger that slides off the drag view stops
        // counting as a drag-view touch.
        dragViewTouched = false;
        if (isTouchInside(mDragView, (int) ev.getX(), (int) ev.getY())) {
            dragViewTouched = true;
        }
        // The detector is fed only for touches on the drag view, or on the panel when it isn't
        // collapsed. If the detector reports the event handled, the children never see it;
        // otherwise the normal dispatch runs.
        if((dragViewTouched&&mDetector.onTouchEvent(ev))||(mSlideState != SlideState.COLLAPSED&&isTouchInside(mSlideableView, (int) ev.getX(), (int) ev.getY())&&mDetector.onTouchEvent(ev)))
   
        {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Without a slideable panel, touches get the default view handling.
        if (!mCanSlide || !mIsSlidingEnabled) {
            return super.onTouchEvent(ev);
        }
        //to prevent dragging when animation
        if(interceptDrag&&!isAnimationing)
        mDetector.onTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming here once this layout has taken it.
        return true;

    }



    public void setSlideState(SlideState state) {
        // Sets the state without moving the panel or starting an animation.
        mSlideState = state;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        mPanelSlideListener = listener;
    }

    /**
     * Set panelView view height at initial state
     * 
     * @param height
     */
    public void setPanelHeight(int height) {
        // Also changes the static default used by layouts created later, and this layout's
        // target for later ANCHORED animations.
        defaultPanelHeight = height;
        mAnchorHeight = height;
        mPanelHeight = height;
        requestLayout();
    }
    /**
     * Whether the panel may slide down from the anchored to the collapsed state.
     * @param supportDragDown
     */
    public void setCanSlideDown(boolean supportDragDown){
        this.canSlideDown=supportDragDown;
    }
    
    
public void setAlwaysExpanded(boolean b){
   // When true, the drag view is hidden and the next measure gives every child the full height;
   // both animate methods then return at once.
   this.mAlwaysExpanded=b;
   if(this.mAlwaysExpanded&&mDragView!=null)
       mDragView.setVisibility(View.GONE);
   requestLayout();
}


    /** Animate the sliding panelView down to the given offset */
    private boolean animateSlideDown(int offset, SlideState resultState) {
        if(mAlwaysExpanded){
            return false;
        }
        isAnimationing=true;
        // offset is the target top; the distance is how far below the current top it lies. E.g.
        // height 1000, collapsedHeight 200, mPanelHeight 300: target 800, distance 500.
        int animHeight = offset - mPanelHeight;

        // A target at or above the current top moves nothing, so the flag is cleared again
        // straight away.
        if (animHeight <= 0) {
            isAnimationing=false;
            return false;
                
        }

        // resultState goes to both the animation and its listener; this method changes neither
        // mSlideState nor mPanelHeight.
        CollapseAnimation anim = new CollapseAnimation(this, resultState, offset, animHeight);
        anim.setAnimationListener(new PanelCollapseListener(this, resultState));

        // One millisecond per dp of travel, e.g. 500 px at density 2.0 lasts 250 ms.
        final long duration = (long) (animHeight / density);
        anim.setDuration(duration);
        anim.setInterpolator(sInterpolator);
        mSlideableView.startAnimation(anim);

        // Returns false whether or not an animation started.
        return false;

    }

    private boolean animateSlideUp(int toTop, SlideState resultState) {
        if(mAlwaysExpanded){
            return false;
        }
        isAnimationing=true;
        // Distance from the current top up to toTop, e.g. from 300 to 0 is 300 px, lasting 150 ms
        // at density 2.0.
        int animHeight = mPanelHeight - toTop;
        if (animHeight <= 0) {
            isAnimationing=false;
            return false;

        }

        // ExpandAnimation takes the distance before the target, the reverse of CollapseAnimation's
        // argument order.
        ExpandAnimation anim = new ExpandAnimation(this, resultState, animHeight, toTop);
        anim.setAnimationListener(new PanelExpandListener(this, resultState));

        final long duration = (long) (animHeight / density);

        anim.setDuration(duration);
        anim.setInterpolator(sInterpolator);
        mSlideableView.startAnimation(anim);
        return false;

    }



    /**
     * Returns false for a null view, so callers can pass views that were never found.
     */
    private boolean isTouchInside(View view, int x, int y) {
        if(view!=null){
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int goalX = location[0];
            int goalY = location[1];
            int[] myLocation = new int[2];
            getLocationOnScreen(myLocation);
            // Event coordinates are local to this layout, so this layout's screen position is
            // added before they are compared with the view's screen rectangle. E.g. a layout at
            // screen y 100 and an event y of 50 give 150, inside a view at screen y 120 that is 40
            // tall.
            x=x+myLocation[0];
            y=y+myLocation[1];
            // The bounds are half-open, so the right and bottom edges fall outside.
            if(x >=goalX && x<goalX + view.getWidth() && y >= goalY&&y<goalY + view.getHeight()){
                return true;
            }else {
                return false;
            }
        }
        return false;

    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(
            ViewGroup.LayoutParams p) {
        // Keeps the source's margins when it has them.
        return p instanceof MarginLayoutParams ? new LayoutParams(
                (MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Ensures every child carries this class's params, which onMeasure and onLayout cast to.
        return p instanceof LayoutParams
                && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Layout parameters that should be supplied for views added to a sliding
     * panelView.
     */
    public static class LayoutParams extends MarginLayoutParams {
        private static final int[] layoutWeightAttrs = { android.R.attr.layout_weight };

        /**
         * Set for the child at index 1 during measure; onLayout uses it to place that child at the
         * panel height.
         */
        boolean                    isSlideable;
        /**
         * Cleared during measure when the child is GONE; set for the panel when it is measured.
         */
        boolean                    isVisible;         // was the view visible at the
                                                       // last measure?

        public LayoutParams() {
            // Children without params fill the layout in both directions.
            super(FILL_PARENT, FILL_PARENT);
        }
        
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            final TypedArray a = c.obtainStyledAttributes(attrs,
                    layoutWeightAttrs);
            a.recycle();
        }
    }

    /**
     * State persisted across instances
     */
    static class SavedState extends BaseSavedState {
        SlideState               mSlideState;



        int                      mPanelHeight;

        int                      DEFAULT_PANEL_HEIGHT;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            try {
                // A name that matches no SlideState falls back to COLLAPSED.
                mSlideState = Enum.valueOf(SlideState.class, in.readString());
            } catch (IllegalArgumentException e) {
                mSlideState = SlideState.COLLAPSED;
            }

            // Read in the same order writeToParcel writes: state name, panel height, default
            // height.
            mPanelHeight = in.readInt();
            DEFAULT_PANEL_HEIGHT = in.readInt();

        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(mSlideState.toString());

            out.writeInt(mPanelHeight);
            out.writeInt(DEFAULT_PANEL_HEIGHT);

        }

        /**
         * The Parcelable contract requires this static field to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        private static class SavedStateCreator implements Parcelable.Creator<SavedState> {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }
    }

    Logger2            logger;
    private final int  mScrollTouchSlop;
    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false leaves the DOWN unclaimed by the detector, so dispatchTouchEvent still
        // passes it to the children.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap on the drag view while ANCHORED collapses the panel. Its top goes to the height
        // minus collapsedHeight, e.g. 1000 - 200 = 800.
        if(mSlideState==SlideState.ANCHORED&&dragViewTouched){
            animateSlideDown(getMeasuredHeight() - collapsedHeight, SlideState.COLLAPSED);
        }
        else if(mSlideState==SlideState.COLLAPSED){
            // A tap while COLLAPSED re-anchors the panel at this layout's panel height.
            animateSlideUp(mAnchorHeight, SlideState.ANCHORED);
        }
        // Returning false keeps the tap from counting as handled, so the event still reaches the
        // children.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        //filter small move event
        if(isAnimationing)
            return false;
        // Either event may be null, in which case there is no movement to measure.
        if(e1==null||e2==null)
            return false;
        // e1 is the gesture's first DOWN and e2 the current event, so these are total offsets, not
        // the per-call deltas.
        float xSlide=Math.abs(e2.getX()-e1.getX());
        float ySlide=Math.abs(e2.getY()-e1.getY());
        // Ignores gestures that are more horizontal than vertical or that stay within the slop.
        // E.g. with a slop of 16, moving 5 across and 10 down gives 125, under 256, so it is
        // ignored.
        if(xSlide>ySlide||xSlide*xSlide+ySlide*ySlide<mScrollTouchSlop*mScrollTouchSlop){
            return false;
        }
        // Scrolling acts only from ANCHORED: up expands to the top, down collapses only if
        // canSlideDown allows it.
        if(mSlideState==SlideState.ANCHORED){
            if ((e2.getY() - e1.getY() < 0)) {
                animateSlideUp(0, SlideState.EXPANDED);
                Logger.h("expand to 0:onScroll");
                // Returning true makes the detector report the event handled, so
                // dispatchTouchEvent consumes it.
                return true;
            }
            else if ((e2.getY() - e1.getY() > 0)&&canSlideDown) {
                animateSlideDown(getMeasuredHeight() - collapsedHeight,SlideState.COLLAPSED);


                return true;
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        //filter small move event
        if(e1==null||e2==null)
            return false;
        // Uses the same direction and slop filter as onScroll, but with no check for a running
        // animation.
        float xSlide=Math.abs(e2.getX()-e1.getX());
        float ySlide=Math.abs(e2.getY()-e1.getY());
        if(xSlide>ySlide||xSlide*xSlide+ySlide*ySlide<mScrollTouchSlop*mScrollTouchSlop){
            return false;
        }
        if (mSlideState == SlideState.ANCHORED) {
            if ((e2.getY() - e1.getY() < 0)) {
                animateSlideUp(0, SlideState.EXPANDED);
                Logger.h("expand to 0:onFling");
                return true;
            }
            else if ((e2.getY() - e1.getY() > 0)&&canSlideDown) {
                animateSlideDown(getMeasuredHeight() - collapsedHeight,SlideState.COLLAPSED);


                return true;
            }
        } else if (mSlideState == SlideState.EXPANDED) {
            // scroll down
            if ((e2.getY() - e1.getY() > 0)) {
                // The panel must be a ViewGroup. A downward fling re-anchors it only when its
                // first child is scrolled to the very top, so content that is scrolled down can
                // scroll back first.
                if(((ViewGroup)mSlideableView).getChildAt(0)!=null){
                    if(((ViewGroup)mSlideableView).getChildAt(0).getScrollY()==0){
                                          animateSlideDown(mAnchorHeight,SlideState.ANCHORED);
                        return true;
            }
            }
        }
        }
        else if(mSlideState == SlideState.COLLAPSED){
            // An upward fling while COLLAPSED anchors the panel at this layout's panel height.
            if ((e2.getY() - e1.getY() < 0)) {
             
                animateSlideUp(mAnchorHeight,SlideState.ANCHORED);

                return true;
            }
        }
        return false;
    }


}
