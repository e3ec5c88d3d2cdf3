/*
 * Purchase note for one passenger group, with title, text, color and texts for the selected and
 * unselected states; it extends BaseResult instead of implementing Serializable directly.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class FlightInlandTTSAVResult$PurchaseNoteStruct extends BaseResult {
        public String title;
        
        public String text;

        public int color;
        
        public String selectedText;
        
        public String unSelectedText;

        public String parentTitle;
        
        public String postScript;

    }
