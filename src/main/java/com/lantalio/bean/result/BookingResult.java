/*
 * Booking response extending BaseResult. It holds the booking data and the passenger cap of 9 that
 * the cabin-count setters use as their fallback.
 */
package com.lantalio.bean.result;

import com.lantalio.patch.model.response.BaseResult;

public class BookingResult extends BaseResult
{
    public static final int DEFAULT_PASSENGERS_MAX_COUNT = 9;

    public static final String TAG = "BookingResult";

    public BookingResult$BookingData data;
}
