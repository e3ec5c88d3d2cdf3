/*
 * Request that carries the raw user input string, which stays null until set.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

public class FAirportSuggestionRequest extends BaseParam {

    public String userInput;
}
