package com.lantalio.atomenv.model;

import java.io.Serializable;

/**
 * Server clock from the login reply: tint in milliseconds, tstr as the server wrote it.
 */
public class ServerTime implements Serializable {

    private static final long serialVersionUID = 1L;

    public long tint;

    public String tstr;
}
