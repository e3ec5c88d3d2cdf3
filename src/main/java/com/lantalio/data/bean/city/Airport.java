package com.lantalio.data.bean.city;

import java.io.Serializable;

/**
 * An airport suggestion or located airport, kept in AirportHistory; nothing reads its fields.
 */
public class Airport implements Serializable {
    private static final long serialVersionUID = 1L;
}
