/*
 * Response wrapper that adds a single data field of type BindOrderResult$TTSOrderLinkData to the
 * inherited BaseResult fields.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class BindOrderResult extends BaseResult {
    
    private static final long serialVersionUID = 1L;

    public BindOrderResult$TTSOrderLinkData data;

}
