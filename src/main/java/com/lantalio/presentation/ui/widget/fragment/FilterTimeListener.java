/*
 * Joins the low and high stop names as "low - high" into the item's time text, then forwards both
 * names to the item's SeekBarCallback when one is set.
 */
package com.lantalio.presentation.ui.widget.fragment;

import com.lantalio.data.bean.manager.SeekBarNode;

 final class FilterTimeListener implements OnValueChangedListener {
    final FilterTimeItemView view;

    FilterTimeListener(final FilterTimeItemView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onValueChanged(final SeekBarNode minValue, final SeekBarNode maxValue) {
        final StringBuffer sb = new StringBuffer();
        sb.append(minValue.getShowName()).append(" - ").append(maxValue.getShowName());
        view.mTvTimeSpace.setText(sb);
        if (view.mCallBack != null) {
            view.mCallBack.onTimeChanged(minValue.getShowName(), maxValue.getShowName());
        }
    }
}
