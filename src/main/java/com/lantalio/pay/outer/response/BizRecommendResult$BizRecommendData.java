/*
 * Recommendation payload that can serve as BaseResult data: a serializable list of recommended
 * items, null until assigned.
 */
package com.lantalio.pay.outer.response;

import com.lantalio.patch.model.response.BaseResult$BaseData;

import java.util.ArrayList;

public class BizRecommendResult$BizRecommendData implements BaseResult$BaseData {
    private static final long serialVersionUID = 1L;
    public ArrayList<BizRecommendResult$Recommend> recommends;
}
