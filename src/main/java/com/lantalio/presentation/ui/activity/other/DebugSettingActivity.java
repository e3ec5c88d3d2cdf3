/*
 * Debug settings screen. onInitViews titles and installs the toolbar, then fills a ViewPager with
 * five fragments (crash, URL, app ID, exception and mail) through DebugSettingPagerAdapter. The
 * pager opens on the second page and animates swipes with DebugPageTransformer.
 */
package com.lantalio.presentation.ui.activity.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.fragment.AppIDSettingFragment;
import com.lantalio.presentation.ui.fragment.CrashFragment;
import com.lantalio.presentation.ui.fragment.ExceptionFragment;
import com.lantalio.presentation.ui.fragment.SendMailFragment;
import com.lantalio.presentation.ui.fragment.UrlSettingFragment;
import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;

import java.util.ArrayList;

public class DebugSettingActivity extends BaseActivity
{

    @InjectView(R.id.vp_debug)
    private ViewPager viewPager;

    private ArrayList<Fragment> fragmentList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	finish();
    }
    
    @Override
    protected final void onInitViews()
    {
        toolbar.setTitle("url setting");
        setSupportActionBar(toolbar);
        // The order in which fragments are added is the page order, because the adapter returns
        // list element n for page n.
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new CrashFragment());
        fragmentList.add(new UrlSettingFragment());
        fragmentList.add(new AppIDSettingFragment());
        fragmentList.add(new ExceptionFragment());
        fragmentList.add(new SendMailFragment());
        viewPager.setAdapter(new DebugSettingPagerAdapter(this, getSupportFragmentManager(), fragmentList));
        // Index 1 is UrlSettingFragment, the second entry added above, so the pager opens on URL
        // settings rather than the crash page.
        viewPager.setCurrentItem(1);
        // The true argument makes the pager draw pages from last to first, so later pages are
        // drawn on top during the transform.
        viewPager.setPageTransformer(true, new DebugPageTransformer(this));
    }
    
}
