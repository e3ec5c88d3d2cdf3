/*
 * Prepay request base that fills userId from UserManager at construction. It refreshes location
 * from the newest cached position whenever getLocation is called.
 */
package com.lantalio.data.bean.base;

import com.lantalio.utils.UserManager;

import qunar.sdk.location.LocationFacade;
import qunar.sdk.location.QLocation;

public abstract class BasePrePayParam extends BaseParam {
	private static final long serialVersionUID = 1L;

	public String contactPhone;

	public String location;

    public String userId;
    
    public BasePrePayParam() {
        // The returned instance is discarded; only the call order, before the static getUserId
        // read, is kept.
        UserManager.getInstance();
        userId = UserManager.getUserId();
    }

	public String getLocation() {
		QLocation qLocation = LocationFacade.getNewestCacheLocation();
		if(qLocation != null) {
			// Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
			location = qLocation.getLongitude() + "," + qLocation.getLatitude();
		}
		// With no cached location the previous value is returned, which is null if none was ever
		// set.
		return location;
	}
	
    public String payToken;

}
