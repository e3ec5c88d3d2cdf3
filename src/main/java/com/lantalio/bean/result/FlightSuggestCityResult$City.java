package com.lantalio.bean.result;

import com.lantalio.utils.EmailValidator;

import java.io.Serializable;

public class FlightSuggestCityResult$City implements Serializable {

    private static final long serialVersionUID = 1L;

    /* json */public String nameZh;

    /* json */public String country;

    /* json */public String displayname;

    /* json */public boolean valid;

    /* json */public String code;

    /* json */public String arrCityCode;

    /* json */public String arrCity;

    /* json */public String arrCountry;

    /* json */public String cityLabel;

    /**
     * 允许点击
     */
    public boolean canClick = true;

    /**
     * 0: common 国内 1. common 国际 2. country 3. modus 4 access : 国内 5 access: 国际
     */
    public int type = 0;

    /**
     * Writes through this setter go through EmailValidator.normalize; assigning the public field
     * directly does not.
     */
    public void setCode(String code) {
        this.code = EmailValidator.normalize(code);
    }

}
