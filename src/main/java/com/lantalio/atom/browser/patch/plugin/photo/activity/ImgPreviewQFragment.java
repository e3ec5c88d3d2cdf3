/*
 * Shows a swipeable full-screen preview of a list of image URLs, opened at the page of the
 * requested image, with a "position/total" indicator. The URL list and the current URL come from
 * the saved state or from the activity's intent extras. ImagePagerAdapter supplies the pages, and
 * this fragment listens for page changes to update the indicator.
 */
package com.lantalio.atom.browser.patch.plugin.photo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lantalio.atom.browser.Ids;
import com.lantalio.atom.browser.Layouts;
import com.lantalio.core.basectx.fragment.QFragment;

import java.util.List;

public class ImgPreviewQFragment extends QFragment implements OnPageChangeListener
{
	private ViewPager pager;

	private TextView indicator;

	private int currentIndex;

	protected Bundle savedState;

	private String currentUrl;

	private List<String> urls;

	public ImgPreviewQFragment()
	{
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View toReturn = inflater.inflate(Layouts.atom_browser_imagepreview_layout, container, false);
		pager = (ViewPager) toReturn.findViewById(Ids.atom_browser_web_image_pager);
		indicator = (TextView) toReturn.findViewById(Ids.atom_browser_txIndicator);
		// After recreation the saved bundle is used, otherwise the launching intent's extras; both
		// must carry "current" and "urls".
		savedState = savedInstanceState == null ? getActivity().getIntent().getExtras() : savedInstanceState;
		currentUrl = savedState.getString("current");
		urls = savedState.getStringArrayList("urls");
		if (urls != null) {
			String preparedCurrent = currentUrl;
			// If the current URL is missing or not in the list, the pager opens at the first
			// image.
			int index = 0;
			for (int i = 0; i < urls.size(); i++) {
				if (urls.get(i).equals(preparedCurrent)) {
					index = i;
					break;
				}
			}
			currentIndex = index;
			pager.setOnPageChangeListener(this);
			pager.setAdapter(new ImagePagerAdapter(getActivity(), urls));
			pager.setCurrentItem(index);
			// Called directly so the indicator is filled in for the starting page before any
			// swipe.
			onPageSelected(index);
		} else {
			Toast.makeText(getActivity(), "数据错误！", Toast.LENGTH_SHORT).show();
			// Without a URL list a toast is shown and no view is returned.
			return null;
		}
		return toReturn;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// Integer addition happens before string concatenation, so position 2 of 5 URLs shows
		// "3/5", not "21/5".
		indicator.setText(position + 1 + "/" + this.urls.size());
	}
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        // The incoming bundle is copied as is; currentIndex is not stored, so a recreated fragment
        // reopens at the "current" URL rather than the last page viewed.
        if(savedState != null) {
            outState.putAll(savedState);
        }
        super.onSaveInstanceState(outState);
    }

}
