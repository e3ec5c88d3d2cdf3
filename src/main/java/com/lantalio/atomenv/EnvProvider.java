package com.lantalio.atomenv;

/**
 * Source of the device and app identifiers sent with requests.
 */
public interface EnvProvider {

    String getUid();

    String getPid();

    String getVid();

    String getCid();

    String getSid();

    String getGid();

    String getScheme();

    String getMac();

    boolean isRelease();
}
