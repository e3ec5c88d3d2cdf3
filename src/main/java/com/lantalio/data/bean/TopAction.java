package com.lantalio.data.bean;

import java.io.Serializable;

/**
 * Held by payment.OrderInfo as received; nothing reads its fields.
 */
public class TopAction implements Serializable {
    private static final long serialVersionUID = 1L;
}
