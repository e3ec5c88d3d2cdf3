/*
 * A filter tab made of a label, an optional icon, a right divider and a selection marker. Built
 * from XML, it reads default text, icon, background and marker visibility; built from code, it
 * takes a name and an id instead. setOnClickAction switches the selected state and colours. It
 * recolours the divider only after showRightLine has turned it on.
 */
package com.lantalio.widget.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.Styleables;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class FilterTabView extends RelativeLayout implements FilterTabAction  {

    @ViewInject(id = R.id.filter_txt)
    public TextView txt;
    
    @ViewInject(id = R.id.iv_filter)
    ImageView icon;
    
    @ViewInject(id = R.id.filter_right_line)
    private View mRightLine;
    
    @ViewInject(id = R.id.filter_tab_selected)
    private ImageView mTab;
    
    private int mTxtDefault;
    private int mIconDefault;
    private int mBgDefault;

    /**
     * Set from attribute 3; when true, the selection marker shows at creation.
     */
    private boolean mDraw;

    /**
     * Set only by showRightLine; it gates the divider updates in setOnClickAction.
     */
    private boolean mRightLineFlag;

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(attrs != null) {
            // Attributes are read by position 0 to 3 of Styleables.filter_tab_view. A missing
            // resource yields 0, which init treats as not set.
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.filter_tab_view);
            mTxtDefault = a.getResourceId(0, 0);
            mIconDefault = a.getResourceId(1, 0);
            mBgDefault = a.getResourceId(2, 0);
            mDraw = a.getBoolean(3, false);
            a.recycle();
        }
        init(context);
    }
    
    public FilterTabView(Context context, int tabId, String tabName) {
        super(context);
        // Every default field is still zero here, so init applies no attribute; the name and id
        // are set afterwards.
        init(context);
        txt.setText(tabName);
        setId(tabId);
    }
    
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.fragment_filter_tab_view, this);
        ViewInjector.inject(this);
        // These guards must follow inflation and injection because they write to injected views.
        if(mTxtDefault > 0) {
            txt.setText(mTxtDefault);
        }
        if(mIconDefault > 0) {
            icon.setImageDrawable(getResources().getDrawable(mIconDefault));
            icon.setVisibility(View.VISIBLE);
        }
        if (mBgDefault > 0) {
            setBackgroundResource(mBgDefault);
        }
        if (mDraw) {
            mTab.setVisibility(View.VISIBLE);
        }
        
    }
    
    public final void setTabSelected(boolean selected) {
        if (selected) {
            mTab.setVisibility(View.VISIBLE);
        }
        else {
            mTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickAction(boolean flag) {
        txt.setSelected(flag);
        setSelected(flag);
        // A selected tab gets a white background, others get the left-panel colour.
        setBackgroundColor(flag ? getResources().getColor(R.color.inter_flight_common_white) : getResources().getColor(R.color.filter_left_bg));
        if (mRightLineFlag) {
            mRightLine.setVisibility(View.VISIBLE);
            mRightLine.setBackgroundColor(flag ? getResources().getColor(R.color.inter_flight_common_white) : getResources().getColor(R.color.inter_flight_common_content_line));
        }
    }

    /**
     * Returns this so the call can chain after construction. Call it before setOnClickAction for
     * the divider to follow selection.
     */
    public final FilterTabView showRightLine() {
        mRightLineFlag = true;
        mRightLine.setBackgroundColor(getResources().getColor(R.color.inter_flight_common_content_line));
        mRightLine.setVisibility(View.VISIBLE);
        return this;
    }

}
