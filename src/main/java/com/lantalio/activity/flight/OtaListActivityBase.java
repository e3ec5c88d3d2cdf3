/*
 * Base layout for the vendor list: it holds the scroll area, the vendor container and the bottom
 * bar, and slides the bottom bar out or in while tracking in isShow whether it is shown.
 */
package com.lantalio.activity.flight;

import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;

public class OtaListActivityBase extends BaseActivity implements View.OnClickListener {
    @ViewInject(id = R.id.scrollview_ota)
    ScrollView otaScrollView;
    @ViewInject(id = R.id.llt_ota)
    protected LinearLayout otaContainer;
    @ViewInject(id = R.id.bottom)
    protected LinearLayout bottomContainer;
    /**
     * Not injected; subclasses create it, as OtaListActivity does in setInitialData, and
     * setListener attaches the click listener to it.
     */
    protected TextView rightAreaText;
    boolean isAnimationing;
    boolean isShow = true;

    // 底部栏向下滑出隐藏
    static void hideBottomView(OtaListActivityBase base, View view) {
        // Type 1 is relative to the view itself, so the bar moves down by its full height over 400
        // ms and stays there, while showBottomView slides it back up; isShow changes as soon as
        // the animation starts.
        TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
        animation.setDuration(400L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        animation.setAnimationListener(new HideAnimationListener(base));
        view.startAnimation(animation);
        base.isShow = false;
    }

    // 底部栏向上滑入显示
    static void showBottomView(OtaListActivityBase base, View view) {
        TranslateAnimation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
        animation.setDuration(400L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
        base.isShow = true;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inter_flight_ota_list);
    }
    
    @Override
    protected void setInitialData() {

    }

    @Override
    protected void setListener() {
        rightAreaText.setOnClickListener(this);
        otaScrollView.setOnTouchListener(new ScrollTouchListener(this)); 
    }

    @Override
    public void onClick(View v) {
        
    }
}
