/*
 * Serializable route result that groups a list of Vendor offers with flight info, fuzzy tips and
 * display fields. It also holds integer codes for flight types and buy positions. The codes 1 to
 * 13 and 81 to 88 are the same numbers that BaseSearchKey.getBuyFlightPositionByFlightType sorts
 * into first, second or other positions. Its one method, pickFlightAgentsOf, maps string indexes
 * onto the vendors list.
 */
package com.lantalio.data.bean;

import com.lantalio.tools.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VendorRoute implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Positions 1, 2 and 3 match the values returned by
     * BaseSearchKey.getBuyFlightPositionByFlightType.
     */
    public static final int FIRST_FLIGHT = 1;
    public static final int SECOND_FLIGHT = 2;
    public static final int PACKAGE_FLIGHT = 3;


    public boolean highLight;
    public int tagTarget;
    public String price;
    public String title;
    public int flightType;
    public String goFlightTime;
    public String backFlightTime;
    // 国外
    public static final int INTER_ONE_WAY = 1;
    public final int INTER_TRANSFER_PACKAGE_ONE_WAY = 2;
    public static final int INTER_COMBINATION_FIRST_ONE_WAY = 3;
    public static final int INTER_COMBINATION_SECOND_ONE_WAY = 4;
    public static final int INTER_GO_ROUND_WAY = 5;
    public static final int INTER_BACK_ROUND_WAY = 6;
    public static final int INTER_PACKAGE_ROUND_WAY = 7;
    public static final int INTER_COMBINATION_FIRST_ROUND_WAY = 8;
    public static final int INTER_COMBINATION_SECOND_ROUND_WAY = 9;
    public static final int INTER_COMBINATION_PACKAGE_ROUND_WAY = 10;
    public static final int INTER_FIRST_MULTI_WAY = 11;
    public static final int INTER_SECOND_MULTI_WAY = 12;
    public static final int INTER_PACKAGE_MULTI_WAY = 13;

    // 国内
    public static final int INLAND_ONE_WAY = 81;
    public static final int INLAND_COMBINATION_FIRST_WAY = 82;
    public static final int INLAND_COMBINATION_SECOND_WAY = 83;
    public static final int INLAND_PACKAGE_COMBINATION_WAY = 84;
    public static final int INLAND_GO_ROUND_WAY = 85;
    public static final int INLAND_BACK_ROUND_WAY = 86;
    public static final int INLAND_PACKAGE_ROUND_WAY = 87;
    public static final int INLAND_FUZZY_MIXWAY_WAY = 88;//模糊联程

    public boolean isInter;

    public String notice;
    public String warmTips;

    public String goCrossDay, backCrossDay;
    public List<FInfos> finfos;
    public List<FuzzyTip> tips;
    public List<Vendor> vendors;

    /**
     * Pick the vendors whose positions in the vendor list match the given ids<br/>
     * if there is no vendor matched at all,an empty list will be returned
     * 
     * @param agentsIds
     *            The vendor positions as strings
     * @return The vendors were picked out
     */
    private List<Vendor> pickFlightAgentsOf(List<String> agentsIds) {
        ArrayList<Vendor> retVal = new ArrayList<Vendor>();
        try {
            // The outer loop over ids keeps the result in id order: ids ["2","0"] over vendors [A,
            // B, C] give [C, A]. A repeated id adds its vendor twice.
            for (String ids : agentsIds) {
                for (Vendor agent : this.vendors) {
                    // indexOf finds the first element equal to agent. Vendor does not override
                    // equals, so this is the instance's own position unless the same instance
                    // appears twice.
                    if (Integer.parseInt(ids) == this.vendors.indexOf(agent)) {
                        retVal.add(agent);
                    }
                }
            }
        } catch (Exception e) {
            // A non-numeric id, or a null ids or vendors list, lands here; matches gathered before
            // the failure are kept and returned.
            Logger.logException(e);
        }
       
        return retVal;
    }

    public static class FuzzyTip implements Serializable {
        public String title;
        public String content;

        private static final long serialVersionUID = 1L;
    }
}
