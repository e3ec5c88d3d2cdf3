/*
 * Decides on launch whether to show the first-run picture guide. When the version name cached
 * under "tag_guide" equals the current one, it forwards to StartActivity; otherwise it goes full
 * screen and builds a ViewPager of guide images with one indicator dot per image. Decoded bitmaps
 * are kept in the static bitMaps map keyed by resource id, so an image decoded once is reused
 * until enterMainActivity clears the map and sets it to null. enterMainActivity writes the current
 * version name back to the cache, which makes later launches skip the guide, and then opens
 * MainActivity.
 */
package com.lantalio.activity.other;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lantalio.FlightApplication;
import com.lantalio.activity.base.BaseActivity;
import com.lantalio.qua.R;
import com.lantalio.tools.log.LogUtils;
import com.lantalio.utils.AppInfoUtils;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.DisplayUtils;
import com.lantalio.utils.GuideResources;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class GuideActivity extends BaseActivity {

    View btnBottom;

    ViewGroup viewPoints;
    /** 引导页对应图片 */
    int[] imgRes = GuideResources.imageIds;
    /** 小原点ImageView数组 */
    ImageView[] imageViews;
    LayoutInflater layoutInflater;
    /** 整个View的容器 */
    private ViewGroup viewPics;
    /** 原点ImageView */
    private ImageView imageView;
    /** 滑动ViewPager */
    private ViewPager viewPager;

    /** 图片资源 */
    static Map<Integer, Bitmap> bitMaps = new HashMap<Integer, Bitmap>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化统计
        new com.kochava.android.tracker.c_2(getApplicationContext(), "YOUR_KOCHAVA_APP_ID");
        String curVersion = AppInfoUtils.getVersionName();
        Object version = CacheUtils.getCache("tag_guide");

        // Example: a cached "2.1" with a current "2.1" skips the guide, while a null cache on
        // first install or any other version shows it. equals is called on the cached object, so
        // only a cached value equal to the version string matches.
        final boolean bScanGuide = version != null && version.equals(curVersion);
        // The background task starts on both branches, before the decision is acted on.
        new Thread(new GuideBackgroundTask(this)).start();

        if (bScanGuide) {
            Intent intent = new Intent();
            intent.setClass(GuideActivity.this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // Window flags and the no-title feature are set only on the guide branch and come
            // before initViews calls setContentView, because window features must be requested
            // before content is set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            initViews();
        }
    }

    final void enterMainActivity() {
        try {
            // 写入缓存当前版本的用户指南判断用 ----
            PackageInfo packInfo = GuideActivity.this.getPackageManager().getPackageInfo(
                    GuideActivity.this.getPackageName(), 0);
            // The version here comes from PackageManager, while onCreate compares against
            // AppInfoUtils.getVersionName(); the guide is skipped later only if both give the same
            // string.
            String version = packInfo.versionName;
            CacheUtils.saveCache(version, "tag_guide");
            Intent intent = new Intent();
            intent.setClass(GuideActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Removes the full-screen flag set in onCreate, and the no-limits layout flag, from
            // this window before MainActivity is started.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            startActivity(intent);
            // finish() is overridden below, so this call goes to exitApp().
            finish();
            if (bitMaps != null) {
                bitMaps.clear();
                bitMaps = null;
            }
        } catch (Exception e) {
            LogUtils.printException(e);
        }
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        // 使用LayoutInflater来加载多个界面
        layoutInflater = getLayoutInflater();
        // 底部显示点的总数等于图片数
        imageViews = new ImageView[imgRes.length];
        // 加载整个Layout的View
        viewPics = (ViewGroup) layoutInflater.inflate(R.layout.activity_guide, null);
        // 按钮放在Activity中
        btnBottom = viewPics.findViewById(R.id.btn_guide);
        btnBottom.setOnClickListener(new GuideButtonClickListener(this));
        try {
            for (int id : imgRes) {
                if (bitMaps.get(id) == null) {
                    Context context = FlightApplication.getContext();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory; the
                    // purgeable and shareable flags ask the system to be able to reclaim the pixel
                    // data.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    // The raw resource stream is closed in finally even when decoding throws; a
                    // failed close is only logged.
                    InputStream in = context.getResources().openRawResource(id);
                    try {
                        bitMaps.put(
                                id,
                                BitmapFactory.decodeStream(in, null, options));
                    } finally {
                        try {
                            in.close();
                        } catch (IOException ioe) {
                            LogUtils.printException(ioe);
                        }
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            enterMainActivity();
        }

        viewPoints = (ViewGroup) viewPics.findViewById(R.id.ll_dot_container);
        viewPager = (ViewPager) viewPics.findViewById(R.id.vp_guidePages);
        // ViewPager raises limits below 1 to its default of 1, so one page on each side is still
        // kept.
        viewPager.setOffscreenPageLimit(0);
        // Dots are added to their container before setContentView and before the adapter and page
        // listener are attached.
        addIndicatorDots();
        setContentView(viewPics);
        viewPager.setAdapter(new GuidePagerAdapter(this));
        // 添加界面切换事件
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    private void addIndicatorDots() {
        // 循环底部显示页数数量，添加到容器view中
        for (int i = 0; i < imgRes.length; i++) {
            imageView = new ImageView(GuideActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) DisplayUtils.scaleSize(getResources().getDimension(
                    R.dimen.dp_1_half)), (int) DisplayUtils.scaleSize(getResources().getDimension(R.dimen.dp_1_half)));
            imageView.setLayoutParams(layoutParams);
            // The margins change the params object already set on the view, which is then set
            // again so the view picks up the change.
            layoutParams.setMargins((int) DisplayUtils.scaleSize(getResources().getDimension(R.dimen.dp_1)), 0,
                    (int) DisplayUtils.scaleSize(getResources().getDimension(R.dimen.dp_1)), 0);
            imageView.setLayoutParams(layoutParams);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.page_indicator);
            }
            viewPoints.addView(imageViews[i]);
        }
    }

    @Override
    protected void onDestroy() {
        if (viewPager != null) {
            // Detaching the adapter lets the pager drop its pages before the explicit garbage
            // collection request.
            viewPager.setAdapter(null);
        }

        System.gc();
        super.onDestroy();
    }

    @Override
    protected final void initView() {
        titleView.setVisibility(View.GONE);
    }

    @Override
    protected final void initListener() {

    }

    @Override
    public void finish() {
        // Every finish() on this activity, including the ones in onCreate and enterMainActivity,
        // goes to exitApp() instead of the platform finish.
        exitApp();
    }

    @Override
    public void onBackPressed() {
        // After the base back handling, finish() is called again, which here means exitApp(),
        // followed by a garbage collection request.
        super.onBackPressed();
        finish();
        System.gc();
    }
}
