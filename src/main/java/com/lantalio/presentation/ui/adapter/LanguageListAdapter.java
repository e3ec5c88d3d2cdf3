package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantalio.data.bean.LanguageItem;
import com.lantalio.presentation.ui.adapter.base.TypedViewAdapter;
import com.lantalio.qua.R;

import java.util.List;

/**
 * Languages with their subtitle; the row at the selected index carries the check mark.
 */
public final class LanguageListAdapter extends TypedViewAdapter<LanguageItem> {

    private int selectedIndex;

    public LanguageListAdapter(Context context, List<LanguageItem> languages, int selectedIndex) {
        super(context, languages);
        this.selectedIndex = selectedIndex;
    }

    /**
     * Only stores the index; the check moves on the next bind, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return inflate(android.R.layout.simple_list_item_2, parent);
    }

    @Override
    protected void bindView(View view, Context context, LanguageItem item, int position) {
        TextView title = (TextView) view.findViewById(android.R.id.text1);
        title.setText(item.getLanguageTitle());
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, position == selectedIndex ? R.drawable.pub_pat_choose : 0, 0);
        ((TextView) view.findViewById(android.R.id.text2)).setText(item.getLanguageSubtitle());
    }
}
