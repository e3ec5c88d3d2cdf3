package com.lantalio.atomenv.uc.model;

import java.io.Serializable;

/**
 * The stored log-in result ("global_userResult").
 */
public class GlobalUCUserResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
