/*
 * Serializable response base that carries a BStatus; setExt writes its value under the key "ext"
 * into a PrefsStore shared by the whole class, while getExt here returns null.
 */
package com.lantalio.patch.model.response;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.storage.PrefsStore;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public BStatus bstatus= new BStatus();

    public String getExt() {
        return null;
    }

    private static PrefsStore storage;
    public void setExt(String ext) {
        // The store is opened on the first setExt call and reused by every instance after that.
        if (storage == null) {
            storage = PrefsStore.open(QApplication.getContext(), "qunar_hd");
        }
        storage.put("ext", ext);
    }
}
