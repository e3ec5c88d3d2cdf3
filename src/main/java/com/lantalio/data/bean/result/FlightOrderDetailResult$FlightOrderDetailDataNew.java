/*
 * Order-detail payload that also serves as payment data. genFlightPrePayOrderInfo turns each order
 * number into a prepay order-info entry and pairs it with the vendor at the same index.
 * initPassengerAgeType fills each passenger's ageType from their birthday, measured against a
 * departure date that getDepDateStr takes from the first flight entry. Beside these, the type
 * holds lists of flights, passengers, statuses, price details and action buttons, plus contact and
 * SDK pay info.
 */
package com.lantalio.data.bean.result;

import android.text.TextUtils;

import com.lantalio.data.bean.orderdetail.OrderAction;
import com.lantalio.data.bean.payment.FlightBasePayData;
import com.lantalio.data.bean.request.FlightPrePayParam$FlightPrePayOrderInfo;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.DateTimeUtils;
import com.lantalio.utils.FlightDateTimeUtils;
import com.lantalio.utils.PassengerUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderDetailResult$FlightOrderDetailDataNew extends FlightBasePayData
{
    private static final long serialVersionUID = 1L;

    public String cashierTouchUrl;

    public FlightOrderDetailResult$ContactInfoNew contactInfo;

    public List<FlightOrderDetailResult$FlightInfoNew> flightInfo;

    public FlightOrderDetailResult$OrderInfoNew orderInfo;

    public List<FlightOrderDetailResult$OrderStatus> orderStatus;

    public List<FlightOrderDetailResult$PassengerNew> passenger;

    public List<OrderAction> payActionBtn;

    public List<FlightOrderDetailResult$PriceDetailNew> priceDetails;

    public SDKPayInfo sdkPayInfo;

    public int payOrderIndex = 0;

    /**
     * Builds one entry per element of orderInfo.orderNo, in list order, copying the order id, main
     * number, price, currency, time, money-type view and raw price. It returns an empty list, not
     * null, when orderInfo is null or has no order numbers.
     */
    @Override
    public List<FlightPrePayParam$FlightPrePayOrderInfo> genFlightPrePayOrderInfo()
    {
        ArrayList<FlightPrePayParam$FlightPrePayOrderInfo> list = new ArrayList<>();
        if (orderInfo != null && !ArrayUtils.isEmpty(orderInfo.orderNo))
        {
            for (int i = 0; i < orderInfo.orderNo.size(); i++)
            {
                FlightPrePayParam$FlightPrePayOrderInfo info = new FlightPrePayParam$FlightPrePayOrderInfo();
                info.orderid = orderInfo.orderNo.get(i).orderId;
                info.qorderid = orderInfo.orderNo.get(i).mainNo;
                info.totalPrice = orderInfo.orderNo.get(i).price;
                info.currencyCode = orderInfo.orderNo.get(i).currencyCode;
                info.orderTime = orderInfo.orderNo.get(i).orderTime;
                info.moneyTypeView = orderInfo.orderNo.get(i).moneyTypeView;
                info.orderRawPrice = orderInfo.orderNo.get(i).orderRawPrice;
                // vendors are matched to orders by index
                if (!ArrayUtils.isEmpty(orderInfo.vendor) && i < orderInfo.vendor.size())
                {
                    info.domain = orderInfo.vendor.get(i).domain;
                    info.wrapperid = orderInfo.vendor.get(i).wrapperId;
                    info.wrapperidForBiz = orderInfo.vendor.get(i).wrapperIdForBiz;
                    info.domainForBiz = orderInfo.vendor.get(i).domainForBiz;
                    info.otaType = orderInfo.vendor.get(i).otaType;
                }
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Departure date of the last segment of the first flight, back trip first,
     * falling back to today's date.
     */
    private String getDepDateStr()
    {
        if (!ArrayUtils.isEmpty(flightInfo))
        {
            // The last back-trip segment is tried first, so a round trip uses the date of its
            // return leg. If the back list is empty or its last element is null, the go segments
            // are checked next.
            if (flightInfo.get(0) != null && flightInfo.get(0).flight != null
                    && !ArrayUtils.isEmpty(flightInfo.get(0).flight.backInfos)
                    && flightInfo.get(0).flight.backInfos.get(flightInfo.get(0).flight.backInfos.size() - 1) != null)
            {
                return flightInfo.get(0).flight.backInfos.get(flightInfo.get(0).flight.backInfos.size() - 1).depDate;
            }
            if (flightInfo.get(0) != null && flightInfo.get(0).flight != null
                    && !ArrayUtils.isEmpty(flightInfo.get(0).flight.goInfos)
                    && flightInfo.get(0).flight.goInfos.get(flightInfo.get(0).flight.goInfos.size() - 1) != null)
            {
                return flightInfo.get(0).flight.goInfos.get(flightInfo.get(0).flight.goInfos.size() - 1).depDate;
            }
        }
        // Only reached when no usable segment exists; the current date is formatted as yyyy-MM-dd
        // so it matches the form of a segment date.
        return DateTimeUtils.printCalendarByPattern(FlightDateTimeUtils.getCurrentDateTime(), "yyyy-MM-dd");
    }

    /**
     * Must run after passenger and flightInfo are filled, since both feed the result. The
     * departure date is computed once and reused for every passenger. Passengers that are null or
     * have an empty birthday keep whatever ageType they already had.
     */
    public void initPassengerAgeType()
    {
        if (!ArrayUtils.isEmpty(passenger))
        {
            String depDateStr = getDepDateStr();
            for (FlightOrderDetailResult$PassengerNew pn : passenger)
            {
                if (pn != null && !TextUtils.isEmpty(pn.birthday))
                {
                    // Age is judged against the departure date from getDepDateStr, which can
                    // differ from the current date.
                    int type = PassengerUtils.getPassengerType(pn.birthday, depDateStr);
                    // Collapses the getPassengerType result: 1 stays 1, 2 and 3 both become 2, and
                    // anything else becomes 0.
                    switch (type)
                    {
                        case 1:
                            pn.ageType = 1;
                            break;
                        case 2:
                        case 3:
                            pn.ageType = 2;
                            break;
                        default:
                            pn.ageType = 0;
                            break;
                    }
                }
            }
        }
    }
}
