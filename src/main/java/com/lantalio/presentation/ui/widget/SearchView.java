/*
 * Support-library search view that colors its query field white and lets the view grow to the
 * screen width.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lantalio.qua.R;
import com.lantalio.utils.ScreenUtils;

public class SearchView extends android.support.v7.widget.SearchView {

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SearchAutoComplete searchInput = (SearchAutoComplete) findViewById(R.id.search_src_text);
        // findViewById returns null when the layout lacks that id, and then the color step is
        // skipped.
        if(searchInput != null)
            searchInput.setTextColor(getResources().getColor(R.color.inter_flight_common_white));

        int w = ScreenUtils.screenWidth;
        setMaxWidth(w);
    }

}
