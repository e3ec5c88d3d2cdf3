/*
 * Serializable base bean holding one private flag that starts false.
 */
package com.lantalio.bean.manager;

import java.io.Serializable;

public class FilterBaseBean implements Serializable {

    private boolean isDataUpdateFlag = false;

}
