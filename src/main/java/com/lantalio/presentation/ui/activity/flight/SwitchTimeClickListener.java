/*
 * Forwards a click to switchTime.performClick, so tapping this view toggles the switch and fires
 * its listeners as a direct tap would.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

final class SwitchTimeClickListener
    implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        activity.switchTime.performClick();
    }

    final FilterActivity activity;

    SwitchTimeClickListener(FilterActivity filteractivity)
    {
        activity = filteractivity;
    }
}
