/*
 * Holds a ViewPager of five debug fragments, built in initView and shown with its own adapter and
 * page transformer. onCreate finishes the activity right after the base class setup, so this
 * screen closes as soon as it is created.
 */
package com.lantalio.activity.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.fragment.AppIDSettingFragment;
import com.lantalio.fragment.CrashFragment;
import com.lantalio.fragment.ExceptionFragment;
import com.lantalio.fragment.SendMailFragment;
import com.lantalio.fragment.UrlSettingFragment;
import com.lantalio.qua.R;
import com.lantalio.utils.inject.ViewInject;

import java.util.ArrayList;

public class DebugSettingActivity extends BaseActivity implements android.view.View.OnClickListener {

    @ViewInject(id = R.id.vp_debug)
    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so whatever setup the base class does there still happens
        // before the activity is closed.
        finish();
    }

    @Override
    protected final void initView() {
        titleView.setVisibility(View.GONE);
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new CrashFragment());
        fragmentList.add(new UrlSettingFragment());
        fragmentList.add(new AppIDSettingFragment());
        fragmentList.add(new ExceptionFragment());
        fragmentList.add(new SendMailFragment());

        // 第一步基本设置
        DebugPagerAdapter adapter = new DebugPagerAdapter(this, getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Index 1 is UrlSettingFragment, the second entry added above, so the pager opens there
        // rather than on CrashFragment.
        viewPager.setCurrentItem(1);
        viewPager.setPageTransformer(true, new DebugPageTransformer(this));
    }

    @Override
    protected final void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

}
