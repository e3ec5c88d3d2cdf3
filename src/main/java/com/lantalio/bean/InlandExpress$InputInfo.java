/*
 * Serializable holder for a single int flag, needZip, which reads 0 unless set.
 */
package com.lantalio.bean;

import java.io.Serializable;

public class InlandExpress$InputInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public int needZip;
}
