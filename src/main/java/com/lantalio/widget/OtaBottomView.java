/*
 * Renders a bottom price bar for an offer. It inflates a layout with a top divider, price symbol,
 * price and seat type, and fills them from the constructor arguments. Clicks on the content area
 * go to the hosting Context, which must act as an OnClickListener. The type value is stored as the
 * content view's tag, so one shared click handler can tell which bar was tapped. The price and the
 * symbol can be replaced later through the setters.
 */
package com.lantalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class OtaBottomView extends LinearLayout {
    @ViewInject(value = R.id.top_line)
    View topLine;

    @ViewInject(value = R.id.price_symbol)
    TextView priceSymbolText;

    @ViewInject(value = R.id.price)
    TextView priceText;

    @ViewInject(value = R.id.seat_type)
    TextView seatTypeText;

    @ViewInject(value = R.id.llt_content)
    LinearLayout contentLayout;

    /**
     * Stored on the content layout as its tag, boxed as an Integer.
     */
    private boolean isFirst;
    private int type;

    public OtaBottomView(Context context,
                         boolean isFirst,
                         int type,
                         String price,
                         String priceSymbol,
                         String seatType) {
        super(context);
        // Set before initView, which reads it to choose the divider color.
        this.isFirst = isFirst;
        this.type = type;
        initView();
        priceText.setText(price);
        priceSymbolText.setText(priceSymbol);
        // A shared OnClickListener can read this back with getTag() to learn which bar was
        // clicked.
        contentLayout.setTag(type);
        seatTypeText.setText(seatType);
    }

    /**
     * XML path: isFirst stays false, so the inner grey divider is used, and no tag or text is set.
     */
    public OtaBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.inter_flight_ota_bottom, this);
        ViewInjector.inject(this);

        // The first bar gets the outer grey line; every later bar gets the inner grey line.
        topLine.setBackgroundColor(
                isFirst ? getResources().getColor(R.color.line_item_out_grey) :
                        getResources().getColor(R.color.line_item_inner_grey)
        );

        // Throws ClassCastException during construction unless the Context implements
        // View.OnClickListener.
        contentLayout.setOnClickListener((OnClickListener) getContext());
    }

    public void setPrice(String price) {
        priceText.setText(price);
    }

    public void setPriceSymbol(String priceSymbol) {
        priceSymbolText.setText(priceSymbol);
    }
}
