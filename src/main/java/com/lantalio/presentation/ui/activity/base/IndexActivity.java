/*
 * Base screen for picking one IndexData entry. One layout holds two lists: a sectioned list with a
 * pinned header and a side index bar, and a plain list filled by setItems. switchListMode shows
 * one list at a time. Subclasses supply the toolbar and both adapters during initViews. A tap on
 * either list returns the chosen item as the "tag_index" extra with RESULT_OK and finishes.
 * Network errors go through the inherited error path, and a retry asks homeListPresenter for the
 * list again.
 */
package com.lantalio.presentation.ui.activity.base;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lantalio.data.bean.Pair;
import com.lantalio.data.bean.base.IndexData;
import com.lantalio.presentation.mvp.MVPActivity;
import com.lantalio.presentation.mvp.contract.IndexView;
import com.lantalio.presentation.mvp.flightlist.HomeListPresenter;
import com.lantalio.presentation.ui.adapter.SectionAdapter;
import com.lantalio.presentation.ui.widget.AmazingListView;
import com.lantalio.presentation.ui.widget.IndexBar;
import com.lantalio.presentation.ui.widget.IndexBarTouchListener;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.DialogUtils;
import com.lantalio.utils.inject.InjectView;

import java.io.Serializable;
import java.util.List;

/**
 *索引选择界面
 */
public abstract class IndexActivity<T extends IndexData> extends MVPActivity implements AdapterView.OnItemClickListener, IndexView<T> {

    @InjectView(R.id.country_listview)
    AmazingListView amazingListView;

    @InjectView(R.id.lv_country)
    ListView listView;
    @InjectView(R.id.sideIndex)
    IndexBar sideIndexBar;
    @InjectView(R.id.tv_indicator)
    TextView tvIndicator;
    /**
     * Shared touch listener that setSideIndex passes to every new side index bar setup.
     */
    IndexBarTouchListener touchListener = new IndexIndicatorListener(this);
    protected SectionAdapter<T> adapter;
    protected ArrayAdapter<T> arrayAdapter;
    private SearchView mSearchView;
    protected String tagName;
    protected HomeListPresenter homeListPresenter;

    @Override
    public final void setItems(List<T> list) {
        // arrayAdapter must already have been set during initViews, otherwise this throws.
        arrayAdapter.clear();
        arrayAdapter.addAll(list);
    }

    @Override
    public final void showErrorDialog(String msg) {
        DialogUtils.showConfirmDialog(this, msg, new IndexDialogClickListener(this));
    }

    @Override
    public final void onNetError() {
        // Forwards to the inherited net-error handling, which offers a retry that ends in onRetry
        // below.
        super.handleNetError(1);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.inter_flight_country;
    }

    @Override
    protected final void initData() {

    }

    @Override
    protected final void onRetry() {
        // Retrying requests the list again through homeListPresenter.
        this.homeListPresenter.requestList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(new IndexSearchTextListener(this));
        return true;
    }

    @Override
    protected final void initViews() {
        // initBodyAdapter and initIndexAdapter must set arrayAdapter and adapter here, because both
        // are attached to the lists below.
        initToolbar();
        this.initBodyAdapter();
        this.initIndexAdapter();
        this.afterInit();

        // This activity handles clicks on both lists.
        this.amazingListView.setOnItemClickListener(this);
        this.amazingListView.setHeaderDividersEnabled(false);
        View mHeaderGroup = LayoutInflater.from(this).inflate(R.layout.country_item_header, this.amazingListView, false);
        this.amazingListView.setPinnedHeaderView(mHeaderGroup);
        this.amazingListView.setDivider(null);
        this.amazingListView.setAdapter(this.adapter);
        this.listView.setAdapter(this.arrayAdapter);
        this.listView.setOnItemClickListener(this);
    }

    protected void afterInit() {
    }

    public abstract void initToolbar();

    protected abstract void initBodyAdapter();

    protected abstract void initIndexAdapter();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is read from whichever list was tapped, so both adapters must hold IndexData
        // items.
        IndexData item = (IndexData) adapterView.getItemAtPosition(position);
        if (item != null) {
            // Before returning, the sectioned adapter's header is updated with the chosen item's
            // data.
            this.adapter.onHeaderChanged(item.getData());
            this.adapter.notifyDataSetChanged();
            Bundle mBundle = new Bundle();
            // Each item must also be Serializable; otherwise this cast throws ClassCastException.
            mBundle.putSerializable("tag_index", (Serializable) item);
            this.finishWithResult(mBundle);
            // Hides the soft keyboard that the search view may have opened.
            this.refresh();
        }
    }

    @Override
    public final void showIndexedData(List<Pair<String, List<T>>> list) {
        // An empty list leaves the current sections in place.
        if (!ArrayUtils.isEmpty(list)) {
            adapter.setSections(list);
        }
    }

    @Override
    public final void setSideIndex(List<CharSequence> data) {
        // The bar gets the labels, a section listener built over the same labels, and the shared
        // touchListener.
        sideIndexBar.setData(data, new IndexSectionSelectListener(this, data), touchListener);
    }

    /**
     * Mode 0 shows the indexed list with its side bar, mode 1 shows the search result list.
     */
    static void switchListMode(IndexActivity activity, int mode) {
        // Any other mode changes nothing. INVISIBLE keeps the hidden list's layout space.
        if (mode == 0) {
            activity.amazingListView.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.INVISIBLE);
            activity.sideIndexBar.setVisibility(View.VISIBLE);
        } else if (mode == 1) {
            activity.amazingListView.setVisibility(View.INVISIBLE);
            activity.listView.setVisibility(View.VISIBLE);
            activity.sideIndexBar.setVisibility(View.INVISIBLE);
        }
    }
}
