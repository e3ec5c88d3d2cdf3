package com.lantalio.presentation.ui.activity.other;

import android.view.View;

final class GuideEnterClickListener implements View.OnClickListener {

    final GuideActivity activity;

    GuideEnterClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The guide's bottom button records the version as seen and opens MainActivity.
        activity.enterMain();
    }
}
