/*
 * Carries the type ArrayList<Passenger> as a fastjson TypeReference for typed reading.
 */
package com.lantalio.utils;

import com.alibaba.fastjson.TypeReference;
import com.lantalio.data.bean.booking.Passenger;

import java.util.ArrayList;

final class PassengerListType extends TypeReference<ArrayList<Passenger>> {
}
