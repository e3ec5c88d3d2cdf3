/*
 * Airport suggestion request carrying the raw text the user typed.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

public class FAirportSuggestionRequest extends BaseParam {
    public String userInput;
}
