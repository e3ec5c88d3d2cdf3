package com.lantalio.presentation.mvp.contract;

import com.lantalio.data.bean.Pair;
import com.lantalio.data.bean.base.IndexData;
import com.lantalio.presentation.mvp.MvpView;

import java.util.List;

/**
 * An indexed pick list (countries, dial codes): grouped sections with a side index, and a plain
 * list for search results.
 */
public interface IndexView<T extends IndexData> extends MvpView {

    /**
     * Search results, shown in place of the sections.
     */
    void setItems(List<T> list);

    void showIndexedData(List<Pair<String, List<T>>> list);

    void setSideIndex(List<CharSequence> data);

    void showErrorDialog(String msg);

    void onNetError();
}
