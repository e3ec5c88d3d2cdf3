package com.lantalio.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.lantalio.data.bean.FInfos;
import com.lantalio.data.bean.FlightInfo;
import com.lantalio.presentation.ui.widget.OtaItemView;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;

import java.util.List;

/**
 * Builds the OtaItemView rows of a trip: one row a leg for the departure summary, one row a flight
 * for the flight details. Each call replaces what the container held.
 */
public final class OtaItemViewUtils {

    /**
     * One row a leg, go then back, from the leg's first departure to its last arrival.
     */
    public static void fillDepartViews(Context context, FInfos infos, ViewGroup container) {
        container.removeAllViews();
        if (infos == null) {
            return;
        }
        addLegSummary(context, infos.goInfos, false, container);
        addLegSummary(context, infos.backInfos, true, container);
    }

    /**
     * One row a flight for the order screens, without the description line.
     */
    public static void fillInfoViews(Context context, FInfos infos, ViewGroup container) {
        fillFlightInfos(context, infos, container);
        for (int i = 0; i < container.getChildCount(); i++) {
            ((OtaItemView) container.getChildAt(i)).setOrderDetailCommonView();
        }
    }

    /**
     * One row a flight; each leg's first row carries the go or back label, and a flight followed
     * by a connection shows the leg's transfer notice.
     */
    public static void fillFlightInfos(Context context, FInfos infos, ViewGroup container) {
        container.removeAllViews();
        if (infos == null) {
            return;
        }
        addFlights(context, infos.goInfos, infos.goTransNotice, false, container);
        addFlights(context, infos.backInfos, infos.backTransNotice, true, container);
    }

    private static void addLegSummary(Context context, List<FlightInfo> flights, boolean back, ViewGroup container) {
        if (ArrayUtils.isEmpty(flights)) {
            return;
        }
        FlightInfo first = flights.get(0);
        FlightInfo last = flights.get(flights.size() - 1);
        boolean transfer = flights.size() > 1;
        OtaItemView view = new OtaItemView(context, transfer ? (back ? 21 : 20) : (back ? 19 : 18));
        fill(view, first, last, true);
        if (transfer) {
            view.transferAirportText.setText(ValueUtils.firstNonEmpty(last.depAirportCode, last.depApCode));
        }
        container.addView(view);
    }

    private static void addFlights(Context context, List<FlightInfo> flights, List<String> notices, boolean back,
            ViewGroup container) {
        if (ArrayUtils.isEmpty(flights)) {
            return;
        }
        for (int i = 0; i < flights.size(); i++) {
            FlightInfo flight = flights.get(i);
            String notice = i < flights.size() - 1 && notices != null && i < notices.size() ? notices.get(i) : null;
            boolean transfer = !TextUtils.isEmpty(notice);
            int type;
            if (i == 0) {
                type = back ? (transfer ? 15 : 13) : (transfer ? 14 : 12);
            } else {
                type = transfer ? 11 : 10;
            }
            OtaItemView view = new OtaItemView(context, type, (byte) 0);
            fill(view, flight, flight, false);
            if (transfer) {
                view.transferAirportText.setText(notice);
            }
            container.addView(view);
        }
    }

    /**
     * codes picks the airport codes, as the summary rows show them, over the airport names. A row
     * from first to another last flight shows the trip's duration, a one-flight row its flightTime.
     */
    private static void fill(OtaItemView view, FlightInfo first, FlightInfo last, boolean codes) {
        view.dateText.setText(CalendarFormat.formatDateWithWeekday(first.depDate));
        String airline = first == last || TextUtils.equals(first.fullName, last.fullName)
                ? ((first.fullName == null ? "" : first.fullName) + " " + first.airCode).trim()
                : view.getContext().getString(R.string.inter_flight_travel_list_item_multiple);
        view.airlineText.setText(airline);
        view.departTimeText.setText(first.depTime);
        view.arriveTimeText.setText(last.arrTime);
        view.costTimeText.setText(first == last ? first.flightTime : first.duration);
        view.departAirportText.setText(codes
                ? ValueUtils.firstNonEmpty(first.depAirportCode, first.depApCode)
                : ValueUtils.firstNonEmpty(first.depAirport, first.depAirportCode, first.depApCode));
        view.arriveAirportText.setText(codes
                ? ValueUtils.firstNonEmpty(last.arrAirportCode, last.arrApCode)
                : ValueUtils.firstNonEmpty(last.arrAirport, last.arrAirportCode, last.arrApCode));
    }
}
