/*
 * Settings page for the service address. It shows an edit field prefilled with the current URL, a
 * pull-to-refresh list of preset addresses from R.array.url_address, and a save button. The click,
 * item, refresh and load-more listeners and the adapter and handler all receive this fragment.
 * saveServiceUrl applies an address to ServiceConfig, stores it in the "serviceUrl" file and
 * closes the page.
 */
package com.lantalio.presentation.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.lantalio.data.net.ApiConstants;
import com.lantalio.data.net.ServiceConfig;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.fragment.base.BaseFragment;
import com.lantalio.presentation.ui.widget.DividerItemDecoration;
import com.lantalio.presentation.ui.widget.recyclerview.LoadMoreFooter;
import com.lantalio.presentation.ui.widget.recyclerview.PtrRecyclerView;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.inject.InjectById;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UrlSettingFragment extends BaseFragment {

    /**
     * Created in initData and released in onDestroy, so onDestroy expects initData to have run.
     */
    Handler handler;

    @InjectById(R.id.btn_save)
    private FloatingActionButton saveButton;
    @InjectById(R.id.etAddress)
    EditText addressEdit;
    @InjectById(R.id.lvConfig)
    PtrRecyclerView configList;

    // Applies and stores the chosen service address, then closes the page
    void saveServiceUrl(String url) {
        // The live config is updated before the value is written to file and before the activity
        // finishes.
        ServiceConfig.setServiceUrl(url);
        CacheUtils.saveObjectToFile((Object) url, "serviceUrl");
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_url_setting, container, false);
    }

    @Override
    protected final void bindListeners() {
        saveButton.setOnClickListener(new UrlSettingClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, so none runs after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    protected final void initData() {
        ((BaseActivity) getActivity()).refresh();
        // Keeps the soft keyboard hidden when the page opens, even though it contains an edit
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        addressEdit.setText(ApiConstants.getServiceUrl());
        handler = new UrlSettingHandler(this);
        List<String> list = new ArrayList<String>();
        // The preset addresses are copied into a growable ArrayList for the adapter.
        Collections.addAll(list, getActivity().getResources().getStringArray(R.array.url_address));
        UrlAdapter<String> adapter = new UrlAdapter<String>(this, getActivity(), list, new UrlSettingItemListener(this));

		configList.setSwipeEnable(true);// 允许下拉刷新

        RecyclerView view = configList.getRecyclerView();

        LoadMoreFooter footer = new LoadMoreFooter(view);
        footer.setLoadingText(getString(R.string.loading));// 底部正加载中

        configList.setLayoutManager(new LinearLayoutManager(getActivity()));// 需要一个LayoutManager
        configList.setOnLoadMoreListener(new UrlSettingLoadMoreListener(this));// 设置上拉加载监听
        configList.setOnRefreshListener(new UrlSettingRefreshListener(this));// 下拉刷新监听

        configList.addItemDecoration(new DividerItemDecoration(getActivity()));
        configList.setItemAnimator(new DefaultItemAnimator());
        configList.setLoadMoreFooter(footer);
        configList.setAdapter(adapter);

        // Starts a refresh as soon as the list is set up, so the refresh listener runs without a
        // user pull.
        configList.autoRefresh(true, false);
    }
}
