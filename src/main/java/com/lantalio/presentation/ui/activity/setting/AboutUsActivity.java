/*
 * About screen. It sets the toolbar title, appends the installed app's versionName to the text
 * already in the version label, and logs a SettingAboutUs event. If the package lookup fails, the
 * exception is logged and the label keeps its laid-out text.
 */
package com.lantalio.presentation.ui.activity.setting;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.qua.R;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;

public class AboutUsActivity extends BaseActivity {

    @InjectView(value = R.id.tv_version)
    TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_about);
    }

    @Override
    protected final void onContentViewInflated() {
        toolbar.setTitle(getString(R.string.title_activity_about));

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The two strings are joined with no separator, so a label reading "Version " with
            // versionName 2.1 ends up as "Version 2.1".
            versionText.setText(versionText.getText().toString() + pInfo.versionName);
        } catch (Exception e) {
            Logger.logException(e);
        }
        LocaleEventLogger.logEventWithLocale("SettingAboutUs");
    }

    @Override
    protected final void onInitViews() {
    }
}
