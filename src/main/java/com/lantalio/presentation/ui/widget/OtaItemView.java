/*
 * Renders one flight leg card whose visible parts depend on an integer item type. Each constructor
 * picks a layout, injects the annotated views and applies setItemType. setItemType hides and shows
 * subviews, swaps the direction icon and prefix text, and chooses the route arrow through
 * setLineType. The two-argument constructor uses the order-list layout with a transparent header,
 * while the attribute and three-argument constructors use the travel layout.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class OtaItemView extends LinearLayout {

    /**
     * Item type that initView passes to setItemType. It is zero for the attribute constructor, and
     * zero matches no case.
     */
    private int itemType;
    private int lineType;
    /**
     * Chooses both the layout and the transparent header in initView; only the two-argument
     * constructor sets it.
     */
    private boolean isShowHeaderColor;
    private int color = -1;
    @InjectView(R.id.layout_header)
    ViewGroup headerLayout;

    @InjectView(R.id.airline_image)
    public ImageView airlineImage;

    @InjectView(R.id.flight_image)
    public ImageView flightImage;

    @InjectView(R.id.date)
    public TextView dateText;

    @InjectView(R.id.total_time)
    public TextView totalTimeText;

    @InjectView(R.id.airline)
    public TextView airlineText;

    @InjectView(R.id.depart_time)
    public TextView departTimeText;

    @InjectView(R.id.arrive_time)
    public TextView arriveTimeText;

    @InjectView(R.id.cost_time)
    public TextView costTimeText;

    @InjectView(R.id.depart_airport)
    public TextView departAirportText;

    @InjectView(R.id.arrive_airport)
    public TextView arriveAirportText;

    @InjectView(R.id.transfer_airport)
    public TextView transferAirportText;

    @InjectView(R.id.tv_description)
    public TextView descriptionText;

    @InjectView(R.id.ota_arrow_line)
    public ImageView arrowImage;

    @InjectView(R.id.tv_share)
    public TextView shareText;

    @InjectView(R.id.llt_airline)
    public LinearLayout airlineLayout;
    @InjectView(R.id.view_line)
    public View lineView;

    @InjectView(R.id.date_prex)
    public TextView datePrefixText;

    public OtaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OtaItemView(Context context,int type) {
        super(context);
        this.itemType=type;
        // Set before initView because it decides which layout is inflated.
        isShowHeaderColor =true;
        initView();
    }

    /**
     * Uses the travel layout with a given item type; the byte parameter only keeps this signature
     * distinct from the two-argument one.
     */
    public OtaItemView(Context context, int type, byte Default) {
        super(context);
        this.itemType=type;
        initView();
    }

    private void initView() {
        // setItemType dereferences the injected views without null checks, so the chosen layout
        // must contain every view that the given type names.
        if(isShowHeaderColor) {
            inflate(getContext(), R.layout.inter_flight_order_list_item, this);
        } else {
            inflate(getContext(), R.layout.inter_flight_ota_travel_item, this);
        }
        ViewInjector.inject(this);
        // Type 0 from the attribute constructor matches no case and leaves the layout's default
        // visibilities.
        setItemType(itemType);
        if(isShowHeaderColor) {
            headerLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        if(color!=-1){
            headerLayout.setBackgroundColor(color);
        }
    }

    /**
     * 根据类型设置左侧箭头图片：0 直飞，1 中转，2 经停
     * @param lineType
     */
    public void setLineType(int lineType) {
        // Values other than 0, 1 and 2 leave the current arrow drawable unchanged.
        switch (lineType) {
            case 0:
                arrowImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.line_direct));
                break;
            case 1:
                arrowImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.line_trans));
                break;
            case 2:
                arrowImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.line_through));
                break;
        }
    }

    /**
     * 根据条目类型显示或隐藏各子视图，并设置去程/返程的提示和图片
     */
    public void setItemType(int type) {
        // Each case changes only the views it names, and all others keep their current visibility,
        // text and image. For example, calling type 1 and then type 5 leaves descriptionText gone,
        // because type 5 never shows it. Unmatched values change nothing.
        switch (type) {
            // Types 1 and 2 hide the date prefix and the flight icon; type 1 also hides the
            // description and total time.
            case 1:
                hideViews(datePrefixText, flightImage,  descriptionText, transferAirportText, totalTimeText,airlineImage);
                break;
            case 2:
                hideViews(datePrefixText, flightImage,  transferAirportText, airlineImage);
                break;
            // Types 3 to 6 show the date prefix. Types 3 and 5 keep the current prefix text and
            // icon, while 4 and 6 switch to the return icon and the back text. Types 5 and 6 leave
            // the description and total time as they were.
            case 3:
                hideViews(descriptionText, transferAirportText, totalTimeText, airlineImage);
                showViews(datePrefixText);
                break;
            case 4:
                hideViews(descriptionText, transferAirportText, totalTimeText, airlineImage);

                flightImage.setImageResource(R.drawable.return_icon);
                datePrefixText.setText(getResources().getString(R.string.ota_flight_back));

                showViews(datePrefixText);
                break;
            case 5:
                hideViews( transferAirportText, airlineImage);
                showViews(datePrefixText);
                break;
            case 6:
                hideViews( transferAirportText, airlineImage);

                flightImage.setImageResource(R.drawable.return_icon);
                datePrefixText.setText(getResources().getString(R.string.ota_flight_back));

                showViews(datePrefixText);
                break;
            // Types 7 to 9 drop the header. Only type 7 reveals the divider line, and only type 9
            // keeps the description.
            case 7:
                hideViews(headerLayout, descriptionText, transferAirportText, airlineImage);
                showViews(lineView);
                break;
            case 8:
                hideViews(headerLayout, descriptionText, transferAirportText, airlineImage);
                break;
            case 9:
                hideViews(headerLayout, transferAirportText, airlineImage);
                break;
            // Types 10 to 15 hide the airline row and the share text and end in
            // setOrderFillCommonView. Types 10 and 11 also hide the prefix and the icon, and 11,
            // 14 and 15 switch to the transfer arrow.
            case 10:
                hideViews(datePrefixText, flightImage,  airlineLayout,
                        totalTimeText, descriptionText, transferAirportText, shareText,airlineImage);

                setOrderFillCommonView();
                break;
            // The transfer airport is not hidden here, so it keeps whatever visibility it already
            // had.
            case 11:
                hideViews(datePrefixText, flightImage,  airlineLayout,
                        totalTimeText, descriptionText, shareText,airlineImage);
                setLineType(1);

                setOrderFillCommonView();
                break;
            // Types 12 to 15 show the prefix. Types 13 and 15 replace it with the back text and
            // the return icon, while 12 and 14 keep the current ones.
            case 12:
                hideViews(totalTimeText, airlineLayout, transferAirportText,
                        descriptionText, shareText,airlineImage);
                showViews(datePrefixText);
                setOrderFillCommonView();
                break;
            case 13:
                hideViews(totalTimeText, airlineLayout, transferAirportText,
                        descriptionText, shareText,airlineImage);
                datePrefixText.setText(getResources().getString(R.string.ota_flight_back));
                showViews(datePrefixText);

                flightImage.setImageResource(R.drawable.return_icon);
                setOrderFillCommonView();
                break;
            case 14:
                hideViews(totalTimeText, airlineLayout, descriptionText,
                        shareText,airlineImage);
                showViews(datePrefixText);

                setLineType(1);

                setOrderFillCommonView();
                break;
            case 15:
                hideViews(totalTimeText, airlineLayout, descriptionText,
                        shareText,airlineImage);

                flightImage.setImageResource(R.drawable.return_icon);
                datePrefixText.setText(getResources().getString(R.string.ota_flight_back));
                showViews(datePrefixText);

                setLineType(1);

                setOrderFillCommonView();
                break;
            // Types 16 to 21 end in setOrderListCommonView. Types 16 and 17 hide the prefix and
            // the icon; 16 uses the direct arrow, and 17 uses the transfer arrow with the transfer
            // airport shown.
            case 16:
                hideViews(datePrefixText, flightImage,  totalTimeText,
                        descriptionText, transferAirportText, shareText, airlineImage);

                setLineType(0);

                setOrderListCommonView();
                break;
            case 17:
                hideViews(datePrefixText, flightImage,  totalTimeText, descriptionText, shareText,airlineImage);

                setLineType(1);

                showViews(transferAirportText);

                setOrderListCommonView();
                break;
            // Types 18 and 19 are direct legs that show the prefix and the icon explicitly, with
            // the go text and depart icon for 18 and the back text and return icon for 19.
            case 18:
                hideViews( totalTimeText, transferAirportText,
                        descriptionText, shareText,airlineImage);

                flightImage.setImageResource(R.drawable.depart_icon);
                datePrefixText.setText(getResources().getString(R.string.ota_flight_go));
                showViews(datePrefixText, flightImage);

                setLineType(0);

                setOrderListCommonView();
                break;

            case 19:
                hideViews( totalTimeText, transferAirportText,
                        descriptionText, shareText,airlineImage);

                flightImage.setImageResource(R.drawable.return_icon);
                datePrefixText.setText(getResources().getString(R.string.ota_flight_back));
                showViews(datePrefixText, flightImage);


                setLineType(0);

                setOrderListCommonView();
                break;
            // Types 20 and 21 repeat 18 and 19 with the transfer arrow and the transfer airport
            // shown.
            case 20:
                hideViews(totalTimeText, descriptionText,
                        shareText,airlineImage);
                showViews(datePrefixText, flightImage, transferAirportText);
                datePrefixText.setText(getResources().getString(R.string.ota_flight_go));
                flightImage.setImageResource(R.drawable.depart_icon);

                setLineType(1);

                setOrderListCommonView();
                break;
            case 21:
                hideViews(totalTimeText, descriptionText,
                        shareText,airlineImage);
                showViews( datePrefixText, flightImage,  transferAirportText);
                datePrefixText.setText(getResources().getString(R.string.ota_flight_back));
                flightImage.setImageResource(R.drawable.return_icon);

                setLineType(1);

                setOrderListCommonView();
                break;
        }
    }

    public void setOrderListCommonView() {
    }

    public void setOrderFillCommonView() {
    }

    /**
     * Hides only the description; setItemType does not call it.
     */
    public void setOrderDetailCommonView() {
        descriptionText.setVisibility(GONE);
    }

    /**
     * Varargs helpers for setItemType; a null argument throws when its visibility is set.
     */
    private static void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    private static void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
