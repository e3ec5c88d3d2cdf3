/*
 * Lists the currency codes from the currency_code array and marks as selected the index stored in
 * the "currency_index" cache file, or 3 when nothing is stored. The "currency_from" extra picks
 * the back-arrow log event, and taps go to CurrencyItemClickListener.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.os.Bundle;
import android.widget.ListView;

import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.adapter.CurrencyAdapter;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.inject.InjectView;

import java.util.Arrays;
import java.util.List;

public class CurrencyActivity extends BaseActivity {

    @InjectView(id = android.R.id.list)
    private ListView mListView;

    CurrencyAdapter mAdapter;
    /**
     * A value of 1 or 2 selects a back-event name; any other value, including the default 0, sets
     * none.
     */
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // from is written into extras before super saves state, so onInitViews can read it back
        // after recreation.
        extras.putInt("currency_from", from);
    	super.onSaveInstanceState(outState);
    }

    @Override
    protected final void onInitViews() {
        // getInt gives 0 when the key is missing, so no back event name is set in that case.
        from = extras.getInt("currency_from");

        toolbar.setTitle(R.string.title_activity_currency);
        setupToolbar(toolbar);

        if (from == 1) {
            setLeftLogEventName("FlightListCurrencyBack");
        } else if (from == 2) {
            setLeftLogEventName("OtaCurrencyBack");
        }

        List<String> currencyContent = Arrays.asList(getResources().getStringArray(R.array.currency_code));
        
        Object obj = CacheUtils.readObjectFromFile("currency_index");
        
        if (null == obj) {
            // Index 3 is preselected when no index has been cached.
            obj = Integer.valueOf(3);
        }

        // The cast requires the cached object to be an Integer.
        mAdapter = new CurrencyAdapter(this, currencyContent, (Integer)obj);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new CurrencyItemClickListener(this));
    }
}
