/*
 * Price block for one direction: the price type ids, the candidate ticket prices and the fees, all
 * kept as strings.
 */
package com.lantalio.bean.result;

import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class FlightInlandTTSAVResult$BasePrice implements Serializable{

        private static final long serialVersionUID = 1L;
        public String idPriceType;          //价格ID

        public String sellPriceType;        //售票类型

        public List<String> ticketPrices;   //机票价格
        
        public String printPrice;           //原价

        public String constructionFee;      //机场建设费

        public String fuelFee;              //燃油费

        public String fx;
        
        /**
         * 获取默认的票价
         */
        public String getDefualtTicketPrice() {
            String price = "0";
            // Returns the last entry of ticketPrices; for example ["560","480"] gives "480". When
            // ArrayUtils.isEmpty reports the list empty, it returns the string "0".
            if(!ArrayUtils.isEmpty(ticketPrices)) {
                // The last element is not checked, so a null entry there is returned unchanged.
                int index = ticketPrices.size() - 1;
                price = ticketPrices.get(index);
            }
            return price;
        }
    }
