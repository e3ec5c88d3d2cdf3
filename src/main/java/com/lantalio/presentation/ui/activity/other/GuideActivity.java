/*
 * First-run guide. onCreate compares the version cached under "tag_guide" with the current version
 * name and, on a match, jumps to StartActivity. Otherwise it goes full screen, decodes each guide
 * image into a static cache keyed by resource id, adds one indicator dot per image and shows the
 * pages in a ViewPager. The enter button calls enterMain, which saves the installed version under
 * the same key, restores the window flags, opens MainActivity and drops the cache.
 */
package com.lantalio.presentation.ui.activity.other;

import android.app.Activity;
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

import com.lantalio.application.FlightApplication;
import com.lantalio.qua.R;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.GuideResources;
import com.lantalio.utils.PackageInfoUtils;
import com.lantalio.utils.ScreenUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class GuideActivity extends Activity {
	int[] imgRes = GuideResources.guideImages;
	LayoutInflater layoutInflater;
	ImageView[] imageViews;
	ViewGroup viewPoints;
	private ViewPager viewPager;
	View btnBottom;
	private ViewGroup viewPics;
	private ImageView imageView;

	/**
	 * Static, so decoded bitmaps outlive a single GuideActivity, and initViews skips any resource
	 * id that is already present. enterMain clears the map and sets it to null.
	 */
	static Map<Integer, Bitmap> bitMaps = new HashMap<Integer, Bitmap>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String versionName = PackageInfoUtils.getVersionName();
		boolean guideSeen = false;
		Object version = CacheUtils.readObjectFromFile("tag_guide");
		// guideSeen is true when the cached version equals the current one, meaning the guide was
		// already saved for this version, so the guide is skipped.
		if (version != null && version.equals(versionName)) {
			guideSeen = true;
		}
        // The thread starts on both paths, before the redirect, and is not waited on. It only
        // writes the "is_bind" flag.
        Thread thread = new Thread(new GuideBindRunnable(this));
        thread.start();
		//此处做是否是第一次安装判断跳转
		if (guideSeen) {
			Intent intent = new Intent();
			intent.setClass(this, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else {
			// Both window changes come before initViews sets the content view, because
			// requestWindowFeature throws once content has been added.
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			initViews();
		}
	}

	/**
	 * Any exception, such as a failed package lookup, is logged and leaves the user on the guide,
	 * since startActivity and finish come after the lookup.
	 */
	final void enterMain() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			String version = info.versionName;
			// Saved before leaving, so the next onCreate finds this version and routes to
			// StartActivity.
			CacheUtils.saveObjectToFile(version, "tag_guide");
			
			Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			android.view.WindowManager.LayoutParams attrs = getWindow()
					.getAttributes();
			// Removes the full-screen flags set in onCreate from this window before MainActivity
			// starts.
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			startActivity(intent);
			finish();
			// The null check keeps a repeated call from failing after the cache has been dropped.
			if (bitMaps != null) {
				bitMaps.clear();
				bitMaps = null;
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	// 初始化 View 显示
	private void initViews() {
		layoutInflater = getLayoutInflater();
		// One indicator slot per guide image. addIndicators fills every slot, so the two arrays
		// stay the same length.
		imageViews = new ImageView[imgRes.length];
		viewPics = (ViewGroup) layoutInflater.inflate(R.layout.activity_guide,
				null);
		btnBottom = viewPics.findViewById(R.id.btn_guide);
		btnBottom.setOnClickListener(new GuideEnterClickListener(this));
		try {
			for (int resid : imgRes) {
				if (bitMaps.get(resid) == null) {
					Context context = FlightApplication.getContext();
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, so a 1080×1920
					// image takes 1080×1920×2 = 4,147,200 bytes, half as much.
					opt.inPreferredConfig = Bitmap.Config.RGB_565;
					opt.inPurgeable = true;
					opt.inInputShareable = true;
					// 获取资源图片
					InputStream is = context.getResources().openRawResource(resid);
					// The stream is closed in finally even if decoding throws. A failure to close
					// is only logged.
					try {
						bitMaps.put(resid, BitmapFactory.decodeStream(is, null, opt));
					} finally {
						try {
							is.close();
						} catch (IOException e) {
							Logger.logException(e);
						}
					}
				}
			}
		} catch (OutOfMemoryError error) {
			// Running out of memory while decoding abandons the guide through enterMain, which
			// also clears the partly filled cache.
			enterMain();
		}
		viewPoints = (ViewGroup) viewPics.findViewById(R.id.ll_dot_container);
		viewPager = (ViewPager) viewPics.findViewById(R.id.vp_guidePages);
		viewPager.setOffscreenPageLimit(0);
		// addIndicators needs viewPoints, found just above, and imageViews, allocated earlier in
		// this method.
		addIndicators();
		setContentView(viewPics);
		viewPager.setAdapter(new GuidePagerAdapter(this));
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
	}

    /**
     * Builds one square dot per guide image, with equal left and right margins and no vertical
     * margin. Dot 0 starts with the focused drawable, matching the first page.
     */
    private void addIndicators() {
		for (int i = 0; i < imgRes.length; ++i) {
			imageView = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					(int) ScreenUtils.dipToPx(getResources().getDimension(R.dimen.dp_1_half)), 
					(int) ScreenUtils.dipToPx(getResources().getDimension(R.dimen.dp_1_half)));
			imageView.setLayoutParams(params);
			params.setMargins(
					(int) ScreenUtils.dipToPx(getResources().getDimension(R.dimen.dp_1)),
					0,
					(int) ScreenUtils.dipToPx(getResources().getDimension(R.dimen.dp_1)), 
					0);
			imageView.setLayoutParams(params);
			imageViews[i] = imageView;

			if (i == 0) {
				imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
			} else {
				imageViews[i]
						.setBackgroundResource(R.drawable.page_indicator);
			}
			viewPoints.addView(imageViews[i]);
		}
	}

	@Override
	protected void onDestroy() {
		if (viewPager != null) {
			// Detaching the adapter drops the pager's reference to GuidePagerAdapter, which was
			// given this activity.
			viewPager.setAdapter(null);
		}
		System.gc();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
		finish();
		System.gc();
	}
}
