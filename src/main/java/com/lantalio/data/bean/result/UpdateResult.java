package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

/**
 *机票更新接口 bean
 **/
public class UpdateResult extends BaseResult {

    private static final long serialVersionUID = 1L;
    /**
     * Check data for null before reading isNeedUpdate.
     */
    public UpdateResult$UpdateData data;

}
