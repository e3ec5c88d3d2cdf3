/*
 * Immutable set of device and version values that UpVersionChecker writes into its report body,
 * one getter per query field. The constructor fixes crossVersion at -1 and crossRet at false, and
 * neither has a setter, so every report sends crossVersion=-1 and crossRet=false.
 */
package com.lantalio.hy.hywebview.upload;

import java.io.Serializable;

public class UpVersionParam implements Serializable {

    private String model;
    private String manu;
    private int sysVersion;
    private int browserVersion;
    private int hyVersion;
    private int crossVersion;
    private String gid;
    private boolean crossRet;
    private int times;
    private String q_vid;

    /**
     * Arguments arrive in a different order from the fields: manu comes before model, and gid and
     * times sit between sysVersion and browserVersion, so check call sites when adding a field.
     */
    public UpVersionParam(
            String manu,
            String model,
            int sysVersion,
            String gid,
            int times,
            int browserVersion,
            int hyVersion,
            String q_vid) {
        this.manu = manu;
        this.model = model;
        this.sysVersion = sysVersion;
        crossVersion = -1;
        this.gid = gid;
        crossRet = false;
        this.times = times;
        this.browserVersion = browserVersion;
        this.hyVersion = hyVersion;
        this.q_vid = q_vid;
    }

    public final String getQVid() {
        return q_vid;
    }

    public final int getBrowserVersion() {
        return browserVersion;
    }

    public final int getHyVersion() {
        return hyVersion;
    }

    public final String getManu() {
        return manu;
    }

    public final String getModel() {
        return model;
    }

    public final int getSysVersion() {
        return sysVersion;
    }

    public final int getCrossVersion() {
        return crossVersion;
    }

    public final String getGid() {
        return gid;
    }

    public final boolean isCrossRet() {
        return crossRet;
    }

    public final int getTimes() {
        return times;
    }
}
