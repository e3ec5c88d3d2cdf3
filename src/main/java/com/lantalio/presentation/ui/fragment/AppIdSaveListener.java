/*
 * Saves the uid and the trimmed URL typed into the fragment's two edit fields to the cache,
 * records the URL in a cached history list, then finishes the hosting activity. If either field is
 * empty it only shows a toast and saves nothing.
 */
package com.lantalio.presentation.ui.fragment;

import android.view.View;

import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CacheUtils;

import java.util.ArrayList;

final class AppIdSaveListener implements View.OnClickListener {

    final AppIDSettingFragment fragment;

    AppIdSaveListener(AppIDSettingFragment searchfragment) {
        fragment = searchfragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.uidEditText.length() == 0 || fragment.urlEditText.length() == 0) {
			fragment.showToast("are you kidding me?");
		} else {
			CacheUtils.putString("tag_uid", fragment.uidEditText.getText().toString());
            String touchUrl = fragment.urlEditText.getText().toString().trim();
            CacheUtils.putString("touchUrl", touchUrl);

            ArrayList<String> list = CacheUtils.getObject("touch_url_history", new HistoryTypeReference(this));
            if (!ArrayUtils.isEmpty(list)) {
                // A URL already in the history is left where it is. A new one is inserted at index
                // 0, so the most recent entry comes first.
                if (list.indexOf(touchUrl) == -1) {
                    list.add(0, touchUrl);
                    CacheUtils.putObject("touch_url_history", list);
                }
            } else if (list == null) {
                // With no cached history at all, a new one-element list is created and stored.
                list = new ArrayList<String>();
                list.add(touchUrl);
                CacheUtils.putObject("touch_url_history", list);
            }

			fragment.getActivity().finish();
		}
	}
}
