/*
 * Price data for one passenger group: the selectable products, the outbound and return BasePrice
 * blocks, and a list of deduction items.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightInlandTTSAVResult$PriceInfos implements Serializable{

        private static final long serialVersionUID = 1L;
            
        public List<FlightInlandTTSAVResult$Product> products;
        
        public FlightInlandTTSAVResult$BasePrice goPrice;
        
        public FlightInlandTTSAVResult$BasePrice backPrice;
        
        public List<FlightInlandTTSAVResult$MinusItems> minusItems;
    }
