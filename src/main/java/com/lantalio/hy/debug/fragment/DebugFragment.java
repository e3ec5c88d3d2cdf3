/*
 * Main debug screen: a ViewPager with four pages, kept in step with a TopNavigation tab bar. The
 * pages are a settings view handed to DebugPanel and three lists for URLs, registered plugin names
 * and offline hy resource packages. Tab taps move the pager through TabClickListener, and swipes
 * move the tab highlight through PageChangeListener. The static hyWebView, when set, supplies the
 * plugin names and is cleared in onDestroy.
 */
package com.lantalio.hy.debug.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.lantalio.atomenv.UserManager;
import com.lantalio.hy.HyIdRes;
import com.lantalio.hy.HyLayoutRes;
import com.lantalio.hy.debug.DebugPanel;
import com.lantalio.hy.debug.fragment.adapter.HybridAdapter;
import com.lantalio.hy.debug.fragment.adapter.PluginNameAdapter;
import com.lantalio.hy.debug.fragment.adapter.UrlAdapter;
import com.lantalio.hy.debug.fragment.adapter.ViewListPagerAdapter;
import com.lantalio.hy.debug.fragment.view.TopNavigation;
import com.lantalio.hy.history.CrashLogger;
import com.lantalio.hy.hywebview.HyPRWebView;
import com.lantalio.hy.util.HybridLog;

import java.util.ArrayList;
import java.util.List;

public class DebugFragment extends DebugBaseFragment {
    /**
     * Static, so it outlives any one fragment instance; onDestroy nulls it so the web view is no
     * longer referenced from here after the screen goes.
     */
    public static HyPRWebView hyWebView;
    private ListView pluginList, logList, offlineList;
    private View settingView;
    private View rootView;
    ViewPager pager;
    private List<View> pages;
    HybridAdapter offlineAdapter;
    TopNavigation topNavigation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setTitleText("DebugTool");

        boolean isRelease = UserManager.getInstance().isRelease();
        // The crash logger starts only when the build is not a release and the debug panel is
        // enabled. A failure is logged; the message notes that storage read/write permission is
        // needed.
        if (!isRelease && DebugPanel.isDebugEnabled()) {
            try {
                CrashLogger.getInstance().init(getActivity());
            } catch (final Exception e) {
                HybridLog.logException("发生异常，设置测试崩溃日志，需要读写sd卡的权限", e);
            }
        }

        // With attachToRoot true this returns the base container, so rootView includes the title
        // bar.
        rootView = inflater.inflate(HyLayoutRes.pub_hy_fragment_check, this.container, true);
        pager = (ViewPager) rootView.findViewById(HyIdRes.pub_hy_vp_fragment_check);
        pluginList = new ListView(getActivity());
        logList = new ListView(getActivity());
        offlineList = new ListView(getActivity());
        settingView = inflater.inflate(HyLayoutRes.pub_hy_debug_setting, null);
        topNavigation = (TopNavigation) rootView.findViewById(HyIdRes.pub_hy_top_navigation);
        // Titles are matched to pages by index, so this array must follow the order pages are
        // added below: settings, URL list, plugin-name list, offline list.
        topNavigation.setViewTitle(new String[]{"设置", "离线url", "插件", "hy资源包"});
        pages = new ArrayList<View>();
        pages.add(settingView);
        pages.add(pluginList);
        pages.add(logList);
        pages.add(offlineList);
        offlineAdapter = new HybridAdapter(getActivity());
        pluginList.setAdapter(new UrlAdapter(getActivity()));
        List<String> list_pgnames = new ArrayList<String>();
        // With no web view or no project, the plugin page shows an empty list.
        if (hyWebView != null && hyWebView.getProject() != null) {
            list_pgnames = hyWebView.getProject().getPluginManager().getRegisteredNames();
        }
        logList.setAdapter(new PluginNameAdapter(getActivity(), list_pgnames));
        offlineList.setAdapter(offlineAdapter);

        ViewPager pager = this.pager;
        List<View> pages = this.pages;
        pager.setAdapter(new ViewListPagerAdapter(pages));

        // Built for its setup of settingView and this fragment; the instance itself is not kept.
        new DebugPanel(settingView, this);
        topNavigation.setOnTopItemClickListener(new TabClickListener(this));
        this.pager.setOnPageChangeListener(new PageChangeListener(this));
        // offlineAdapter is package-visible so OfflineItemClickListener and OfflineDeleteListener
        // can read its list and remove entries.
        offlineList.setOnItemClickListener(new OfflineItemClickListener(this));
        // 默认隐藏软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hyWebView = null;
    }
}
