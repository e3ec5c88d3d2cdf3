/*
 * Builds a segmented tab bar inside a green frame. setViewTitle turns a title array into a row of
 * equal-weight TextViews: a left-capped item, any middle items and a right-capped item, added to
 * mLinear and to mList in the same order. Each item gets a NavigationClickListener, which maps a
 * tap back to that shared index, calls setCurrentPosition to swap the highlight and then notifies
 * the TopItemClickListener. setViewTitle must run before setCurrentPosition, since the latter
 * indexes into mList.
 */
package com.lantalio.hy.debug.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.hy.HyColorRes;
import com.lantalio.hy.HyDrawableRes;
import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的顶部导航组件
 */

public class TopNavigation extends FrameLayout {

    private Context mContext;

    /**
     * Index of the highlighted item; setCurrentPosition reads it to restore the old item before
     * overwriting it.
     */
    private int mCurrentPosition = 0;

    private String[] mTitleText;

    /**
     * Number of titles; the last index, mViewNum - 1, is the one that gets the right-capped
     * backgrounds.
     */
    private int mViewNum;

    /** 顶部项点击监听器 */
    TopItemClickListener mListener;

    /**
     * Row that holds the items. NavigationClickListener reads a tapped item's index from it and
     * uses that as an mList index, so both must list the items in the same order.
     */
    LinearLayout mLinear;

    /** 存储控件的容器 */
    private List<TextView> mList = new ArrayList<TextView>();

    /** 控件的间隔dp值 */
    private static final int SPACING = 1;

    public TopNavigation(Context context) {
        this(context, null);
    }

    public TopNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setBackgroundColor(getResources().getColor(HyColorRes.pub_hy_main_green));
        LayoutParams framLayoutParms = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The inner view fills the frame minus a 10 dp margin on every side, leaving a strip of
        // the green background around it.
        framLayoutParms.setMargins(dpToPx(getContext(), 10), dpToPx(getContext(), 10), dpToPx(getContext(), 10),
                dpToPx(getContext(), 10));
        View v = inflate(context, HyLayoutRes.pub_hy_widget_ln_top_navigation, null);
        mLinear = (LinearLayout) v.findViewById(HyIdRes.pub_hy_ln_top_navigation_content);
        this.addView(v, framLayoutParms);
    }

    /**
     * 设置监听器
     * 
     * @param listener
     */
    public void setOnTopItemClickListener(TopItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 设置所显示的文字
     * 
     * @param title
     */
    public void setViewTitle(String[] title) {
        mTitleText = title;
        mViewNum = title.length;
        // Counts the items between the two end caps. For example, four titles give two middle
        // items holding titles 1 and 2, with title 3 on the right. Fewer than two titles is
        // rejected.
        int mMiddleNum = mViewNum - 2;
        if (mMiddleNum < 0) {
            throw new RuntimeException("At least two titles");
        }
        // 左侧控件
        TextView leftTextView = new TextView(mContext);
        LinearLayout.LayoutParams leftParm = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        leftParm.weight = 1.0f;
        leftParm.gravity = Gravity.CENTER;
        float f = 16.0f;
        leftTextView.setLayoutParams(leftParm);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f);
        leftTextView.setTextColor(getResources().getColor(HyColorRes.pub_hy_white));
        leftTextView.setGravity(Gravity.CENTER);
        leftTextView.setBackgroundResource(HyDrawableRes.pub_hy_bg_navigation_title_bt_left_green);
        leftTextView.setText(mTitleText[0]);
        mLinear.addView(leftTextView);
        mList.add(leftTextView);

        // 中部控件
        for (int i = 0; i < mMiddleNum; i++) {
            TextView mBtn = new TextView(mContext);
            LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            // Left margin only, so the one-dp gap falls between neighbours and the first item
            // stays flush.
            parm.setMargins(dpToPx(mContext, SPACING), 0, 0, 0);
            parm.weight = 1.0f;
            parm.gravity = Gravity.CENTER;
            float f3 = 16.0f;
            mBtn.setLayoutParams(parm);
            mBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f3);
            mBtn.setTextColor(getResources().getColor(HyColorRes.pub_hy_white));
            mBtn.setGravity(Gravity.CENTER);
            mBtn.setBackgroundResource(HyColorRes.pub_hy_main_green);
            mBtn.setText(mTitleText[i + 1]);
            mLinear.addView(mBtn);
            mList.add(mBtn);
        }

        // 右侧控件
        TextView rightTextView = new TextView(mContext);
        LinearLayout.LayoutParams rightParm = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        rightParm.weight = 1.0f;
        rightParm.gravity = Gravity.CENTER;
        rightParm.setMargins(dpToPx(mContext, SPACING), 0, 0, 0);
        float f2 = 16.0f;
        rightTextView.setLayoutParams(rightParm);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, f2);
        rightTextView.setTextColor(getResources().getColor(HyColorRes.pub_hy_white));
        rightTextView.setBackgroundResource(HyDrawableRes.pub_hy_bg_navigation_title_bt_right_green);
        rightTextView.setGravity(Gravity.CENTER);
        // The last title always goes to the right cap, so with exactly two titles the loop above
        // adds nothing.
        rightTextView.setText(mTitleText[mViewNum - 1]);
        mLinear.addView(rightTextView);
        mList.add(rightTextView);

        bindItemClickListeners();
        // Applies the highlight to the stored position, which starts at the first item.
        setCurrentPosition(mCurrentPosition);
    }

    /**
     * 设置当前选中的位置
     * 
     * @param position
     */
    public void setCurrentPosition(int position) {
        // 还原前一个头部导航信息
        mList.get(mCurrentPosition).setTextColor(getResources().getColor(HyColorRes.pub_hy_white));
        // The old item's background depends on where it sits: the left drawable at index 0, the
        // right drawable at the last index, plain green in between.
        if (mCurrentPosition == 0) {
            mList.get(mCurrentPosition).setBackgroundResource(HyDrawableRes.pub_hy_bg_navigation_title_bt_left_green);
        } else if (mCurrentPosition == mViewNum - 1) {
            mList.get(mCurrentPosition).setBackgroundResource(HyDrawableRes.pub_hy_bg_navigation_title_bt_right_green);
        } else {
            mList.get(mCurrentPosition).setBackgroundResource(HyColorRes.pub_hy_main_green);
        }

        // There is no range check: position must lie in 0..mViewNum - 1 or mList.get throws.
        mCurrentPosition = position; // 值改变
        // 赋值新的头部导航
        mList.get(mCurrentPosition).setTextColor(getResources().getColor(HyColorRes.pub_hy_main_green));
        // Uses the same placement rule as above, now with the white variants and green text, so
        // the selected item inverts the normal colors.
        if (mCurrentPosition == 0) {
            mList.get(mCurrentPosition).setBackgroundResource(HyDrawableRes.pub_hy_bg_navigation_title_bt_left_white);
        } else if (mCurrentPosition == mViewNum - 1) {
            mList.get(mCurrentPosition).setBackgroundResource(HyDrawableRes.pub_hy_bg_navigation_title_bt_right_white);
        } else {
            mList.get(mCurrentPosition).setBackgroundResource(HyColorRes.pub_hy_white);
        }
    }

    /**
     * 给容器中的所有控件绑定监听器
     */
    private void bindItemClickListeners() {
        for (int i = 0; i < mList.size(); i++) {
            // Each item gets its own listener instance, but all of them point back to this view;
            // the item's position is worked out at click time.
            mList.get(i).setOnClickListener(new NavigationClickListener(this));
        }
    }

    /**
     * 将dp转换为px
     * 
     * @param context
     * @param dpValue
     * @return
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. At density 1.5, 1 dp gives 2 px, while
        // 10 dp gives 15.5, which truncates to 15 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
