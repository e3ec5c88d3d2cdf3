/*
 * Serializable tip built from a Head, whose type makes value hold either text or an image URL, and
 * a Content with its own text. Each part has an int color code.
 */
package com.lantalio.data.bean;

import java.io.Serializable;

public class TipItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**1文字2图片*/
    public static class Head implements Serializable {
        private static final long serialVersionUID = 1L;
        /**值(当type=1时存文字值，当tye=2时存URL)*/
        public String value;
        /**类型*/
        public int type;
        /**颜色(0红，1浅黑，2黑)*/
        public int color;

    }

    public static class Content implements Serializable {
        private static final long serialVersionUID = 1L;
        /**值(内容等)*/
        public String value;
        /**颜色(0红，1浅黑，2黑)*/
        public int color;
    }

    /**
     * Both parts start null, so a tip may hold a head without content or the reverse.
     */
    public Head head;
    public Content content;

}
