/*
 * Shared base for order-detail presenters: helpers turn a FlightOrderDetailResult payload into
 * calls on an OrderDetailView. Contact data becomes label and value rows. Passengers are counted
 * by age type into three count labels plus one row each. The first flight fills the departure
 * section. The price block shows the formatted total, an optional two-row breakdown and a USD
 * figure. The shown helpers keep no state of their own: each reads the payload it is given and
 * pushes the result straight to view.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.payment.PaymentItem;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.presentation.mvp.BasePresenter;
import com.lantalio.presentation.mvp.view.OrderDetailView;
import com.lantalio.qua.R;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.DoubleArithmetic;
import com.lantalio.utils.ValueUtils;
import com.lantalio.utils.WindowSpanUtils;

import java.util.ArrayList;
import java.util.List;
import com.lantalio.data.bean.result.FlightOrderDetailResult$ContactInfoNew;
import com.lantalio.data.bean.result.FlightOrderDetailResult$FlightOrderDetailDataNew;
import com.lantalio.data.bean.result.FlightOrderDetailResult$PassengerNew;
import com.lantalio.data.bean.result.FlightOrderDetailResult$PhoneObj;
import com.lantalio.data.bean.result.FlightOrderDetailResult$TotalPriceDetail;

public abstract class OrderDetailPresenter<V extends OrderDetailView> extends BasePresenter<V>
{

    /**
     * Does nothing when contactInfo or orderInfo is null. Name and email rows are always added,
     * the email as empty text when mailObj is null, while the phone and order-number rows appear
     * only when they have content.
     */
    protected final void addContactItems(FlightOrderDetailResult$FlightOrderDetailDataNew flightorderdetaildatanew)
    {
        if (flightorderdetaildatanew.contactInfo != null && flightorderdetaildatanew.orderInfo != null)
        {
            FlightOrderDetailResult$ContactInfoNew contactinfonew = flightorderdetaildatanew.contactInfo;
            List<PaymentItem> as = new ArrayList<>();
            as.add(new PaymentItem(getString(R.string.inter_flight_order_detail_contact), contactinfonew.name));
            as.add(new PaymentItem(getString(R.string.contact_email), contactinfonew.mailObj != null ? contactinfonew.mailObj.display : ""));
            String obj;
            if (contactinfonew.phoneObj != null)
            {
                FlightOrderDetailResult$PhoneObj phoneobj = contactinfonew.phoneObj;
                StringBuffer buffer = new StringBuffer("");
                if (!TextUtils.isEmpty(phoneobj.prenum))
                {
                    // A plus sign is added only when prenum lacks one: prenum "44" with display
                    // "7000" gives "+44 7000", prenum "+44" gives the same, and an empty prenum
                    // gives just "7000".
                    if (phoneobj.prenum.indexOf("+") == -1)
                    {
                        buffer.append("+");
                    }
                    buffer.append(phoneobj.prenum).append(" ");
                }
                if (!TextUtils.isEmpty(phoneobj.display))
                {
                    buffer.append(phoneobj.display);
                }
                obj = buffer.toString();
            } else
            {
                obj = "";
            }
            // An empty string here means phoneObj was null or neither prenum nor display had text,
            // so the phone row is left out.
            if (!TextUtils.isEmpty(obj))
            {
                as.add(new PaymentItem(getString(R.string.inter_flight_order_detail_phone), obj));
            }
            // Only the first order number is shown; a null first entry skips the row even if later
            // entries exist.
            if (!ArrayUtils.isEmpty(flightorderdetaildatanew.orderInfo.orderNo) && flightorderdetaildatanew.orderInfo.orderNo.get(0) != null)
            {
                as.add(new PaymentItem(getString(R.string.inter_flight_order_detail_order_no), flightorderdetaildatanew.orderInfo.orderNo.get(0).mainNo));
            }
            ((OrderDetailView)view).showInfoItems(as);
        }
    }

    /**
     * The list must not be null, since the for-each would throw. Null passengers are skipped. Each
     * other passenger adds a row of name, card display (empty when cardnoObj is null) and the desc
     * of the first ticket.
     */
    protected final void addPassengerItems(List<FlightOrderDetailResult$PassengerNew> list)
    {
        List<PaymentItem> arraylist = new ArrayList<>();
        int k = 0;
        int i = 0;
        int j = 0;
        for (FlightOrderDetailResult$PassengerNew passengernew : list)
        {
            if (passengernew != null)
            {
                // j counts ageType 0, i counts 1 and k counts 2. Other ageType values still get a
                // row but affect no label.
                if (passengernew.ageType == 0)
                {
                    j++;
                } else
                if (passengernew.ageType == 1)
                {
                    i++;
                } else
                if (passengernew.ageType == 2)
                {
                    k++;
                }
                String s = passengernew.cardnoObj != null ? passengernew.cardnoObj.display : "";
                String ticket = "";
                if (!ArrayUtils.isEmpty(passengernew.ticketNo) && passengernew.ticketNo.get(0) != null)
                {
                    ticket = passengernew.ticketNo.get(0).desc;
                }
                arraylist.add(new PaymentItem(passengernew.name, s, ticket));
            }
        }
        // Each label stays null when its count is zero. The adult label takes the comma form when
        // children or infants follow, and the child label only when infants follow. The infant
        // label never does, so the labels read as one list. For example, 2 adults and 1 infant
        // give adults_with_comma, null, then infant.
        SpannableStringBuilder spannablestringbuilder1 = null;
        if (j > 0)
        {
            if (j == 1)
            {
                if (k <= 0 && i <= 0)
                    spannablestringbuilder1 = WindowSpanUtils.createCountLabel(j, getString(R.string.inter_flight_order_detail_adult));
                else
                    spannablestringbuilder1 = WindowSpanUtils.createCountLabel(j, getString(R.string.inter_flight_order_detail_adult_with_comma));
            } else
            if (k <= 0 && i <= 0)
                spannablestringbuilder1 = WindowSpanUtils.createCountLabel(j, getString(R.string.inter_flight_order_detail_adults));
            else
                spannablestringbuilder1 = WindowSpanUtils.createCountLabel(j, getString(R.string.inter_flight_order_detail_adults_with_comma));
        }
        SpannableStringBuilder spannablestringbuilder2 = null;
        if (i > 0)
        {
            if (i == 1)
            {
                if (k > 0)
                    spannablestringbuilder2 = WindowSpanUtils.createCountLabel(i, getString(R.string.inter_flight_order_detail_child_with_comma));
                else
                    spannablestringbuilder2 = WindowSpanUtils.createCountLabel(i, getString(R.string.inter_flight_order_detail_child));
            } else
            if (k > 0)
                spannablestringbuilder2 = WindowSpanUtils.createCountLabel(i, getString(R.string.inter_flight_order_detail_children_with_comma));
            else
                spannablestringbuilder2 = WindowSpanUtils.createCountLabel(i, getString(R.string.inter_flight_order_detail_children));
        }
        SpannableStringBuilder spannablestringbuilder = null;
        if (k == 1)
            spannablestringbuilder = WindowSpanUtils.createCountLabel(k, getString(R.string.inter_flight_order_detail_infant));
        else
        if (k > 1)
            spannablestringbuilder = WindowSpanUtils.createCountLabel(k, getString(R.string.inter_flight_order_detail_infants));
        ((OrderDetailView)view).showPassengers(spannablestringbuilder1, spannablestringbuilder2, spannablestringbuilder, arraylist);
    }

    /**
     * Reads only the first flightInfo entry, so flightInfo must be non-null and hold at least one
     * entry; both view calls receive the same flight object.
     */
    protected final void showFlight(FlightOrderDetailResult$FlightOrderDetailDataNew flightorderdetaildatanew)
    {
        ((OrderDetailView)view).showDepartInfo(flightorderdetaildatanew.flightInfo.get(0).flight);
        ((OrderDetailView)view).setInfos(flightorderdetaildatanew.flightInfo.get(0).flight);
    }

    /**
     * The header is shown before any check, and with orderInfo null nothing else runs. When the
     * formatted total is empty, only the total block is skipped: showSubtitle still runs, and
     * setUsdVisible hides the USD figure whenever s equals the payment_dollar string.
     */
    protected final void showPrice(FlightOrderDetailResult$FlightOrderDetailDataNew flightorderdetaildatanew, ExchangeRate exchangerate, String s)
    {
        ((OrderDetailView)view).showPriceHeader(flightorderdetaildatanew, s);
        if (flightorderdetaildatanew.orderInfo != null)
        {
            String s1 = CommonUtils.formatPrice(flightorderdetaildatanew.orderInfo.totalPrice, exchangerate);
            if (!TextUtils.isEmpty(s1))
            {
                OrderDetailView orderdetailview = (OrderDetailView)view;
                // Divides the raw totalPrice by defUSDRate and casts the result to int, which
                // drops the fraction: a quotient of 99.8 shows as 99. totalPrice must parse as a
                // double, or parseDouble throws.
                String usdTotal = String.valueOf((int)DoubleArithmetic.divide2(Double.parseDouble(flightorderdetaildatanew.orderInfo.totalPrice), exchangerate.defUSDRate, 10));
                List list = new ArrayList<>();
                // The breakdown needs at least two entries with a non-null first one; otherwise
                // showTotal gets an empty list.
                if (flightorderdetaildatanew.orderInfo != null && !ArrayUtils.isEmpty(flightorderdetaildatanew.orderInfo.totalPriceDetail)
                        && flightorderdetaildatanew.orderInfo.totalPriceDetail.get(0) != null
                        && flightorderdetaildatanew.orderInfo.totalPriceDetail.size() >= 2)
                {
                    Integer firstValue = 0;
                    String firstLabel = "";
                    FlightOrderDetailResult$TotalPriceDetail detail = flightorderdetaildatanew.orderInfo.totalPriceDetail.get(0);
                    // With an empty first value, firstValue stays 0 and firstLabel stays empty, so
                    // the first row shows 0 and the second row gets the whole total.
                    if (!TextUtils.isEmpty(detail.value))
                    {
                        firstValue = Integer.parseInt(detail.value);
                        firstLabel = ValueUtils.firstNonEmpty(new String[] {detail.label});
                    }
                    String secondLabel = flightorderdetaildatanew.orderInfo.totalPriceDetail.size() > 1
                            && flightorderdetaildatanew.orderInfo.totalPriceDetail.get(1) != null
                            ? ValueUtils.firstNonEmpty(new String[] {flightorderdetaildatanew.orderInfo.totalPriceDetail.get(1).label}) : "";
                    // Converts the first detail value with exchangerate.rate and truncates it to
                    // int, the same way the USD total is truncated.
                    Integer convertedValue = (int)DoubleArithmetic.divide2(Double.parseDouble(String.valueOf(firstValue)), exchangerate.rate, 10);
                    list.add(new PaymentItem(firstLabel, ValueUtils.firstNonEmpty(new String[] {s}) + convertedValue));
                    // The second row is the formatted total minus the first row, so the two rows
                    // add up to s1: s1 "500" with a converted first value of 120 gives 380. s1
                    // must be a plain integer string, or parseInt throws.
                    list.add(new PaymentItem(secondLabel,
                            ValueUtils.firstNonEmpty(new String[] {s}) + String.valueOf(Integer.parseInt(s1) - convertedValue.intValue())));
                }
                orderdetailview.showTotal(s1, usdTotal, list);
            }
            ((OrderDetailView)view).showSubtitle(s1, s);
            ((OrderDetailView)view).setUsdVisible(!getString(R.string.payment_dollar).equals(s));
        }
    }
}
