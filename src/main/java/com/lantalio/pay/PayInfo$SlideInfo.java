/*
 * Single slideShowTitle string, reached through PayThrough.slideInfo.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$SlideInfo implements Serializable
{

    private static final long serialVersionUID = 1L;

    public String slideShowTitle;
}
