/*
 * Shows a paged, full-screen guide the first time each app version runs. onCreate compares the
 * installed versionName with the version cached under "tag_guide". On a match it goes straight to
 * StartActivity; otherwise setupGuidePages builds one page per image resource in
 * GuideImages.images, one indicator dot per page, and a bottom button. The pager adapter,
 * page-change listener and button listener are each built with this activity, and the pages, dots
 * and image ids are kept in non-private fields.
 */
package com.lantalio.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.common.CacheStore;
import com.lantalio.common.GuideImages;
import com.lantalio.framework.utils.DimenUtils;
import com.lantalio.qua.R;
import com.lantalio.tools.log.AppLogger;

import java.util.ArrayList;

/**
 * @description:去导图页
 */

public class GuideActivity extends BaseActivity {

    private ViewPager    viewPager;
    /**
     * One inflated view_guide page per image resource, in the same order as imgRes.
     */
    ArrayList<View>      pageViews;
    /**
     * Indicator dots; index i belongs to page i.
     */
    ImageView[]          imageViews;
    ViewGroup            viewPoints;
    private ImageView    imageView;
    private ViewGroup    viewPics;
    View btnBottom;
    /**序列帧资源*/
    int[] imgRes=GuideImages.images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the package lookup fails, and then the guide is always shown, because
        // the stored value never equals null.
        String version=null;
        try {
            PackageInfo package1 = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = package1.versionName;
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        Object guideVersion=CacheStore.get("tag_guide");
        // For example, a stored "3.2" and an installed "3.2" skip the guide, while an installed
        // "3.3" after an update shows it again.
        boolean isTops= guideVersion!=null&&guideVersion.equals(version);
        if (isTops) {
            Intent intent = new Intent();
            intent.setClass(this, StartActivity.class);
            int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
            intent.setFlags(flags);
            startActivity(intent);
            // finish() is overridden below, so this exit runs without a transition animation.
            finish();
        } else {
            // Both window settings come before setupGuidePages, which calls setContentView; a
            // window feature has to be requested before content is set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setupGuidePages();
        }
    }

    /**
     * 导图页初始化
     */
    private void setupGuidePages() {

        LayoutInflater layoutInflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        // With no image resources, no pages or dots are built.
        int length = imgRes.length;

        for (int i = 0; i < length; i++) {
            // Inflated with no parent, so the layout params of the view_guide root element are not
            // applied here.
            View view = layoutInflater.inflate(R.layout.view_guide, null, false);
            // Each page's tag holds its img_guide ImageView, so the image can be reached later
            // without another findViewById.
            view.setTag(view.findViewById(R.id.img_guide));
            pageViews.add(view);
        }
        imageViews = new ImageView[pageViews.size()];

        viewPics = (ViewGroup) layoutInflater.inflate(R.layout.activity_guide, null);
        btnBottom=viewPics.findViewById(R.id.btn_guide);
        btnBottom.setOnClickListener(new GuidePageClickListener(this));
        viewPoints = (ViewGroup) viewPics.findViewById(R.id.ll_dot_container);
        viewPager = (ViewPager) viewPics.findViewById(R.id.vp_guidePages);
        // ViewPager raises a limit below 1 to its default of 1.
        viewPager.setOffscreenPageLimit(0);
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(this);
            // Each dot is a square whose side comes from dp_1_half, with dp_1 margins added to the
            // left and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.toPixels(getResources().getDimension(R.dimen.dp_1_half)),DimenUtils.toPixels(getResources().getDimension(R.dimen.dp_1_half)));
            imageView.setLayoutParams(params);
            params.setMargins(DimenUtils.toPixels(getResources().getDimension(R.dimen.dp_1)), 0, DimenUtils.toPixels(getResources().getDimension(R.dimen.dp_1)), 0);
            // Set again because the margins were changed on the params object after the first
            // setLayoutParams call.
            imageView.setLayoutParams(params);
            imageViews[i] = imageView;

            // Only the first dot starts focused, matching the pager's first page.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.page_indicator);
            }

            viewPoints.addView(imageViews[i]);
        }
        // The inflated guide layout becomes the whole content view, and only after that are the
        // adapter and listener attached.
        setContentView(viewPics);
        viewPager.setAdapter(new GuidePagerAdapter(this));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    @Override
    protected void setInitialData() {
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void finish() {
        // Every exit from this activity, including the early one in onCreate, skips the transition
        // animation.
        finishWithoutAnim();
    }
}
