/*
 * Shows one vendor's price and seat type using the same layout as the booking row, with the info
 * text hidden. The positional constructor marks the row as first, so its divider takes the outer
 * grey, and it tags the content row with the position for the hosting listener. The attribute
 * constructor keeps the inner grey.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class OtaInfoBottomView extends LinearLayout {
    private boolean isFirst;
    @InjectView(R.id.llt_content)
    private LinearLayout lltContent;
    @InjectView(R.id.price)
    private TextView tvPrice;
    @InjectView(R.id.price_symbol)
    private TextView tvPriceSymbol;
    @InjectView(R.id.seat_type)
    private TextView tvSeatType;
    @InjectView(R.id.tv_info)
    private TextView tvInfo;
    @InjectView(R.id.top_line)
    private View line;

    public OtaInfoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OtaInfoBottomView(Context context, int position, String price, String symbol, String seatType) {
        super(context);
        // Set before initView, which reads it when coloring the divider.
        isFirst = true;
        initView();
        tvPrice.setText(price);
        tvPriceSymbol.setText(symbol);
        lltContent.setTag(position);
        tvSeatType.setText(seatType);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.inter_flight_ota_bottom, this);
        ViewInjector.inject(this);

        line.setBackgroundColor(isFirst ? getResources().getColor(R.color.line_item_out_grey) : getResources().getColor(R.color.line_item_inner_grey));

        // Only the content row is wired. Unlike the booking row, there is no separate info click
        // target.
        if (getContext() instanceof OnClickListener) {
            lltContent.setOnClickListener((OnClickListener) getContext());
        }
        tvInfo.setVisibility(GONE);
    }

}
