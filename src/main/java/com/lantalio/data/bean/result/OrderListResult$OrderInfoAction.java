/*
 * One button under an order: normal and pressed name colours, background colour, action name and
 * parameter, and actionType choosing web or native.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class OrderListResult$OrderInfoAction implements Serializable {

    public int nameNormalColor;
    public int namePressedColor;
    public String actionName;
    public String actionParam;
    public int actionType; //1:web, 2:native
    public int btnBackgroundColor;
}
