/*
 * Holds three parallel tables describing the navigation tabs: icons, titles and page classes. The
 * same position in each table belongs to one tab. Six entries are filled in matching order:
 * search, trips, passengers, settings, contact and feedback.
 */
package com.lantalio.presentation.ui.widget;

import com.lantalio.presentation.ui.activity.flight.OrderListActivity;
import com.lantalio.presentation.ui.activity.flight.PassengerListActivity;
import com.lantalio.presentation.ui.activity.flight.SettingActivity;
import com.lantalio.presentation.ui.activity.setting.ContactUsActivity;
import com.lantalio.presentation.ui.activity.setting.FeedbackActivity;
import com.lantalio.presentation.ui.fragment.SearchFragment;
import com.lantalio.qua.R;
import com.lantalio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class NavigationTabs {
    /**
     * This order must match titles and pageClasses; reordering one table without the others pairs
     * icons, labels and pages wrongly.
     */
    public int[] icons = new int[]{R.drawable.icon_search, R.drawable.icon_my_trip, R.drawable.icon_passengers, R.drawable.icon_setting, R.drawable.icon_contact_us, R.drawable.icon_feed_back};
    public List<Class> pageClasses = new ArrayList();
    /**
     * Titles are looked up once, when the instance is constructed, so later changes to the string
     * resources do not reach an existing instance.
     */
    public String[] titles = new String[]{StringUtils.getStringOrEmpty(R.string.string_search), StringUtils.getStringOrEmpty(R.string.inter_flight_main_tab_my_trips), StringUtils.getStringOrEmpty(R.string.inter_flight_passenger_list), StringUtils.getStringOrEmpty(R.string.title_activity_setting), StringUtils.getStringOrEmpty(R.string.title_activity_contact_us), StringUtils.getStringOrEmpty(R.string.title_activity_feedback)};

    public NavigationTabs() {
        this.pageClasses.add(SearchFragment.class);
        this.pageClasses.add(OrderListActivity.class);
        this.pageClasses.add(PassengerListActivity.class);
        this.pageClasses.add(SettingActivity.class);
        this.pageClasses.add(ContactUsActivity.class);
        this.pageClasses.add(FeedbackActivity.class);
    }
}
