/*
 * List adapter for the settings screen, with one row for each SettingItem in the configuration.
 * getView reuses rows through a SettingViewHolder kept in the view's tag, binds the title,
 * subtitle, update marker, colours and logo, and attaches a listener that forwards taps to the
 * item's own click handler. The default text colours are captured once from the first holder
 * built, so rows with no custom colour can be reset.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.data.bean.setting.SettingConfiguration;
import com.lantalio.data.bean.setting.SettingItem;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.ViewUtils;

public final class SettingAdapter extends BaseAdapter {

    public SettingAdapter(SettingActivity settingactivity, SettingConfiguration settingconfiguration, Context context1) {
        super();
        activity = settingactivity;
        settingConfiguration = settingconfiguration;
        context = context1;
    }

    @Override
    public final int getCount() {
        // A null configuration or an empty item list gives zero rows, so getItem and getView are
        // not asked for positions then.
        if (settingConfiguration == null || ArrayUtils.isEmpty(settingConfiguration.getSettingItemList())) {
            return 0;
        } else {
            return settingConfiguration.getSettingItemList().size();
        }
    }

    @Override
    public final Object getItem(int i) {
        // This assumes a non-null configuration and a position below getCount.
        return settingConfiguration.getSettingItemList().get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the ID, so an ID follows the row's place, not its item.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        SettingViewHolder settingviewholder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.setting_item_view, null);
        }
        // A null tag covers both freshly inflated rows and recycled views that have no holder yet.
        if (view.getTag() == null) {
            settingviewholder = new SettingViewHolder(activity);
            settingviewholder.arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            settingviewholder.titleUpdate = (ImageView) view.findViewById(R.id.iv_title_update);
            settingviewholder.logo = (ImageView) view.findViewById(R.id.iv_logo);
            settingviewholder.subTitleUpdate = (ImageView) view.findViewById(R.id.iv_subtitle_update);
            settingviewholder.subTitle = (TextView) view.findViewById(R.id.tv_sub_title);
            settingviewholder.title = (TextView) view.findViewById(R.id.tv_title);
            // The colours are captured before any item colour is applied, so they hold the
            // layout's own colours rather than one left on a recycled row.
            if (defaultTitleColors == null) {
                defaultTitleColors = settingviewholder.title.getTextColors();
                defaultSubTitleColors = settingviewholder.subTitle.getTextColors();
            }
            view.setTag(settingviewholder);
        } else {
            settingviewholder = (SettingViewHolder) view.getTag();
        }
        // Each entry must be a SettingItem, or this cast throws.
        SettingItem settingitem = (SettingItem) settingConfiguration.getSettingItemList().get(i);
        ViewUtils.setText(settingviewholder.title, settingitem.getTitle());
        ViewUtils.setText(settingviewholder.subTitle, settingitem.getSubTitle());
        ViewUtils.setVisible(settingviewholder.subTitleUpdate, settingitem.isShowUpdate());
        // A colour of -1 restores the row's default colour. Any other value is resolved as a
        // colour resource.
        if (settingitem.getTitleColor() != -1) {
            // An ID that is not a colour resource makes getColor throw
            // Resources.NotFoundException.
            settingviewholder.title.setTextColor(activity.getResources().getColor(settingitem.getTitleColor()));
        } else {
            // Resetting matters because a recycled row keeps the colour of the item it last
            // showed.
            settingviewholder.title.setTextColor(defaultTitleColors);
        }
        if (settingitem.getSubTitleColor() != -1) {
            settingviewholder.subTitle.setTextColor(activity.getResources().getColor(settingitem.getSubTitleColor()));
        } else {
            settingviewholder.subTitle.setTextColor(defaultSubTitleColors);
        }
        // A logo ID of zero or below clears the image.
        if (settingitem.getLogoId() > 0) {
            settingviewholder.logo.setImageResource(settingitem.getLogoId());
        } else {
            // Clearing the image stops a recycled row from showing the previous item's logo.
            settingviewholder.logo.setImageDrawable(null);
        }
        // A new listener is set on each bind, replacing the old one, so a recycled row responds
        // for its current item.
        view.setOnClickListener(new SettingItemClickListener(this, settingitem));
        return view;
    }

    SettingConfiguration settingConfiguration;
    /**
     * This context is used only to inflate new rows.
     */
    Context context;
    final SettingActivity activity;
    /**
     * These stay null until the first holder is built in getView.
     */
    private ColorStateList defaultTitleColors;
    private ColorStateList defaultSubTitleColors;
}
