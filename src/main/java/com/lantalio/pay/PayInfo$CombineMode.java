/*
 * Serializable wrapper around a single combinePayURL string, held by PayThrough.combineMode.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$CombineMode implements Serializable
{
    private static final long serialVersionUID = 1L;
    public String combinePayURL;
}
