/*
 * Deprecated serializable base carrying only a notice string; OptionItem extends it.
 */
package com.lantalio.data.bean.base;

import java.io.Serializable;

@Deprecated
public class BaseData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String notice;
}
