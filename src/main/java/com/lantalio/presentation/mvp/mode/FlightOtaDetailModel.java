/*
 * Holds the state of a flight vendor detail screen and turns the chosen route and vendor into a
 * FlightTgqInfoParam. selectedRoute picks a route from otaDetailResult according to useLastRoute.
 * buildTgqParam combines that route, the vendor at vendorIndex and the flight keys from
 * otaDetailParam. buildTgqParam calls selectedRoute many times, so otaDetailResult and
 * useLastRoute must stay unchanged while it runs.
 */
package com.lantalio.presentation.mvp.mode;

import com.lantalio.data.bean.Vendor;
import com.lantalio.data.bean.VendorRoute;
import com.lantalio.data.bean.request.FlightOtaDetailParam;
import com.lantalio.data.bean.request.FlightTgqInfoParam;
import com.lantalio.data.bean.result.FlightOtaDetailResult;
import com.lantalio.data.bean.search.SearchRecord;
import com.lantalio.tools.ArrayUtils;

import java.util.List;

public final class FlightOtaDetailModel {
    public SearchRecord searchRecord;
    public FlightOtaDetailParam otaDetailParam;
    public FlightOtaDetailResult otaDetailResult;
    public String cacheKey;
    /**
     * Index into the vendors of the route selectedRoute returns; buildTgqParam returns null when
     * it falls outside that list.
     */
    public int vendorIndex;
    public int segmentIndex;
    public boolean useLastRoute;
    public boolean ticketsLoaded;

    // Returns the first route, or the last one when useLastRoute is set; null when there are no routes.
    public final VendorRoute selectedRoute() {
        int i = 0;
        // otaDetailResult and its data must already be set, since both are dereferenced before any
        // check.
        List<VendorRoute> list = this.otaDetailResult.data.routes;
        int size = ArrayUtils.isEmpty(list) ? 0 : list.size();
        if (size != 0) {
            if (!this.useLastRoute) {
                i = 0;
            } else {
                i = size - 1;
            }
            return list.get(i);
        }
        return null;
    }

    /**
     * Returns null when otaDetailParam is missing, no route exists, or vendorIndex is not a valid
     * position in the route's vendors; a null vendor at that position still yields a param, only
     * without the vendor fields and flight number.
     */
    public final FlightTgqInfoParam buildTgqParam() {
        if (this.otaDetailParam == null || selectedRoute() == null || ArrayUtils.isEmpty(selectedRoute().vendors) || this.vendorIndex < 0 || this.vendorIndex >= selectedRoute().vendors.size()) {
            return null;
        }
        FlightTgqInfoParam flightTgqInfoParam = new FlightTgqInfoParam();
        Vendor vendor = selectedRoute().vendors.get(this.vendorIndex);
        if (vendor != null) {
            flightTgqInfoParam.wrapperId = vendor.wrapperId;
            flightTgqInfoParam.domain = vendor.domain;
            flightTgqInfoParam.policyId = vendor.policyId;
            flightTgqInfoParam.flightNo = this.otaDetailParam.flightKey;
            flightTgqInfoParam.extInfo = vendor.extInfo;
        }
        // index is always 0 here, whatever vendorIndex or segmentIndex hold.
        flightTgqInfoParam.index = 0;
        flightTgqInfoParam.realFlightKey = this.otaDetailParam.realFlightKey;
        flightTgqInfoParam.flightType = selectedRoute().flightType;
        // Dates and airports come only from the first finfos entry: departure date and airport
        // from its first outbound leg, arrival airport from its last one, e.g. legs AAA to BBB and
        // BBB to CCC give AAA and CCC.
        if (!ArrayUtils.isEmpty(selectedRoute().finfos) && selectedRoute().finfos.get(0) != null) {
            if (!(ArrayUtils.isEmpty(selectedRoute().finfos.get(0).goInfos) || selectedRoute().finfos.get(0).goInfos.get(0) == null)) {
                flightTgqInfoParam.depDate = selectedRoute().finfos.get(0).goInfos.get(0).depDate;
                flightTgqInfoParam.deptAirport = selectedRoute().finfos.get(0).goInfos.get(0).depApCode;
                if (selectedRoute().finfos.get(0).goInfos.get(selectedRoute().finfos.get(0).goInfos.size() - 1) != null) {
                    flightTgqInfoParam.arrAirport = selectedRoute().finfos.get(0).goInfos.get(selectedRoute().finfos.get(0).goInfos.size() - 1).arrApCode;
                }
            }
            // retDate is set only when a first return leg exists, so one-way routes leave it at
            // its default.
            if (!(ArrayUtils.isEmpty(selectedRoute().finfos.get(0).backInfos) || selectedRoute().finfos.get(0).backInfos.get(0) == null)) {
                flightTgqInfoParam.retDate = selectedRoute().finfos.get(0).backInfos.get(0).depDate;
            }
        }
        flightTgqInfoParam.isInter = selectedRoute().isInter;
        return flightTgqInfoParam;
    }
}
