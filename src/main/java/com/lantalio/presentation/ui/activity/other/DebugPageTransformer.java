package com.lantalio.presentation.ui.activity.other;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades the debug pages out as they move away from the centre.
 */
final class DebugPageTransformer implements ViewPager.PageTransformer {
    final DebugSettingActivity activity;

    DebugPageTransformer(DebugSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void transformPage(View page, float position) {
        page.setAlpha(Math.max(0F, 1F - Math.abs(position)));
    }
}
