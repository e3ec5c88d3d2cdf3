/*
 * Serializable search key carrying a flight type. Static helpers turn flight type codes into buy
 * positions 1, 2 or 3 and step from one position to the next.
 */
package com.lantalio.data.bean.base;

import java.io.Serializable;

public class BaseSearchKey implements Serializable {
    public static final long serialVersionUID = 1L;
    public static final String FLIGHT_TYPE = "flight_type";
    public int flightType;

    /**
     * 1->2 other->1
     */
    public static int getNextBuyPosition(int position) {
        // For example, 1 gives 2, while 2, 0 or 3 each give 1, so 3 is never returned.
        return position == 1 ? 2 : 1;
    }

    /**
     * Maps a flight type to its buy position: 1 first flight, 2 second flight, 3 otherwise
     */
    public static int getBuyFlightPositionByFlightType(int flightType) {
        // The default 3 covers every type not listed, such as 1, 7, 10, 13, 81, 84, 87 or 88.
        int position = 3;
        switch (flightType) {
            case 3:
            case 5:
            case 8:
            case 11:
            case 82:
            case 85:
                position = 1;
                break;
            case 4:
            case 6:
            case 9:
            case 12:
            case 83:
            case 86:
                position = 2;
                break;
        }
        return position;
    }
}
