/*
 * Lists the codes from the currency_code array resource, preselects the index cached under
 * "currency_index" and hands clicks to CurrencyItemClickListener.
 */
package com.lantalio.activity.flight;

import android.os.Bundle;
import android.widget.ListView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.adapter.CurrencyAdapter;
import com.lantalio.util.CacheStore;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.qua.R;

import java.util.Arrays;
import java.util.List;

public class CurrencyActivity extends BaseActivity {
	CurrencyAdapter mAdapter;
	@ViewInject(id = android.R.id.list)
	private ListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_currency);

	}

	@Override
	protected void setInitialData() {
		mTitleBar.setCenterAreaStr(getResources().getString(R.string.title_activity_currency), null);
		List<String> list = Arrays.asList(getResources().getStringArray(R.array.currency_code));
		Integer index = (Integer) CacheStore.get("currency_index");
		// With nothing cached, the adapter starts on index 3, the fourth code in the array.
		if (index == null) {
			index = 3;
		}
		mAdapter = new CurrencyAdapter(this, list, index);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new CurrencyItemClickListener(this));
	}
	
	
	/**
	 * Nothing to register here; the item click listener is attached in setInitialData.
	 */
	@Override
	protected void setListener() {
	}

}
