/*
 * Orders LocalOrderInfo entries by their orderTime string.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.text.TextUtils;

import com.lantalio.data.bean.otalist.FlightNewLocalOrderInfoList;

import java.util.Comparator;

final class OrderTimeComparator
        implements Comparator
{
    // newest order time first, orders without a time go last
    @Override
    public final int compare(Object obj, Object obj1)
    {
        obj = (FlightNewLocalOrderInfoList.LocalOrderInfo)obj;
        obj1 = (FlightNewLocalOrderInfoList.LocalOrderInfo)obj1;
        if (TextUtils.isEmpty(((FlightNewLocalOrderInfoList.LocalOrderInfo) (obj)).orderTime))
            return TextUtils.isEmpty(((FlightNewLocalOrderInfoList.LocalOrderInfo) (obj1)).orderTime) ? 0 : 1;
        // Swapping the operands in compareTo gives descending order, and the comparison is
        // lexicographic, so "B" sorts before "A". Objects of any other type throw
        // ClassCastException at the casts.
        return !TextUtils.isEmpty(((FlightNewLocalOrderInfoList.LocalOrderInfo) (obj1)).orderTime) ?
                ((FlightNewLocalOrderInfoList.LocalOrderInfo) (obj1)).orderTime.compareTo(((FlightNewLocalOrderInfoList.LocalOrderInfo) (obj)).orderTime) : -1;
    }
}
