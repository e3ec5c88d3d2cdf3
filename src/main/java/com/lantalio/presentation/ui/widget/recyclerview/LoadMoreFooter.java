/*
 * Builds the load-more row in code: a centred small spinner followed by a text, with the same
 * padding around the row and between the spinner and the text.
 */
package com.lantalio.presentation.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Row shown under a PtrRecyclerView's list while more items can be loaded: a small spinner and a
 * text.
 */
public class LoadMoreFooter extends LinearLayout {
    private final TextView textView;

    public LoadMoreFooter(RecyclerView parent) {
        super(parent.getContext());
        setGravity(Gravity.CENTER);
        // Converts 12dp to pixels: on a density-2 screen this is 24px, and at density 1.5 it is
        // 18px. The cast truncates any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        addView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
        textView = new TextView(getContext());
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
        // RecyclerView layout params make the row as wide as the list and as tall as its content.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
