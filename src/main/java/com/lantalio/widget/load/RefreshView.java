/*
 * A FrameLayout that, when built from XML attributes, inflates the refresh layout into itself and
 * runs view injection over it.
 */
package com.lantalio.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lantalio.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class RefreshView extends FrameLayout {

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root adds the layout's views as children.
        LayoutInflater.from(context).inflate(R.layout.inter_flight_refresh, this);
        ViewInjector.inject(this);
    }

    public RefreshView(Context context) {
        super(context);
    }

}
