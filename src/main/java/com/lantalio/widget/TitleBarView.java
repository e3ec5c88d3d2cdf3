/*
 * Builds a title bar by inflating a layout into itself and binding the annotated fields through
 * ViewInjector. The constructor's boolean picks one of two modes: icon mode shows the back and
 * right icons, and text mode shows the cancel and done texts. Setters replace icons, texts, colors
 * and click listeners on the left, center and right areas, and fillArea can swap an area's
 * children for a custom view. By default a tap on the left area calls onBackPressed on the
 * context, which then has to be a BaseActivity.
 */
package com.lantalio.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

/**
 * 自定义标题栏
 */

public class TitleBarView extends LinearLayout implements View.OnClickListener {

    @ViewInject(id = R.id.title_bar_back)
    private ImageView mTitleBarBack;
    @ViewInject(id = R.id.title_bar_title)
    private TextView mTitleBarTitle;
    @ViewInject(id = R.id.title_bar_right)
    private ImageView mTitleBarRight;
    @ViewInject(id = R.id.title_bar_cancel)
    private TextView mTitleBarCancel;
    @ViewInject(id = R.id.title_bar_done)
    private TextView mTitleBarDone;

    @ViewInject(id = R.id.view_bottom_line)
    private View mBottomLine;

    @ViewInject(id = R.id.title_bar_left_area)
    private LinearLayout mTitleBarLeftArea;
    @ViewInject(id = R.id.title_bar_right_area)
    LinearLayout titleBarRightArea;
    @ViewInject(id = R.id.title_bar_center_area)
    private LinearLayout mTitleBarCenterArea;

    private Context mContext;

    /**
     * Always refers to this view.
     */
    private TitleBarView mTitleBarView;

    public TitleBarView(Context context, boolean b) {
        super(context);
        mContext = context;
        mTitleBarView = this;
        // Using this view as the inflate root attaches the layout's children here, so this has to
        // run before inject looks them up. setType and the listener below then dereference the
        // injected fields.
        LayoutInflater.from(context).inflate(R.layout.inter_flight_title_bar, TitleBarView.this);
        ViewInjector.inject(TitleBarView.this);
        setType(b);
        // This view's own onClick is the default left handler. setBackIcon, setBackIconListener,
        // setBackTxt and setLeftAreaView each replace it.
        mTitleBarLeftArea.setOnClickListener(this);
        setTitleBarBg(R.color.inter_flight_title_bar_bg);
    }

    /**
     * When false, the done text drops to 30% opacity and the whole right area is disabled.
     */
    public void setCanClick(boolean canClick) {
        if (canClick) {
            mTitleBarDone.setAlpha(1f);
        } else {
            mTitleBarDone.setAlpha(0.3f);
        }
        titleBarRightArea.setEnabled(canClick);
    }

    /**
     * true shows the back and right icons and hides cancel and done; false does the reverse.
     */
    public void setType(boolean b) {
        if (!b) {
            mTitleBarBack.setVisibility(View.GONE);
            mTitleBarRight.setVisibility(View.GONE);
            mTitleBarCancel.setVisibility(View.VISIBLE);
            mTitleBarDone.setVisibility(View.VISIBLE);
        } else {
            mTitleBarBack.setVisibility(View.VISIBLE);
            mTitleBarRight.setVisibility(View.VISIBLE);
            mTitleBarCancel.setVisibility(View.GONE);
            mTitleBarDone.setVisibility(View.GONE);
        }
    }

    public void setTitleBarBg(int backgroundColorResId) {
        // Takes a color resource id, not a color value, and resolves it through getResources().
        mTitleBarView.setBackgroundColor(getResources().getColor(backgroundColorResId));
    }

    // titleBar初始化左边icon
    public void setBackIcon(int iconResId, OnClickListener l) {
        mTitleBarBack.setImageResource(iconResId);
        // Replaces the default back handler set in the constructor.
        mTitleBarLeftArea.setOnClickListener(l);
    }

    /**
     * 设置返回点击事件
     */
    public void setBackIconListener(OnClickListener onClick) {
        mTitleBarLeftArea.setOnClickListener(onClick);
    }

    // titleBar初始化右边icon
    public void setRightIcon(int iconResId, OnClickListener l) {
        mTitleBarRight.setImageResource(iconResId);
        titleBarRightArea.setOnClickListener(l);
    }

    public void setRightBarVisibility(int visibility) {
        // Acts on the done text, as setDoneVisibility does, not on the right icon.
        mTitleBarDone.setVisibility(visibility);
    }

    // 左边按钮初始化显示文字style
    public void setBackTxt(int txtResId, OnClickListener l) {
        // Only sets the text; whether the cancel text is visible still depends on setType.
        mTitleBarCancel.setText(mContext.getString(txtResId));
        mTitleBarLeftArea.setOnClickListener(l);
    }

    public void setDoneText(String s) {
        mTitleBarDone.setText(s);
    }

    public void setDoneClickListener(OnClickListener l) {
        mTitleBarDone.setOnClickListener(l);
    }

    public void setDoneVisibility(int visibility) {
        mTitleBarDone.setVisibility(visibility);
    }

    // 右边按钮初始化显示文字style
    public void setRightTxt(int txtResId, OnClickListener l) {
        // Unlike the String overload below, this one leaves the done text's visibility unchanged.
        mTitleBarDone.setText(mContext.getString(txtResId));
        titleBarRightArea.setOnClickListener(l);
    }

    public void setRightTxt(String txt, OnClickListener l) {
        mTitleBarDone.setText(txt);
        mTitleBarDone.setVisibility(View.VISIBLE);
        titleBarRightArea.setOnClickListener(l);
    }

    public void setCenterTxtColor(int colorId) {
        mTitleBarTitle.setTextColor(getResources().getColor(colorId));
    }

    public void setCenterAreaStr(String centerStr, OnClickListener l) {
        mTitleBarTitle.setText(centerStr);
        mTitleBarCenterArea.setOnClickListener(l);
    }

    public void setLeftAreaView(View v, OnClickListener onClickListener) {
        fillArea(mTitleBarLeftArea, v, onClickListener);
    }

    public void setCenterAreaView(View v, OnClickListener onClickListener) {
        fillArea(mTitleBarCenterArea, v, onClickListener);
    }

    public void setBottomLineVisibility(int bottomLineVisibility) {
        mBottomLine.setVisibility(bottomLineVisibility);
    }

    public void setRightAreaView(View v, OnClickListener onClickListener) {
        fillArea(titleBarRightArea, v, onClickListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_bar_left_area:
            // The context is cast to BaseActivity, so a host of any other type throws
            // ClassCastException on the first tap.
            if (mContext != null) {
                ((BaseActivity) (mContext)).onBackPressed();
            }
            break;

        default:
            break;
        }
    }

    /**
     * A null view keeps the area's current children, but the listener is still set, and a null
     * listener clears the old one.
     */
    private static void fillArea(LinearLayout area, View v, OnClickListener l) {
        if (v != null) {
            area.removeAllViews();
            area.addView(v);
        }
        area.setOnClickListener(l);
    }
}
