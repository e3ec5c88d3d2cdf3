/*
 * Opens a URL in a HyPRWebView that fills the base container below the title bar. The URL and the
 * title come from the "url" and "title" extras of the hosting activity's intent.
 */
package com.lantalio.hy.debug.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.hy.hywebview.HyPRWebView;

public class DebugSchemaFragment extends DebugBaseFragment {
    public static String EXTRA_URL = "url";
    public static String EXTRA_TITLE = "title";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setTitleText(getActivity().getIntent().getStringExtra(EXTRA_TITLE));
        HyPRWebView hyPRWebView = new HyPRWebView(getActivity());
        this.container.addView(hyPRWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = getActivity().getIntent().getStringExtra(EXTRA_URL);
        hyPRWebView.loadUrl(url);
        // Returns the container itself, title bar included, since nothing was inflated into it
        // here.
        return this.container;
    }
}
