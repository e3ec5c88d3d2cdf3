/*
 * A large heading over a list of Warn tips shown in the booking notes.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$ExtraDisplay implements Serializable {
    private static final long serialVersionUID = 1L;

    public String bigTitle;
    public List<InlandBookingResult$Warn> tips;
}
