package com.lantalio.hy.res.model;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.Map;

/**
 * One offline package: its file, the checksum it must match and the resources it holds by url.
 */
public class HybridInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String hybridId;

    public int version;

    public String extra;

    public String path;

    public long length;

    /**
     * Set once the checksum was verified, cleared when the file changes.
     */
    public transient boolean checked;

    public boolean errorChanged;

    private String checksum;

    private transient Map<String, HybridFile> urlMap;

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setFiles(Map<String, HybridFile> files) {
        this.urlMap = files;
    }

    @JSONField(serialize = false)
    public Map<String, HybridFile> getUrlMap() {
        return urlMap;
    }

    /**
     * The part sent to the upgrade server.
     */
    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        json.put("hybridid", hybridId);
        json.put("version", version);
        return json;
    }
}
