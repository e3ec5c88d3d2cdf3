/*
 * Pay page flight summary: a title and its list of RouteNew routes, each holding flight legs.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$FlightPayInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    //标题
    public String title;
    public List<FlightOrderDetailResult$RouteNew> routes;
}
