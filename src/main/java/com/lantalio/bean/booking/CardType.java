/*
 * Serializable pair of a card type code and its display name.
 */
package com.lantalio.bean.booking;

import java.io.Serializable;

public class CardType implements Serializable
{
    public String type;

    public String name;
}
