/*
 * Holds one titled activity section of an order detail, with its list of content entries.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$ActivityList implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;
    public List<FlightOrderDetailResult$Content> content;


}
