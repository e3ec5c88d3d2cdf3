/*
 * Groups a list of Warn tips under one big title; NoteInfo keeps a list of these groups.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.List;

public class InlandBookingResult$ExtraDisplay implements Serializable {
    private static final long serialVersionUID = 1L;
    public String bigTitle;
    public List<InlandBookingResult$Warn> tips;
}
