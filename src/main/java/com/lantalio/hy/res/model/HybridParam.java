/*
 * Serializable holder for a list of HybridInfo entries plus a current entry, with a helper that
 * renders a list as a JSON array string.
 */
package com.lantalio.hy.res.model;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

public class HybridParam implements Serializable {

    private static final long serialVersionUID = 1L;

    public HybridInfo current;

    public List<HybridInfo> hlist;

    /**
     * Only the list is set; current remains null until assigned.
     */
    public HybridParam(List<HybridInfo> list) {
        this.hlist = list;
    }

    /**
     * Returns null for a null list and "[]" for an empty one; each element is converted by its own
     * toJsonObject in list order.
     */
    public static String toJson(List<HybridInfo> hybridList) {
        if (hybridList == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (HybridInfo hybrid : hybridList) {
            array.add(hybrid.toJsonObject());
        }
        return array.toJSONString();
    }

}
