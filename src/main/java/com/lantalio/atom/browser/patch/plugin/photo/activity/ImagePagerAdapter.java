/*
 * Pager adapter for full-screen image preview, with one SimpleDraweeView per URL in the given
 * list.
 */
package com.lantalio.atom.browser.patch.plugin.photo.activity;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
	private List<SimpleDraweeView> views;
	
	private Context context;

	private List<String> urls = new ArrayList<String>();

	/**
	 * The views are all built up front, one per URL, so getCount and the positions always follow
	 * the list's size and order at construction.
	 */
	public ImagePagerAdapter(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
		views = new ArrayList<SimpleDraweeView>();
		for (int i = 0; i < this.urls.size(); i++) {
			SimpleDraweeView imageView = new SimpleDraweeView(this.context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(params);
			views.add(imageView);
		}
	}

	public final int getCount() {
		return views.size();
	}

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	/**
	 * The URI is set again each time a page is created, and the view itself is returned as the
	 * page key, which is why isViewFromObject can compare by identity.
	 */
	public final Object instantiateItem(ViewGroup view, int position) {
		SimpleDraweeView imageView = views.get(position);
		imageView.setImageURI(Uri.parse(urls.get(position)));
		view.addView(imageView);
		return imageView;
	}

	/**
	 * The removed view stays in the list and is added back by the next instantiateItem for that
	 * position.
	 */
	public final void destroyItem(ViewGroup view, int position, Object object) {
		view.removeView(views.get(position));
	}

}
