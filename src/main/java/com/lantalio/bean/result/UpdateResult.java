/*
 * Response of an update check. Its data carries the latest version string, whether an update is
 * needed, a message and a language, and SettingConfiguration reads it from the cache.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

import java.io.Serializable;

public class UpdateResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public static class UpdateData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String lastestVersion;
        public boolean isNeedUpdate;
        public String updateMsg;
        public String language;
    }

    public UpdateData data;
}
