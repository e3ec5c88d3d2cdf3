/*
 * Serializable record of where one resource lies inside a combined data block, with its MIME type
 * derived from the item URL.
 */
package com.lantalio.hy.res.model;

import com.lantalio.hy.util.MimeUtils;

import java.io.Serializable;

public class HybridFile implements Serializable {

    private static final long serialVersionUID = 1L;

    public int start;

    public int length;

    public String mimeType;

    public HybridFile() {

    }

    /**
     * item.sl holds "offset,length" and position shifts the offset, so sl "10,20" with position
     * 100 gives start 110 and length 20; a missing comma or a non-numeric part throws.
     */
    public HybridFile(HybridManifest.ResItem item, int position) {
        String[] sl = item.sl.split(",");
        start = Integer.parseInt(sl[0]) + position;
        length = Integer.parseInt(sl[1]);
        mimeType = MimeUtils.getMimeType(item.url);
    }
}
