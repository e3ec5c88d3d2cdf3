/*
 * A BaseResult carrying update data: a need-update flag, the latest version string, an update
 * message and a language. All four sit in a static nested Serializable class.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

import java.io.Serializable;

/**
 *机票更新接口 bean
 **/
public class UpdateResult extends BaseResult {

    private static final long serialVersionUID = 1L;
    public UpdateData data;

    public static class UpdateData implements Serializable {
        private static final long serialVersionUID = 1L;
        public boolean isNeedUpdate;
        public String lastestVersion;
        public String updateMsg;
        public String language;
    }

}
