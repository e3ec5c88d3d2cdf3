/*
 * Click listener created per CityList row; it keeps the list and the row position pos passed at
 * construction.
 */
package com.lantalio.presentation.ui.widget;

import android.view.View;

final class CityItemClickListener implements View.OnClickListener {
    final CityList cityList;
    final int pos;

    CityItemClickListener(CityList cityList, int i) {
        this.cityList = cityList;
        this.pos = i;
    }

    @Override
    public final void onClick(View view) {
    }
}
