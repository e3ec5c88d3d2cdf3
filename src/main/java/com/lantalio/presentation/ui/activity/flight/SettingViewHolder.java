/*
 * Holds one settings row's views, so SettingAdapter looks them up once per inflated row and then
 * reads them from the view tag.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.widget.ImageView;
import android.widget.TextView;

public final class SettingViewHolder {

    public SettingViewHolder(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    public TextView subTitle;
    public TextView title;
    public ImageView arrow;
    public ImageView titleUpdate;
    public ImageView logo;
    public ImageView subTitleUpdate;
    final SettingActivity activity;
}
