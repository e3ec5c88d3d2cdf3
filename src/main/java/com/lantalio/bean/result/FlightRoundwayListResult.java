/*
 * Round-trip flight list result that can be copied through clone().
 */
package com.lantalio.bean.result;

import com.lantalio.bean.FlightListData;
import com.lantalio.bean.base.BaseResult;
import com.lantalio.tools.log.AppLogger;

/**
 * Round flight search result class. 所有用来代表往返航班的，都置于该类中
 * 
 * 
 */
public class FlightRoundwayListResult extends BaseResult implements Cloneable {

    /** UID */
    private static final long serialVersionUID = 1L;

    public FlightListData data;

    /**
     * The copy comes from super.clone(); when it throws CloneNotSupportedException, the error is
     * logged and null is returned, so callers must handle null.
     */
    @Override
    public FlightRoundwayListResult clone() {
        FlightRoundwayListResult item = null;
        try {
            item = (FlightRoundwayListResult) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.log(e);
        }
        return item;
    }

}
