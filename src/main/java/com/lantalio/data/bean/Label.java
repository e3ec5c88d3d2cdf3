package com.lantalio.data.bean;

import java.io.Serializable;

/**
 * 标签
 * 
 *
 */
public class Label implements Serializable {
    private static final long serialVersionUID = 1L;
    
    /**
     * Declares no serialVersionUID, so its id follows the class shape and changes whenever the
     * class changes.
     */
    public static class LogoInfo implements Serializable{
    /** 图片URL*/
    public String url;
    /** 图片宽*/
    public int width;
    /** 图片高*/
    public int height;
    }
    
    /** 标签文字 */
    public String value;
    /** 1小标签，2标签， 3单独行， 4逃生舱*/
    public int type;
    /** 0灰色， 1橙色， 2红色  */
    public int color;
    /** 当色值color = 0时，需要使用的差别出背景色标签*/
    public int bkColor = 0;
    /** 是否显示 */
    public boolean display;
    /** 标签位置、1， 首行，2，2行，*/
    public int line;


    /**
     * Starts as null. No LogoInfo is created by default.
     */
    public LogoInfo logoInfo;
}
