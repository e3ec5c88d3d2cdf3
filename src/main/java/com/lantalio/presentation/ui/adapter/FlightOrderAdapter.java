/*
 * Feeds a RecyclerView of flight order cards from two lists: server order items and locally stored
 * orders. When server items are present they decide the count and order of rows, and a server item
 * flagged isLocalOrder is swapped for the local order with the same order number. Otherwise the
 * local list is shown alone. onCreateViewHolder builds one card with two leg panels, and
 * onBindViewHolder picks the data type and sets the adapter-level mode and locale. bindSegments
 * and bindSegment then fill the header and each leg from lists of FlightInfo, and row clicks go to
 * an OrderItemListener by position.
 */
package com.lantalio.presentation.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.data.bean.FlightInfo;
import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;
import com.lantalio.data.bean.result.OrderListResult;
import com.lantalio.data.bean.result.OrderListResult$FlightOrderItem;
import com.lantalio.data.bean.result.OrderListResult$FlightOrder;
import com.lantalio.presentation.ui.widget.OtaItemView;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.ValueUtils;
import com.lantalio.utils.CalendarFormat;
import com.lantalio.utils.inject.ViewInjector;
import com.lantalio.tools.log.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class FlightOrderAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Package-private so the click listener classes can read it; when it is null at bind time no
     * click handler is attached.
     */
    OrderItemListener listener;
    /**
     * Held by reference, so clearData and appendLocalOrders also change a list the caller passed
     * in.
     */
    private List<FlightNewLocalOrderInfoList.LocalOrderInfo> localOrders;
    private List<OrderListResult$FlightOrderItem> flightOrders;
    /**
     * Written by onBindViewHolder for each local order and read by bindSegment during the same
     * bind; it keeps the last local order's value but is only read while isLocalOrderMode is true.
     */
    private Locale locale;
    /**
     * Shared bind state rather than per-row data: it must be set before bindSegments runs for the
     * row it describes.
     */
    private boolean isLocalOrderMode;

    /**
     * Leaves both lists null, so getItemCount returns 0 until setLocalOrders, setFlightOrders or
     * appendLocalOrders supplies data.
     */
    public FlightOrderAdapter(Context context) {
        this.context = context;
    }

    public FlightOrderAdapter(Context context, List<FlightNewLocalOrderInfoList.LocalOrderInfo> localOrders, OrderItemListener listener) {
        this.context = context;
        this.localOrders = localOrders;
        this.listener = listener;
    }

    public FlightOrderAdapter(Context context, List<FlightNewLocalOrderInfoList.LocalOrderInfo> localOrders, List<OrderListResult$FlightOrderItem> flightOrders, OrderItemListener listener) {
        this.context = context;
        this.localOrders = localOrders;
        this.flightOrders = flightOrders;
        this.listener = listener;
    }

    public void setListener(OrderItemListener listener) {
        this.listener = listener;
    }

    /**
     * Resolves the object shown at a row: with server items it returns the FlightOrder at
     * position, or for one marked isLocalOrder the LocalOrderInfo with the same orderNo, found by
     * a linear scan. It returns null when the position is out of range, the item or its order is
     * null, or no local entry matches. Example: a server order flagged local with orderNo X, plus
     * a local list holding an entry with orderNo X, yields that local entry.
     */
    public Object getItem(int position) {
        Object result = null;
        // Server items take priority; the local list is indexed directly only when there are none.
        if (!ArrayUtils.isEmpty(flightOrders)) {
            if (flightOrders.size() > position && flightOrders.get(position) != null && flightOrders.get(position).getFlightOrder() != null) {
                result = flightOrders.get(position).getFlightOrder();
                if (((OrderListResult$FlightOrder) result).isLocalOrder) {
                    String orderId = ((OrderListResult$FlightOrder) result).orderNo;
                    // An empty order number or an empty local list leaves nothing to match
                    // against.
                    if (TextUtils.isEmpty(orderId) || ArrayUtils.isEmpty(localOrders)) {
                        result = null;
                    }
                    else {
                        result = null;
                        Iterator<FlightNewLocalOrderInfoList.LocalOrderInfo> iterator = localOrders.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                result = null;
                                break;
                            }
                            FlightNewLocalOrderInfoList.LocalOrderInfo localOrder = iterator.next();
                            // Calling equals on orderId, which is non-empty here, tolerates a null
                            // orderNo in a local entry.
                            if (orderId.equals(localOrder.orderNo)) {
                                result = localOrder;
                                break;
                            }
                        }
                    }
                }
            }
        }
        else if (!ArrayUtils.isEmpty(localOrders) && localOrders.size() > position) {
            result = localOrders.get(position);
        }

        return result;
    }

    /**
     * Needs a non-null argument; creates the backing list on first use, so appending works after
     * the single-context constructor.
     */
    public void appendLocalOrders(List<FlightNewLocalOrderInfoList.LocalOrderInfo> mLocalOrders) {
        if (localOrders == null) {
            localOrders = new ArrayList<>();
        }
        localOrders.addAll(mLocalOrders);
        notifyDataSetChanged();
    }

    /**
     * A null or empty argument is ignored and the previous list is kept, but notifyDataSetChanged() is still called.
     */
    public void setLocalOrders(List<FlightNewLocalOrderInfoList.LocalOrderInfo> localOrders) {
        if (!ArrayUtils.isEmpty(localOrders)) {
            this.localOrders = localOrders;
        }
        notifyDataSetChanged();
    }

    /**
     * Empties both lists in place without calling notifyDataSetChanged, so the caller has to
     * notify the view; lists passed in by callers are emptied as well.
     */
    public void clearData() {
        if (!ArrayUtils.isEmpty(localOrders)) {
            localOrders.clear();
        }
        if (!ArrayUtils.isEmpty(flightOrders)) {
            flightOrders.clear();
        }
    }

    /**
     * Behaves like setLocalOrders: a null or empty list keeps the previous server items, and the
     * view is refreshed either way.
     */
    public void setFlightOrders(List<OrderListResult$FlightOrderItem> flightOrders) {
        if (!ArrayUtils.isEmpty(flightOrders)) {
            this.flightOrders = flightOrders;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Uses the same priority as getItem: server items if any, else local orders, else 0.
        return !ArrayUtils.isEmpty(flightOrders) ? flightOrders.size() : (!ArrayUtils.isEmpty(localOrders) ? localOrders.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        CardView normalOrder = (CardView) LayoutInflater.from(this.context).inflate(R.layout.inter_flight_order_item, parent, false);

        LinearLayout bottomLayout = (LinearLayout) normalOrder.findViewById(R.id.llt_bottom);
        // Two leg panels are added, the first with item type 18 and the second with 19;
        // bindSegments resets these types for each order.
        OtaItemView view = new OtaItemView(context, 18);
        bottomLayout.addView(view);
        OtaItemView view2 = new OtaItemView(context, 19);
        bottomLayout.addView(view2);

        // Child view references are stored by hand; segment 0 maps to the first panel and segment
        // 1 to the second.
        final FlightOrderViewHolder viewHolder = new FlightOrderViewHolder(normalOrder);
        viewHolder.firstItem = view;
        viewHolder.secondItem = view2;
        viewHolder.segments = new ArrayList<>();
        viewHolder.segments.add(new FlightSegmentViews());
        viewHolder.segments.add(new FlightSegmentViews());

        // Fills the holder's @InjectView fields (cities, symbol, status, top layout) from the
        // inflated card.
        ViewInjector.inject(viewHolder, normalOrder);

        // The arrow symbol uses an icon font from assets, so the arrow strings set later are drawn
        // with that font.
        viewHolder.symbol.setTypeface(Typeface.createFromAsset(context.getAssets(), "iconfont/arrow.ttf"));
        viewHolder.symbol.setText(context.getString(R.string.inter_flight_double_arrow));

        viewHolder.segments.get(0).date = (TextView) view.findViewById(R.id.date);
        viewHolder.segments.get(0).airline = (TextView) view.findViewById(R.id.airline);
        viewHolder.segments.get(0).airlineImage = (ImageView) view.findViewById(R.id.airline_image);
        viewHolder.segments.get(0).departTime = (TextView) view.findViewById(R.id.depart_time);
        viewHolder.segments.get(0).arriveTime = (TextView) view.findViewById(R.id.arrive_time);
        viewHolder.segments.get(0).costTime = (TextView) view.findViewById(R.id.cost_time);
        viewHolder.segments.get(0).departAirport = (TextView) view.findViewById(R.id.depart_airport);
        viewHolder.segments.get(0).arriveAirport = (TextView) view.findViewById(R.id.arrive_airport);
        viewHolder.segments.get(0).transferAirport = (TextView) view.findViewById(R.id.transfer_airport);
        viewHolder.segments.get(0).transferAirport = (TextView) view.findViewById(R.id.transfer_airport);
        viewHolder.segments.get(0).datePrefix = (TextView) view.findViewById(R.id.date_prex);
        viewHolder.segments.get(0).shareText = (TextView) view.findViewById(R.id.tv_share);
        viewHolder.segments.get(0).arrowLine = (ImageView) view.findViewById(R.id.ota_arrow_line);
        // Only the first segment gets a divider reference, and bindSegments toggles only that
        // divider.
        viewHolder.segments.get(0).divider = view.findViewById(R.id.view_line);
        viewHolder.segments.get(1).date = (TextView) view2.findViewById(R.id.date);
        viewHolder.segments.get(1).airline = (TextView) view2.findViewById(R.id.airline);
        viewHolder.segments.get(1).airlineImage = (ImageView) view2.findViewById(R.id.airline_image);
        viewHolder.segments.get(1).departTime = (TextView) view2.findViewById(R.id.depart_time);
        viewHolder.segments.get(1).arriveTime = (TextView) view2.findViewById(R.id.arrive_time);
        viewHolder.segments.get(1).costTime = (TextView) view2.findViewById(R.id.cost_time);
        viewHolder.segments.get(1).departAirport = (TextView) view2.findViewById(R.id.depart_airport);
        viewHolder.segments.get(1).arriveAirport = (TextView) view2.findViewById(R.id.arrive_airport);
        viewHolder.segments.get(1).transferAirport = (TextView) view2.findViewById(R.id.transfer_airport);
        viewHolder.segments.get(1).datePrefix = (TextView) view2.findViewById(R.id.date_prex);
        viewHolder.segments.get(1).shareText = (TextView) view2.findViewById(R.id.tv_share);
        viewHolder.segments.get(1).arrowLine = (ImageView) view2.findViewById(R.id.ota_arrow_line);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates FlightOrderViewHolder.
        FlightOrderViewHolder viewHolder = (FlightOrderViewHolder) holder;
        // A null item leaves the holder unchanged, so it keeps whatever an earlier row bound into
        // it.
        Object itemData = getItem(position);
        //针对不同订单类型做数据绑定
        if (itemData != null) {
            if (itemData instanceof OrderListResult$FlightOrder) {
                // Must be set before bindSegments, since bindSegment reads it to choose the date
                // format.
                isLocalOrderMode = false;
                OrderListResult$FlightOrder flightOrder = (OrderListResult$FlightOrder) itemData;
                // Status 12 picks the order_item_top_cancel_bg header background; any other status
                // uses the normal one.
                if (flightOrder.orderStatus == 12) {
                    viewHolder.topLayout.setBackgroundResource(R.drawable.order_item_top_cancel_bg);
                }
                else {
                    viewHolder.topLayout.setBackgroundResource(R.drawable.order_item_top_bg);
                }
                if (listener != null) {
                    // The listener reads the holder's position at click time, so it still reports
                    // the right row after items move.
                    viewHolder.itemView.setOnClickListener(new FlightOrderClickListener(this, viewHolder));
                }
                // flightType arrives as a string and is parsed to the int that bindSegments
                // switches on; both cost-time arguments are empty, so each leg shows its first
                // flight's flightTime.
                bindSegments(viewHolder,
                        flightOrder.dptinfo,
                        flightOrder.arrinfo,
                        Integer.parseInt(flightOrder.flightType),
                        flightOrder.orderStatusStr,
                        "", "");
            }
            else if (itemData instanceof FlightNewLocalOrderInfoList.LocalOrderInfo) {
                isLocalOrderMode = true;
                FlightNewLocalOrderInfoList.LocalOrderInfo localOrderInfo = (FlightNewLocalOrderInfoList.LocalOrderInfo) itemData;
                if (listener != null) {
                    viewHolder.itemView.setOnClickListener(new LocalOrderClickListener(this, viewHolder));
                }
                // Stored before binding so bindSegment can format dates with the order's own
                // locale.
                locale = localOrderInfo.langLocale;
                viewHolder.topLayout.setBackgroundResource(R.drawable.order_item_top_bg);
                // The status field shows the local_order string instead of a server status text.
                bindSegments(viewHolder,
                        localOrderInfo.goOrderDetailList,
                        localOrderInfo.backOrderDetailList,
                        localOrderInfo.flightType,
                        context.getString(R.string.local_order),
                        "", "");
            }
        }
    }

    /**
     * Lays out one card by trip type: types 1 and 3 show only the first panel, types 2 and 4 show
     * both, and other types only set the status text and log. A panel gets its multi-flight item
     * type when its list holds more than one flight; for example, type 2 with two outbound flights
     * and one inbound flight gives the first panel 20 and the second 19.
     */
    private void bindSegments(FlightOrderViewHolder holder,
                              List<FlightInfo> outbound,
                              List<FlightInfo> inbound,
                              int type,
                              String ticketStatus,
                              String firstCostTime,
                              String secondTime) {

        holder.ticketStatus.setText(ticketStatus);
        switch (type) {
            case 1:
            case 3:
                if (!ArrayUtils.isEmpty(outbound) && outbound.size() > 1) {
                    holder.firstItem.setItemType(17);
                }
                else {
                    holder.firstItem.setItemType(16);
                }
                // GONE keeps a holder reused from a two-leg order from showing its old return leg.
                holder.secondItem.setVisibility(View.GONE);
                bindSegment(outbound, holder, 0, false, firstCostTime);
                // The divider between panels is only shown when there are two legs.
                holder.segments.get(0).divider.setVisibility(View.GONE);
                break;
            case 2:
            case 4:
                holder.secondItem.setVisibility(View.VISIBLE);

                if (!ArrayUtils.isEmpty(outbound) && outbound.size() > 1) {
                    holder.firstItem.setItemType(20);
                }
                else {
                    holder.firstItem.setItemType(18);
                }
                if (!ArrayUtils.isEmpty(inbound) && inbound.size() > 1) {
                    holder.secondItem.setItemType(21);
                }
                else {
                    holder.secondItem.setItemType(19);
                }

                // The outbound leg must be bound first, because the inbound call overwrites
                // arriveCity and the arrow symbol in the shared header.
                bindSegment(outbound, holder, 0, false, firstCostTime);
                bindSegment(inbound, holder, 1, true, secondTime);

                holder.segments.get(0).divider.setVisibility(View.VISIBLE);
                break;
            default:
                Logger.i("flight type invalid");
        }
    }

    /**
     * Fills the panel chosen by index from one leg's flights, using only the first flight and,
     * when there are several, the last; middle flights are skipped and an empty list changes
     * nothing. For an outbound leg it also sets both header cities and a single arrow. For a
     * return leg it sets arriveCity to the return's departure city with a double arrow, so a trip
     * from A to B and back reads A, double arrow, B.
     */
    private void bindSegment(List<FlightInfo> flightInfos,
                             FlightOrderViewHolder holder, int index, boolean isReturnModel, String flightTime) {
        if (!ArrayUtils.isEmpty(flightInfos)) {
            FlightInfo firstFlightInfo = flightInfos.get(0);
            FlightInfo lastFlightInfo = null;
            if (flightInfos.size() > 1) {
                lastFlightInfo = flightInfos.get(flightInfos.size() - 1);
            }
            if (firstFlightInfo != null) {
                if (!isReturnModel) {
                    holder.departCity.setText(firstFlightInfo.depCity);
                    if (lastFlightInfo == null) {
                        holder.arriveCity.setText(firstFlightInfo.arrCity);
                    }
                    else {
                        holder.arriveCity.setText(lastFlightInfo.arrCity);
                    }
                    holder.symbol.setText(context.getString(R.string.inter_flight_single_arrow));
                }
                else {
                    holder.arriveCity.setText(firstFlightInfo.depCity);
                    holder.symbol.setText(context.getString(R.string.inter_flight_double_arrow));
                }
                // A non-empty flightTime argument overrides the first flight's own flightTime.
                if (!TextUtils.isEmpty(flightTime)) {
                    holder.segments.get(index).costTime.setText(flightTime);
                }
                else {
                    holder.segments.get(index).costTime.setText(firstFlightInfo.flightTime);
                }
                // The locale-aware format applies only to local orders that carry a locale;
                // everything else uses the weekday format.
                if (isLocalOrderMode && locale != null) {
                    holder.segments.get(index).date.setText(CalendarFormat.formatDateWithLocale(firstFlightInfo.depDate, locale));
                }
                else {
                    holder.segments.get(index).date.setText(CalendarFormat.formatDateWithWeekday(firstFlightInfo.depDate));
                }
                holder.segments.get(index).departTime.setText(firstFlightInfo.depTime);
                holder.segments.get(index).departAirport.setText(ValueUtils.firstNonEmpty(new String[]{firstFlightInfo.depAirportCode, firstFlightInfo.depApCode}));

                // Null names become empty strings on the FlightInfo objects themselves, so the
                // equals call below cannot fail and the change stays in the data.
                if (TextUtils.isEmpty(firstFlightInfo.fullName)) {
                    firstFlightInfo.fullName = "";
                }
                if (lastFlightInfo != null) {
                    if (TextUtils.isEmpty(lastFlightInfo.fullName)) {
                        lastFlightInfo.fullName = "";
                    }
                    // The same carrier name on the first and last flight shows that name with the
                    // first flight's code, trimmed so that an empty name with code XY gives just
                    // XY; different names show the multiple-airline text and icon.
                    if (firstFlightInfo.fullName.equals(lastFlightInfo.fullName)) {
                        holder.segments.get(index).airline.setText((firstFlightInfo.fullName + " " + firstFlightInfo.airCode).trim());
                        holder.segments.get(index).airlineImage.setVisibility(View.GONE);
                    }
                    else {
                        holder.segments.get(index).airline.setText(context.getString(R.string.inter_flight_travel_list_item_multiple));
                        holder.segments.get(index).airlineImage.setImageResource(R.drawable.inter_flight_multi_flight);
                        holder.segments.get(index).airlineImage.setVisibility(View.VISIBLE);
                    }
                    // With several flights the transfer field shows where the last flight departs,
                    // which is the final connection airport.
                    holder.segments.get(index).transferAirport.setText(ValueUtils.firstNonEmpty(new String[]{lastFlightInfo.depAirportCode, lastFlightInfo.depApCode}));
                    holder.segments.get(index).arriveTime.setText(lastFlightInfo.arrTime);
                    holder.segments.get(index).arriveAirport.setText(ValueUtils.firstNonEmpty(new String[]{lastFlightInfo.arrAirportCode, lastFlightInfo.arrApCode}));
                    // Multi-flight legs use the transfer line image; a single flight uses the
                    // through line when it has a stop notice, else the direct line.
                    holder.segments.get(index).arrowLine.setImageResource(R.drawable.line_trans);
                }
                else {
                    holder.segments.get(index).airline.setText((firstFlightInfo.fullName + " " + firstFlightInfo.airCode).trim());
                    holder.segments.get(index).airlineImage.setVisibility(View.GONE);
                    holder.segments.get(index).arriveTime.setText(firstFlightInfo.arrTime);
                    holder.segments.get(index).arriveAirport.setText(ValueUtils.firstNonEmpty(new String[]{firstFlightInfo.arrAirportCode, firstFlightInfo.arrApCode}));

                    if (!TextUtils.isEmpty(firstFlightInfo.stopNotice)) {
                        holder.segments.get(index).arrowLine.setImageResource(R.drawable.line_through);
                    }
                    else {
                        holder.segments.get(index).arrowLine.setImageResource(R.drawable.line_direct);
                    }
                }

                // Shown only when the first flight has a stop notice and hidden otherwise, so a
                // reused panel does not keep stale text.
                if (!TextUtils.isEmpty(firstFlightInfo.stopNotice)) {
                    holder.segments.get(index).shareText.setVisibility(View.VISIBLE);
                    holder.segments.get(index).shareText.setText(firstFlightInfo.stopNotice);
                }
                else {
                    holder.segments.get(index).shareText.setVisibility(View.GONE);
                }
            }
        }
    }
}
