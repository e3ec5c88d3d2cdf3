/*
 * Serializable tip group, with a title and its tip items, kept in FlightTgqInfo.tips.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.TipItem;

import java.io.Serializable;
import java.util.List;

public class FlightTgqInfoResult$Tips implements Serializable
{
    private static final long serialVersionUID = 1L;

    public List<TipItem> items;

    public String title;
}
