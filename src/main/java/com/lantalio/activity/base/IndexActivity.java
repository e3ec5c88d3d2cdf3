/*
 * Base screen for a searchable, letter-indexed list. One list shows grouped items with a pinned
 * header and a side letter bar, a second list shows search matches, and switchListMode swaps which
 * of them is visible. Setup runs through initViews, which calls the hooks setupTitle,
 * createIndexAdapter and setupSearch that subclasses override. Loaded data arrives as a message
 * with what 1 in handleMessage, which hands it to the presenter and then attaches both adapters.
 * Both lists send clicks to onItemClick, which marks the chosen item in the index adapter and
 * passes it on under the key "tag_index".
 */
package com.lantalio.activity.base;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.adapter.IndexAdapter;
import com.lantalio.bean.Pair;
import com.lantalio.bean.base.BaseParam;
import com.lantalio.bean.base.IndexData;
import com.lantalio.mvp.presenter.IndexPresenter;
import com.lantalio.mvp.presenter.IndexRequestView;
import com.lantalio.mvp.view.IndexView;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.widget.AmazingListView;
import com.lantalio.widget.IndexBar;
import com.lantalio.widget.OnIndexTouchListener;
import com.lantalio.widget.SearchEditView;
import com.lantalio.widget.SoftInputCallback;

import java.io.Serializable;
import java.util.List;

/**
 * 带索引列表基类
 */

public abstract class IndexActivity<T extends IndexData> extends com.lantalio.activity.base.BaseActivity
        implements AdapterView.OnItemClickListener, IndexRequestView, IndexView<T>, SoftInputCallback
{
    @com.lantalio.utils.inject.InjectView(id = R.id.search_edit)
    protected SearchEditView searchEdit;
    @com.lantalio.utils.inject.InjectView(id = R.id.rlt_content)
    RelativeLayout contentLayout;
    @com.lantalio.utils.inject.InjectView(id = R.id.country_listview)
    AmazingListView amazingListView;
    @com.lantalio.utils.inject.InjectView(id = R.id.lv_country)
    ListView countryListView;
    @com.lantalio.utils.inject.InjectView(id = R.id.tv_indicator)
    TextView tvIndicator;
    @com.lantalio.utils.inject.InjectView(id = R.id.sideIndex)
    IndexBar sideIndexBar;
    /**
     * Created once with the activity and reused for every index bar set up in showIndex.
     */
    OnIndexTouchListener touchListener = new IndexTouchHandler(this);
    protected IndexAdapter<T> listAdapter;
    protected ArrayAdapter<T> arrayAdapter;
    /**
     * Assigned by subclasses. handleMessage calls parseResult on it, so it must exist before a
     * what 1 message arrives.
     */
    protected IndexPresenter presenter;
    protected String passengerCountry;

    @Override
    public void requestData(BaseParam param)
    {

    }

    @Override
    public final void showList(List<T> data)
    {
        // Replaces all search results at once. arrayAdapter is assigned by createAdapter during
        // handleMessage, so this depends on that message having been handled.
        arrayAdapter.clear();
        arrayAdapter.addAll(data);
    }

    @Override
    public final void showError(String msg)
    {
        DialogUtils.showDialog(IndexActivity.this, msg, new ErrorDialogListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inter_flight_country);
    }

    @Override
    protected final void initView()
    {
        // Kept final so that subclasses extend setup by overriding initViews and its hooks
        // instead.
        initViews();
    }

    protected void initViews()
    {
        setupTitle();
        // The index adapter is built here, before any data message arrives, so that handleMessage
        // can attach it and onItemClick can mark selections in it.
        createIndexAdapter();
        searchEdit.setSoftInput(IndexActivity.this);
        // 处理软键盘
        searchEdit.setFocusView(contentLayout);
        setupSearch();
        amazingListView.setOnItemClickListener(this);
        // 去掉headerView分割线
        amazingListView.setHeaderDividersEnabled(false);
        // The header is inflated with the list as parent to get its layout params, but it is not
        // attached; the list takes it as its pinned header instead.
        @SuppressWarnings("ConstantConditions") View headerView = LayoutInflater.from(IndexActivity.this).inflate(
                R.layout.country_item_header, amazingListView, false);
        amazingListView.setPinnedHeaderView(headerView);
        amazingListView.setDivider(null);
    }

    @Override
    protected final void bindListeners()
    {
        searchEdit.setTextAfterChange(new SearchTextHandler(this));
    }

    protected void setupTitle()
    {
        // override when needed
    }

    protected void setupSearch()
    {
        // override when needed
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Both lists use this listener, so the item comes from whichever adapter was clicked.
        IndexData object = (IndexData) adapterView.getItemAtPosition(position);
        if (object != null)
        {
            // Setting the item's data as the selected value and then notifying the adapter redraws
            // the highlight.
            listAdapter.setSelectedValue(object.getData());
            listAdapter.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            // The cast needs the item to be Serializable at runtime. Callers read the choice back
            // under the "tag_index" key.
            bundle.putSerializable("tag_index", (Serializable) object);
            setSelectionExtras(bundle);
            onItemSelected();
        }
    }

    @Override
    protected final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            /* 收到索引信息 */
            case 1:
                // Order matters here: the presenter parses the result first, then the index
                // adapter is attached, and only after that is the search adapter created and
                // attached.
                presenter.parseResult(msg);
                amazingListView.setAdapter(listAdapter);
                // The base createAdapter does nothing, so arrayAdapter stays null unless a
                // subclass assigns it.
                createAdapter();
                countryListView.setAdapter(arrayAdapter);
                countryListView.setOnItemClickListener(this);
                break;
        }
    }

    protected void createAdapter()
    {
        // override when needed
    }

    protected void createIndexAdapter()
    {
        listAdapter = new IndexAdapter<T>();
        // Preselects the value passed as "passenger_country". If the intent has no such extra, the
        // selected value is null.
        listAdapter.setSelectedValue(getIntent().getStringExtra("passenger_country"));
    }

    /**
     * 解析数据成功，索引数据
     */
    @Override
    public final void showGroups(List<Pair<String, List<T>>> data)
    {
        // When the list is empty, the adapter keeps its earlier groups.
        if (!ArrayUtils.isEmpty(data))
        {
            listAdapter.setGroups(data);
        }
    }

    /**
     * 解析数据成功，索引ABC字母
     */
    @Override
    public final void showIndex(List<CharSequence> index)
    {
        // The same letter list goes both to the bar and to its select handler.
        sideIndexBar.setData(index, new IndexSelectHandler(this, index), touchListener);
    }

    @Override
    protected final void onRequestFailed(int what)
    {
        super.onRequestFailed(what);
    }

    // 0：显示索引列表；1：显示搜索结果列表
    static void switchListMode(IndexActivity<?> activity, int mode)
    {
        // Any mode other than 0 or 1 leaves visibility unchanged. INVISIBLE, unlike GONE, keeps
        // the hidden views' layout space.
        if (mode == 0)
        {
            activity.amazingListView.setVisibility(View.VISIBLE);
            activity.countryListView.setVisibility(View.INVISIBLE);
            activity.sideIndexBar.setVisibility(View.VISIBLE);
        }
        else if (mode == 1)
        {
            activity.amazingListView.setVisibility(View.INVISIBLE);
            activity.countryListView.setVisibility(View.VISIBLE);
            activity.sideIndexBar.setVisibility(View.INVISIBLE);
        }
    }
}
