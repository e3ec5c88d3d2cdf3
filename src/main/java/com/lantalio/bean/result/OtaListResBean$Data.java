/*
 * Routes of the OTA list, priced in the currency the user chose.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.Route;

import java.util.List;

public class OtaListResBean$Data {
    /** 用户选择的币种 */
    public String currency;
    /** 用户选择的币种对应的符号 */
    public String currencySign;
    /** route */
    public List<Route> routes;
}
