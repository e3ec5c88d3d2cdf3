/*
 * Shows a payment web page and reports how it ended. onCreate loads payURL from the prepay result
 * in the intent, or finishes at once if that URL or any object on the path to it is missing. Back
 * steps through the web history and closes with ResultCode_Pay_Back only when none is left, while
 * the event handler closes with ResultCode_PayOver once a return URL starts loading.
 */
package com.lantalio.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lantalio.activity.base.BaseActivity;
import com.lantalio.bean.payment.FlightTTSPrepayResult;
import com.lantalio.common.hybird.WebBrowser;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class PaypalViewPage extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.ctlWebBrowser)
    private WebBrowser ctlWebBrowser;

    @ViewInject(R.id.btnBack)
    private View btnBack;

    private FlightTTSPrepayResult pluginPayInfo;

    @ViewInject(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void setInitialData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_paypalview);
        // Injection must run before btnBack and ctlWebBrowser are used just below, or those fields
        // are still null.
        ViewInjector.inject(this);
        mTitleBar.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        // The key equals PaypalViewPage$Params.PluginPayInfo; callers must put a serializable
        // FlightTTSPrepayResult under it.
        pluginPayInfo = (FlightTTSPrepayResult) getIntent().getSerializableExtra("PluginPayInfo");
        ctlWebBrowser.setWebPageEventsHandler(new PaypalViewPage$PaypalWebPageEventsHandler(this));
        ctlWebBrowser.hideIndicator();
        if (pluginPayInfo != null && pluginPayInfo.data != null
                && pluginPayInfo.data.payInfo != null
                && !TextUtils.isEmpty(pluginPayInfo.data.payInfo.payURL)) {
            ctlWebBrowser.loadUrl(pluginPayInfo.data.payInfo.payURL);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so that it first steps back in the web history instead of closing
        // the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        doBackPress();
    }

    public void doBackPress() {
        if (!ctlWebBrowser.goBack()) {
            setResult(PaypalViewPage$Params.ResultCode_Pay_Back);
            finish();
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Plain substring test against each entry: with an entry "pay/done", a URL ending in
     * "/pay/done?id=7" matches. Relies on data and payInfo being non-null, which onCreate checks
     * before loading.
     */
    final boolean hasUrlMatched(String site) {
        for (String url : pluginPayInfo.data.payInfo.returnMatchURLs) {
            if (site.contains(url)) {
                return true;
            }
        }
        return false;
    }
}
