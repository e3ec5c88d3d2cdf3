/*
 * Activity base that wraps any content in a slide-out frame and, once created, plays a slide
 * animation through a SlideMenuController. The back key asks for discard confirmation instead of
 * finishing directly. Subclasses call setContentView as usual. Both overloads put the content
 * inside the frame's placeholder, so the controller can find the placeholder and the cover view by
 * id.
 */
package com.lantalio.framework.utils.slidemenu;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.core.basectx.activity.QFragmentActivity;
import com.lantalio.framework.IdRes;
import com.lantalio.framework.LayoutRes;

public class BaseSlideMenuActivity extends QFragmentActivity {
	protected SlideMenuController slideMenu;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onPostCreate(final Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		// Built in onPostCreate, after the subclass's onCreate has set its content, because
		// initSlide looks up views by id and needs the wrapped layout in place.
		slideMenu = new SlideMenuController(this);
		slideMenu.initSlide();
		slideMenu.playSlideOut();
	}

	@Override
	public void setContentView(final int contentLayout) {

		// Inflating with a null parent drops the content root's own layout params; it is then
		// added to fill the placeholder.
		final View content = getLayoutInflater().inflate(LayoutRes.pub_fw_slideout, null);
		final ViewGroup root = (ViewGroup) content.findViewById(IdRes.pub_fw_id_slideout_placeholder);
		root.addView(getLayoutInflater().inflate(contentLayout, null), ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		/**
		 * setContentView<br/>
		 * |-slidedoutView<br/>
		 * |-slideOutView
		 * <p/>
		 * activity root(should get by {@link IdRes#pub_fw_id_slideout_placeholder identifier})
		 */

		super.setContentView(content);
	}

	@Override
	public void setContentView(final View content) {

		// Same wrapping as the layout-id overload, for a view that is already built.
		final View root = getLayoutInflater().inflate(LayoutRes.pub_fw_slideout, null);
		final ViewGroup root2 = (ViewGroup) root.findViewById(IdRes.pub_fw_id_slideout_placeholder);
		root2.addView(content, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		/**
		 * setContentView<br/>
		 * |-slidedoutView<br/>
		 * |-slideOutView
		 * <p/>
		 * activity root(should get by {@link IdRes#pub_fw_id_slideout_placeholder identifier})
		 */

		super.setContentView(root);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back never finishes directly. Only confirming the dialog slides the cover back, and
			// SlideOutFinishListener then finishes the activity.
			slideMenu.confirmDiscard();
			return true;
		}
		// Other keys keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

}
