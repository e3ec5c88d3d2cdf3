/*
 * Shows one vendor's price row with an optional info row, inflated from a shared layout into this
 * LinearLayout. Both constructors run init, which inflates the layout, injects the annotated
 * views, styles the top divider from isFirst and routes clicks on both rows to the hosting context
 * when it implements OnClickListener. The setters then change the info row's clickability, the
 * info text's visibility and the price after construction.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class OtaBottomView extends LinearLayout{

    private boolean isFirst;
    @InjectView(R.id.llt_content)
    private LinearLayout lltContent;
    @InjectView(R.id.price)
    private TextView tvPrice;
    @InjectView(R.id.price_symbol)
    private TextView tvPriceSymbol;
    @InjectView(R.id.btn_booking)
    private Button btnBooking;
    @InjectView(R.id.seat_type)
    private TextView tvSeatType;
    @InjectView(R.id.tv_info)
    private TextView tvInfo;
    @InjectView(R.id.llt_info)
    private LinearLayout lltInfoContent;
    @InjectView(R.id.top_line)
    private View line;

    /**
     * One vendor's offer; the index is the tag of the content row and of the info row's parent,
     * by which the host's click listener tells the vendors apart.
     */
    public OtaBottomView(Context context, boolean isFirst, int index, String price, String priceSymbol, String seatType) {
        super(context);
        // Assigned before init, which reads it to choose the divider's color and visibility; the
        // attribute constructor leaves it false.
        this.isFirst = isFirst;
        init();
        lltContent.setTag(index);
        ((View) lltInfoContent.getParent()).setTag(index);
        tvPrice.setText(price);
        tvPriceSymbol.setText(priceSymbol);
        tvSeatType.setText(seatType);
    }

    public OtaBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.inter_flight_ota_bottom,this);
        ViewInjector.inject(this);

        line.setBackgroundColor(isFirst?getResources().getColor(R.color.line_item_out_grey):getResources().getColor(R.color.line_item_inner_grey));
        // On Lollipop and later the first row hides its divider entirely, while below that it
        // keeps the outer grey line.
        if(isFirst && Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            line.setVisibility(View.GONE);

        }

        // When the context is not a listener, no click handling is attached and neither row reacts
        // to taps.
        if(getContext() instanceof OnClickListener) {
            lltContent.setOnClickListener((OnClickListener) getContext());
            lltInfoContent.setOnClickListener((OnClickListener) getContext());
        }
    }

    /**
     * Turning clickability off stops the info row from passing taps to the listener set in init,
     * without removing that listener.
     */
    public void setCanClickInfo(boolean canClick){
        lltInfoContent.setClickable(canClick);
    }

    public void setTvInfoVisibility(boolean isShow){
        tvInfo.setVisibility(isShow?VISIBLE:GONE);
    }

    public void setPrice(String price){
        tvPrice.setText(price);
    }

}
