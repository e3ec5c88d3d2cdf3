/*
 * Drives the slide transition for one BaseSlideMenuActivity. initSlide looks up the cover image
 * and the content placeholder, positions them, and builds a pair of 300 ms horizontal
 * translations. playSlideOut runs one of them on the cover; confirmDiscard asks whether to leave
 * and runs the other on confirmation. Call initSlide first, since coverView and both animations
 * are null until then. The listener classes in this package read the package-private fields
 * directly.
 */
package com.lantalio.framework.utils.slidemenu;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.lantalio.framework.IdRes;

/**
 * slide menu is bound to an activity instance
 * 
 */
public final class SlideMenuController {
	final BaseSlideMenuActivity activity;
	ImageView coverView;
	Animation slideInAnimation;
	private Animation slideOutAnimation;

	/**
	 * Set to true by the only constructor, so initSlide takes the left-offset branch.
	 */
	private final boolean slideLeft;
	/**
	 * Static, so shared by all controllers. As declared, slideOffset is -1 and coverBitmap is
	 * null.
	 */
	private static int slideOffset = -1;
	private static Bitmap coverBitmap = null;

	public SlideMenuController(final BaseSlideMenuActivity activity) {
		this.activity = activity;
		this.slideLeft = true;
	}

	/**
	 * init the layout and animation of the slided-out menu
	 */
	public void initSlide() {
		coverView = (ImageView) activity.findViewById(IdRes.pub_fw_id_slidedout_cover);
		coverView.setImageBitmap(coverBitmap);
		coverView.setOnClickListener(new CoverClickListener(this));

		// Both the placeholder's x position and its right padding use slideOffset; with the
		// default of -1 both are -1px.
		final int dis = (int) (slideOffset * 1.0f);

		final View target = activity.findViewById(IdRes.pub_fw_id_slideout_placeholder);
		if (slideLeft) {
			target.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
					AbsoluteLayout.LayoutParams.MATCH_PARENT, dis, 0));
		} else {
			target.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
					AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		}
		target.setPadding(0, 0, dis, 0);

		final int screenWidth = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();

		// Example: slideOffset 200 on a 1080px screen gives pixelsMoved = -(200 - 1080) = 880.
		// Slide-out then moves the cover 880px left, slide-in moves it 880px right, and
		// CoverAnimationListener sets x to -880 to match the filled end position.
		final int pixelsMoved = (slideLeft ? -1 : 1) * (slideOffset - screenWidth);
		slideOutAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -pixelsMoved,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		slideInAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, pixelsMoved,
				Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		slideOutAnimation.setDuration(300);
		// Fill-after holds the cover at its end position until the listener replaces it with a
		// layout position.
		slideOutAnimation.setFillAfter(true);
		slideOutAnimation.setAnimationListener(new CoverAnimationListener(this, pixelsMoved));

		slideInAnimation.setDuration(300);
		slideInAnimation.setFillAfter(true);
		// The slide-in animation ends the activity through this listener.
		slideInAnimation.setAnimationListener(new SlideOutFinishListener(this));

	}

	public void playSlideOut() {
		// Requires initSlide to have run.
		coverView.startAnimation(slideOutAnimation);
	}

	public void confirmDiscard() {
		new AlertDialog.Builder(activity)
				.setTitle("提示")
				.setMessage("确定放弃编辑？")
				.setNegativeButton("取消", new DiscardCancelListener(this))
				.setPositiveButton("确定", new DiscardConfirmListener(this))
				.show();
	}
}
