/*
 * Hosts four debug fragments (crash, URL settings, app id, exception) in a ViewPager that opens on
 * the second page. onCreate calls finish() straight after the base setup, so the activity closes
 * as soon as it is created.
 */
package com.lantalio.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.fragment.AppIDSettingFragment;
import com.lantalio.fragment.CrashFragment;
import com.lantalio.fragment.ExceptionFragment;
import com.lantalio.fragment.UrlSettingFragment;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;

import java.util.ArrayList;

public class DebugSettingActivity extends BaseActivity implements View.OnClickListener{
    @ViewInject(id = R.id.vp_debug)
    private ViewPager                        viewPager;
    private ArrayList<Fragment>     fragmentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes the activity at once after the base class has run its creation steps.
        finish();
    }

    @Override
    protected void setInitialData() {
        mTitleBar.setVisibility(View.GONE);
        // The list order sets the page order: crash 0, URL 1, app id 2, exception 3.
        fragmentList = new ArrayList<Fragment>();
        CrashFragment cFragment=new CrashFragment();
        UrlSettingFragment uFragment=new UrlSettingFragment();
        AppIDSettingFragment appIDFragment=new AppIDSettingFragment();
        ExceptionFragment exFragment = new ExceptionFragment();
        fragmentList.add(cFragment);
        fragmentList.add(uFragment);
        fragmentList.add(appIDFragment);
        fragmentList.add(exFragment);

        viewPager.setAdapter(new DebugPagerAdapter(this,getSupportFragmentManager(), fragmentList));
        // Index 1 is the URL settings page, given the order in which the fragments were added
        // above.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
    }
}
