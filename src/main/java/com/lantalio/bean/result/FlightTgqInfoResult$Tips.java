/*
 * One titled group of TipItem entries inside the refund and change rule tips list.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.TipItem;

import java.io.Serializable;
import java.util.List;

public class FlightTgqInfoResult$Tips implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public List<TipItem> items;
}
