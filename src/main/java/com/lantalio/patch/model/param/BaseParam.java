/*
 * Builds a cache key by serializing this parameter object with ConfigParser, so each subclass's
 * fields shape the key.
 */
package com.lantalio.patch.model.param;

import com.lantalio.config.ConfigParser;
import com.lantalio.tools.log.AppLogger;

import java.io.Serializable;

public class BaseParam implements Serializable {
    /**
     * 生成Cache key
     */
    public String newCacheKey(){
        String key=null;
        try {
            key=ConfigParser.serialize(this);
        } catch (Exception e) {
            // A serialization failure is only logged, and the method then returns null.
            AppLogger.log(e);
        }
        return key;
    }
}
