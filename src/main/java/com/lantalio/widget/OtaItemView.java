/*
 * Displays one flight segment card. Its layout is chosen at construction, and an integer item type
 * switches which parts are visible. initView inflates either an order-list layout or a travel
 * layout, depending on isShowHeaderColor. It then injects the annotated views and applies
 * setItemType. setItemType hides or shows views, swaps the plane icon and date prefix for return
 * legs, and picks the connecting-line drawable through setLineType. Callers fill the public view
 * fields with text after construction.
 */
package com.lantalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class OtaItemView extends LinearLayout {

    private int itemType;

    /**
     * Leaves isShowHeaderColor false, so initView inflates the travel item layout and keeps its
     * header background.
     */
    public OtaItemView(Context context, int type, byte marker) {
        super(context);
        // Set before initView, because initView passes it to setItemType.
        this.itemType = type;
        initView();
    }

    @ViewInject(value = R.id.airline_image)
    public ImageView airlineImage;

    @ViewInject(value = R.id.flight_image)
    public ImageView flightImage;

    @ViewInject(value = R.id.date)
    public TextView dateText;

    @ViewInject(value = R.id.total_time)
    public TextView totalTimeText;

    @ViewInject(value = R.id.airline)
    public TextView airlineText;

    @ViewInject(value = R.id.depart_time)
    public TextView departTimeText;

    @ViewInject(value = R.id.arrive_time)
    public TextView arriveTimeText;

    @ViewInject(value = R.id.cost_time)
    public TextView costTimeText;

    @ViewInject(value = R.id.depart_airport)
    public TextView departAirportText;

    @ViewInject(value = R.id.arrive_airport)
    public TextView arriveAirportText;

    @ViewInject(value = R.id.transfer_airport)
    public TextView transferAirportText;

    @ViewInject(value = R.id.tv_description)
    public TextView descriptionText;

    @ViewInject(value = R.id.ota_arrow_line)
    public ImageView arrowLineImage;

    @ViewInject(value = R.id.tv_share)
    public TextView shareText;

    @ViewInject(value = R.id.llt_airline)
    public LinearLayout airlineLayout;

    @ViewInject(value = R.id.view_line)
    public View lineView;

    @ViewInject(value = R.id.date_prex)
    public TextView datePrefText;

    /**
     * Hidden entirely by item types 7, 8 and 9.
     */
    @ViewInject(value = R.id.layout_header)
    ViewGroup headerLayout;

    /**
     * Set only by a constructor: true selects the order-list layout with a transparent header,
     * false selects the travel layout.
     */
    private boolean isShowHeaderColor;

    public OtaItemView(Context context, int type) {
        super(context);
        this.itemType = type;
        // Must be set before initView, which reads it to choose the layout.
        this.isShowHeaderColor = true;
        initView();
    }

    /**
     * XML path: itemType stays 0, which matches no case in setItemType, so every view keeps its
     * layout default.
     */
    public OtaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        if (isShowHeaderColor) {
            inflate(getContext(), R.layout.inter_flight_order_list_item, this);
        } else {
            inflate(getContext(), R.layout.inter_flight_ota_travel_item, this);
        }
        // Injection has to follow inflation so the fields point at views of the layout that was
        // just chosen.
        ViewInjector.inject(this);
        // Applied right after injection, because every case dereferences injected views.
        setItemType(itemType);

        if (isShowHeaderColor) {
            headerLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    private int lineType;

    /**
     * 0 selects the direct line, 1 the transfer line and 2 the through line; any other value
     * leaves the current image unchanged.
     */
    public void setLineType(int type) {
        switch (type) {
            case 0:
                arrowLineImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.line_direct));
                break;
            case 1:
                arrowLineImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.line_trans));
                break;
            case 2:
                arrowLineImage.setImageDrawable(getContext().getResources().getDrawable(R.drawable.line_through));
                break;
            default:
                break;
        }
    }

    /**
     * Views are only hidden or shown, never reset. A second call with a different type keeps views
     * hidden by the first call unless the new case lists them in showViews. Types 1 to 9 cover
     * travel cards, 10 to 15 order-fill cards and 16 to 21 order-list cards. Any other value
     * changes nothing.
     */
    public void setItemType(int type) {
        switch (type) {
            // Types 1 and 2 drop the date prefix and plane icon; type 1 also hides the description
            // and total time.
            case 1:
                hideViews(datePrefText, flightImage, descriptionText, transferAirportText, totalTimeText,
                        airlineImage);
                break;
            case 2:
                hideViews(datePrefText, flightImage, transferAirportText, airlineImage);
                break;
            // Each pair 3/4 and 5/6 differs only in the leg: the even type swaps in the return
            // icon and the "back" prefix text.
            case 3:
                hideViews(descriptionText, transferAirportText, totalTimeText, airlineImage);
                showViews(datePrefText);
                break;
            case 4:
                hideViews(descriptionText, transferAirportText, totalTimeText, airlineImage);
                flightImage.setImageResource(R.drawable.return_icon);
                datePrefText.setText(getResources().getString(R.string.ota_flight_back));
                showViews(datePrefText);
                break;
            case 5:
                hideViews(transferAirportText, airlineImage);
                showViews(datePrefText);
                break;
            case 6:
                hideViews(transferAirportText, airlineImage);
                flightImage.setImageResource(R.drawable.return_icon);
                datePrefText.setText(getResources().getString(R.string.ota_flight_back));
                showViews(datePrefText);
                break;
            // Types 7 to 9 hide the whole header; type 7 also reveals the separator line.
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
            // Order-fill direct segment: the line drawable stays as the layout defines it, unlike
            // types 11, 14 and 15, which switch to the transfer line.
            case 10:
                hideViews(datePrefText, flightImage, airlineLayout, totalTimeText, descriptionText, transferAirportText,
                        shareText, airlineImage);
                setOrderFillCommonView();
                break;
            case 11:
                hideViews(datePrefText, flightImage, airlineLayout, totalTimeText, descriptionText, shareText, airlineImage);
                setLineType(1);
                setOrderFillCommonView();
                break;
            // Types 12 and 13 are the outbound and return forms of an order-fill segment with the
            // date prefix shown.
            case 12:
                hideViews(totalTimeText, airlineLayout, transferAirportText, descriptionText, shareText, airlineImage);
                showViews(datePrefText);
                setOrderFillCommonView();
                break;
            case 13:
                hideViews(totalTimeText, airlineLayout, transferAirportText, descriptionText, shareText, airlineImage);
                datePrefText.setText(getResources().getString(R.string.ota_flight_back));
                showViews(datePrefText);
                flightImage.setImageResource(R.drawable.return_icon);
                setOrderFillCommonView();
                break;
            case 14:
                hideViews(totalTimeText, airlineLayout, descriptionText, shareText, airlineImage);
                showViews(datePrefText);
                setLineType(1);
                setOrderFillCommonView();
                break;
            case 15:
                hideViews(totalTimeText, airlineLayout, descriptionText, shareText, airlineImage);
                flightImage.setImageResource(R.drawable.return_icon);
                datePrefText.setText(getResources().getString(R.string.ota_flight_back));
                showViews(datePrefText);
                setLineType(1);
                setOrderFillCommonView();
                break;
            // Order-list types explicitly set the line: 16, 18 and 19 use the direct line, while
            // 17, 20 and 21 use the transfer line and show the transfer airport.
            case 16:
                hideViews(datePrefText, flightImage, totalTimeText, descriptionText, transferAirportText, shareText,
                        airlineImage);
                setLineType(0);
                setOrderListCommonView();
                break;
            case 17:
                hideViews(datePrefText, flightImage, totalTimeText, descriptionText, shareText, airlineImage);
                setLineType(1);
                showViews(transferAirportText);
                setOrderListCommonView();
                break;
            // Types 18 and 19 keep the plane icon but choose the depart or the return drawable.
            case 18:
                hideViews(totalTimeText, transferAirportText, descriptionText, shareText, airlineImage);
                flightImage.setImageResource(R.drawable.depart_icon);
                setLineType(0);
                setOrderListCommonView();
                break;
            case 19:
                hideViews(totalTimeText, transferAirportText, descriptionText, shareText, airlineImage);
                flightImage.setImageResource(R.drawable.return_icon);
                setLineType(0);
                setOrderListCommonView();
                break;
            // Handled exactly like type 20; both show the plane icon and transfer airport with the
            // transfer line.
            case 20:
                hideViews(totalTimeText, descriptionText, shareText, airlineImage);
                showViews(flightImage, transferAirportText);
                setLineType(1);
                setOrderListCommonView();
                break;
            case 21:
                hideViews(totalTimeText, descriptionText, shareText, airlineImage);
                showViews(flightImage, transferAirportText);
                setLineType(1);
                setOrderListCommonView();
                break;
            default:break;
        }
    }

    public void setOrderListCommonView() {

    }

    public void setOrderFillCommonView() {

    }

    /**
     * Not called from setItemType; callers use it to remove the description from the layout.
     */
    public void setOrderDetailCommonView() {
        descriptionText.setVisibility(GONE);
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE. A null argument throws
     * NullPointerException.
     */
    private static void hideViews(View... views) {
        for (View view : views) {
            view.setVisibility(GONE);
        }
    }

    /**
     * Restores views that an earlier setItemType call or the layout itself left hidden.
     */
    private static void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(VISIBLE);
        }
    }
}
