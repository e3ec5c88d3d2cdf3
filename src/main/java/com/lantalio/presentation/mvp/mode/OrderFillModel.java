/*
 * Holds the data of a flight order form, including the booking result, passenger list and price
 * totals, and computes what the listed passengers pay. calculateFees needs bookingResult to be set
 * first. It reads the departure date and the adult or child inland price info from it, writes
 * ticket prices onto each passenger, sums prices and fees, and records the fee share in taxTotal.
 */
package com.lantalio.presentation.mvp.mode;

import android.text.TextUtils;

import com.lantalio.data.bean.FlightUniTTSAVParam;
import com.lantalio.data.bean.base.ExchangeRate;
import com.lantalio.data.bean.booking.Passenger;
import com.lantalio.data.bean.result.BookingResult;
import com.lantalio.data.bean.result.FlightOrderDetailResult;
import com.lantalio.data.bean.result.InlandBookingResult;
import com.lantalio.data.bean.result.InlandBookingResult$PriceInfos;
import com.lantalio.tools.ArrayUtils;
import com.lantalio.utils.DoubleArithmetic;
import com.lantalio.utils.ValidationUtils;

import java.util.List;

public final class OrderFillModel {
    public int maxPassengerCount;
    public BookingResult bookingResult;
    public double totalPrice;
    public double totalGoPrice;
    public double totalBackPrice;
    public int passengerCount;
    public List<Passenger> passengers;
    public FlightUniTTSAVParam ttsParam;
    public boolean ticketCheckDone;
    public boolean isInter;
    public double totalConstructionFee;
    public double totalFuelFee;
    public InlandBookingResult inlandBooking;
    public double taxTotal;
    public FlightOrderDetailResult orderDetail;
    public List<String> warnings;
    public ExchangeRate exchangeRate;
    public String currencyCode;

    /**
     * maxPassengerCount starts at 9, the go, back, construction and fuel totals at zero, and
     * ticketCheckDone at false.
     */
    public OrderFillModel() {
        this.ticketCheckDone = false;
        this.maxPassengerCount = 9;
        this.totalGoPrice = 0.0d;
        this.totalBackPrice = 0.0d;
        this.totalConstructionFee = 0.0d;
        this.totalFuelFee = 0.0d;
    }

    // Sets each passenger's ticket prices from the booking data and returns the sum of ticket prices,
    // construction fees and fuel fees; the fee part alone is stored in taxTotal.
    public final double calculateFees(List<Passenger> list) {
        double total;
        // An empty list returns 0 and leaves taxTotal with whatever value an earlier call gave it.
        if (!ArrayUtils.isEmpty(list)) {
            double ticketTotal = 0.0d;
            double constructionFeeTotal = 0.0d;
            double fuelFeeTotal = 0.0d;
            for (Passenger passenger : list) {
                if (passenger != null) {
                    // The age type is derived against the departure date before any price is
                    // chosen, so bookingResult.data must be non-null here.
                    passenger.initAgeType(this.bookingResult.data.getDepDateStr());
                    BookingResult booking = this.bookingResult;
                    if (passenger != null && booking.data.inlandPriceInfo != null) {
                        InlandBookingResult$PriceInfos priceInfos;
                        // Age type 0 takes adult prices; every other value takes child prices.
                        if (passenger.getAgeType() == 0) {
                            priceInfos = booking.data.inlandPriceInfo.adult;
                        } else {
                            priceInfos = booking.data.inlandPriceInfo.child;
                        }
                        if (priceInfos != null) {
                            priceInfos.goPrice.ticketPrices.size();
                            // The return price is set only when the chosen price info has return
                            // ticket prices; otherwise the passenger keeps any backPrice it
                            // already had, and a non-empty one still counts as a round trip below.
                            int size = (priceInfos.backPrice == null || ArrayUtils.isEmpty(priceInfos.backPrice.ticketPrices)) ? 0 : priceInfos.backPrice.ticketPrices.size();
                            // Only the first outbound ticket price is used; goPrice and its
                            // ticketPrices are read without checks, so they must be present and
                            // non-empty.
                            passenger.goPrice = ValidationUtils.formatDecimal(ValidationUtils.parseDoubleOrZero(priceInfos.goPrice.ticketPrices.get(0)));
                            if (size > 0) {
                                passenger.backPrice = ValidationUtils.formatDecimal(ValidationUtils.parseDoubleOrZero(priceInfos.backPrice.ticketPrices.get(0)));
                            }
                        }
                    }
                    // Passengers with no go price add nothing; an empty backPrice marks a one-way
                    // trip that adds only outbound fees, otherwise outbound and return prices and
                    // fees are added together.
                    if (!TextUtils.isEmpty(passenger.goPrice)) {
                        if (TextUtils.isEmpty(passenger.backPrice)) {
                            ticketTotal = DoubleArithmetic.add2(ticketTotal, ValidationUtils.parseDoubleOrZero(passenger.goPrice));
                            // Unlike the price choice above, fees are added only for age type 0
                            // (adult) or 1 (child); any other age type adds its ticket price but
                            // no fees.
                            if (passenger.ageType == 0) {
                                constructionFeeTotal = DoubleArithmetic.add2(constructionFeeTotal, ValidationUtils.parseDoubleOrZero(this.bookingResult.data.inlandPriceInfo.adult.goPrice.constructionFee));
                                fuelFeeTotal = DoubleArithmetic.add2(fuelFeeTotal, ValidationUtils.parseDoubleOrZero(this.bookingResult.data.inlandPriceInfo.adult.goPrice.fuelFee));
                            } else if (passenger.ageType == 1) {
                                constructionFeeTotal = DoubleArithmetic.add2(constructionFeeTotal, ValidationUtils.parseDoubleOrZero(this.bookingResult.data.inlandPriceInfo.child.goPrice.constructionFee));
                                fuelFeeTotal = DoubleArithmetic.add2(fuelFeeTotal, ValidationUtils.parseDoubleOrZero(this.bookingResult.data.inlandPriceInfo.child.goPrice.fuelFee));
                            }
                        } else {
                            // Example: an adult with go 500 and back 450, construction fees 50 and
                            // 50 and fuel fees 10 and 10 adds 950 to tickets, 100 to construction
                            // and 20 to fuel.
                            ticketTotal = DoubleArithmetic.add2(ticketTotal, DoubleArithmetic.addStrings(passenger.goPrice, passenger.backPrice));
                            if (passenger.ageType == 0) {
                                double constructionFee = DoubleArithmetic.addStrings(this.bookingResult.data.inlandPriceInfo.adult.goPrice.constructionFee, this.bookingResult.data.inlandPriceInfo.adult.backPrice.constructionFee);
                                double fuelFee = DoubleArithmetic.addStrings(this.bookingResult.data.inlandPriceInfo.adult.goPrice.fuelFee, this.bookingResult.data.inlandPriceInfo.adult.backPrice.fuelFee);
                                constructionFeeTotal = DoubleArithmetic.add2(constructionFeeTotal, constructionFee);
                                fuelFeeTotal = DoubleArithmetic.add2(fuelFeeTotal, fuelFee);
                            } else if (passenger.ageType == 1) {
                                double constructionFee = DoubleArithmetic.addStrings(this.bookingResult.data.inlandPriceInfo.child.goPrice.constructionFee, this.bookingResult.data.inlandPriceInfo.child.backPrice.constructionFee);
                                double fuelFee = DoubleArithmetic.addStrings(this.bookingResult.data.inlandPriceInfo.child.goPrice.fuelFee, this.bookingResult.data.inlandPriceInfo.child.backPrice.fuelFee);
                                constructionFeeTotal = DoubleArithmetic.add2(constructionFeeTotal, constructionFee);
                                fuelFeeTotal = DoubleArithmetic.add2(fuelFeeTotal, fuelFee);
                            }
                        }
                    }
                }
            }
            // Continuing that example for a single passenger, total is 1070 and taxTotal is 120.
            total = DoubleArithmetic.sumObjects(new Object[]{Double.valueOf(ticketTotal), Double.valueOf(constructionFeeTotal), Double.valueOf(fuelFeeTotal)});
            this.taxTotal = DoubleArithmetic.sumObjects(new Object[]{Double.valueOf(constructionFeeTotal), Double.valueOf(fuelFeeTotal)});
        } else {
            total = 0.0d;
        }
        return DoubleArithmetic.sumObjects(Double.valueOf(total));
    }
}
