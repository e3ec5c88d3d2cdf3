/*
 * Insured person with a numeric age type and a name.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$Person implements Serializable {
    private static final long serialVersionUID = 1L;
    public int ageType;
    public String name;
}
