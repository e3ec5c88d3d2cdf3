package com.lantalio.data.bean.result;

import java.io.Serializable;

public class  UpdateResult$UpdateData  implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Reads false when absent, so a missing flag means no update.
     */
    public boolean isNeedUpdate;
    public String lastestVersion;
    public String updateMsg;
    public String language;
}
