/*
 * Price breakdown for one age type: a title, the age type text and its list of PriceDetailInfo
 * lines.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$PriceDetailNew implements Serializable {
    private static final long serialVersionUID = 1L;
    //  单人 成人票价、儿童票价，婴儿票价
    //  多人 成人总价 儿童总价 + 婴儿总价
    public String title;
    //成人票价、儿童票价，婴儿票价，成人总价，儿童总价，婴儿总价
    public String ageType;
    public List<FlightOrderDetailResult$PriceDetailInfo> details;
}
