/*
 * Serializable pair of lists, goFTrend and backFTrend, each holding TrendPriceItem price points.
 */
package com.lantalio.data.bean;

import java.io.Serializable;
import java.util.List;

public class TrendPrice implements Serializable{

    private static final long serialVersionUID = 1L;

    public List<TrendPriceItem> goFTrend;
    public List<TrendPriceItem> backFTrend;
}
