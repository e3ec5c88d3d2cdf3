/*
 * Request body that carries a user name and uuid with a list of OrderLink entries; both strings
 * start empty and the list starts empty, not null.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

import java.util.ArrayList;
import java.util.List;

public class BindLocalOrderParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public static final String TAG = BindLocalOrderParam.class.getName();

    public String uname="";

    public String uuid="";

    public List<OrderLink> lolist = new ArrayList<OrderLink>();

}
