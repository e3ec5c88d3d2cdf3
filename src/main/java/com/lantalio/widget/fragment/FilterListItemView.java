/*
 * A filter row with an icon, a title and a check mark. Its public checked flag mirrors whether the
 * mark is shown.
 */
package com.lantalio.widget.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class FilterListItemView extends LinearLayout {

    /**
     * FilterContentView.onClick reads this to decide what a click does, so it must stay in step
     * with the mark's visibility.
     */
    public boolean checked = false;

    @ViewInject(id = R.id.content_item_icon)
    private ImageView mItemIcon;

    @ViewInject(id = R.id.content_item_title)
    private TextView mItemTitle;

    @ViewInject(id = R.id.content_item_checked)
    private ImageView mItemChecked;

    public FilterListItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.fragment_filter_list_item, this);
        ViewInjector.inject(this);
    }

    /**
     * Only swaps the mark's image; neither the checked flag nor the visibility changes.
     */
    public void setItemChecked(int resId) {
        mItemChecked.setImageResource(resId);
    }

    /**
     * Flips the flag, then shows the mark when it becomes true and removes it with GONE otherwise.
     */
    public void setItemCheckedDisplay() {
        checked = !checked;
        if (checked) {
            mItemChecked.setVisibility(View.VISIBLE);
        }
        else {
            mItemChecked.setVisibility(View.GONE);
        }
    }

    /**
     * Sets flag and visibility together; GONE also frees the mark's space in the row.
     */
    public void setItemChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            mItemChecked.setVisibility(View.VISIBLE);
        }
        else {
            mItemChecked.setVisibility(View.GONE);
        }
    }

    public void setItemTitle(String title) {
        mItemTitle.setText(title);
    }

    public void setItemTitle(int resId) {
        mItemTitle.setText(resId);
    }

    public void setItemIcon(int resId) {
        mItemIcon.setImageResource(resId);
    }

    public void setItemIcon(Bitmap bitmap) {
        mItemIcon.setImageBitmap(bitmap);
    }

}
