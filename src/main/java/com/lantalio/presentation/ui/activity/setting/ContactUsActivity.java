/*
 * Contact screen with two phone labels and two email labels that share one click handler.
 * onInitViews registers the activity on all four views. onClick finds which view was clicked,
 * builds a tel: or mailto: URI from that label's current text, starts a dial intent or an email
 * chooser, and logs a separate event for each label.
 */
package com.lantalio.presentation.ui.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.qua.R;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(value = R.id.tv_phone1)
    TextView phone1;

    @InjectView(value = R.id.tv_phone2)
    TextView phone2;

    @InjectView(value = R.id.tv_email1)
    TextView email1;

    @InjectView(value = R.id.tv_email2)
    TextView email2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_settings_contact_us);
    }

    @Override
    protected final void onContentViewInflated() {
        toolbar.setTitle( R.string.title_activity_contact_us);
    }

    @Override
    protected final void onInitViews() {
        phone1.setOnClickListener(this);
        phone2.setOnClickListener(this);
        email1.setOnClickListener(this);
        email2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched with equals against the injected fields; a view that is none of the
        // four does nothing.
        if (v.equals(phone1)) {
            // The URI is built from the label text as shown. ACTION_DIAL opens the dialer with the
            // number filled in but does not place the call.
            Uri uri = Uri.parse("tel:" + phone1.getText().toString());
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            LocaleEventLogger.logEventWithLocale("SettingContactUsCall400");
        } else if (v.equals(phone2)) {
            Uri uri = Uri.parse("tel:" + phone2.getText().toString());
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            LocaleEventLogger.logEventWithLocale("SettingContactUsCall10101234");
        } else if (v.equals(email1)) {
            Uri uri     = Uri.parse("mailto:" + email1.getText().toString());
            Intent email = new Intent(Intent.ACTION_SENDTO, uri);
            // Wrapping the SENDTO intent in a chooser lets the user pick which mail app handles
            // the mailto: address.
            startActivity(Intent.createChooser(email, "send mail by")); // 选择邮箱
            LocaleEventLogger.logEventWithLocale("SettingContactUsClickFeedbackEmail");
        } else if (v.equals(email2)) {
            Uri uri     = Uri.parse("mailto:" + email2.getText().toString());
            Intent email = new Intent(Intent.ACTION_SENDTO, uri);
            startActivity(Intent.createChooser(email, "send mail by")); // 选择邮箱
            LocaleEventLogger.logEventWithLocale("SettingContactUsClickSupportEmail");
        }
    }

}
