/*
 * Builds the fixed title bar for the browser container. init inflates the browser layout, draws
 * glyphs from the supplied icon typeface on the left and right, and wires three things: the left
 * area navigates back, the right area gets a handler that does nothing, and the web view's page
 * events go to TitleUpdateListener. The title text follows the loaded page rather than JSON
 * options, so updateData and hideButton do nothing and init ignores its options argument; the
 * factory passes null there. The HyView given to the constructor must be non-null before init,
 * because init reaches its web view.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lantalio.atom.browser.Dimens;
import com.lantalio.atom.browser.Ids;
import com.lantalio.atom.browser.Layouts;
import com.lantalio.atom.browser.view.HyView;
import com.lantalio.hy.HybridManager;

/**
 * 在browser容器中使用的titlebar
 */
public final class BrowserTitleBar implements TitleBarView, ValueCipher {
    private View rootView = null;
    private RelativeLayout titleBar;
    private TextView leftText = null;
    /**
     * Package-private so TitleUpdateListener can write the page title into it.
     */
    TextView titleText = null;
    private TextView rightText = null;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private Typeface typeface = null;
    private TitleActionCallback listener = null;
    private LinearLayout titleContainer;
    private LinearLayout titleLayout = null;
    private HyView hyView = null;
    /**
     * Holds the last title reported by the web view, written by TitleUpdateListener; it may be
     * empty or null.
     */
    String title = "";

    public BrowserTitleBar(HyView hyView) {
        this.hyView = hyView;
    }

    @Override
    public void init(Activity activity, JSONObject options, Typeface typeface) {
        this.typeface = typeface;
        rootView = LayoutInflater.from(activity).inflate(
                Layouts.atom_browser_layout_title_type_browser, null);

        titleText = (TextView) rootView.findViewById(Ids.browser_title_text);
        titleBar = (RelativeLayout) rootView.findViewById(Ids.browser_titleBar);
        titleLayout = (LinearLayout) rootView.findViewById(Ids.browser_title);

        leftText = (TextView) rootView.findViewById(Ids.browser_left_text);// 左
        rightText = (TextView) rootView.findViewById(Ids.browser_right_text);

        leftLayout = (LinearLayout) rootView.findViewById(Ids.browser_left);
        rightLayout = (LinearLayout) rootView.findViewById(Ids.browser_right);

        titleContainer = (LinearLayout) rootView.findViewById(Ids.browser_title);

        leftText.setTypeface(typeface);
        // A fixed glyph code drawn with the icon typeface, sized in pixels from the shared title
        // icon dimension.
        leftText.setText("\uf077");
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                HybridManager.getInstance().getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));

        rightText.setTypeface(typeface);
        rightText.setText("\uf0dd");
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                HybridManager.getInstance().getContext().getResources().getDimension(Dimens.atom_browser_title_icon_size));

        LinearLayout back = (LinearLayout) rootView
                .findViewById(Ids.browser_left);
        // The whole left area, not just the text, is the click target, and the activity must be a
        // HyWebBaseActivity for the cast inside the listener to succeed.
        back.setOnClickListener(new NavigateBackListener(this, activity));

        LinearLayout noop = (LinearLayout) rootView
                .findViewById(Ids.browser_right);
        noop.setOnClickListener(new NoopClickListener(this));

        // From here on, page title events from the web view update titleText and the title field.
        hyView.getWebView().setWebViewListener(new TitleUpdateListener(this));
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void updateData(JSONObject data) {

    }

    @Override
    public void setListener(TitleActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void hideButton(String button) {

    }
}
