/*
 * Language picker. It builds one list item per entry of the title and subtitle string arrays,
 * preselects the index stored under language_index, and tracks row taps in mIndex. Only the done
 * action writes mIndex back to the cache and finishes with result -1 (RESULT_OK); in the code
 * shown, no other path writes the cache.
 */
package com.lantalio.presentation.ui.activity.setting;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lantalio.data.bean.LanguageItem;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.adapter.LanguageListAdapter;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Row currently selected; it starts from the cached value and is saved only by the done
     * action.
     */
    private int mIndex;

    @InjectView(value = R.id.lv_language)
    private ListView lvLanguage;

    private LanguageListAdapter mAdapter;

    private List<LanguageItem> mLanguages;

    public LanguageActivity() {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings_language);
    }

    @Override
    protected final void onContentViewInflated() {
        toolbar.setTitle(R.string.title_activity_language);

        setupToolbar(toolbar);
        setLeftLogEventName("SettingLanguageBack");
        mLanguages = new ArrayList<LanguageItem>();

        mIndex = CacheUtils.getInt("language_index");
        String[] s = getResources().getStringArray(R.array.inter_flight_language_title);
        String[] s1 = getResources().getStringArray(R.array.inter_flight_language_subtitle);
        // Titles and subtitles are paired by position, so the subtitle array must be at least as
        // long as the title array, or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < s.length; i++) {
            LanguageItem languageItem = new LanguageItem();
            languageItem.setLanguageTitle(s[i]);
            languageItem.setLanguageSubtitle(s1[i]);
            mLanguages.add(languageItem);
        }

        mAdapter = new LanguageListAdapter(this, mLanguages, mIndex);
        lvLanguage.setAdapter(mAdapter);

    }

    @Override
    protected final void onInitViews() {
        lvLanguage.setOnItemClickListener(this);
    }

    protected final void handleMessage(Message message) {
        super.handleMessage(message);
        // Message code 3 sets result 0 (RESULT_CANCELED) without finishing the screen.
        if (message != null && message.what == 3)
            setResult(0);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_done, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean flag = true;
        switch (menuItem.getItemId()) {
            case R.id.action_done:
                CacheUtils.putInt("language_index", mIndex);
                // -1 is RESULT_OK, which tells the caller that a language choice was confirmed.
                setResult(-1);
                finish();
                LocaleEventLogger.logEventWithLocale("SettingLanguageDone");
                break;
            default:
                flag = super.onOptionsItemSelected(menuItem);
                break;
        }
        return flag;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        mIndex = i;
        mAdapter.setSelectedIndex(mIndex);
        mAdapter.notifyDataSetChanged();
        // Each row's event name comes from a separate log array. A position outside that array is
        // still selected but logs nothing: with four log names, a tap on row 5 is selected and not
        // logged.
        String as[] = getResources().getStringArray(R.array.inter_flight_language_for_log);
        if (i >= 0 && i < as.length)
            LocaleEventLogger.logEventWithLocale(as[i]);
    }

}
