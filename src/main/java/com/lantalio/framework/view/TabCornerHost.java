/*
 * Hosts a row of TabCornerItemView segments, exactly one of which is marked selected. Each segment
 * is styled by its position among the visible segments. The constructor reads the text size, two
 * text color lists and six corner drawables from the pub_fw_tabCornerHost styleable and fills gaps
 * with defaults. The selection methods clear every item and then mark one. setItemVisibleByIndex
 * recomputes which segments get the left, center and right backgrounds. Most methods index into
 * itemList directly, so each index must lie within its size.
 */
package com.lantalio.framework.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.lantalio.framework.ColorRes;
import com.lantalio.framework.DrawableRes;
import com.lantalio.framework.StyleableIds;
import com.lantalio.tools.log.Logger2;

import java.util.ArrayList;

/**
 * 分段选择控件, 每个item都能有自己独立的布局, 通过TabCornerItemView实现
 */
public class TabCornerHost extends LinearLayout {
    private static final int DEFAULT_TEXT_SIZE_DP = 18;
    private Context mContext = null;
    /**
     * Segments in display order. The code compares list positions with each item's getIndex, so
     * item i is expected to report index i.
     */
    private ArrayList<TabCornerItemView> itemList = null;
    /**
     * Selected position. setItemVisibleByIndex reads it to choose which item gets the selected
     * background.
     */
    private int currentIndex = 0;
    private ScrollCallback listener;
    private ColorStateList selectedTextColor = null;
    private ColorStateList normalTextColor = null;
    /**
     * Text size in pixels, taken from attribute index 0.
     */
    private float textSize = 0;
    private int bodyLayoutId = -1;
    /**
     * Corner drawables from XML, any of which may be null. setItemVisibleByIndex tests only
     * mLeftNormalDrawable: when it is null, every position falls back to the DrawableRes
     * backgrounds.
     */
    private Drawable mLeftSelectedDrawable = null;
    private Drawable mCenterSelectedDrawable = null;
    private Drawable mRightSelectedDrawable = null;
    private Drawable mLeftNormalDrawable = null;
    private Drawable mCenterNormalDrawable = null;
    private Drawable mRightNormalDrawable = null;
    private Logger2 logger;

    public void setBodyLayoutId(int bodyLayoutId) {
        this.bodyLayoutId = bodyLayoutId;
    }

    public TabCornerHost(Context context) {
        this(context, null);
    }

    public TabCornerHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        itemList = new ArrayList<TabCornerItemView>();
        logger = new Logger2(context);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.pub_fw_tabCornerHost);
        // If index 0 is absent, 18dp is converted with the display density; for example, density
        // 2.0 gives 36px.
        textSize = a.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_TEXT_SIZE_DP, getResources().getDisplayMetrics()));

        selectedTextColor = a.getColorStateList(1);
        normalTextColor = a.getColorStateList(2);
        // The default selected color is the string in ColorRes.pub_fw_common_blue, parsed by
        // Color.parseColor, which throws IllegalArgumentException on an unparseable value. The
        // default normal color is white.
        if (selectedTextColor == null) {
            selectedTextColor = ColorStateList.valueOf(Color.parseColor(getResources().getString(
                    ColorRes.pub_fw_common_blue)));
        }

        if (normalTextColor == null) {
            normalTextColor = ColorStateList.valueOf(Color.WHITE);
        }
        // init mLeftNormalDrawable
        mLeftNormalDrawable = a.getDrawable(6);
        // init mCenterNormalDrawable
        mCenterNormalDrawable = a.getDrawable(7);
        // init mRightNormalDrawable
        mRightNormalDrawable = a.getDrawable(8);
        // init mLeftSelectedDrawable
        mLeftSelectedDrawable = a.getDrawable(3);
        // init mCenterSelectedDrawable
        mCenterSelectedDrawable = a.getDrawable(4);
        // init mRightSelectedDrawable
        mRightSelectedDrawable = a.getDrawable(5);

        a.recycle();
    }

    public void setShowRed(int index) {
        // Indexes at or past the end of the list are ignored.
        if (itemList != null && index < itemList.size()) {
            itemList.get(index).setShowRed();
        }
    }

    public void setUnshowRed(int index) {
        if (itemList != null && index < itemList.size()) {
            itemList.get(index).setUnshowRed();
        }
    }

    public void setCurrentByNickName(String nickname) {
        if (itemList != null && nickname != null) {
            // Every item is checked, so if several share the nickname the last match ends up
            // selected. No match, or a null nickname, leaves the selection unchanged.
            for (int i = 0; i < itemList.size(); i++) {
                String itemNick = itemList.get(i).getNickName();
                if (nickname.equals(itemNick)) {
                    setCurrentIndex(i);
                }
            }
        }
    }

    public void setCurrentIndex(int index) {
        if (itemList != null) {
            // Clears every item before marking the one at index, so only one item stays selected.
            // An index outside the list throws IndexOutOfBoundsException.
            for (int i = 0; i < itemList.size(); i++) {
                itemList.get(i).setSelectedState(false);
            }
            itemList.get(index).setSelectedState(true);

            if (listener != null) {
                itemList.get(index);
                itemList.get(index);
            }
            // currentIndex is updated only after the items have changed state.
            currentIndex = index;
        }
    }

    /**
     * Runs the same clear-then-mark steps as setCurrentIndex, without the listener check.
     */
    public void setCurrentIndexButNotCallListener(int index) {
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                itemList.get(i).setSelectedState(false);
            }
            itemList.get(index).setSelectedState(true);
            currentIndex = index;
        }
    }

    public void setItemLabelByIndex(int index, CharSequence str) {
        // index must be a valid position in itemList.
        itemList.get(index).setTabName(str);
    }

    public void setItemVisibleByIndex(int index, int visibility) {
        itemList.get(index).setVisibility(visibility);
        if (itemList != null && itemList.size() > 0) {
            // firstVisibleIndex advances past GONE items only while they sit at the front. With
            // items 0 to 3 and item 0 GONE, it becomes 1. A later GONE item 2 is passed over
            // because 2 differs from 1. If every item is GONE, the value is clamped to the last
            // position. lastVisibleIndex ends at the highest VISIBLE item, and INVISIBLE items
            // affect neither value.
            int firstVisibleIndex = 0;
            int lastVisibleIndex = 0;
            for (int i = 0; i < itemList.size(); i++) {
                TabCornerItemView cornerItemView = itemList.get(i);
                if (cornerItemView.getVisibility() == View.GONE) {
                    if (firstVisibleIndex == cornerItemView.getIndex()) {
                        firstVisibleIndex++;
                        if (firstVisibleIndex >= itemList.size()) {
                            firstVisibleIndex = itemList.size() - 1;
                        }
                    }
                } else if (cornerItemView.getVisibility() == View.VISIBLE) {
                    lastVisibleIndex = cornerItemView.getIndex();
                }
            }
            for (int i = 0; i < itemList.size(); i++) {
                TabCornerItemView cornerItemView = itemList.get(i);
                // Each item's selected state is re-derived from currentIndex, so restyling never
                // changes the selection.
                boolean selectState = cornerItemView.getIndex() == currentIndex ? true : false;
                // The first visible item gets the left background and the last visible item the
                // right one. All others, hidden ones included, get the center background. A lone
                // visible item that is both first and last gets the left background, because that
                // branch is tested first.
                if (cornerItemView.getIndex() == firstVisibleIndex) {
                    if (mLeftNormalDrawable != null) {
                        cornerItemView.setBackgroundRes(mLeftNormalDrawable, mLeftSelectedDrawable, selectState);
                    } else {
                        cornerItemView.setBackgroundRes(DrawableRes.pub_fw_segmented_button_left,
                                DrawableRes.pub_fw_segmented_button_left_pressed, selectState);
                    }
                } else if (cornerItemView.getIndex() == lastVisibleIndex) {
                    if (mLeftNormalDrawable != null) {
                        cornerItemView.setBackgroundRes(mRightNormalDrawable, mRightSelectedDrawable, selectState);
                    } else {
                        cornerItemView.setBackgroundRes(DrawableRes.pub_fw_segmented_button_right,
                                DrawableRes.pub_fw_segmented_button_right_pressed, selectState);
                    }
                } else {
                    if (mLeftNormalDrawable != null) {
                        cornerItemView.setBackgroundRes(mCenterNormalDrawable, mCenterSelectedDrawable, selectState);
                    } else {
                        cornerItemView.setBackgroundRes(DrawableRes.pub_fw_segmented_button_center,
                                DrawableRes.pub_fw_segmented_button_center_pressed, selectState);
                    }
                }
            }
        }
    }

    public void setSelectedListener(ScrollCallback listener) {
        this.listener = listener;
    }

}
