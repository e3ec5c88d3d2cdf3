/*
 * Update check request whose version is read from the package version code through
 * FlightApplication's context each time an instance is created.
 */
package com.lantalio.data.bean.request;

import com.lantalio.application.FlightApplication;
import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.utils.PackageInfoUtils;

public class UpdateParam extends BaseParam {

    public static final String TAG = "UpdateParam";

    private static final long serialVersionUID = 1L;

    public int version = PackageInfoUtils.getVersionCode(FlightApplication.getContext());

}
