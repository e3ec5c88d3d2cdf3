/*
 * Holds a userId, a pwdToken and a long simplePswValidTime that starts at 0;
 * PayThrough.cSimplePswHolder keeps one.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$SimplePswHolder implements Serializable
{
    public String userId;
    public long simplePswValidTime;
    public String pwdToken;
    private static final long serialVersionUID = 1L;

}
