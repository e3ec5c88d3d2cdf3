/*
 * Forwards WebBrowser page events to PaypalViewPage: a page start whose URL matches a return
 * pattern closes the page with ResultCode_PayOver, and loading and title events update its header
 * text.
 */
package com.lantalio.pay;

import com.lantalio.common.hybird.WebPageEventsHandler;
import com.lantalio.qua.R;

class PaypalViewPage$PaypalWebPageEventsHandler implements WebPageEventsHandler {
    private final PaypalViewPage activity;

    PaypalViewPage$PaypalWebPageEventsHandler(PaypalViewPage activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStartLoading(String url) {
        // The check runs when loading starts, so the activity closes as soon as a return page
        // begins to load.
        if (activity.hasUrlMatched(url)) {
            activity.setResult(PaypalViewPage$Params.ResultCode_PayOver);
            activity.finish();
        }
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onLoadCompleted() {
    }

    @Override
    public void onLoading(String url) {
        activity.tvTitle.setText(R.string.text_title_pay);
    }

    @Override
    public void onKnownPageTitle(String title) {
        activity.tvTitle.setText(title);
    }
}
