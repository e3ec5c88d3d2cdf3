/*
 * Inflates one filter row with a title and a check box; setItemChecked sets the public checked
 * flag and the box together, and FilterContentView reads that flag to decide what a click does.
 */
package com.lantalio.presentation.ui.widget.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class FilterListItemView extends LinearLayout {

    @InjectView(id = R.id.content_item_title)
private TextView mItemTitle;

    @InjectView(id = R.id.content_item_checked)
private CheckBox mItemChecked;

    /**
     * Holds the last value passed to setItemChecked.
     */
    public boolean checked=false;

    public FilterListItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_filter_list_item, this);
        ViewInjector.inject(this);
    }

    public void setItemChecked(boolean checked) {
        this.checked=checked;
        mItemChecked.setChecked(checked);
    }

    public void setItemTitle(String itemTitle) {
        mItemTitle.setText(itemTitle);
    }
}
