/*
 * Seat counts for adults, children and the total, set from strings. Any text that Integer.parseInt
 * rejects, including null, is replaced by a fixed default instead of throwing.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightInlandTTSAVResult$Cabin implements Serializable {
        private static final long serialVersionUID = 1L;
        public int adultCabinNum;
        public int childCabinNum;
        public int totalCabinNum;

        public void setAdultCabinNum(String adultCabinNum) {
            try{
                this.adultCabinNum = Integer.parseInt(adultCabinNum);
            } catch (Exception e){
                // For example, "3" stores 3, while "" or "A" stores 9.
                this.adultCabinNum = 9; 
            }
        }

        public void setChildCabinNum(String childCabinNum){
            try{
                this.childCabinNum = Integer.parseInt(childCabinNum);
            } catch (Exception e){
                this.childCabinNum = 9; 
            }
        }

        public void setTotalCabinNum(String totalCabinNum) {
            try{
                this.totalCabinNum = Integer.parseInt(totalCabinNum);
            } catch (Exception e){
                // The total uses 10 as its fallback, unlike the other two counts.
                this.totalCabinNum = 10;
            }
        }
    }
