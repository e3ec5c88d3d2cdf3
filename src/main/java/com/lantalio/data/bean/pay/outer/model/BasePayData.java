package com.lantalio.data.bean.pay.outer.model;

import java.io.Serializable;

/**
 * Shared serializable root. A field added here is serialized with every subclass.
 */
public class BasePayData implements Serializable {
    private static final long serialVersionUID = 1L;
}
