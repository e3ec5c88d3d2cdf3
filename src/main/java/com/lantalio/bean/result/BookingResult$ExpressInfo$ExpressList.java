/*
 * Serializable group of delivery options. Its title is split on the full-width colon "：" into a
 * label part and a city part, which the two getters return separately.
 */
package com.lantalio.bean.result;

import android.text.TextUtils;

import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class BookingResult$ExpressInfo$ExpressList implements Serializable
{
    public String domain;

    public String title;

    public boolean canExpress;

    public boolean canInvoiceTitle;

    public List<BookingResult$ExpressInfo$ExpressTypes> expressTypes;

    public List<BookingResult$ExpressInfo$Methods> methods;

    /**
     * Returns the trimmed text before the first full-width colon. "A：B" gives "A", a title with no
     * colon gives the whole title trimmed, and a null or empty title gives "".
     */
    public String getLabel() {
        String actualText = "";
        if (!TextUtils.isEmpty(title)) {
            String[] ts = title.split("：");
            if (!ArrayUtils.isEmpty(ts)) {
                actualText = ts[0].trim();
            } else {
                actualText = title;
            }
        }
        return actualText;
    }

    /**
     * Returns the trimmed text after the first full-width colon. "A：B" gives "B", a title with no
     * colon gives "", and anything after a second colon is dropped.
     */
    public String getDepArrCity() {
        String actualText = "";
        if (!TextUtils.isEmpty(title)) {
            String[] ts = title.split("：");
            if (!ArrayUtils.isEmpty(ts) && ts.length > 1) {
                actualText = ts[1].trim();
            }
        }
        return actualText;
    }
}
